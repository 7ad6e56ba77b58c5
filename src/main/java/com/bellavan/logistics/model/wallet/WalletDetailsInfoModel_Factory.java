/*
 * Dagger factory held in a single enum constant; every get() call returns a freshly constructed
 * WalletDetailsInfoModel.
 */
package com.bellavan.logistics.model.wallet;

import dagger.internal.Factory;

public enum WalletDetailsInfoModel_Factory implements Factory<WalletDetailsInfoModel> {
  INSTANCE;

  @Override
  public WalletDetailsInfoModel get() {
    return new WalletDetailsInfoModel();
  }

  public static Factory<WalletDetailsInfoModel> create() {
    return INSTANCE;
  }
}
