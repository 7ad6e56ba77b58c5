/*
 * Pairs the contracts for the order detail screen: the presenter receives one UnpaidDetail and
 * passes it on to the view through setDetailView.
 */
package com.bellavan.logistics.presenter.order;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.order.UnpaidDetail;

public interface IOrderDetailContact {
    interface IOrderDetailPresenter extends BasePresenter{
        void respondDetailData( UnpaidDetail unpaidDetail);
    }
    interface IOrderDetailView extends BaseView{
        void setDetailView( UnpaidDetail detail);
    }
}
