/*
 * Pairs presenter callbacks for the three deposit results (details fetched, withdrawal done,
 * payment done) with view methods of the same meaning. DepositManagerPresnter calls these
 * one-to-one.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;

public interface IDepositManagerContact {
    public interface IDepositManagerPresener extends BasePresenter {
        void getDepositOk(WalletDetailBean bean);

        void extractDepositOk();

        void payDepositOk();
    }

    public interface IDepositManagerView extends BaseView {
        void getDepositViewOk(WalletDetailBean bean);

        void extractDepositViewOk();

        void payDepositViewOk();
    }
}
