/*
 * Dagger factory held in a single enum constant; every get() call returns a freshly constructed
 * DepositManagerModel.
 */
package com.bellavan.logistics.model.wallet;

import dagger.internal.Factory;

public enum DepositManagerModel_Factory implements Factory<DepositManagerModel> {
  INSTANCE;

  @Override
  public DepositManagerModel get() {
    return new DepositManagerModel();
  }

  public static Factory<DepositManagerModel> create() {
    return INSTANCE;
  }
}
