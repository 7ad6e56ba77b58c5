/*
 * Dagger MembersInjector that sets HistoryWaybillActivity's @Inject presenter from a Provider;
 * create builds it, and injectMembers refuses a null activity with a NullPointerException.
 */
package com.bellavan.logistics.view.history;

import com.bellavan.logistics.presenter.history.HistoryWaybillPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryWaybillActivity_MembersInjector implements MembersInjector<HistoryWaybillActivity> {
    private final Provider<HistoryWaybillPreImpl> presenterProvider;

    public HistoryWaybillActivity_MembersInjector(Provider<HistoryWaybillPreImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HistoryWaybillActivity> create(Provider<HistoryWaybillPreImpl> presenterProvider) {
        return new HistoryWaybillActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HistoryWaybillActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(HistoryWaybillActivity instance, Provider<HistoryWaybillPreImpl> presenterProvider) {
        // Unlike injectMembers, this static form does not check for a null instance and takes the
        // presenter straight from the provider.
        instance.presenter = presenterProvider.get();
    }
}
