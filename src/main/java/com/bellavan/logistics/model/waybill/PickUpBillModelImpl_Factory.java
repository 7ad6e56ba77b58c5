/*
 * Dagger enum-singleton factory: create() returns INSTANCE, and each get() builds a new
 * PickUpBillModelImpl.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

@SuppressWarnings("all")
public enum PickUpBillModelImpl_Factory implements Factory<PickUpBillModelImpl> {
  INSTANCE;

  @Override
  public PickUpBillModelImpl get() {
    return new PickUpBillModelImpl();
  }

  public static Factory<PickUpBillModelImpl> create() {
    return INSTANCE;
  }
}
