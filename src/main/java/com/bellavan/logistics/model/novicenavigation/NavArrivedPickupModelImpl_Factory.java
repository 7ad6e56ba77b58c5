/*
 * Enum-singleton Dagger factory whose get constructs a fresh NavArrivedPickupModelImpl on each
 * call, never caching one.
 */
package com.bellavan.logistics.model.novicenavigation;

import dagger.internal.Factory;

public enum NavArrivedPickupModelImpl_Factory implements Factory<NavArrivedPickupModelImpl> {
  INSTANCE;

  @Override
  public NavArrivedPickupModelImpl get() {
    return new NavArrivedPickupModelImpl();
  }

  public static Factory<NavArrivedPickupModelImpl> create() {
    return INSTANCE;
  }
}
