/*
 * Builds SelfBuyPreImpl for Dagger. Each get() takes one SelfBuyModelImpl and one
 * WalletAccountModeImpl from their providers, passes them to the presenter's constructor in that
 * order, runs the members injector on the new instance and returns it. create is a static shortcut
 * to the constructor with the same three arguments, and every call to get() makes a new presenter.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.model.returngoods.SelfBuyModelImpl;
import com.bellavan.logistics.model.wallet.WalletAccountModeImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelfBuyPreImpl_Factory implements Factory<SelfBuyPreImpl> {
  private final MembersInjector<SelfBuyPreImpl> selfBuyPreImplMembersInjector;

  private final Provider<SelfBuyModelImpl> modelProvider;

  private final Provider<WalletAccountModeImpl> mWalletAccountModeProvider;

  public SelfBuyPreImpl_Factory(
      MembersInjector<SelfBuyPreImpl> selfBuyPreImplMembersInjector,
      Provider<SelfBuyModelImpl> modelProvider,
      Provider<WalletAccountModeImpl> mWalletAccountModeProvider) {
    this.selfBuyPreImplMembersInjector = selfBuyPreImplMembersInjector;
    this.modelProvider = modelProvider;
    this.mWalletAccountModeProvider = mWalletAccountModeProvider;
  }

  @Override
  public SelfBuyPreImpl get() {
    return MembersInjectors.injectMembers(
        selfBuyPreImplMembersInjector,
        new SelfBuyPreImpl(modelProvider.get(), mWalletAccountModeProvider.get()));
  }

  public static Factory<SelfBuyPreImpl> create(
      MembersInjector<SelfBuyPreImpl> selfBuyPreImplMembersInjector,
      Provider<SelfBuyModelImpl> modelProvider,
      Provider<WalletAccountModeImpl> mWalletAccountModeProvider) {
    return new SelfBuyPreImpl_Factory(
        selfBuyPreImplMembersInjector, modelProvider, mWalletAccountModeProvider);
  }
}
