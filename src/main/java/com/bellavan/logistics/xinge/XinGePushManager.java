package com.bellavan.logistics.xinge;

import android.app.Activity;
import android.content.Intent;

/**
 * Description : 推送相关的页面处理
 */
public class XinGePushManager {

    /**
     * 应用已在运行时，从桌面图标(或推送)再次启动会在原任务上再压一个启动页。
     * 这种情况下直接关闭这个多出来的启动页，回到原来的页面
     */
    public static void setReOpenLaucherQuestion(Activity activity) {
        if (activity.isTaskRoot()) {
            return;
        }
        Intent intent = activity.getIntent();
        // Only a launcher start (MAIN + LAUNCHER) is treated as a re-open; pages started from
        // inside the app keep running.
        if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction())) {
            activity.finish();
        }
    }
}
