/*
 * Dagger factory for ReturnDetailPreImpl. get() constructs the presenter with a
 * ReturnDetailModelImpl from the provider and then runs the members injector on it.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.ReturnDetailModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReturnDetailPreImpl_Factory implements Factory<ReturnDetailPreImpl> {
  private final MembersInjector<ReturnDetailPreImpl> returnDetailPreImplMembersInjector;

  private final Provider<ReturnDetailModelImpl> modelProvider;

  public ReturnDetailPreImpl_Factory(
      MembersInjector<ReturnDetailPreImpl> returnDetailPreImplMembersInjector,
      Provider<ReturnDetailModelImpl> modelProvider) {
    this.returnDetailPreImplMembersInjector = returnDetailPreImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReturnDetailPreImpl get() {
    // A new presenter and a newly provided model are produced on every call, with fields injected
    // after the constructor has run.
    return MembersInjectors.injectMembers(
        returnDetailPreImplMembersInjector, new ReturnDetailPreImpl(modelProvider.get()));
  }

  /**
   * Static creation method equivalent to calling the constructor with these two arguments.
   */
  public static Factory<ReturnDetailPreImpl> create(
      MembersInjector<ReturnDetailPreImpl> returnDetailPreImplMembersInjector,
      Provider<ReturnDetailModelImpl> modelProvider) {
    return new ReturnDetailPreImpl_Factory(returnDetailPreImplMembersInjector, modelProvider);
  }
}
