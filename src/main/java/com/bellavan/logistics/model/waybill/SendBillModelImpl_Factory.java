/*
 * Enum singleton implementing Dagger's Factory: create() hands out INSTANCE, and each get() builds
 * a new SendBillModelImpl.
 */
package com.bellavan.logistics.model.waybill;

import dagger.internal.Factory;

public enum  SendBillModelImpl_Factory implements Factory<SendBillModelImpl> {


    INSTANCE;

    @Override
    public SendBillModelImpl get() {
      return  new SendBillModelImpl();
    }

    public static Factory<SendBillModelImpl> create() {
        return INSTANCE;
    }
}
