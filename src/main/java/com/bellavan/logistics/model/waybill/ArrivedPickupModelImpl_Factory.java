/*
 * Dagger enum-singleton factory: create() returns INSTANCE, and each get() builds a fresh
 * ArrivedPickupModelImpl with the empty constructor.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

@SuppressWarnings("all")
public enum ArrivedPickupModelImpl_Factory implements Factory<ArrivedPickupModelImpl> {
  INSTANCE;

  @Override
  public ArrivedPickupModelImpl get() {
    return new ArrivedPickupModelImpl();
  }

  public static Factory<ArrivedPickupModelImpl> create() {
    return INSTANCE;
  }
}
