/*
 * Supplies WayDetailPresenterImpl for dependency injection. get takes a PickupModelImpl from its
 * provider, constructs a fresh presenter with it, then applies the members injector, so each call
 * returns a new instance with empty stop lists.
 */
package com.bellavan.logistics.presenter.main;

import com.bellavan.logistics.model.waybill.PickupModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WayDetailPresenterImpl_Factory implements Factory<WayDetailPresenterImpl> {
  private final MembersInjector<WayDetailPresenterImpl> wayDetailPresenterImplMembersInjector;

  private final Provider<PickupModelImpl> pickupModelProvider;

  public WayDetailPresenterImpl_Factory(
      MembersInjector<WayDetailPresenterImpl> wayDetailPresenterImplMembersInjector,
      Provider<PickupModelImpl> pickupModelProvider) {
    this.wayDetailPresenterImplMembersInjector = wayDetailPresenterImplMembersInjector;
    this.pickupModelProvider = pickupModelProvider;
  }

  @Override
  public WayDetailPresenterImpl get() {
    return MembersInjectors.injectMembers(
        wayDetailPresenterImplMembersInjector,
        new WayDetailPresenterImpl(pickupModelProvider.get()));
  }

  /**
   * Static entry point that only wraps both dependencies in a new factory; nothing is built until
   * get is called.
   */
  public static Factory<WayDetailPresenterImpl> create(
      MembersInjector<WayDetailPresenterImpl> wayDetailPresenterImplMembersInjector,
      Provider<PickupModelImpl> pickupModelProvider) {
    return new WayDetailPresenterImpl_Factory(
        wayDetailPresenterImplMembersInjector, pickupModelProvider);
  }
}
