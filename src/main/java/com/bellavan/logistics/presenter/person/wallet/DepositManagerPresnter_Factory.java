/*
 * Dagger factory for DepositManagerPresnter. create holds a members injector and a
 * DepositManagerModel provider, from which every get() assembles a new presenter.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.model.wallet.DepositManagerModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DepositManagerPresnter_Factory implements Factory<DepositManagerPresnter> {
  private final MembersInjector<DepositManagerPresnter> depositManagerPresnterMembersInjector;

  private final Provider<DepositManagerModel> modelProvider;

  public DepositManagerPresnter_Factory(
      MembersInjector<DepositManagerPresnter> depositManagerPresnterMembersInjector,
      Provider<DepositManagerModel> modelProvider) {
    this.depositManagerPresnterMembersInjector = depositManagerPresnterMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public DepositManagerPresnter get() {
    // The model from the provider goes into the constructor first. Member injection then runs on
    // the new presenter before it is returned.
    return MembersInjectors.injectMembers(
        depositManagerPresnterMembersInjector, new DepositManagerPresnter(modelProvider.get()));
  }

  public static Factory<DepositManagerPresnter> create(
      MembersInjector<DepositManagerPresnter> depositManagerPresnterMembersInjector,
      Provider<DepositManagerModel> modelProvider) {
    return new DepositManagerPresnter_Factory(depositManagerPresnterMembersInjector, modelProvider);
  }
}
