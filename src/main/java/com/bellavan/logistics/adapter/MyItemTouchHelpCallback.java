/*
 * Configures RecyclerView drag and swipe for an ItemTouchHelper and forwards the results to an
 * OnItemTouchCallbackListener. Both gestures start disabled until setDragEnable or setSwipeEnable
 * turns them on. getMovementFlags picks directions from the linear layout orientation, and onMove
 * lets items trade places only when both sit on the same side of moveLimitPosition. The listener
 * decides whether a move really happens, receives swipe positions, and is told to hide a finger
 * hint whenever a touched item is drawn.
 */
package com.bellavan.logistics.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑和拖拽的帮助类。
 */
public class MyItemTouchHelpCallback extends ItemTouchHelper.Callback {

    private OnItemTouchCallbackListener onItemTouchCallbackListener;
    private boolean isCanDrag = false;

    private boolean isCanSwipe = false;

    /**
     * Boundary used by onMove: positions up to and including this value form one group, and larger
     * positions form another. With the default 0, item 0 can never be swapped with any other.
     */
    public int moveLimitPosition;

    public MyItemTouchHelpCallback(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        this.onItemTouchCallbackListener = onItemTouchCallbackListener;
    }
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Runs on every draw frame of a dragged or swiped item, so hideFinger is called
        // repeatedly; a non-null listener is required here.
        onItemTouchCallbackListener.hideFinger();
    }

    public void setOnItemTouchCallbackListener(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        this.onItemTouchCallbackListener = onItemTouchCallbackListener;
    }
    /**
     * 设置是否可拖拽
     * @param isDrag
     */
    public void setDragEnable(boolean isDrag) {
        isCanDrag = isDrag;
    }
    /**
     * 设置是否可滑动
     * @param isSwipe
     */
    public void setSwipeEnable(boolean isSwipe) {
        isCanSwipe = isSwipe;
    }
    // 是否可拖拽
    @Override
    public boolean isLongPressDragEnabled() {
        // 这个是控制RecyclerView的Item是否支持长按拖动
        return isCanDrag;
    }

    // 是否可滑动
    @Override
    public boolean isItemViewSwipeEnabled() {
        // 这个是控制RecyclerView的Item是否支持滑动
        return isCanSwipe;
    }

    // 设置拖拽方向和滑动方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // GridLayoutManager extends LinearLayoutManager, so it takes this branch too. Any other
        // layout manager gets 0, which disables both drag and swipe.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int mDragFlag;
            int mSwipeFlag;
            int now = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
            // Dragging follows the scroll axis and swiping goes across it: a horizontal list drags
            // left/right and swipes up/down, and a vertical list does the reverse.
            if (now == LinearLayoutManager.HORIZONTAL) {
                mDragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                mSwipeFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else if (now == LinearLayoutManager.VERTICAL) {
                mDragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                mSwipeFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                mSwipeFlag = 0;
                mDragFlag = 0;
            }
            return makeMovementFlags(mDragFlag, mSwipeFlag);
        } else {
            return 0;
        }
    }
    // 当拖动的时候， Item都会回调这里
    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder srcViewHolder,
                          RecyclerView.ViewHolder targetViewHolder) {
        // 只允许在moveLimitPosition同一侧的Item之间移动
        if (null != onItemTouchCallbackListener && ((srcViewHolder.getAdapterPosition() > moveLimitPosition && targetViewHolder.getAdapterPosition() > moveLimitPosition) || (srcViewHolder.getAdapterPosition() <= moveLimitPosition && targetViewHolder.getAdapterPosition() <= moveLimitPosition))) {
            // 回调监听器中的onMove方法
            return onItemTouchCallbackListener.onMove(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
        } else {
            // Reached when source and target straddle moveLimitPosition or no listener is set.
            // Returning false makes ItemTouchHelper skip the swap; for example, with
            // moveLimitPosition 2, moving 1 onto 2 goes to the listener, but 1 onto 3 ends here.
            return false;
        }
    }


    // 当Item滑动的时候回调这里
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 回调监听器中的方法
        if (null != onItemTouchCallbackListener)
            onItemTouchCallbackListener.onSwiped(viewHolder.getAdapterPosition());
    }

    /**
     * Owner's contract: onMove should return true only if it actually moved the data, because
     * ItemTouchHelper treats true as a completed move.
     */
    public interface OnItemTouchCallbackListener {
        /**
         * 当某个Item被滑动删除的时候
         * @param adapterPosition Item的位置
         */
        void onSwiped(int adapterPosition);

        /**
         * 当两个Item位置互换的时候被回调
         * @param srcPosition 拖拽的Item的Position
         * @param targetPosition 目的地的Item的Position
         * @return 开发者处理了操作应该返回true, 开发者没有处理就返回false
         */
        boolean onMove(int srcPosition, int targetPosition);

        /**
         * Called from onChildDraw on each frame while an item is drawn under touch.
         */
        void hideFinger();
    }

}
