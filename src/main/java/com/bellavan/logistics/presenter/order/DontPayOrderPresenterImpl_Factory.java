/*
 * Builds DontPayOrderPresenterImpl for Dagger. get constructs the presenter with a model taken
 * from the provider, then runs the members injector on it before returning it. Each get call
 * creates a new presenter and asks the provider for a model again.
 */
package com.bellavan.logistics.presenter.order;

import com.bellavan.logistics.model.order.DontPayOrderModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DontPayOrderPresenterImpl_Factory implements Factory<DontPayOrderPresenterImpl> {

    /**
     * Applied after construction, so injected fields are set only once the constructor has
     * finished.
     */
    private final MembersInjector<DontPayOrderPresenterImpl> dontPayOrderPresenterImplMembersInjector;

    /**
     * Supplies the one constructor argument each time get runs.
     */
    private final Provider<DontPayOrderModelImpl> dontPayOrderModelProvider;

    public DontPayOrderPresenterImpl_Factory(
            MembersInjector<DontPayOrderPresenterImpl> dontPayOrderPresenterImplMembersInjector,
            Provider<DontPayOrderModelImpl> dontPayOrderModelProvider) {
        this.dontPayOrderPresenterImplMembersInjector = dontPayOrderPresenterImplMembersInjector;
        this.dontPayOrderModelProvider = dontPayOrderModelProvider;
    }

    @Override
    public DontPayOrderPresenterImpl get() {
        return MembersInjectors.injectMembers(
                dontPayOrderPresenterImplMembersInjector,
                new DontPayOrderPresenterImpl(dontPayOrderModelProvider.get()));
    }

    /**
     * Static entry point that wraps the two arguments in a new factory.
     */
    public static Factory<DontPayOrderPresenterImpl> create(
            MembersInjector<DontPayOrderPresenterImpl> dontPayOrderPresenterImplMembersInjector,
            Provider<DontPayOrderModelImpl> dontPayOrderModelProvider) {
        return new DontPayOrderPresenterImpl_Factory(
                dontPayOrderPresenterImplMembersInjector, dontPayOrderModelProvider);
    }
}
