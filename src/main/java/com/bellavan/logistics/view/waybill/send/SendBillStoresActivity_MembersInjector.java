/*
 * Fills SendBillStoresActivity's presenter field from a Provider. create wraps the provider, and
 * injectMembers fetches a presenter and writes it into the activity after rejecting a null
 * activity. injectPresenter makes the same write from a given provider, without the null check.
 */
package com.bellavan.logistics.view.waybill.send;

import com.bellavan.logistics.presenter.waybill.SendBillPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendBillStoresActivity_MembersInjector implements MembersInjector<SendBillStoresActivity> {
  private final Provider<SendBillPreImpl> presenterProvider;

  public SendBillStoresActivity_MembersInjector(Provider<SendBillPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendBillStoresActivity> create(
      Provider<SendBillPreImpl> presenterProvider) {
    return new SendBillStoresActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendBillStoresActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once; whether that returns a shared presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SendBillStoresActivity instance,
      Provider<SendBillPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
