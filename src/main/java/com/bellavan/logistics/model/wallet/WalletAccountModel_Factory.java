/*
 * Dagger factory held in a single enum constant; every get() call returns a freshly constructed
 * WalletAccountModel.
 */
package com.bellavan.logistics.model.wallet;

import dagger.internal.Factory;

public enum WalletAccountModel_Factory implements Factory<WalletAccountModel> {
  INSTANCE;

  @Override
  public WalletAccountModel get() {
    return new WalletAccountModel();
  }

  public static Factory<WalletAccountModel> create() {
    return INSTANCE;
  }
}
