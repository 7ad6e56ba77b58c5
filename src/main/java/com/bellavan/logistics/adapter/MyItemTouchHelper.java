/*
 * Builds a MyItemTouchHelpCallback from the listener, passes it to the superclass and keeps that
 * same object, so the setters below change drag, swipe and move-limit settings on the callback
 * already in use.
 */
package com.bellavan.logistics.adapter;

/**
 * 侧滑和拖拽的帮助类，内部使用 MyItemTouchHelpCallback，开关和拖拽边界都转给它
 */
public class MyItemTouchHelper extends YolandaItemTouchHelper {

    private final MyItemTouchHelpCallback mCallback;

    public MyItemTouchHelper(MyItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener) {
        this(new MyItemTouchHelpCallback(onItemTouchCallbackListener));
    }

    private MyItemTouchHelper(MyItemTouchHelpCallback callback) {
        super(callback);
        mCallback = callback;
    }

    /**
     * 设置是否可拖拽
     */
    public void setDragEnable(boolean canDrag) {
        mCallback.setDragEnable(canDrag);
    }

    /**
     * 设置是否可滑动
     */
    public void setSwipeEnable(boolean canSwipe) {
        mCallback.setSwipeEnable(canSwipe);
    }

    /**
     * 设置拖拽分界位置，Item 只能在该位置同一侧移动(含该位置的一侧)
     */
    public void setMoveLimitPosition(int position) {
        // Written straight into the callback's field, with no range check here.
        mCallback.moveLimitPosition = position;
    }
}
