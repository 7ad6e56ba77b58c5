/*
 * Supplies WalletDetailsInfoPresenter objects to Dagger by pairing a WalletDetailsInfoModel
 * provider with a members injector. The static create method wraps both in a factory, and get()
 * builds a new presenter on each call.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.model.wallet.WalletDetailsInfoModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletDetailsInfoPresenter_Factory implements Factory<WalletDetailsInfoPresenter> {
    private final MembersInjector<WalletDetailsInfoPresenter>
            walletDetailsInfoPresenterMembersInjector;

    private final Provider<WalletDetailsInfoModel> walletDetailsInfoModelProvider;

    public WalletDetailsInfoPresenter_Factory(
            MembersInjector<WalletDetailsInfoPresenter> walletDetailsInfoPresenterMembersInjector,
            Provider<WalletDetailsInfoModel> walletDetailsInfoModelProvider) {
        this.walletDetailsInfoPresenterMembersInjector = walletDetailsInfoPresenterMembersInjector;
        this.walletDetailsInfoModelProvider = walletDetailsInfoModelProvider;
    }

    @Override
    public WalletDetailsInfoPresenter get() {
        // The provider is queried on every get(), so each presenter receives whatever model the
        // provider yields at that moment. Member injection then runs on the new object before it
        // is handed back.
        return MembersInjectors.injectMembers(
                walletDetailsInfoPresenterMembersInjector,
                new WalletDetailsInfoPresenter(walletDetailsInfoModelProvider.get()));
    }

    public static Factory<WalletDetailsInfoPresenter> create(
            MembersInjector<WalletDetailsInfoPresenter> walletDetailsInfoPresenterMembersInjector,
            Provider<WalletDetailsInfoModel> walletDetailsInfoModelProvider) {
        return new
                WalletDetailsInfoPresenter_Factory(walletDetailsInfoPresenterMembersInjector, walletDetailsInfoModelProvider);
    }
}
