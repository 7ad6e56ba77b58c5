/*
 * Loads and changes the deposit. getDeposit and payOrBackDeposit show progress and call
 * DepositManagerModel, which answers through getDepositOk, extractDepositOk, payDepositOk or
 * error. Each success callback hides progress and calls the view method of the same meaning.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;
import com.bellavan.logistics.model.wallet.DepositManagerModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class DepositManagerPresnter extends PresenterManager<IDepositManagerContact.IDepositManagerView> implements
        IDepositManagerContact.IDepositManagerPresener {
    DepositManagerModel mModel;

    @Inject
    public DepositManagerPresnter(DepositManagerModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public void error(String message) {
        onError(message);
    }

    public void getDeposit() {
        mView.showProgress();
        // Only this presenter is passed, as the callback target; no parameters are sent.
        mModel.getDeposit(this);
    }

    @Override
    public void getDepositOk(WalletDetailBean bean) {
        mView.hideProgress();
        mView.getDepositViewOk(bean);
    }

    @Override
    public void extractDepositOk() {
        mView.hideProgress();
        mView.extractDepositViewOk();
    }

    @Override
    public void payDepositOk() {
        mView.hideProgress();
        mView.payDepositViewOk();
    }

    /**
     * 操作保证金
     * @param isExtract
     * @param guaranteeAmount
     */
    public void payOrBackDeposit(boolean isExtract, long guaranteeAmount) {
        mView.showProgress();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("guaranteeAmount", guaranteeAmount);
        // One amount map serves both directions: true withdraws the deposit through
        // extractDeposit, and false pays it through payDeposit.
        if (isExtract) {
            mModel.extractDeposit(map, this);
        } else {
            mModel.payDeposit(map, this);
        }
    }
}
