package com.bellavan.baseutillib.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 属性动画
 */
public class AnimatorUtil {

    /**
     * 纵向平移
     *
     * @param from     起始位置px
     * @param to       结束位置px
     * @param duration 时长ms
     * @param listener 动画监听，可为null
     */
    public static void translationYLogo(View view, float from, float to, long duration, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * 从透明到不透明渐显
     *
     * @param duration 时长ms
     */
    public static void AlphaBg(View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 旋转
     *
     * @param from     起始角度
     * @param to       结束角度，如 1080 为转三圈
     * @param duration 时长ms
     * @param listener 动画监听，可为null
     */
    public static void rotationAnim(View view, float from, float to, long duration, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * 改变View的高度
     *
     * @param from     起始高度px
     * @param to       结束高度px
     * @param duration 时长ms
     */
    public static void valueAnimator(final View view, int from, int to, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The view's own layout params are changed in place, so the parent's other
                // params (gravity, margins) stay.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
