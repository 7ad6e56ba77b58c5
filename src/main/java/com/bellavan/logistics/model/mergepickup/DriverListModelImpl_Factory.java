/*
 * Single-constant Dagger factory whose get builds a fresh DriverListModelImpl on every call.
 */
package com.bellavan.logistics.model.mergepickup;

import dagger.internal.Factory;

public enum DriverListModelImpl_Factory implements Factory<DriverListModelImpl> {
  INSTANCE;

  @Override
  public DriverListModelImpl get() {
    return new DriverListModelImpl();
  }

  public static Factory<DriverListModelImpl> create() {
    return INSTANCE;
  }
}
