/*
 * Fills NavPickUpingActivity's pickupPresenterImpl field from a Provider of
 * NavPickupPresenterImpl, calling get() once per injection. injectMembers throws a
 * NullPointerException on a null instance before it touches the field. The static
 * injectPickupPresenterImpl makes no such check, so a null instance fails on the field write
 * instead.
 */
package com.bellavan.logistics.view.novicenavigation;

import com.bellavan.logistics.presenter.novicenavigation.NavPickupPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavPickUpingActivity_MembersInjector implements MembersInjector<NavPickUpingActivity> {
  private final Provider<NavPickupPresenterImpl> pickupPresenterImplProvider;

  public NavPickUpingActivity_MembersInjector(
      Provider<NavPickupPresenterImpl> pickupPresenterImplProvider) {
    this.pickupPresenterImplProvider = pickupPresenterImplProvider;
  }

  public static MembersInjector<NavPickUpingActivity> create(
      Provider<NavPickupPresenterImpl> pickupPresenterImplProvider) {
    return new NavPickUpingActivity_MembersInjector(pickupPresenterImplProvider);
  }

  @Override
  public void injectMembers(NavPickUpingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct write needs the activity field to be visible within the package, so the field
    // cannot be made private.
    instance.pickupPresenterImpl = pickupPresenterImplProvider.get();
  }

  public static void injectPickupPresenterImpl(NavPickUpingActivity instance,
      Provider<NavPickupPresenterImpl> pickupPresenterImplProvider) {
    instance.pickupPresenterImpl = pickupPresenterImplProvider.get();
  }
}
