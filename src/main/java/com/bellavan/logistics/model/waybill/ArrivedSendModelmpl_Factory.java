/*
 * Dagger enum-singleton factory: create() returns INSTANCE, and each get() builds a new
 * ArrivedSendModelmpl.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

@SuppressWarnings("all")
public enum ArrivedSendModelmpl_Factory implements Factory<ArrivedSendModelmpl> {
  INSTANCE;

  @Override
  public ArrivedSendModelmpl get() {
    return new ArrivedSendModelmpl();
  }

  public static Factory<ArrivedSendModelmpl> create() {
    return INSTANCE;
  }
}
