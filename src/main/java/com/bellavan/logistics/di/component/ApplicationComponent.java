/*
 * Declares the application-wide Dagger component built from ApplicationModule, exposing the
 * application Context and RetrofitManager so that dependent components such as ActivityComponent
 * can use them.
 */
package com.bellavan.logistics.di.component;

import android.content.Context;

import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.di.module.ApplicationModule;
import com.bellavan.logistics.di.scope.ContextLife;
import com.bellavan.logistics.di.scope.PerApp;

import dagger.Component;

/**
 * Bindings marked PerApp in ApplicationModule are created once per instance of this component and
 * reused by every dependent component built on it.
 */
@PerApp
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    @ContextLife("Application")
    Context getApplicationContext();
    /**
     * RetrofitManager carries the Application qualifier too, so the module must provide it with
     * that qualifier and injection sites must request it the same way; an unqualified
     * RetrofitManager request would not match it.
     */
    @ContextLife("Application")
    RetrofitManager getRetrofitManager();
}
