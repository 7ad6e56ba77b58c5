/*
 * Enum singleton implementing Dagger's Factory: create() hands out INSTANCE, and each get() builds
 * a new ReturnGoodsModelImpl.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

public enum  ReturnGoodsModelImpl_Factory implements Factory<ReturnGoodsModelImpl> {


    INSTANCE;

    @Override
    public ReturnGoodsModelImpl get() {
      return  new ReturnGoodsModelImpl();
    }

    public static Factory<ReturnGoodsModelImpl> create() {
        return INSTANCE;
    }
}
