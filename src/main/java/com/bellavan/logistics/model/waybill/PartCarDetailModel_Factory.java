/*
 * Dagger enum-singleton factory: create() returns INSTANCE, and each get() builds a new
 * PartCarDetailModel.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

@SuppressWarnings("all")
public enum PartCarDetailModel_Factory implements Factory<PartCarDetailModel> {
  INSTANCE;

  @Override
  public PartCarDetailModel get() {
    return new PartCarDetailModel();
  }

  public static Factory<PartCarDetailModel> create() {
    return INSTANCE;
  }
}
