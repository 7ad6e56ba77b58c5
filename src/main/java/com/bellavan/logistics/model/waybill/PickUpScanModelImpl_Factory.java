/*
 * Dagger factory holding one enum constant whose get() builds a fresh PickUpScanModelImpl with its
 * no-argument constructor on each call.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

public enum PickUpScanModelImpl_Factory implements Factory<PickUpScanModelImpl> {
    INSTANCE;
    @Override
    public PickUpScanModelImpl get() {
        return new PickUpScanModelImpl();
    }

    public static Factory<PickUpScanModelImpl> create() {
        return INSTANCE;
    }
}
