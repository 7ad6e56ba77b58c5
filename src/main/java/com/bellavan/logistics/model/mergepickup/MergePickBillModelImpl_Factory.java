/*
 * Enum-singleton Dagger factory; get returns a new MergePickBillModelImpl each time rather than
 * reusing one.
 */
package com.bellavan.logistics.model.mergepickup;

import dagger.internal.Factory;

public enum MergePickBillModelImpl_Factory implements Factory<MergePickBillModelImpl> {
  INSTANCE;

  @Override
  public MergePickBillModelImpl get() {
    return new MergePickBillModelImpl();
  }

  public static Factory<MergePickBillModelImpl> create() {
    return INSTANCE;
  }
}
