/*
 * Dagger enum-singleton factory: create() returns INSTANCE, and each get() builds a new
 * POrSCompleteModelImpl.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

@SuppressWarnings("all")
public enum POrSCompleteModelImpl_Factory implements Factory<POrSCompleteModelImpl> {
  INSTANCE;

  @Override
  public POrSCompleteModelImpl get() {
    return new POrSCompleteModelImpl();
  }

  public static Factory<POrSCompleteModelImpl> create() {
    return INSTANCE;
  }
}
