package com.bellavan.baseutillib.tools.btn;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class NoDoubleClick {

    /**
     * 两次有效点击的最小间隔
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 0 until the first accepted click, so the first click is always let through.
     */
    private static long lastClickTime = 0;

    /**
     * One clock for every button: a tap anywhere within the interval after an accepted tap is
     * refused.
     *
     * @return true 可以执行点击 false 点击太快
     */
    public static synchronized boolean noDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
