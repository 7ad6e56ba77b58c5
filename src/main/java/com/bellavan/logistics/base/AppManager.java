package com.bellavan.logistics.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Description : 记录当前处于前台(最近一次 onResume)的Activity
 * MyApplication 通过 ActivityLifecycleCallbacks 喂给它，广播等非页面代码借此拿到可弹窗的页面
 */
public class AppManager {

    private static AppManager instance;

    /**
     * Weak, so a finished page is never kept alive by this manager.
     */
    private WeakReference<Activity> currentActivity;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 页面 onResume 时记录
     */
    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * 页面销毁时移除；只有它仍是记录中的页面时才清空
     */
    public void removeActivity(Activity activity) {
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }

    /**
     * 当前页面，没有或已销毁时返回 null
     */
    public Activity currentActivity() {
        if (currentActivity == null) {
            return null;
        }
        Activity activity = currentActivity.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }
}
