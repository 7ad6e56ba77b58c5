/*
 * Callbacks for the pickup detail screen. The presenter requests details using the start
 * coordinates and receives the detail lists, distance info and goods list. The view is told to
 * reload, redraw, update the distance, or set the status.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.WayDetailBean;
import com.bellavan.logistics.bean.pickup.WayDetailGoodsListBean;

import java.util.ArrayList;

public interface IPickupContact {
    interface IPickupView extends BaseView {
        void againUpdateData();

        void updateUi();

        void refreshUi();

        void updateDistance(int bestPos);

        void setStatus(int state);

        void setDistanceInfo(CommonDataDic data);
    }

    interface IPickupPresenter extends BasePresenter {
        void requestDetail(long deliveryId, double startLatitude, double startLongitude);

        /**
         * The reply carries two separate WayDetailBean lists together with isLongLast and
         * distanceId. updateDistance on the view takes a single position.
         */
        void responseDetail(ArrayList<WayDetailBean> cList, ArrayList<WayDetailBean> oList, boolean isLongLast, int distanceId);

        void respondDistanceInfo(CommonDataDic data);

        void cloudCalculateUpdateUi();

        void respondGoodsBeanList(WayDetailGoodsListBean list);

        void againRequest(String value);
    }
}
