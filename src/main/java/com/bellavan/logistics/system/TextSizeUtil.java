/*
 * Reads the Configuration of the application context's Resources and, when its fontScale is not
 * 1.0, writes 1.0 back through updateConfiguration.
 */
package com.bellavan.logistics.system;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.bellavan.logistics.MyApplication;

/**
 * Description : 字体大小控制
 * 应用内字体不跟随系统"字体大小"滑块变化，布局按标准字号设计
 */
public class TextSizeUtil {

    /**
     * 将应用资源的字体缩放固定为 1.0，系统设置了其他大小时改回标准大小
     */
    public static void setSlideTextSize() {
        Resources resources = MyApplication.getContext().getResources();
        Configuration configuration = resources.getConfiguration();
        // Skips the update call when the scale is already standard.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
