/*
 * Fills ArrivedSendActivity's presenter field from a Provider, taking one value from it on each
 * injection. injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter writes the field directly without that check.
 */
package com.bellavan.logistics.view.waybill.send;

import com.bellavan.logistics.presenter.waybill.ArrivedSendPresentImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrivedSendActivity_MembersInjector implements MembersInjector<ArrivedSendActivity> {
    /**
     * Kept so that every injection calls get() again instead of reusing a single value.
     */
    private final Provider<ArrivedSendPresentImpl> presenterProvider;

    public ArrivedSendActivity_MembersInjector(Provider<ArrivedSendPresentImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ArrivedSendActivity> create(Provider<ArrivedSendPresentImpl> presenterProvider) {
        return new ArrivedSendActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ArrivedSendActivity instance) {
        // Fails fast with a clear message instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Has no null check, so a null instance fails with a NullPointerException on the assignment.
     */
    public static void injectPresenter(ArrivedSendActivity instance, Provider<ArrivedSendPresentImpl> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
