/*
 * Dagger factory held in a single enum constant; each get() builds a new UpdateModelImpl with its
 * no-argument constructor.
 */
package com.bellavan.logistics.model.update;

import dagger.internal.Factory;

public enum UpdateModelImpl_Factory implements Factory<UpdateModelImpl> {
  INSTANCE;

  @Override
  public UpdateModelImpl get() {
    return new UpdateModelImpl();
  }

  public static Factory<UpdateModelImpl> create() {
    return INSTANCE;
  }
}
