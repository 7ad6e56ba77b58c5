/*
 * Dagger injector that fills SureReturnNumActivity's presenter field from a Provider. The instance
 * method rejects null with a NullPointerException, and the static injectPresenter assigns the
 * field the same way for a given provider.
 */
package com.bellavan.logistics.view.returnof;

import com.bellavan.logistics.presenter.returngoods.SureReturnNumPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SureReturnNumActivity_MembersInjector implements MembersInjector<SureReturnNumActivity> {
  private final Provider<SureReturnNumPreImpl> presenterProvider;

  public SureReturnNumActivity_MembersInjector(Provider<SureReturnNumPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SureReturnNumActivity> create(
      Provider<SureReturnNumPreImpl> presenterProvider) {
    return new SureReturnNumActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SureReturnNumActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get() from the provider; whether that returns a shared instance
    // depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SureReturnNumActivity instance, Provider<SureReturnNumPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
