/*
 * Enum-singleton Dagger factory; every get call constructs a new SupplierListModelImpl.
 */
package com.bellavan.logistics.model.mergepickup;

import dagger.internal.Factory;

public enum SupplierListModelImpl_Factory implements Factory<SupplierListModelImpl> {
  INSTANCE;

  @Override
  public SupplierListModelImpl get() {
    return new SupplierListModelImpl();
  }

  public static Factory<SupplierListModelImpl> create() {
    return INSTANCE;
  }
}
