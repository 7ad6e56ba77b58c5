/*
 * Supplies ReturnGoodsListPreImpl to Dagger. get() takes a ReturnGoodsModelImpl from its provider,
 * constructs the presenter with it, then runs the members injector on the result.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.model.returngoods.ReturnGoodsModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReturnGoodsListPreImpl_Factory implements  Factory<ReturnGoodsListPreImpl> {
    private final MembersInjector<ReturnGoodsListPreImpl> returnGoodsListPreImplMembersInjector;

    private final Provider<ReturnGoodsModelImpl> modelProvider;

    public ReturnGoodsListPreImpl_Factory(
            MembersInjector<ReturnGoodsListPreImpl> returnGoodsListPreImplMembersInjector,
            Provider<ReturnGoodsModelImpl> modelProvider) {
        this.returnGoodsListPreImplMembersInjector = returnGoodsListPreImplMembersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public ReturnGoodsListPreImpl get() {
        // Each call yields a new presenter with its own empty list and with both page counters
        // starting at 1, so list state is not shared between instances made here.
        return MembersInjectors.injectMembers(
                returnGoodsListPreImplMembersInjector, new ReturnGoodsListPreImpl(modelProvider.get()));
    }

    public static Factory<ReturnGoodsListPreImpl> create(
            MembersInjector<ReturnGoodsListPreImpl> returnGoodsListPreImplMembersInjector,
            Provider<ReturnGoodsModelImpl> modelProvider) {
        return new ReturnGoodsListPreImpl_Factory(returnGoodsListPreImplMembersInjector, modelProvider);
    }
}
