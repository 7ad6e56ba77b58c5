package com.bellavan.baseutillib.network;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态被观察者
 */
public class NetWorkObservable {

    /**
     * 网络状态观察者
     */
    public interface NetWorkObserver {
        /**
         * @param available true 有网络 false 无网络
         */
        void onNetWorkChange(boolean available);
    }

    private final List<NetWorkObserver> observers = new ArrayList<>();

    /**
     * Removing an observer that was never registered, or null, changes nothing.
     */
    public void unregisterObserver(NetWorkObserver observer) {
        observers.remove(observer);
    }
}
