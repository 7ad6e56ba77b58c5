/*
 * Fills the activity's presenter field from a Provider. create wraps the provider in an injector,
 * and injectMembers asks the provider for a presenter on each call and stores it; injectPresenter
 * does the same from a static context.
 */
package com.bellavan.logistics.view.person.wallet;

import com.bellavan.logistics.presenter.person.wallet.WalletDetailsInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletDetailsInfoActivity_MembersInjector implements MembersInjector<WalletDetailsInfoActivity> {
  private final Provider<WalletDetailsInfoPresenter> presenterProvider;

  public WalletDetailsInfoActivity_MembersInjector(
      Provider<WalletDetailsInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletDetailsInfoActivity> create(
      Provider<WalletDetailsInfoPresenter> presenterProvider) {
    return new WalletDetailsInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletDetailsInfoActivity instance) {
    // A null target is rejected with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WalletDetailsInfoActivity instance, Provider<WalletDetailsInfoPresenter> presenterProvider) {
    // There is no null check here, so a null instance fails on the field write.
    instance.presenter = presenterProvider.get();
  }
}
