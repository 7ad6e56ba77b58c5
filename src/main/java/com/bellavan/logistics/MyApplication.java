/*
 * Acts as the application's real lifecycle object while Tinker's application class hosts it. The
 * constructor publishes the single instance, so the static getContext and getInstance work from
 * then on. onCreate then builds the Dagger component, sets up logging and starts tracking
 * activities in AppManager. The network observable and the lazily made thread pool live here for
 * the whole process.
 */
package com.bellavan.logistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.bellavan.baseutillib.network.NetWorkObservable;
import com.bellavan.baseutillib.threadpool.PoolThread;
import com.bellavan.logistics.base.AppManager;
import com.bellavan.logistics.di.component.ApplicationComponent;
import com.bellavan.logistics.di.component.DaggerApplicationComponent;
import com.bellavan.logistics.di.module.ApplicationModule;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.concurrent.Executors;

/**
 * 应用入口的实际实现。
 * 清单中的 Application 是 base.TinLikeApplication(TinkerApplication)，它按类名创建本类并把生命周期转交过来，
 * 所以这里不是 android.app.Application，需要 Context 时用 getContext()(即 getApplication())
 */
public class MyApplication extends DefaultApplicationLike {

    /**
     * This is written once, in the constructor, and read by getContext and getInstance. Calling
     * getContext before then fails because instance is still null.
     */
    private static MyApplication instance;

    /**
     * Null until onCreate has run, so getApplicationComponent returns null before then.
     */
    private ApplicationComponent applicationComponent;
    /**
     * 网络状态的被观察者，页面的网络观察者在这里注销
     */
    private final NetWorkObservable netWorkObservable = new NetWorkObservable();
    /**
     * Created on first use by getExecutor.
     */
    private PoolThread executor;

    /**
     * Called by TinkerApplication through reflection, with exactly this parameter list.
     */
    public MyApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                         long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
        // Set here rather than in onCreate, so getContext() already works while the application
        // is still being attached.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 全局的 Application Context
     */
    public static Context getContext() {
        return instance.getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The module is given this delegate object, not the android Application.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        initLogger();
        registerActivityCallbacks();
    }

    /**
     * 请求日志(Logger)只在可调试的包中输出，正式包不打印请求和返回的报文
     */
    private void initLogger() {
        // The debuggable flag is read once here. The adapter below returns that one answer for
        // every priority and tag, so logging is either all on or all off.
        final boolean debuggable = (getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return debuggable;
            }
        });
    }

    /**
     * 把当前前台页面交给 AppManager，供定时广播等非页面代码使用
     */
    private void registerActivityCallbacks() {
        // Registered on the host Application, so callbacks arrive for every activity of the
        // process. Only resume and destroy do anything.
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resumed activity becomes AppManager's current one, so the most recently
                // resumed page is the one non-page code sees.
                AppManager.getAppManager().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * 注销网络状态观察者，null 或未注册过的观察者不做任何事
     */
    public void unregisterNetWorkObserver(NetWorkObservable.NetWorkObserver observer) {
        // Returning early keeps null away from the observable's unregister call.
        if (observer == null) {
            return;
        }
        netWorkObservable.unregisterObserver(observer);
    }

    /**
     * 后台任务线程池，第一次使用时创建
     */
    public synchronized PoolThread getExecutor() {
        // The method is synchronized, so two threads asking at the same moment still get one
        // shared pool.
        if (executor == null) {
            // Idle threads end after a minute, so an unused pool keeps no threads alive.
            executor = new PoolThread(Executors.newCachedThreadPool());
        }
        return executor;
    }
}
