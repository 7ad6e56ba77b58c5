/*
 * Supplies application-wide objects: the application Context, taken from the stored MyApplication,
 * and a RetrofitManager. Both methods carry @PerApp and the @ContextLife("Application") qualifier,
 * so a component with that scope can hold one shared instance of each.
 */
package com.bellavan.logistics.di.module;

import android.content.Context;

import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.di.scope.ContextLife;
import com.bellavan.logistics.di.scope.PerApp;

import dagger.Module;
import dagger.Provides;

/**
 * @description: 提供Application实例的 Module 【ApplicationContext,RetrofitManager】
 * @Provides(Provides) 注解表示通过这个方法可获得依赖
 */
@Module
public class ApplicationModule {

    private MyApplication mApplication;

    public ApplicationModule(MyApplication application) {
        this.mApplication = application;
    }

    /**
     * 提供Application 的 Context
     */
    @Provides
    @PerApp
    @ContextLife("Application")
    public Context provideApplicationContext() {
        return mApplication.getApplication();
    }

    @Provides
    @PerApp
    @ContextLife("Application")
    public RetrofitManager provideRetrofitManager() {
        // Each call creates a new RetrofitManager; any sharing comes from scoped caching in the
        // component.
        return new RetrofitManager();
    }

}
