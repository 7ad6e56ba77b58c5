/*
 * Builds SureReturnNumPreImpl instances for Dagger. Each get call takes a model and an account
 * model from the providers, constructs the presenter, then runs the members injector on it before
 * returning it. create is a static shortcut to the constructor.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.model.person.MyAccountModelImpl;
import com.bellavan.logistics.model.returngoods.SureReturnNumModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SureReturnNumPreImpl_Factory implements Factory<SureReturnNumPreImpl> {
  private final MembersInjector<SureReturnNumPreImpl> sureReturnNumPreImplMembersInjector;

  private final Provider<SureReturnNumModelImpl> modelProvider;

  private final Provider<MyAccountModelImpl> mMyAccountModelProvider;

  public SureReturnNumPreImpl_Factory(
      MembersInjector<SureReturnNumPreImpl> sureReturnNumPreImplMembersInjector,
      Provider<SureReturnNumModelImpl> modelProvider,
      Provider<MyAccountModelImpl> mMyAccountModelProvider) {
    this.sureReturnNumPreImplMembersInjector = sureReturnNumPreImplMembersInjector;
    this.modelProvider = modelProvider;
    this.mMyAccountModelProvider = mMyAccountModelProvider;
  }

  @Override
  public SureReturnNumPreImpl get() {
    // Constructor injection happens first, so member injection runs on a presenter whose models
    // are already set; the injected instance itself is returned, and a new one is built on every
    // call.
    return MembersInjectors.injectMembers(
        sureReturnNumPreImplMembersInjector,
        new SureReturnNumPreImpl(modelProvider.get(), mMyAccountModelProvider.get()));
  }

  public static Factory<SureReturnNumPreImpl> create(
      MembersInjector<SureReturnNumPreImpl> sureReturnNumPreImplMembersInjector,
      Provider<SureReturnNumModelImpl> modelProvider,
      Provider<MyAccountModelImpl> mMyAccountModelProvider) {
    return new SureReturnNumPreImpl_Factory(sureReturnNumPreImplMembersInjector, modelProvider, mMyAccountModelProvider);
  }
}
