/*
 * Dagger factory for PickUpScanPresenterImpl. Each get() takes a PickUpScanModelImpl from the
 * model provider, passes it to the presenter's injecting constructor, and runs the members
 * injector on the new object before returning it.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.PickUpScanModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PickUpScanPresenterImpl_Factory implements Factory<PickUpScanPresenterImpl> {
  private final MembersInjector<PickUpScanPresenterImpl> pickUpScanPresenterImplMembersInjector;

  private final Provider<PickUpScanModelImpl> modelProvider;

  public PickUpScanPresenterImpl_Factory(
      MembersInjector<PickUpScanPresenterImpl> pickUpScanPresenterImplMembersInjector,
      Provider<PickUpScanModelImpl> modelProvider) {
    this.pickUpScanPresenterImplMembersInjector = pickUpScanPresenterImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public PickUpScanPresenterImpl get() {
    // Members injection runs only after the constructor has finished. Every call builds a new
    // presenter with a freshly provided model.
    return MembersInjectors.injectMembers(
        pickUpScanPresenterImplMembersInjector, new PickUpScanPresenterImpl(modelProvider.get()));
  }

  /**
   * Static creation method; it gives the same result as calling the constructor with these two
   * arguments.
   */
  public static Factory<PickUpScanPresenterImpl> create(
      MembersInjector<PickUpScanPresenterImpl> pickUpScanPresenterImplMembersInjector,
      Provider<PickUpScanModelImpl> modelProvider) {
    return new PickUpScanPresenterImpl_Factory(pickUpScanPresenterImplMembersInjector, modelProvider);
  }
}
