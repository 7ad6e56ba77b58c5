/*
 * Fills the presenter field of a MyWalletActivity from a Provider. injectMembers rejects a null
 * target, while the static injectPresenter assigns with no check. Each call asks the provider
 * again, so sharing of the presenter is decided by the provider, not here.
 */
package com.bellavan.logistics.view.person.wallet;

import com.bellavan.logistics.presenter.person.wallet.WalletAccountPresenerImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletActivity_MembersInjector
    implements MembersInjector<MyWalletActivity> {
  private final Provider<WalletAccountPresenerImpl> presenterProvider;

  public MyWalletActivity_MembersInjector(Provider<WalletAccountPresenerImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyWalletActivity> create(
      Provider<WalletAccountPresenerImpl> presenterProvider) {
    return new MyWalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    // A null target fails with a clear message, instead of failing on the field assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyWalletActivity instance, Provider<WalletAccountPresenerImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
