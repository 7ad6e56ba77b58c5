/*
 * Enum singleton implementing Dagger's Factory: create() hands out INSTANCE, and each get() builds
 * a new ScanSignModelImpl.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

public enum ScanSignModelImpl_Factory implements Factory<ScanSignModelImpl> {

    INSTANCE;

    @Override
    public ScanSignModelImpl get() {
        return new ScanSignModelImpl();
    }

    public static Factory<ScanSignModelImpl> create(){
        return INSTANCE;
    }
}
