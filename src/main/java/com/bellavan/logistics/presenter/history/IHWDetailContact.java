/*
 * Contract between the history detail presenter and its screen. The model delivers the detail
 * through respondHWListData. The presenter then drives the view to show detail info, refresh the
 * point list and draw the route from a start, an end, way points and the full point list.
 */
package com.bellavan.logistics.presenter.history;

import com.amap.api.services.core.LatLonPoint;
import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.history.DriveRouteInfo;
import com.bellavan.logistics.bean.history.HistoryListDetailBean;

import java.util.ArrayList;

public interface IHWDetailContact {
    public interface IHWDetailPresenter extends BasePresenter {
        /**
         * 获取回执单列表
         */
        void respondHWListData(HistoryListDetailBean message);
    }

    /**
     * In setPointWayRouteView, start and end can be null when the detail has fewer than two
     * points.
     */
    public interface IHWDetailView extends BaseView {
        /**
         * 更新列表
         */
        void adapterNotify();

        /**
         * 设置详情信息
         *
         * @param message
         */
        void setDetailInfo(HistoryListDetailBean message);

        /**
         * 绘制指定躺路线
         *
         * @param startPoint
         * @param endPoint
         * @param wayLists
         */
        void setPointWayRouteView(LatLonPoint startPoint, LatLonPoint endPoint, ArrayList<LatLonPoint> wayLists, ArrayList<DriveRouteInfo> pointList);
    }
}
