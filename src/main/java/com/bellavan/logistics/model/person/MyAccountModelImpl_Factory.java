/*
 * Dagger factory held in one enum constant; each get call builds a new MyAccountModelImpl.
 */
package com.bellavan.logistics.model.person;

import dagger.internal.Factory;

public enum MyAccountModelImpl_Factory implements Factory<MyAccountModelImpl> {
    INSTANCE;

    @Override
    public MyAccountModelImpl get() {
        return new MyAccountModelImpl();
    }

    public static Factory<MyAccountModelImpl> create() {
        return INSTANCE;
    }
}
