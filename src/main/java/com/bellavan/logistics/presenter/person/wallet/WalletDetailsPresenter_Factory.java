/*
 * Creates WalletDetailsPresenter instances for Dagger. get() builds the presenter from a
 * WalletDetailsModel taken from its provider, then applies the members injector so that field
 * injection runs on the new object.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.model.wallet.WalletDetailsModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletDetailsPresenter_Factory implements Factory<WalletDetailsPresenter> {
    private final MembersInjector<WalletDetailsPresenter> walletDetailsPresenterMembersInjector;

    private final Provider<WalletDetailsModel> walletDetailsModelProvider;

    public WalletDetailsPresenter_Factory(
            MembersInjector<WalletDetailsPresenter> walletDetailsPresenterMembersInjector,
            Provider<WalletDetailsModel> walletDetailsModelProvider) {
        this.walletDetailsPresenterMembersInjector = walletDetailsPresenterMembersInjector;
        this.walletDetailsModelProvider = walletDetailsModelProvider;
    }

    @Override
    public WalletDetailsPresenter get() {
        return MembersInjectors.injectMembers(
                walletDetailsPresenterMembersInjector,
                new WalletDetailsPresenter(walletDetailsModelProvider.get()));
    }

    /**
     * This static entry point only stores the injector and the provider. No model is fetched until
     * get() is called, so creating the factory does no work beyond keeping these two references.
     */
    public static Factory<WalletDetailsPresenter> create(
            MembersInjector<WalletDetailsPresenter> walletDetailsPresenterMembersInjector,
            Provider<WalletDetailsModel> walletDetailsModelProvider) {
        return new
                WalletDetailsPresenter_Factory(walletDetailsPresenterMembersInjector,walletDetailsModelProvider);
    }
}
