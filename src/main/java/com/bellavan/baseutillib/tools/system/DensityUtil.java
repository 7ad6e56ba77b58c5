/*
 * Converts dp to pixels with the screen density of the context's resources, either rounding to the
 * nearest pixel (dip2px) or cutting off the fraction (dp2px).
 */
package com.bellavan.baseutillib.tools.system;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp与px转换
 */
public class DensityUtil {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds: 10dp at density 2.75 is 27.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp转px，按系统的换算取整
     */
    public static int dp2px(Context context, float dpValue) {
        // The cast truncates, so the same 10dp at density 2.75 gives 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
