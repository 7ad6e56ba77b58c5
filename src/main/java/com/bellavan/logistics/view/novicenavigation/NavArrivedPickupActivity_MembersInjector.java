/*
 * Fills NavArrivedPickupActivity's package-visible presenter field from a Provider of
 * NavArrivedPickupPresenterImpl. injectMembers throws NullPointerException for a null activity
 * before asking the provider. The static injectPresenter does the same assignment without the null
 * check. Whether repeated injections share one presenter depends on the provider's scope.
 */
package com.bellavan.logistics.view.novicenavigation;

import com.bellavan.logistics.presenter.novicenavigation.NavArrivedPickupPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavArrivedPickupActivity_MembersInjector implements MembersInjector<NavArrivedPickupActivity> {
  private final Provider<NavArrivedPickupPresenterImpl> presenterProvider;

  public NavArrivedPickupActivity_MembersInjector(
      Provider<NavArrivedPickupPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavArrivedPickupActivity> create(
      Provider<NavArrivedPickupPresenterImpl> presenterProvider) {
    return new NavArrivedPickupActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavArrivedPickupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NavArrivedPickupActivity instance,
      Provider<NavArrivedPickupPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
