/*
 * Builds WalletCashPresenter instances for Dagger. Each get() call takes a WalletAccountModel from
 * the provider, constructs a presenter with it, then runs the members injector on that instance
 * before returning it.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.model.wallet.WalletAccountModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletCashPresenter_Factory implements Factory<WalletCashPresenter> {
    private final MembersInjector<WalletCashPresenter> walletCashPresenterMembersInjector;

    private final Provider<WalletAccountModel> modelProvider;

    public WalletCashPresenter_Factory(
            MembersInjector<WalletCashPresenter> walletCashPresenterMembersInjector,
            Provider<WalletAccountModel> model) {

        this.walletCashPresenterMembersInjector = walletCashPresenterMembersInjector;
        this.modelProvider = model;
    }

    @Override
    public WalletCashPresenter get() {
        // Constructor injection comes first and member injection second, so injected fields are
        // set after the model is in place. Every call returns a new presenter rather than a shared
        // one.
        return MembersInjectors.injectMembers(
                walletCashPresenterMembersInjector, new WalletCashPresenter(modelProvider.get()));
    }

    public static Factory<WalletCashPresenter> create(
            MembersInjector<WalletCashPresenter> walletCashPresenterMembersInjector,
            Provider<WalletAccountModel> model) {
        return new WalletCashPresenter_Factory(walletCashPresenterMembersInjector, model);
    }
}
