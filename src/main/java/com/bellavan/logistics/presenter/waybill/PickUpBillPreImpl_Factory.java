package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.PickUpBillModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PickUpBillPreImpl_Factory implements Factory<PickUpBillPreImpl> {
  private final MembersInjector<PickUpBillPreImpl> pickUpBillPreImplMembersInjector;

  private final Provider<PickUpBillModelImpl> billModelProvider;

  public PickUpBillPreImpl_Factory(
      MembersInjector<PickUpBillPreImpl> pickUpBillPreImplMembersInjector,
      Provider<PickUpBillModelImpl> billModelProvider) {
    this.pickUpBillPreImplMembersInjector = pickUpBillPreImplMembersInjector;
    this.billModelProvider = billModelProvider;
  }

  @Override
  public PickUpBillPreImpl get() {
    // Each call builds a new presenter around a model from the provider and runs member injection
    // before returning it.
    return MembersInjectors.injectMembers(
        pickUpBillPreImplMembersInjector, new PickUpBillPreImpl(billModelProvider.get()));
  }

  /**
   * Only wraps the two providers. Nothing is built until get is called.
   */
  public static Factory<PickUpBillPreImpl> create(
      MembersInjector<PickUpBillPreImpl> pickUpBillPreImplMembersInjector,
      Provider<PickUpBillModelImpl> billModelProvider) {
    return new PickUpBillPreImpl_Factory(pickUpBillPreImplMembersInjector, billModelProvider);
  }
}
