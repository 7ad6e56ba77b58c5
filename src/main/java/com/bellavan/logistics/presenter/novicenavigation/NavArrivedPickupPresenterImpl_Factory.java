/*
 * Dagger factory that builds NavArrivedPickupPresenterImpl. Each get call takes a model from the
 * provider, constructs a new presenter with it, and then runs the members injector on that
 * instance.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.bellavan.logistics.model.novicenavigation.NavArrivedPickupModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavArrivedPickupPresenterImpl_Factory implements Factory<NavArrivedPickupPresenterImpl> {
  private final MembersInjector<NavArrivedPickupPresenterImpl> navArrivedPickupPresenterImplMembersInjector;

  private final Provider<NavArrivedPickupModelImpl> arrivedPickupModelProvider;

  public NavArrivedPickupPresenterImpl_Factory(
      MembersInjector<NavArrivedPickupPresenterImpl> navArrivedPickupPresenterImplMembersInjector,
      Provider<NavArrivedPickupModelImpl> arrivedPickupModelProvider) {
    this.navArrivedPickupPresenterImplMembersInjector = navArrivedPickupPresenterImplMembersInjector;
    this.arrivedPickupModelProvider = arrivedPickupModelProvider;
  }

  /**
   * Construction comes before member injection, so injected members are not yet set while the
   * constructor runs.
   */
  @Override
  public NavArrivedPickupPresenterImpl get() {
    return MembersInjectors.injectMembers(
        navArrivedPickupPresenterImplMembersInjector,
        new NavArrivedPickupPresenterImpl(arrivedPickupModelProvider.get()));
  }

  /**
   * Static entry point that wraps the two given dependencies in a new factory.
   */
  public static Factory<NavArrivedPickupPresenterImpl> create(
      MembersInjector<NavArrivedPickupPresenterImpl> navArrivedPickupPresenterImplMembersInjector,
      Provider<NavArrivedPickupModelImpl> arrivedPickupModelProvider) {
    return new NavArrivedPickupPresenterImpl_Factory(
        navArrivedPickupPresenterImplMembersInjector, arrivedPickupModelProvider);
  }
}
