/*
 * Dagger factory held in a single enum constant; every get() call returns a freshly constructed
 * WalletDetailsModel.
 */
package com.bellavan.logistics.model.wallet;

import dagger.internal.Factory;

public enum WalletDetailsModel_Factory implements Factory<WalletDetailsModel> {
  INSTANCE;

  @Override
  public WalletDetailsModel get() {
    return new WalletDetailsModel();
  }

  public static Factory<WalletDetailsModel> create() {
    return INSTANCE;
  }
}
