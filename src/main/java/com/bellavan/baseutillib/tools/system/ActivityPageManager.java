/*
 * Keeps one process-wide stack of open activities so that pages can be closed by class, all but
 * one class, or all at once. Each activity is pushed once; popActivity only drops it from the
 * stack, while destoryActivity drops it and also finishes it if it is still running. The three
 * bulk methods walk a copy of the stack and hand every match to destoryActivity.
 */
package com.bellavan.baseutillib.tools.system;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class ActivityPageManager {

    private static ActivityPageManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityPageManager() {
    }

    /**
     * Synchronized so that two threads making the first call still end up sharing a single
     * manager.
     */
    public static synchronized ActivityPageManager getInstance() {
        if (instance == null) {
            instance = new ActivityPageManager();
        }
        return instance;
    }

    /**
     * 入栈，已在栈中时不重复添加
     */
    public void pushActivity(Activity activity) {
        // Stack.contains compares with equals, which for an activity means the same instance, so
        // pushing it twice leaves one entry.
        if (!activityStack.contains(activity)) {
            activityStack.push(activity);
        }
    }

    /**
     * 出栈，只移出不关闭
     */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 出栈并关闭
     */
    public void destoryActivity(Activity activity) {
        activityStack.remove(activity);
        // Called from onDestroy too, where the activity counts as destroyed already; finishing
        // it there could end the new instance of a page that is only being recreated.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * 关闭栈中所有该类的Activity
     */
    public void finhActivityclass(Class<?> cls) {
        // Loops over a copy because destoryActivity removes from activityStack, and removing while
        // iterating the stack itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class match: instances of subclasses of cls are left open.
            if (activity.getClass().equals(cls)) {
                destoryActivity(activity);
            }
        }
    }

    /**
     * 关闭栈中除该类外的所有Activity
     */
    public void popAllActivityExceptOne(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                destoryActivity(activity);
            }
        }
    }

    /**
     * 关闭栈中所有Activity
     */
    public void popAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            destoryActivity(activity);
        }
    }
}
