/*
 * Declares the withdrawal-history contract. The presenter receives a list of
 * WalletExchangeHistoryBean entries, and the view gets the same list type to show.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.wallet.WalletExchangeHistoryBean;

import java.util.List;

/**
 * 提现记录
 */

public interface IWalletCashContact {
    public interface IWalletCashPresener extends BasePresenter {

        void exchangeHistoryOk(List<WalletExchangeHistoryBean> beans);

    }

    public interface IWalletCashView extends BaseView {
        void exchangeHistoryViewOk(List<WalletExchangeHistoryBean> beans);
    }
}
