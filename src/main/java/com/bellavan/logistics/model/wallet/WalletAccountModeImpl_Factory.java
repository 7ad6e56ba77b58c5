/*
 * Dagger factory held in a single enum constant; every get() call returns a freshly constructed
 * WalletAccountModeImpl.
 */
package com.bellavan.logistics.model.wallet;

import dagger.internal.Factory;

public enum WalletAccountModeImpl_Factory implements Factory<WalletAccountModeImpl> {
  INSTANCE;

  @Override
  public WalletAccountModeImpl get() {
    return new WalletAccountModeImpl();
  }

  public static Factory<WalletAccountModeImpl> create() {
    return INSTANCE;
  }
}
