/*
 * Hands the one Activity given to the constructor to Dagger twice, as a ContextLife("Activity")
 * Context and as an Activity, both cached per activity component.
 */
package com.bellavan.logistics.di.module;

import android.app.Activity;
import android.content.Context;

import com.bellavan.logistics.di.scope.ContextLife;
import com.bellavan.logistics.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * @description: 提供 Activity 相关实例的 Module 【ActivityContext,Activity】
 */
@Module
public class ActivityModule {

    /**
     * Returned unchanged by both provide methods; a null here makes the generated factories throw.
     */
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @PerActivity
    @ContextLife("Activity")
    public Context provideActivityContext() {
        // The activity itself serves as the activity-scoped Context.
        return mActivity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return mActivity;
    }
}
