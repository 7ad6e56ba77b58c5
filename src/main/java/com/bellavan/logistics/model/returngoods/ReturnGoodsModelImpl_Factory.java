/*
 * Dagger factory that creates ReturnGoodsModelImpl through its no-argument injectable constructor;
 * the enum's single INSTANCE is both the factory and what create returns, and get builds a fresh
 * model on every call.
 */
package com.bellavan.logistics.model.returngoods;

import dagger.internal.Factory;

public enum ReturnGoodsModelImpl_Factory implements Factory<ReturnGoodsModelImpl> {
  INSTANCE;

  @Override
  public ReturnGoodsModelImpl get() {
    return new ReturnGoodsModelImpl();
  }

  public static Factory<ReturnGoodsModelImpl> create() {
    return INSTANCE;
  }
}
