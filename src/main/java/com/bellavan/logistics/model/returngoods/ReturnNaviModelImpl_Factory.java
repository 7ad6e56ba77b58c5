/*
 * Dagger factory for ReturnNaviModelImpl; the single enum INSTANCE is returned by create, and get
 * constructs a new model on every call.
 */
package com.bellavan.logistics.model.returngoods;

import dagger.internal.Factory;

public enum ReturnNaviModelImpl_Factory implements Factory<ReturnNaviModelImpl> {
  INSTANCE;

  @Override
  public ReturnNaviModelImpl get() {
    return new ReturnNaviModelImpl();
  }

  public static Factory<ReturnNaviModelImpl> create() {
    return INSTANCE;
  }
}
