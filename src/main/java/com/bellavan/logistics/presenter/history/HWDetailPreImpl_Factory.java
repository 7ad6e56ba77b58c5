/*
 * Dagger factory for HWDetailPreImpl. get() asks the provider for a HWDetailModelImpl, passes it
 * to the injected constructor, and then runs the members injector on the new object. create wraps
 * both dependencies into a factory.
 */
package com.bellavan.logistics.presenter.history;

import com.bellavan.logistics.model.history.HWDetailModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HWDetailPreImpl_Factory implements Factory<HWDetailPreImpl> {
  private final MembersInjector<HWDetailPreImpl> hWDetailPreImplMembersInjector;
  private final Provider<HWDetailModelImpl> waybillModelProvider;

  public HWDetailPreImpl_Factory(
      MembersInjector<HWDetailPreImpl> hWDetailPreImplMembersInjector,
      Provider<HWDetailModelImpl> waybillModelProvider) {
    this.hWDetailPreImplMembersInjector = hWDetailPreImplMembersInjector;
    this.waybillModelProvider = waybillModelProvider;
  }

  @Override
  public HWDetailPreImpl get() {
    // Each call builds a new presenter; member injection runs only after the constructor has
    // finished.
    return MembersInjectors.injectMembers(
        hWDetailPreImplMembersInjector, new HWDetailPreImpl(waybillModelProvider.get()));
  }

  public static Factory<HWDetailPreImpl> create(
      MembersInjector<HWDetailPreImpl> hWDetailPreImplMembersInjector,
      Provider<HWDetailModelImpl> waybillModelProvider) {
    return new HWDetailPreImpl_Factory(hWDetailPreImplMembersInjector, waybillModelProvider);
  }
}
