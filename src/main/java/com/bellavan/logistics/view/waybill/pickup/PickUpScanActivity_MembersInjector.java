/*
 * Sets PickUpScanActivity's presenter field from a Provider, so each injection stores whatever
 * instance the provider returns at that moment.
 */
package com.bellavan.logistics.view.waybill.pickup;

import com.bellavan.logistics.presenter.waybill.PickUpScanPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickUpScanActivity_MembersInjector implements MembersInjector<PickUpScanActivity> {
  private final Provider<PickUpScanPresenterImpl> presenterProvider;

  public PickUpScanActivity_MembersInjector(Provider<PickUpScanPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickUpScanActivity> create(
      Provider<PickUpScanPresenterImpl> presenterProvider) {
    return new PickUpScanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PickUpScanActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that needs no injector instance. Unlike injectMembers, it does not check for null.
   */
  public static void injectPresenter(PickUpScanActivity instance,
      Provider<PickUpScanPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
