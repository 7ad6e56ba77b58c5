/*
 * Builds NavPOrSCompletePreImpl objects for Dagger. get() takes a POrSCompleteModelImpl from
 * modelProvider and calls the presenter's injecting constructor with it. It then runs the stored
 * members injector on the result through MembersInjectors.injectMembers. create() is a static
 * shortcut for the constructor.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.bellavan.logistics.model.waybill.POrSCompleteModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavPOrSCompletePreImpl_Factory implements Factory<NavPOrSCompletePreImpl> {
  private final MembersInjector<NavPOrSCompletePreImpl>
      navPOrSCompletePreImplMembersInjector;

  private final Provider<POrSCompleteModelImpl> modelProvider;

  public NavPOrSCompletePreImpl_Factory(
      MembersInjector<NavPOrSCompletePreImpl> navPOrSCompletePreImplMembersInjector,
      Provider<POrSCompleteModelImpl> modelProvider) {
    this.navPOrSCompletePreImplMembersInjector = navPOrSCompletePreImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public NavPOrSCompletePreImpl get() {
    // A fresh presenter comes from every get(). The constructor runs before member injection, so
    // injected members are applied to an object that already holds its model.
    return MembersInjectors.injectMembers(
        navPOrSCompletePreImplMembersInjector, new NavPOrSCompletePreImpl(modelProvider.get()));
  }

  public static Factory<NavPOrSCompletePreImpl> create(
      MembersInjector<NavPOrSCompletePreImpl> navPOrSCompletePreImplMembersInjector,
      Provider<POrSCompleteModelImpl> modelProvider) {
    return new NavPOrSCompletePreImpl_Factory(
        navPOrSCompletePreImplMembersInjector, modelProvider);
  }
}
