/*
 * Enum singleton implementing Dagger's Factory: create() hands out INSTANCE, and each get() builds
 * a new ReturnDetailModelImpl.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

public enum  ReturnDetailModelImpl_Factory implements Factory<ReturnDetailModelImpl> {


    INSTANCE;

    @Override
    public ReturnDetailModelImpl get() {
      return  new ReturnDetailModelImpl();
    }

    public static Factory<ReturnDetailModelImpl> create() {
        return INSTANCE;
    }
}
