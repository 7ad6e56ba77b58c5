/*
 * Dagger factory for SureReturnNumModelImpl; the enum's single INSTANCE is returned by create, and
 * get builds a new model on every call.
 */
package com.bellavan.logistics.model.returngoods;

import dagger.internal.Factory;

public enum SureReturnNumModelImpl_Factory implements Factory<SureReturnNumModelImpl> {
  INSTANCE;

  @Override
  public SureReturnNumModelImpl get() {
    return new SureReturnNumModelImpl();
  }

  public static Factory<SureReturnNumModelImpl> create() {
    return INSTANCE;
  }
}
