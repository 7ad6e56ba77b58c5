/*
 * Reads the screen size in pixels from the display metrics of the given context's resources.
 */
package com.bellavan.baseutillib.tools.system;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * @return 屏幕宽度px
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return 屏幕高度px
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
