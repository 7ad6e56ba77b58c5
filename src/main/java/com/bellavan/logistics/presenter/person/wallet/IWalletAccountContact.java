/*
 * Declares the wallet account contract. The presenter side receives wallet details, bank info and
 * the guarantee payment result. The view has one matching method for each, which
 * WalletAccountPresenerImpl calls after hiding progress.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.wallet.BankInfoBean;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;

/**
 *        货款管理角标
 */

public interface IWalletAccountContact {

    public interface IWalletAccountPresener extends BasePresenter {

        void getWalletInfo(WalletDetailBean bean);

        void getBankInfo(BankInfoBean bean);

        void payGuaranteeOk();
    }

    public interface iWalletAccountView extends BaseView {

        void getWalletViewInfo(WalletDetailBean bean);

        void getBankInfoView(BankInfoBean bean);

        void payGuaranteeViewOk();
    }
}
