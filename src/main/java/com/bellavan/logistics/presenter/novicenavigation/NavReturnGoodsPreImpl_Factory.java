/*
 * Dagger factory for NavReturnGoodsPreImpl. Each get() takes a fresh ReturnGoodsModelImpl from
 * modelProvider, passes it to the @Inject constructor, and then runs the members injector on the
 * new presenter.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.bellavan.logistics.model.waybill.ReturnGoodsModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * describe 送货单退货
 */
public final class NavReturnGoodsPreImpl_Factory implements Factory<NavReturnGoodsPreImpl> {
    private final MembersInjector<NavReturnGoodsPreImpl> navReturnGoodsPreImplMembersInjector;
    private final Provider<ReturnGoodsModelImpl> modelProvider;

    public NavReturnGoodsPreImpl_Factory(
            MembersInjector<NavReturnGoodsPreImpl> navReturnGoodsPreImplMembersInjector,
            Provider<ReturnGoodsModelImpl> modelProvider) {
        this.navReturnGoodsPreImplMembersInjector = navReturnGoodsPreImplMembersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public NavReturnGoodsPreImpl get() {
        // The constructor runs first, so the members injector sets any injected fields after the
        // model and lists exist.
        return MembersInjectors.injectMembers(
                navReturnGoodsPreImplMembersInjector,
                new NavReturnGoodsPreImpl(modelProvider.get()));
    }

    /**
     * Static entry point that wraps the two injectors in a new factory; nothing is built until
     * get() is called.
     */
    public static Factory<NavReturnGoodsPreImpl> create(
            MembersInjector<NavReturnGoodsPreImpl> navReturnGoodsPreImplMembersInjector,
            Provider<ReturnGoodsModelImpl> modelProvider) {
        return new NavReturnGoodsPreImpl_Factory(navReturnGoodsPreImplMembersInjector, modelProvider);
    }
}
