/*
 * Dagger MembersInjector that fills HWDetailActivity's @Inject presenter field from a Provider;
 * injectMembers rejects a null activity, while the static injectPresenter assigns without that
 * check.
 */
package com.bellavan.logistics.view.history;

import com.bellavan.logistics.presenter.history.HWDetailPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HWDetailActivity_MembersInjector implements MembersInjector<HWDetailActivity> {
    private final Provider<HWDetailPreImpl> presenterProvider;

    public HWDetailActivity_MembersInjector(Provider<HWDetailPreImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HWDetailActivity> create(Provider<HWDetailPreImpl> presenterProvider) {
        return new HWDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HWDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Each call asks the provider again, so whether the activity gets a shared or a new
        // presenter depends on how the provider is bound.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(HWDetailActivity instance, Provider<HWDetailPreImpl> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
