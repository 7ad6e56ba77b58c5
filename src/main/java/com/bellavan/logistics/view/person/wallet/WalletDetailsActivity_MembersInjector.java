/*
 * Sets the presenter field of a WalletDetailsActivity from a Provider. injectMembers rejects a
 * null activity with a NullPointerException, then assigns one value taken from the provider on
 * each call. The static injectPresenter makes the same assignment but skips the null check.
 */
package com.bellavan.logistics.view.person.wallet;

import com.bellavan.logistics.presenter.person.wallet.WalletDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletDetailsActivity_MembersInjector implements MembersInjector<WalletDetailsActivity> {
  /**
   * Source of the presenter; each injection calls get() on it once.
   */
  private final Provider<WalletDetailsPresenter> presenterProvider;

  public WalletDetailsActivity_MembersInjector(
      Provider<WalletDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletDetailsActivity> create(
      Provider<WalletDetailsPresenter> presenterProvider) {
    return new WalletDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WalletDetailsActivity instance, Provider<WalletDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
