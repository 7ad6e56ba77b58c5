/*
 * Sets the return-detail activity's presenter field from a Dagger provider. injectMembers rejects
 * a null activity with a NullPointerException; the static injectPresenter does the same assignment
 * without that check. Each call takes a new get() from the provider, so whether instances are
 * shared depends on how that provider is scoped.
 */
package com.bellavan.logistics.view.waybill.send;

import com.bellavan.logistics.presenter.waybill.ReturnDetailPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnDetailActivity_MembersInjector implements MembersInjector<ReturnDetailActivity> {
  private final Provider<ReturnDetailPreImpl> presenterProvider;

  public ReturnDetailActivity_MembersInjector(Provider<ReturnDetailPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReturnDetailActivity> create(
      Provider<ReturnDetailPreImpl> presenterProvider) {
    return new ReturnDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReturnDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ReturnDetailActivity instance, Provider<ReturnDetailPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
