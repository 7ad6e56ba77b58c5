package com.bellavan.logistics.widget.tool;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Description : 弹窗辅助
 */
public class PopUtils {

    /**
     * 改变页面窗口透明度，弹窗显示时变暗(如0.5f)，关闭时恢复(1f)
     *
     * @param activity 弹窗所在页面
     * @param alpha    0~1，1为不透明
     */
    public static void changeBgAlpha(Activity activity, float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // A fully opaque window needs no dimming behind it.
        if (alpha == 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
    }
}
