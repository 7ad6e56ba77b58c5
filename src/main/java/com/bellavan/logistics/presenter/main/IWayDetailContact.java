/*
 * Contract for the waybill detail screen. The presenter requests detail for one order at given
 * coordinates and receives separate pickup and send stop lists. The view is asked to redraw,
 * refresh, show a goods dialog or reload.
 */
package com.bellavan.logistics.presenter.main;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.pickup.WayDetailBean;
import com.bellavan.logistics.bean.pickup.WayDetailGoodsListBean;

import java.util.ArrayList;

public interface IWayDetailContact {
    interface IWayDetailPresenter extends BasePresenter {
        void requestDetail(long transOrderId,double longitude, double latitude);

        void responseDetail(ArrayList<WayDetailBean> pickupList, ArrayList<WayDetailBean> sendList);

    }

    interface IWayDetailView extends BaseView {
        void updateUi();

        void setGoodsListDialog(boolean isQuit, WayDetailGoodsListBean bean, int goodsListPosition);

        void refreshUi();

        void againGetData();
    }

}
