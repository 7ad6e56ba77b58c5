/*
 * Dagger members injector for PickUpBillStoresActivity. injectMembers throws NullPointerException
 * for a null activity and otherwise sets presenter from the Provider; the static injectPresenter
 * makes the same assignment without that check.
 */
package com.bellavan.logistics.view.waybill.pickup;

import com.bellavan.logistics.presenter.waybill.PickUpBillPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickUpBillStoresActivity_MembersInjector implements MembersInjector<PickUpBillStoresActivity> {
  private final Provider<PickUpBillPreImpl> presenterProvider;

  public PickUpBillStoresActivity_MembersInjector(Provider<PickUpBillPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickUpBillStoresActivity> create(
      Provider<PickUpBillPreImpl> presenterProvider) {
    return new PickUpBillStoresActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PickUpBillStoresActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the Provider; whether that yields a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PickUpBillStoresActivity instance,
      Provider<PickUpBillPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
