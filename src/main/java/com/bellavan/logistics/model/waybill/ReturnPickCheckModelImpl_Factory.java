/*
 * Enum singleton implementing Dagger's Factory: create() hands out INSTANCE, and each get() builds
 * a new ReturnPickCheckModelImpl.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

public enum  ReturnPickCheckModelImpl_Factory implements Factory<ReturnPickCheckModelImpl> {


    INSTANCE;

    @Override
    public ReturnPickCheckModelImpl get() {
      return  new ReturnPickCheckModelImpl();
    }

    public static Factory<ReturnPickCheckModelImpl> create() {
        return INSTANCE;
    }
}
