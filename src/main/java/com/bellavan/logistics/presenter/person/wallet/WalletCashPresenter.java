/*
 * Sends a withdrawal request to the wallet account model and relays its answers. Success text goes
 * to the attached view and errors go to the inherited onError. The presenter passes itself as the
 * callback, so mView must be set before a success reply arrives.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.model.wallet.WalletAccountModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class WalletCashPresenter extends PresenterManager<IWalletCashContace.iWalletCashView> implements IWalletCashContace.IWalletCashPresener {

    WalletAccountModel mModel;

    @Inject
    public WalletCashPresenter(WalletAccountModel model) {
        this.mModel = model;
    }

    @Override
    public void error(String error) {
        onError(error);
    }

    /**
     * The amount goes out unchanged under the key amount, so zero or negative values reach the
     * model as given.
     */
    public void applyWithdrawal(long money) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("amount", money);
        mModel.applyWithdrawal(map, this);
    }

    @Override
    public void applyWithdrawalOk(String desc) {
        mView.applyWithdrawalViewOk(desc);
    }

}
