/*
 * Fills the @Inject field pickupPresenterImpl of a PickUpingActivity from a Provider held since
 * construction. injectMembers refuses a null activity with a NullPointerException, while the
 * static injectPickupPresenterImpl sets the same field without that check.
 */
package com.bellavan.logistics.view.waybill;

import com.bellavan.logistics.presenter.waybill.PickupPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickUpingActivity_MembersInjector implements MembersInjector<PickUpingActivity> {
  private final Provider<PickupPresenterImpl> pickupPresenterImplProvider;

  public PickUpingActivity_MembersInjector(
      Provider<PickupPresenterImpl> pickupPresenterImplProvider) {
    this.pickupPresenterImplProvider = pickupPresenterImplProvider;
  }

  public static MembersInjector<PickUpingActivity> create(
      Provider<PickupPresenterImpl> pickupPresenterImplProvider) {
    return new PickUpingActivity_MembersInjector(pickupPresenterImplProvider);
  }

  @Override
  public void injectMembers(PickUpingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether the activity gets a new or a shared
    // presenter is up to the provider's own scoping.
    instance.pickupPresenterImpl = pickupPresenterImplProvider.get();
  }

  public static void injectPickupPresenterImpl(PickUpingActivity instance,
      Provider<PickupPresenterImpl> pickupPresenterImplProvider) {
    instance.pickupPresenterImpl = pickupPresenterImplProvider.get();
  }
}
