/*
 * Dagger factory for BankCarInfoPresenter. create keeps a members injector and a BankCarInfoModel
 * provider.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.model.person.BankCarInfoModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCarInfoPresenter_Factory implements Factory<BankCarInfoPresenter> {
  private final MembersInjector<BankCarInfoPresenter> bankCarInfoPresenterMembersInjector;

  private final Provider<BankCarInfoModel> modelProvider;

  public BankCarInfoPresenter_Factory(
      MembersInjector<BankCarInfoPresenter> bankCarInfoPresenterMembersInjector,
      Provider<BankCarInfoModel> modelProvider) {
    this.bankCarInfoPresenterMembersInjector = bankCarInfoPresenterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public BankCarInfoPresenter get() {
    // Each call constructs a new presenter around a model from the provider. The members injector
    // then completes that instance, which is returned.
    return MembersInjectors.injectMembers(
        bankCarInfoPresenterMembersInjector, new BankCarInfoPresenter(modelProvider.get()));
  }

  public static Factory<BankCarInfoPresenter> create(
      MembersInjector<BankCarInfoPresenter> bankCarInfoPresenterMembersInjector,
      Provider<BankCarInfoModel> modelProvider) {
    return new BankCarInfoPresenter_Factory(bankCarInfoPresenterMembersInjector, modelProvider);
  }
}
