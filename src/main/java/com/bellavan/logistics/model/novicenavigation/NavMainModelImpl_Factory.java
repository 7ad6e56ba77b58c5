/*
 * Dagger factory for NavMainModelImpl whose single enum constant builds a fresh instance on every
 * get().
 */
package com.bellavan.logistics.model.novicenavigation;

import dagger.internal.Factory;

public enum NavMainModelImpl_Factory implements Factory<NavMainModelImpl> {
  INSTANCE;

  @Override
  public NavMainModelImpl get() {
    return new NavMainModelImpl();
  }

  public static Factory<NavMainModelImpl> create() {
    return INSTANCE;
  }
}
