/*
 * Builds OrderDetailPresenterImpl for Dagger. get constructs the presenter with a model from the
 * provider, then applies the members injector to the new instance before returning it. Every get
 * call yields a fresh presenter and a fresh provider lookup.
 */
package com.bellavan.logistics.presenter.order;

import com.bellavan.logistics.model.order.DontPayOrderModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenterImpl_Factory implements Factory<OrderDetailPresenterImpl> {
    /**
     * Runs after the constructor, so injected fields are filled in only on the finished object.
     */
    private final MembersInjector<OrderDetailPresenterImpl> orderDetailPresenterImplMembersInjector;

    /**
     * Source of the model that each new presenter receives in its constructor.
     */
    private final Provider<DontPayOrderModelImpl> dontPayOrderModelProvider;

    public OrderDetailPresenterImpl_Factory(
            MembersInjector<OrderDetailPresenterImpl> orderDetailPresenterImplMembersInjector,
            Provider<DontPayOrderModelImpl> dontPayOrderModelProvider) {
        this.orderDetailPresenterImplMembersInjector = orderDetailPresenterImplMembersInjector;
        this.dontPayOrderModelProvider = dontPayOrderModelProvider;
    }

    @Override
    public OrderDetailPresenterImpl get() {
        return MembersInjectors.injectMembers(
                orderDetailPresenterImplMembersInjector,
                new OrderDetailPresenterImpl(dontPayOrderModelProvider.get()));
    }

    /**
     * Static helper that returns a new factory over the given injector and provider.
     */
    public static Factory<OrderDetailPresenterImpl> create(
            MembersInjector<OrderDetailPresenterImpl> orderDetailPresenterImplMembersInjector,
            Provider<DontPayOrderModelImpl> dontPayOrderModelProvider) {
        return new OrderDetailPresenterImpl_Factory(
                orderDetailPresenterImplMembersInjector, dontPayOrderModelProvider);
    }
}
