/*
 * Dagger factory held in one enum constant; each get call builds a new CarryOverModelImpl.
 */
package com.bellavan.logistics.model.person;

import dagger.internal.Factory;

public enum CarryOverModelImpl_Factory implements Factory<CarryOverModelImpl> {
    INSTANCE;

    @Override
    public CarryOverModelImpl get() {
        return new CarryOverModelImpl();
    }

    public static Factory<CarryOverModelImpl> create() {
        return INSTANCE;
    }
}
