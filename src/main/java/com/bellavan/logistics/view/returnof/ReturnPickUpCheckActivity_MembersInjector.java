/*
 * Sets the pickup check activity's presenter field from a Provider, taking whatever instance the
 * provider returns on each injection. The constructor and create only keep the provider.
 * injectMembers rejects a null activity, while the static injectPresenter makes the same
 * assignment without that check.
 */
package com.bellavan.logistics.view.returnof;

import com.bellavan.logistics.presenter.waybill.ReturnPickUpCheckPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnPickUpCheckActivity_MembersInjector implements MembersInjector<ReturnPickUpCheckActivity> {
  private final Provider<ReturnPickUpCheckPreImpl> presenterProvider;

  public ReturnPickUpCheckActivity_MembersInjector(Provider<ReturnPickUpCheckPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReturnPickUpCheckActivity> create(Provider<ReturnPickUpCheckPreImpl> presenterProvider) {
      return new ReturnPickUpCheckActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReturnPickUpCheckActivity instance) {
    // Stops before the field assignment so a null activity fails with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ReturnPickUpCheckActivity instance, Provider<ReturnPickUpCheckPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
