/*
 * Declares a withdrawal contract in which both the presenter and the view take a fee string when
 * an application succeeds.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;

public interface IWalletCashContace {
    public interface IWalletCashPresener extends BasePresenter {

        void applyWithdrawalOk(String Fee);

    }

    public interface iWalletCashView extends BaseView {
        void applyWithdrawalViewOk(String Fee);
    }
}
