/*
 * Dagger factory for ReturnPictureModelImpl; create returns the enum's single INSTANCE, whose get
 * builds a new model through the no-argument constructor on every call.
 */
package com.bellavan.logistics.model.returngoods;

import dagger.internal.Factory;

public enum ReturnPictureModelImpl_Factory implements Factory<ReturnPictureModelImpl> {
  INSTANCE;

  @Override
  public ReturnPictureModelImpl get() {
    return new ReturnPictureModelImpl();
  }

  public static Factory<ReturnPictureModelImpl> create() {
    return INSTANCE;
  }
}
