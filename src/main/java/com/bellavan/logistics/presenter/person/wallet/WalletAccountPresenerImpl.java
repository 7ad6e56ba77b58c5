/*
 * Fetches wallet details and bank info and pays the guarantee through WalletAccountModeImpl. The
 * model answers through getWalletInfo, getBankInfo, payGuaranteeOk or error, and each success
 * callback hides progress before passing the result to mView. getBankInfo() with no argument sends
 * the request; getBankInfo(BankInfoBean) receives its result.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.wallet.BankInfoBean;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;
import com.bellavan.logistics.model.wallet.WalletAccountModeImpl;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class WalletAccountPresenerImpl extends PresenterManager<IWalletAccountContact.iWalletAccountView> implements
        IWalletAccountContact.IWalletAccountPresener {
    private WalletAccountModeImpl mWalletAccountMode;

    @Inject
    public WalletAccountPresenerImpl(WalletAccountModeImpl mWalletAccountMode) {
        this.mWalletAccountMode = mWalletAccountMode;
    }

    /**
     * 获取钱包详情
     */
    public void getWalletDetail() {
        // Starts without showProgress; getWalletInfo still calls hideProgress when the reply
        // comes.
        mWalletAccountMode.getWalletDetail(this);
    }

    /**
     * 获取银行卡信息
     */
    public void getBankInfo() {
        mView.showProgress();
        mWalletAccountMode.getBankInfo(this);
    }

    /**
     * 缴纳保证金
     * @param guaranteeAmount
     */
    public void payGuarantee(long guaranteeAmount) {
        mView.showProgress();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The amount is autoboxed to Long under the key guaranteeAmount.
        map.put("guaranteeAmount", guaranteeAmount);
        mWalletAccountMode.payGuarantee(map, this);
    }

    @Override
    public void error(String message) {
        onError(message);
    }

    @Override
    public void getWalletInfo(WalletDetailBean bean) {
        mView.hideProgress();
        mView.getWalletViewInfo(bean);
    }

    @Override
    public void getBankInfo(BankInfoBean bean) {
        mView.hideProgress();
        mView.getBankInfoView(bean);
    }

    @Override
    public void payGuaranteeOk() {
        mView.hideProgress();
        mView.payGuaranteeViewOk();
    }
}
