package com.bellavan.baseutillib.network;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态被观察者，网络变化时通知所有注册的观察者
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

    public void registerObserver(NetWorkObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Removing an observer that was never registered, or null, changes nothing.
     */
    public void unregisterObserver(NetWorkObserver observer) {
        observers.remove(observer);
    }

    public void notifyObservers(boolean available) {
        // A copy, so an observer may unregister itself while being told.
        for (NetWorkObserver observer : new ArrayList<>(observers)) {
            observer.onNetWorkChange(available);
        }
    }
}
