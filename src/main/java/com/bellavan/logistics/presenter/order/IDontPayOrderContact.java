/*
 * Pairs the presenter and view contracts for the unpaid order list: the presenter takes the raw
 * UnpaidOrders rows, and the view is only told to refresh its adapter.
 */
package com.bellavan.logistics.presenter.order;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.Orders.UnpaidOrders;

import java.util.List;

public interface IDontPayOrderContact {
    interface IDontPayOrderPresenter extends BasePresenter {
        void respondListData(List<UnpaidOrders> deData);
    }

    interface IDontPayOrderView extends BaseView {
        void adapterNotify();
    }
}
