package com.bellavan.logistics.presenter.novicenavigation;

import com.bellavan.logistics.model.waybill.PickUpBillModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for NavPickUpBillPreImpl; get() hands a new model to the constructor, which does
 * not store it, then runs member injection on the presenter.
 */
public final class NavPickUpBillPreImpl_Factory implements Factory<NavPickUpBillPreImpl> {
  private final MembersInjector<NavPickUpBillPreImpl> navPickUpBillPreImplMembersInjector;

  private final Provider<PickUpBillModelImpl> billModelProvider;

  public NavPickUpBillPreImpl_Factory(
      MembersInjector<NavPickUpBillPreImpl> navPickUpBillPreImplMembersInjector,
      Provider<PickUpBillModelImpl> billModelProvider) {
    this.navPickUpBillPreImplMembersInjector = navPickUpBillPreImplMembersInjector;
    this.billModelProvider = billModelProvider;
  }

  @Override
  public NavPickUpBillPreImpl get() {
    return MembersInjectors.injectMembers(
        navPickUpBillPreImplMembersInjector,
        new NavPickUpBillPreImpl(billModelProvider.get()));
  }

  public static Factory<NavPickUpBillPreImpl> create(
      MembersInjector<NavPickUpBillPreImpl> navPickUpBillPreImplMembersInjector,
      Provider<PickUpBillModelImpl> billModelProvider) {
    return new NavPickUpBillPreImpl_Factory(
        navPickUpBillPreImplMembersInjector, billModelProvider);
  }
}
