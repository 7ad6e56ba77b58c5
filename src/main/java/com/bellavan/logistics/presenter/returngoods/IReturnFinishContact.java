/*
 * Defines the contract for finished returns. The presenter receives a list of ReturnOfGoodsBean
 * results, and the view exposes a single call to refresh its adapter.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;

import java.util.List;

public interface IReturnFinishContact {
    interface IReturnFinishView extends BaseView {
        void adapterNotify();


    }
    interface IReturnFinishPresenter extends BasePresenter{
        void respondReturnFinish(List<ReturnOfGoodsBean> returnOfGoodsBeens);
    }
}
