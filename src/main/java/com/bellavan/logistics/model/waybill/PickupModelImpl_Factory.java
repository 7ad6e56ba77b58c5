/*
 * Dagger factory holding one enum constant whose get() builds a new PickupModelImpl, so route
 * state is never shared between instances.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

public enum PickupModelImpl_Factory implements Factory<PickupModelImpl> {
    INSTANCE;
    @Override
    public PickupModelImpl get() {
        return new PickupModelImpl();
    }

    public static Factory<PickupModelImpl> create() {
        return INSTANCE;
    }
}
