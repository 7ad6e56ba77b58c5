/*
 * Dagger factory whose single enum INSTANCE returns a new NavPickupModelImpl from the no-argument
 * constructor.
 */
package com.bellavan.logistics.model.novicenavigation;

import dagger.internal.Factory;

public enum NavPickupModelImpl_Factory implements Factory<NavPickupModelImpl> {
    INSTANCE;

    @Override
    public NavPickupModelImpl get() {
        return new NavPickupModelImpl();
    }

    public static Factory<NavPickupModelImpl> create() {
        return INSTANCE;
    }
}
