/*
 * Dagger factory held in one enum constant; each get call builds a new WorkRecordModelImpl.
 */
package com.bellavan.logistics.model.person;

import dagger.internal.Factory;

public enum WorkRecordModelImpl_Factory implements Factory<WorkRecordModelImpl> {
    INSTANCE;

    @Override
    public WorkRecordModelImpl get() {
        return new WorkRecordModelImpl();
    }

    public static Factory<WorkRecordModelImpl> create() {
        return INSTANCE;
    }
}
