/*
 * Builds DriverListPreImpl instances for Dagger: each get call takes a model from the provider,
 * constructs a new presenter with it, and then runs the members injector on that instance before
 * returning it.
 */
package com.bellavan.logistics.presenter.mergepickup;

import com.bellavan.logistics.model.mergepickup.DriverListModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverListPreImpl_Factory implements Factory<DriverListPreImpl> {
    private final MembersInjector<DriverListPreImpl> driverListPreImplMembersInjector;

    /**
     * Queried once per get call for the constructor argument.
     */
    private final Provider<DriverListModelImpl> modelProvider;

    public DriverListPreImpl_Factory(
            MembersInjector<DriverListPreImpl> driverListPreImplMembersInjector,
            Provider<DriverListModelImpl> modelProvider) {
        this.driverListPreImplMembersInjector = driverListPreImplMembersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public DriverListPreImpl get() {
        return MembersInjectors.injectMembers(
                driverListPreImplMembersInjector, new DriverListPreImpl(modelProvider.get()));
    }

    /**
     * Static entry point that only wraps both arguments in a new factory; no presenter is built
     * until get is called.
     */
    public static Factory<DriverListPreImpl> create(
            MembersInjector<DriverListPreImpl> driverListPreImplMembersInjector,
            Provider<DriverListModelImpl> modelProvider) {
        return new DriverListPreImpl_Factory(driverListPreImplMembersInjector, modelProvider);
    }
}
