/*
 * A FrameLayout that follows the finger by changing its translation and keeps inside its parent.
 * onInterceptTouchEvent watches touches aimed at the children and, once the finger passes the
 * touch slop, returns true so the rest of the gesture comes to onTouchEvent. onTouchEvent sets the
 * translation recorded at the down plus the finger's raw offset since then, and moveTo clamps that
 * to the parent's bounds. startTouch is the one place the down state is recorded, from either
 * method.
 */
package com.bellavan.baseutillib.widget.ball;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮布局（如首页的悬浮按钮）。
 * A touch that moves further than the touch slop drags the layout instead of reaching its
 * children, so a tap still clicks the child inside. The layout stays within its parent.
 */
public class DraggableFrameLayout extends FrameLayout {
    /**
     * Distance in pixels the finger must move before a touch counts as a drag.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates, because coordinates local to this view would shift as the view
     * itself moves.
     */
    private float downRawX, downRawY;
    /**
     * Translation at the down; each move sets this plus the finger's offset.
     */
    private float downTranslationX, downTranslationY;
    /**
     * Set once the slop is passed; cleared on every down and on up or cancel.
     */
    private boolean dragging;

    public DraggableFrameLayout(Context context) {
        this(context, null);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && movedBeyondSlop(ev)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true on a move makes the framework send the child a cancel and route the rest
        // of the gesture to onTouchEvent, with the down recorded here still the drag origin.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch; the layout still follows the finger.
                startTouch(event);
                // Claiming the down keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The slop test is repeated here because when no child took the down, later events
                // skip onInterceptTouchEvent.
                if (!dragging && movedBeyondSlop(event)) {
                    dragging = true;
                }
                if (dragging) {
                    // With translation 0 at the down and the finger now 30px right and 12px up,
                    // this asks for (30, -12).
                    moveTo(downTranslationX + event.getRawX() - downRawX,
                            downTranslationY + event.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag so the next gesture starts undragged.
                dragging = false;
                return true;
            default:
                // Other actions, such as extra fingers going down or up, get FrameLayout's default
                // handling.
                return super.onTouchEvent(event);
        }
    }

    private void startTouch(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        downTranslationX = getTranslationX();
        downTranslationY = getTranslationY();
        dragging = false;
    }

    private boolean movedBeyondSlop(MotionEvent ev) {
        // Either axis alone is enough: with a slop of 24, a move of 25px sideways and none
        // vertically counts.
        return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
    }

    /**
     * Moves by translation, clamped so the layout's edges stay inside the parent.
     */
    private void moveTo(float translationX, float translationY) {
        // Without a View parent the translation is applied unclamped.
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // getLeft and getRight are layout positions that translation does not change; with
            // left 100, right 250 and a parent 1080 wide, translationX is kept within -100 to 830.
            translationX = clamp(translationX, -getLeft(), parent.getWidth() - getRight());
            translationY = clamp(translationY, -getTop(), parent.getHeight() - getBottom());
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    private static float clamp(float value, float min, float max) {
        // When min exceeds max, as for a layout bigger than its parent, this returns min.
        return Math.max(min, Math.min(max, value));
    }
}
