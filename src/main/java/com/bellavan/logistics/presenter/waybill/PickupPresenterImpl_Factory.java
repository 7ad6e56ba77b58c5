/*
 * Dagger factory for PickupPresenterImpl. Each get() builds a presenter around a PickupModelImpl
 * taken from the provider, then applies members injection to it before returning it.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.PickupModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PickupPresenterImpl_Factory implements Factory<PickupPresenterImpl> {
  private final MembersInjector<PickupPresenterImpl> pickupPresenterImplMembersInjector;

  private final Provider<PickupModelImpl> pickupModelProvider;

  public PickupPresenterImpl_Factory(
      MembersInjector<PickupPresenterImpl> pickupPresenterImplMembersInjector,
      Provider<PickupModelImpl> pickupModelProvider) {
    this.pickupPresenterImplMembersInjector = pickupPresenterImplMembersInjector;
    this.pickupModelProvider = pickupModelProvider;
  }

  @Override
  public PickupPresenterImpl get() {
    // Construction comes first and field injection second, so every call yields a separate
    // presenter with a newly provided model.
    return MembersInjectors.injectMembers(
        pickupPresenterImplMembersInjector,
        new PickupPresenterImpl(pickupModelProvider.get()));
  }

  /**
   * Static creation method that wraps the two arguments in a new factory, exactly as the
   * constructor does.
   */
  public static Factory<PickupPresenterImpl> create(
      MembersInjector<PickupPresenterImpl> pickupPresenterImplMembersInjector,
      Provider<PickupModelImpl> pickupModelProvider) {
    return new PickupPresenterImpl_Factory(
        pickupPresenterImplMembersInjector, pickupModelProvider);
  }
}
