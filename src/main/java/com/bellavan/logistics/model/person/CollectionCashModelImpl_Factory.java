/*
 * Dagger factory held in one enum constant; each get call builds a new CollectionCashModelImpl
 * with no fields set.
 */
package com.bellavan.logistics.model.person;

import dagger.internal.Factory;

public enum CollectionCashModelImpl_Factory implements Factory<CollectionCashModelImpl> {
    INSTANCE;

    @Override
    public CollectionCashModelImpl get() {
        return new CollectionCashModelImpl();
    }

    public static Factory<CollectionCashModelImpl> create() {
        return INSTANCE;
    }
}
