/*
 * Dagger factory held in one enum constant; each get call builds a new BankCarInfoModel.
 */
package com.bellavan.logistics.model.person;

import dagger.internal.Factory;

public enum BankCarInfoModel_Factory implements Factory<BankCarInfoModel> {
    INSTANCE;

    @Override
    public BankCarInfoModel get() {
        return new BankCarInfoModel();
    }

    public static Factory<BankCarInfoModel> create() {
        return INSTANCE;
    }
}
