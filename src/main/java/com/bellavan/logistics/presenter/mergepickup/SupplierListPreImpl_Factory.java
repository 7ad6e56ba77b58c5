/*
 * Builds SupplierListPreImpl instances for Dagger: each get call pulls a model from modelProvider,
 * constructs a new presenter with it, then runs the members injector on that presenter and returns
 * it.
 */
package com.bellavan.logistics.presenter.mergepickup;

import com.bellavan.logistics.model.mergepickup.SupplierListModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SupplierListPreImpl_Factory implements Factory<SupplierListPreImpl> {
    private final MembersInjector<SupplierListPreImpl> supplierListPreImplMembersInjector;

    /**
     * Supplies the model each time get constructs a presenter.
     */
    private final Provider<SupplierListModelImpl> modelProvider;

    public SupplierListPreImpl_Factory(
            MembersInjector<SupplierListPreImpl> supplierListPreImplMembersInjector,
            Provider<SupplierListModelImpl> modelProvider) {
        this.supplierListPreImplMembersInjector = supplierListPreImplMembersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public SupplierListPreImpl get() {
        return MembersInjectors.injectMembers(
                supplierListPreImplMembersInjector, new SupplierListPreImpl(modelProvider.get()));
    }

    /**
     * Static entry point that wraps the injector and provider in a new factory; no presenter is
     * built until get is called.
     */
    public static Factory<SupplierListPreImpl> create(
            MembersInjector<SupplierListPreImpl> supplierListPreImplMembersInjector,
            Provider<SupplierListModelImpl> modelProvider) {
        return new SupplierListPreImpl_Factory(supplierListPreImplMembersInjector, modelProvider);
    }
}
