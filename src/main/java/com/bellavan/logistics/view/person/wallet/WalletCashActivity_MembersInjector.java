/*
 * Sets the presenter field of a WalletCashActivity from a Provider. injectMembers rejects a null
 * activity with a NullPointerException, then assigns one value taken from the provider on each
 * call. The static injectPresenter makes the same assignment without the null check.
 */
package com.bellavan.logistics.view.person.wallet;

import com.bellavan.logistics.presenter.person.wallet.WalletCashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletCashActivity_MembersInjector implements MembersInjector<WalletCashActivity> {
  /**
   * Source of the presenter; each injection calls get() on it once.
   */
  private final Provider<WalletCashPresenter> presenterProvider;

  public WalletCashActivity_MembersInjector(
      Provider<WalletCashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletCashActivity> create(
      Provider<WalletCashPresenter> presenterProvider) {
    return new WalletCashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletCashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WalletCashActivity instance, Provider<WalletCashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
