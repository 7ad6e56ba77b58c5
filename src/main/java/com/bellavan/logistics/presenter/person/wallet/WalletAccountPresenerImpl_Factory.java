/*
 * Dagger factory for WalletAccountPresenerImpl. create stores a members injector and a
 * WalletAccountModeImpl provider, and get() builds a new presenter from a fresh provider value
 * each time.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.model.wallet.WalletAccountModeImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletAccountPresenerImpl_Factory
    implements Factory<WalletAccountPresenerImpl> {
  private final MembersInjector<WalletAccountPresenerImpl>
      walletAccountPresenerImplMembersInjector;

  private final Provider<WalletAccountModeImpl> walletAccountModeProvider;

  public WalletAccountPresenerImpl_Factory(
      MembersInjector<WalletAccountPresenerImpl> walletAccountPresenerImplMembersInjector,
      Provider<WalletAccountModeImpl> walletAccountModeProvider) {
    this.walletAccountPresenerImplMembersInjector = walletAccountPresenerImplMembersInjector;
    this.walletAccountModeProvider = walletAccountModeProvider;
  }

  @Override
  public WalletAccountPresenerImpl get() {
    // Construction comes first, so the model reaches the constructor. Member injection then runs
    // on that instance, which is returned.
    return MembersInjectors.injectMembers(
        walletAccountPresenerImplMembersInjector,
        new WalletAccountPresenerImpl(walletAccountModeProvider.get()));
  }

  public static Factory<WalletAccountPresenerImpl> create(
      MembersInjector<WalletAccountPresenerImpl> walletAccountPresenerImplMembersInjector,
      Provider<WalletAccountModeImpl> walletAccountModeProvider) {
    return new WalletAccountPresenerImpl_Factory(
        walletAccountPresenerImplMembersInjector, walletAccountModeProvider);
  }
}
