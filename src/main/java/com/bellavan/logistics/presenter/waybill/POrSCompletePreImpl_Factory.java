/*
 * Dagger factory for POrSCompletePreImpl. get() builds a new presenter around a model taken from
 * the provider, then runs the members injector on it and returns it. Every get() call therefore
 * yields a separate presenter instance. create() is the static entry point that wires in the
 * injector and the provider. The presenter's @Inject constructor is the source of this
 * constructor-argument shape, so changing that constructor changes this factory's inputs.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.POrSCompleteModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class POrSCompletePreImpl_Factory implements Factory<POrSCompletePreImpl> {
  private final MembersInjector<POrSCompletePreImpl> pOrSCompletePreImplMembersInjector;

  private final Provider<POrSCompleteModelImpl> modelProvider;

  public POrSCompletePreImpl_Factory(
      MembersInjector<POrSCompletePreImpl> pOrSCompletePreImplMembersInjector,
      Provider<POrSCompleteModelImpl> modelProvider) {
    this.pOrSCompletePreImplMembersInjector = pOrSCompletePreImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public POrSCompletePreImpl get() {
    // Construction comes first so that the injector receives a complete object, and injectMembers
    // returns that same instance.
    return MembersInjectors.injectMembers(
        pOrSCompletePreImplMembersInjector, new POrSCompletePreImpl(modelProvider.get()));
  }

  public static Factory<POrSCompletePreImpl> create(
      MembersInjector<POrSCompletePreImpl> pOrSCompletePreImplMembersInjector,
      Provider<POrSCompleteModelImpl> modelProvider) {
    return new POrSCompletePreImpl_Factory(pOrSCompletePreImplMembersInjector, modelProvider);
  }
}
