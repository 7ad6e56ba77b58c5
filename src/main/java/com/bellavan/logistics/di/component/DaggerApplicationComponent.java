/*
 * Builds the application-level graph from one ApplicationModule: the Builder takes the module,
 * build() checks it, and the private constructor runs initialize() to turn each module factory
 * into a provider that the two getters read.
 */
package com.bellavan.logistics.di.component;

import android.content.Context;

import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.di.module.ApplicationModule;
import com.bellavan.logistics.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.bellavan.logistics.di.module.ApplicationModule_ProvideRetrofitManagerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level component. Both bindings are @PerApp, so each is wrapped in DoubleCheck and
 * built at most once per component; the RetrofitManager is only created on the first
 * getRetrofitManager() call.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<RetrofitManager> provideRetrofitManagerProvider;

  private DaggerApplicationComponent(Builder builder) {
    // The providers are set here, before the instance is returned, so neither getter can find a
    // null field.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The application context and the RetrofitManager both come from the same module instance held
    // by the builder.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    this.provideRetrofitManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitManagerFactory.create(builder.applicationModule));
  }

  @Override
  public Context getApplicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitManager getRetrofitManager() {
    return provideRetrofitManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module was never set; the setter already rejects null.
     */
    public ApplicationComponent build() {
      // A builder used without applicationModule(...) fails here rather than later at the first
      // get() call.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Returns this, so calls chain as builder().applicationModule(module).build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
