/*
 * Dagger factory for HistoryWaybillPreImpl. get() takes a HistoryWaybillModelImpl from the
 * provider, passes it to the injected constructor, and then applies the members injector to the
 * new presenter. create is the static way to build the factory from those two dependencies.
 */
package com.bellavan.logistics.presenter.history;

import com.bellavan.logistics.model.history.HistoryWaybillModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryWaybillPreImpl_Factory implements Factory<HistoryWaybillPreImpl> {
  private final MembersInjector<HistoryWaybillPreImpl> historyWaybillPreImplMembersInjector;
  private final Provider<HistoryWaybillModelImpl> waybillModelProvider;

  public HistoryWaybillPreImpl_Factory(
      MembersInjector<HistoryWaybillPreImpl> historyWaybillPreImplMembersInjector,
      Provider<HistoryWaybillModelImpl> waybillModelProvider) {
    this.historyWaybillPreImplMembersInjector = historyWaybillPreImplMembersInjector;
    this.waybillModelProvider = waybillModelProvider;
  }

  @Override
  public HistoryWaybillPreImpl get() {
    // Each call yields a new presenter, so its page number and list start at their defaults.
    return MembersInjectors.injectMembers(
        historyWaybillPreImplMembersInjector,
        new HistoryWaybillPreImpl(waybillModelProvider.get()));
  }

  public static Factory<HistoryWaybillPreImpl> create(
      MembersInjector<HistoryWaybillPreImpl> historyWaybillPreImplMembersInjector,
      Provider<HistoryWaybillModelImpl> waybillModelProvider) {
    return new HistoryWaybillPreImpl_Factory(historyWaybillPreImplMembersInjector, waybillModelProvider);
  }
}
