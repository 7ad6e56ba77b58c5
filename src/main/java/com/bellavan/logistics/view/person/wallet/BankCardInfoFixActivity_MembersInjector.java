/*
 * Supplies BankCardInfoFixActivity's presenter field from a Provider through Dagger's
 * MembersInjector contract. create wraps the provider. injectMembers rejects a null activity, then
 * assigns one presenter from presenterProvider.get(). injectPresenter does the same assignment
 * without the null check.
 */
package com.bellavan.logistics.view.person.wallet;

import com.bellavan.logistics.presenter.person.wallet.BankCarInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardInfoFixActivity_MembersInjector implements MembersInjector<BankCardInfoFixActivity> {
  private final Provider<BankCarInfoPresenter> presenterProvider;

  public BankCardInfoFixActivity_MembersInjector(Provider<BankCarInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCardInfoFixActivity> create(
      Provider<BankCarInfoPresenter> presenterProvider) {
    return new BankCardInfoFixActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardInfoFixActivity instance) {
    // A null instance fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BankCardInfoFixActivity instance, Provider<BankCarInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
