/*
 * Builds CarryOverPreImpl for Dagger. get creates the presenter with a model from the provider and
 * then applies the members injector to it. Each call returns a new instance.
 */
package com.bellavan.logistics.presenter.person;

import com.bellavan.logistics.model.person.CarryOverModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarryOverPreImpl_Factory implements Factory<CarryOverPreImpl> {
    /**
     * Applied to each new presenter after its constructor has run.
     */
    private final MembersInjector<CarryOverPreImpl> carryOverPreImplMembersInjector;

    private final Provider<CarryOverModelImpl> modelProvider;

    public CarryOverPreImpl_Factory(
            MembersInjector<CarryOverPreImpl> carryOverPreImplMembersInjector,
            Provider<CarryOverModelImpl> modelProvider) {
        this.carryOverPreImplMembersInjector = carryOverPreImplMembersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public CarryOverPreImpl get() {
        return MembersInjectors.injectMembers(
                carryOverPreImplMembersInjector, new CarryOverPreImpl(modelProvider.get()));
    }

    /**
     * Static helper that returns a new factory for the given injector and provider.
     */
    public static Factory<CarryOverPreImpl> create(
            MembersInjector<CarryOverPreImpl> carryOverPreImplMembersInjector,
            Provider<CarryOverModelImpl> modelProvider) {
        return new CarryOverPreImpl_Factory(carryOverPreImplMembersInjector, modelProvider);
    }
}
