/*
 * Adapts ApplicationModule.provideRetrofitManager to a Factory. Each get() calls the module method
 * and turns a null result into a NullPointerException with a message. It adds no caching, so a
 * caller that needs one instance must wrap it.
 */
package com.bellavan.logistics.di.module;

import com.bellavan.logistics.base.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRetrofitManagerFactory
    implements Factory<RetrofitManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofitManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RetrofitManager get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofitManagerFactory(module);
  }
}
