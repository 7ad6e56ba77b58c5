/*
 * Dagger factory for SelfBuyModelImpl; create returns the single enum INSTANCE, and get constructs
 * a new model on every call.
 */
package com.bellavan.logistics.model.returngoods;

import dagger.internal.Factory;

public enum SelfBuyModelImpl_Factory implements Factory<SelfBuyModelImpl> {
  INSTANCE;

  @Override
  public SelfBuyModelImpl get() {
    return new SelfBuyModelImpl();
  }

  public static Factory<SelfBuyModelImpl> create() {
    return INSTANCE;
  }
}
