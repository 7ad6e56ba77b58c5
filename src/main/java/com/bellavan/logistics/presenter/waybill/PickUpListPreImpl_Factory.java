/*
 * Dagger factory for PickUpListPreImpl. get() creates a new presenter with an
 * ArrivedPickupModelImpl from the provider, then passes it through the members injector and
 * returns it. Each call yields a separate presenter with its own empty goods list. create() is the
 * static way to build this factory from an injector and a provider. The factory's arguments follow
 * the presenter's @Inject constructor.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.ArrivedPickupModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PickUpListPreImpl_Factory implements Factory<PickUpListPreImpl> {
  private final MembersInjector<PickUpListPreImpl> pickUpListPreImplMembersInjector;

  private final Provider<ArrivedPickupModelImpl> arrivedPickupModelProvider;

  public PickUpListPreImpl_Factory(
      MembersInjector<PickUpListPreImpl> pickUpListPreImplMembersInjector,
      Provider<ArrivedPickupModelImpl> arrivedPickupModelProvider) {
    this.pickUpListPreImplMembersInjector = pickUpListPreImplMembersInjector;
    this.arrivedPickupModelProvider = arrivedPickupModelProvider;
  }

  @Override
  public PickUpListPreImpl get() {
    // Construction happens before member injection, and injectMembers returns the same presenter
    // it was given.
    return MembersInjectors.injectMembers(
        pickUpListPreImplMembersInjector,
        new PickUpListPreImpl(arrivedPickupModelProvider.get()));
  }

  public static Factory<PickUpListPreImpl> create(
      MembersInjector<PickUpListPreImpl> pickUpListPreImplMembersInjector,
      Provider<ArrivedPickupModelImpl> arrivedPickupModelProvider) {
    return new PickUpListPreImpl_Factory(pickUpListPreImplMembersInjector, arrivedPickupModelProvider);
  }
}
