/*
 * Fills the activity's presenter field from a Provider, either through an injector instance or
 * through the static helper.
 */
package com.bellavan.logistics.view.mergepickup;

import com.bellavan.logistics.presenter.waybill.PickupPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergeNaviActivity_MembersInjector implements MembersInjector<MergeNaviActivity> {
  private final Provider<PickupPresenterImpl> pickupPresenterImplProvider;

  public MergeNaviActivity_MembersInjector(
      Provider<PickupPresenterImpl> pickupPresenterImplProvider) {
    this.pickupPresenterImplProvider = pickupPresenterImplProvider;
  }

  public static MembersInjector<MergeNaviActivity> create(
      Provider<PickupPresenterImpl> pickupPresenterImplProvider) {
    return new MergeNaviActivity_MembersInjector(pickupPresenterImplProvider);
  }

  @Override
  public void injectMembers(MergeNaviActivity instance) {
    // A null activity fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether instances are shared depends on that
    // provider.
    instance.pickupPresenterImpl = pickupPresenterImplProvider.get();
  }

  public static void injectPickupPresenterImpl(MergeNaviActivity instance,
      Provider<PickupPresenterImpl> pickupPresenterImplProvider) {
    instance.pickupPresenterImpl = pickupPresenterImplProvider.get();
  }
}
