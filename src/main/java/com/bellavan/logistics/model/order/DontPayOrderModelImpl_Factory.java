/*
 * Dagger factory held in one enum constant; each get call builds a new DontPayOrderModelImpl.
 */
package com.bellavan.logistics.model.order;

import dagger.internal.Factory;

public enum DontPayOrderModelImpl_Factory implements Factory<DontPayOrderModelImpl> {
    INSTANCE;

    @Override
    public DontPayOrderModelImpl get() {
        return new DontPayOrderModelImpl();
    }

    public static Factory<DontPayOrderModelImpl> create() {
        return INSTANCE;
    }
}
