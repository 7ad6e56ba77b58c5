/*
 * Fills LaunchAReturnActivity's presenter field from a Provider, calling get() on each injection.
 * injectMembers throws NullPointerException for a null activity, and the static injectPresenter
 * assigns the field directly with no check.
 */
package com.bellavan.logistics.view.waybill.send;

import com.bellavan.logistics.presenter.waybill.ReturnGoodsPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchAReturnActivity_MembersInjector implements MembersInjector<LaunchAReturnActivity> {
    /**
     * Held so that each injection takes its value from the provider when it runs.
     */
    private final Provider<ReturnGoodsPreImpl> presenterProvider;

    public LaunchAReturnActivity_MembersInjector(Provider<ReturnGoodsPreImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LaunchAReturnActivity> create(Provider<ReturnGoodsPreImpl> presenterProvider) {
        return new LaunchAReturnActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LaunchAReturnActivity instance) {
        // Rejects a null activity with an explicit message before touching its field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Has no null check, so a null instance fails when the field is written.
     */
    public static void injectPresenter(LaunchAReturnActivity instance, Provider<ReturnGoodsPreImpl> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
