/*
 * Fills the presenter field of a DepositManagerActivity from a Provider. The instance method
 * rejects a null target, while the static injectPresenter writes the field directly with no check.
 * Each call asks the provider for a value, so whether activities share one presenter depends on
 * that provider.
 */
package com.bellavan.logistics.view.person.wallet;

import com.bellavan.logistics.presenter.person.wallet.DepositManagerPresnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositManagerActivity_MembersInjector
    implements MembersInjector<DepositManagerActivity> {
  private final Provider<DepositManagerPresnter> presenterProvider;

  public DepositManagerActivity_MembersInjector(Provider<DepositManagerPresnter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DepositManagerActivity> create(
      Provider<DepositManagerPresnter> presenterProvider) {
    return new DepositManagerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DepositManagerActivity instance) {
    // A null target fails here with a message naming the cause, instead of failing at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DepositManagerActivity instance, Provider<DepositManagerPresnter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
