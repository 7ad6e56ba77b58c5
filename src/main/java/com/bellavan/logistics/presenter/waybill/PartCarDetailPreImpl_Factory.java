/*
 * Dagger factory for PartCarDetailPreImpl. get() constructs a fresh presenter with a
 * PartCarDetailModel from the provider, runs the members injector on it and returns it. Each call
 * therefore creates new, empty detail lists. create() is the static way to build the factory from
 * an injector and a provider. The factory's arguments follow the presenter's @Inject constructor.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.PartCarDetailModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PartCarDetailPreImpl_Factory implements Factory<PartCarDetailPreImpl> {
  private final MembersInjector<PartCarDetailPreImpl> partCarDetailPreImplMembersInjector;

  private final Provider<PartCarDetailModel> modelProvider;

  public PartCarDetailPreImpl_Factory(
      MembersInjector<PartCarDetailPreImpl> partCarDetailPreImplMembersInjector,
      Provider<PartCarDetailModel> modelProvider) {
    this.partCarDetailPreImplMembersInjector = partCarDetailPreImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public PartCarDetailPreImpl get() {
    // The object is fully constructed before member injection runs; injectMembers returns that
    // same object.
    return MembersInjectors.injectMembers(
        partCarDetailPreImplMembersInjector, new PartCarDetailPreImpl(modelProvider.get()));
  }

  public static Factory<PartCarDetailPreImpl> create(
      MembersInjector<PartCarDetailPreImpl> partCarDetailPreImplMembersInjector,
      Provider<PartCarDetailModel> modelProvider) {
    return new PartCarDetailPreImpl_Factory(partCarDetailPreImplMembersInjector, modelProvider);
  }
}
