/*
 * Builds NavPickupPresenterImpl objects for Dagger. get() takes a NavPickupModelImpl from
 * pickupModelProvider and hands it to the presenter's constructor, which also sets up its map
 * distance listener. It then applies the stored members injector through
 * MembersInjectors.injectMembers and returns the result. create() simply wraps the constructor.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.bellavan.logistics.model.novicenavigation.NavPickupModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavPickupPresenterImpl_Factory implements Factory<NavPickupPresenterImpl> {
  private final MembersInjector<NavPickupPresenterImpl> navPickupPresenterImplMembersInjector;

  private final Provider<NavPickupModelImpl> pickupModelProvider;

  public NavPickupPresenterImpl_Factory(
      MembersInjector<NavPickupPresenterImpl> navPickupPresenterImplMembersInjector,
      Provider<NavPickupModelImpl> pickupModelProvider) {
    this.navPickupPresenterImplMembersInjector = navPickupPresenterImplMembersInjector;
    this.pickupModelProvider = pickupModelProvider;
  }

  @Override
  public NavPickupPresenterImpl get() {
    // Each call builds a new presenter, and with it a new MapManager. Member injection runs only
    // after construction has finished.
    return MembersInjectors.injectMembers(
        navPickupPresenterImplMembersInjector,
        new NavPickupPresenterImpl(pickupModelProvider.get()));
  }

  public static Factory<NavPickupPresenterImpl> create(
      MembersInjector<NavPickupPresenterImpl> navPickupPresenterImplMembersInjector,
      Provider<NavPickupModelImpl> pickupModelProvider) {
    return new NavPickupPresenterImpl_Factory(
        navPickupPresenterImplMembersInjector, pickupModelProvider);
  }
}
