/*
 * Dagger factory for ReturnRecordModelImpl; the enum's single INSTANCE is what create returns, and
 * get makes a new model on every call.
 */
package com.bellavan.logistics.model.returngoods;

import dagger.internal.Factory;

public enum ReturnRecordModelImpl_Factory implements Factory<ReturnRecordModelImpl> {
  INSTANCE;

  @Override
  public ReturnRecordModelImpl get() {
    return new ReturnRecordModelImpl();
  }

  public static Factory<ReturnRecordModelImpl> create() {
    return INSTANCE;
  }
}
