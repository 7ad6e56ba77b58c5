/*
 * Pairs a returns list view, which refreshes its adapter, with a presenter that accepts two kinds
 * of result lists: the paged returns list and a supplier search. ReturnGoodsListPreImpl implements
 * the presenter.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;

import java.util.List;

public interface IReturnGoodsListContact {
    interface IReturnGoodsListView extends BaseView {
        void adapterNotify();
    }

    interface IReturnGoodsListPresenter extends BasePresenter {
        void respondReturnGoodsList(List<ReturnOfGoodsBean> list);
        void respondSearchReturnList(List<ReturnOfGoodsBean> list);
    }
}
