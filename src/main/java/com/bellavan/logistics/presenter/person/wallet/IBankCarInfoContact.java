/*
 * Pairs the presenter callback for a successful bank-card update with the view method that reports
 * it.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;

/**
 *  银行卡信息角标
 */

public interface IBankCarInfoContact {

    public interface IBankCarInfoPresenter extends BasePresenter {
        void respondSuccess();
    }

    public interface IBankCarInfoView extends BaseView {
        void updateSuccess();
    }
}
