/*
 * Contracts for the carry-over screen: the presenter gets separate success and failure callbacks
 * for the two pay channels, and the view can update a footer text, a recomputed total and its
 * adapter.
 */
package com.bellavan.logistics.presenter.person;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;

public interface ICarryOverContact {

    interface ICarryOverPresenter extends BasePresenter{

        void resAliPaySuccess();
        void resAliPayFail();
        void resWXPaySuccess();
        void resWXPayFail();
    }

    interface ICarryOverCashView extends BaseView{
        void setRecycleFooterView(String str);
        void setAgainInitTotalCash(String str);
        void adapterNotify();
    }
}
