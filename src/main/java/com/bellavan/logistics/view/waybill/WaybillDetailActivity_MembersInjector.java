/*
 * Fills the activity's presenter field from a Provider, taking one get() result per injection.
 * create wraps a provider in a new injector. injectMembers rejects a null activity with a
 * NullPointerException, while the static helper makes the same assignment without that check.
 */
package com.bellavan.logistics.view.waybill;

import com.bellavan.logistics.presenter.main.WayDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaybillDetailActivity_MembersInjector implements MembersInjector<WaybillDetailActivity> {
  private final Provider<WayDetailPresenterImpl> wayDetailPresenterImplProvider;

  public WaybillDetailActivity_MembersInjector(
      Provider<WayDetailPresenterImpl> wayDetailPresenterImplProvider) {
    this.wayDetailPresenterImplProvider = wayDetailPresenterImplProvider;
  }

  public static MembersInjector<WaybillDetailActivity> create(
      Provider<WayDetailPresenterImpl> wayDetailPresenterImplProvider) {
    return new WaybillDetailActivity_MembersInjector(wayDetailPresenterImplProvider);
  }

  @Override
  public void injectMembers(WaybillDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new or a shared presenter depends on how the provider is bound.
    instance.wayDetailPresenterImpl = wayDetailPresenterImplProvider.get();
  }

  public static void injectWayDetailPresenterImpl(WaybillDetailActivity instance,
      Provider<WayDetailPresenterImpl> wayDetailPresenterImplProvider) {
    instance.wayDetailPresenterImpl = wayDetailPresenterImplProvider.get();
  }
}
