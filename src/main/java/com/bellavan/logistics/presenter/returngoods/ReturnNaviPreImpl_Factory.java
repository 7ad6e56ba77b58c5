/*
 * Builds ReturnNaviPreImpl for Dagger. It takes a ReturnNaviModelImpl from the stored provider,
 * constructs the presenter, and runs the members injector on it before returning it.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.model.returngoods.ReturnNaviModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReturnNaviPreImpl_Factory implements Factory<ReturnNaviPreImpl> {
    private final MembersInjector<ReturnNaviPreImpl> returnNaviPreImplMembersInjector;

    private final Provider<ReturnNaviModelImpl> modelProvider;

    public ReturnNaviPreImpl_Factory(
            MembersInjector<ReturnNaviPreImpl> returnNaviPreImplMembersInjector,
            Provider<ReturnNaviModelImpl> modelProvider) {
        this.returnNaviPreImplMembersInjector = returnNaviPreImplMembersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public ReturnNaviPreImpl get() {
        return MembersInjectors.injectMembers(
                returnNaviPreImplMembersInjector, new ReturnNaviPreImpl(modelProvider.get()));
    }

    /**
     * This static helper stores the injector and the provider without calling either. The model is
     * fetched only when get() runs, once for each presenter.
     */
    public static Factory<ReturnNaviPreImpl> create(
            MembersInjector<ReturnNaviPreImpl> returnNaviPreImplMembersInjector,
            Provider<ReturnNaviModelImpl> modelProvider) {
        return new ReturnNaviPreImpl_Factory(returnNaviPreImplMembersInjector, modelProvider);
    }
}
