/*
 * Dagger factory for ScanSignPresenterImpl. get() builds a new presenter from the model provider's
 * current value and then runs the members injector on it; the static create method returns such a
 * factory.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.ScanSignModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanSignPresenterImpl_Factory implements Factory<ScanSignPresenterImpl> {
  private final MembersInjector<ScanSignPresenterImpl> scanSignPresenterImplMembersInjector;

  private final Provider<ScanSignModelImpl> modelProvider;

  public ScanSignPresenterImpl_Factory(
      MembersInjector<ScanSignPresenterImpl> scanSignPresenterImplMembersInjector,
      Provider<ScanSignModelImpl> modelProvider) {
    this.scanSignPresenterImplMembersInjector = scanSignPresenterImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  /**
   * Returns a newly constructed presenter on each call, never a cached one.
   */
  @Override
  public ScanSignPresenterImpl get() {
    return MembersInjectors.injectMembers(
        scanSignPresenterImplMembersInjector, new ScanSignPresenterImpl(modelProvider.get()));
  }

  public static Factory<ScanSignPresenterImpl> create(
      MembersInjector<ScanSignPresenterImpl> scanSignPresenterImplMembersInjector,
      Provider<ScanSignModelImpl> modelProvider) {
    return new ScanSignPresenterImpl_Factory(scanSignPresenterImplMembersInjector, modelProvider);
  }
}
