/*
 * Presenter for a history waybill detail screen. getHWDetailListData asks the model for the detail
 * of one bill, and the model answers with respondHWListData or error on this presenter. A response
 * fills the point list shown by the adapter, then splits the points into suppliers and receivers,
 * then turns those into a start, end and way points for the map route. The lists are created once
 * and only cleared and refilled, so views holding them through the getters always see current
 * data.
 */
package com.bellavan.logistics.presenter.history;

import com.amap.api.services.core.LatLonPoint;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.history.DriveRouteInfo;
import com.bellavan.logistics.bean.history.HWDetailListChild;
import com.bellavan.logistics.bean.history.HistoryListDetailBean;
import com.bellavan.logistics.bean.history.ReceiversList;
import com.bellavan.logistics.bean.history.SuppliersList;
import com.bellavan.logistics.model.history.HWDetailModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class HWDetailPreImpl extends PresenterManager<IHWDetailContact.IHWDetailView> implements IHWDetailContact.IHWDetailPresenter {
    private HWDetailModelImpl model;
    private List<HistoryListDetailBean.PointListBean> hwDetailLists;
    private List<SuppliersList> suppliersLists;
    private List<ReceiversList> receiversLists;

    public List<SuppliersList> getSuppliersLists() {
        return suppliersLists;
    }

    public List<ReceiversList> getReceiversLists() {
        return receiversLists;
    }

    @Inject
    public HWDetailPreImpl(HWDetailModelImpl model) {
        this.model = model;
        hwDetailLists = new ArrayList<>();
        suppliersLists = new ArrayList<>();
        receiversLists = new ArrayList<>();
        // pointList and wayLists are declared further down but must exist before
        // handleWayPointData clears them.
        pointList = new ArrayList<>();
        wayLists = new ArrayList<>();
    }

    public List<HistoryListDetailBean.PointListBean> getHwDetailLists() {
        return hwDetailLists;
    }

    public void getHWDetailListData(String transBillId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The request carries only the bill id under the key "transBillId".
        params.put("transBillId", transBillId);
        model.reqHWDetailList(params, this);
    }

    @Override
    public void respondHWListData(HistoryListDetailBean message) {
        // The lists are emptied before refilling, so a repeated response replaces whatever
        // earlier responses left.
        hwDetailLists.clear();
        suppliersLists.clear();
        receiversLists.clear();
        // Detail info goes to the view before the list is filled, even when pointList is null.
        mView.setDetailInfo(message);
        if (message.pointList != null) {
            hwDetailLists.addAll(message.pointList);
        }
        // Grouping runs after the adapter refresh and must come before handleWayPointData, which
        // builds the route only from the supplier and receiver lists.
        mView.adapterNotify();
        groupData(message);
        handleWayPointData();
        mView.hideProgress();
    }

    private void groupData(HistoryListDetailBean message) {
        if (message.pointList == null) {
            return;
        }
        for (HistoryListDetailBean.PointListBean bean : message.pointList) {
            // Type 1 is a supplier and every other type is a receiver; the id becomes a string by
            // concatenation.
            if (bean.type == 1) {
                suppliersLists.add(new SuppliersList(bean.id + "", bean.gdLat, bean.gdLon, bean.name));
            } else {
                receiversLists.add(new ReceiversList(bean.id + "", bean.gdLat, bean.gdLon, bean.name));
            }
        }
    }

    private void sortReceiverGroup(List<ReceiversList> receiversLists) {
        for (ReceiversList receiversList : receiversLists) {
            if (receiversList.orders != null && receiversList.orders.size() > 0) {
                for (int i = 0; i < receiversList.orders.size(); i++) {
                    HWDetailListChild child = new HWDetailListChild();
                    child.orderId = receiversList.orders.get(i).orderId;
                    child.receiptURL = receiversList.orders.get(i).receiptURL;
                }
            }
        }
    }

    //途经点
    private ArrayList<LatLonPoint> wayLists;
    //输入的所有point集合(包含起点、终点)
    private ArrayList<DriveRouteInfo> pointList;

    /**
     * 途径点封装坐标和点名称
     */
    public void handleWayPointData() {
        //起点
        LatLonPoint startPoint = null;
        //终点
        LatLonPoint endPoint = null;
        DriveRouteInfo driveRouteInfo;
        LatLonPoint latLonPoint;
        pointList.clear();
        wayLists.clear();
        // Suppliers come first, numbered from 0, and receivers follow, numbered after them. For
        // example, with 2 suppliers and 3 receivers the nums are 0 and 1 for suppliers and 2, 3, 4
        // for receivers.
        for (int m = 0; m < suppliersLists.size(); m++) {
            driveRouteInfo = new DriveRouteInfo();
            driveRouteInfo.name = suppliersLists.get(m).name;
            driveRouteInfo.isSupplier = true;
            latLonPoint = new LatLonPoint(suppliersLists.get(m).latitude, suppliersLists.get(m).longitude);
            driveRouteInfo.latLonPoint = latLonPoint;
            driveRouteInfo.num = m;
            pointList.add(driveRouteInfo);
        }
        for (int i = 0; i < receiversLists.size(); i++) {
            driveRouteInfo = new DriveRouteInfo();
            driveRouteInfo.name = receiversLists.get(i).name;
            driveRouteInfo.isSupplier = false;
            latLonPoint = new LatLonPoint(receiversLists.get(i).latitude, receiversLists.get(i).longitude);
            driveRouteInfo.latLonPoint = latLonPoint;
            driveRouteInfo.num = suppliersLists.size() + i;
            pointList.add(driveRouteInfo);
        }

        // The first point is the start and the last is the end, with everything between as way
        // points. With 5 points, index 0 is the start, index 4 is the end, and indexes 1 to 3 are
        // way points. One point gives a null end and no way points; no points leaves both null.
        if (pointList.size() > 0) {
            // Coordinates are copied into new LatLonPoint objects rather than sharing those held
            // in pointList.
            startPoint = new LatLonPoint(pointList.get(0).latLonPoint.getLatitude(), pointList.get(0).latLonPoint.getLongitude());
        }
        if (pointList.size() > 1) {
            endPoint = new LatLonPoint(pointList.get(pointList.size() - 1).latLonPoint.getLatitude(), pointList.get(pointList.size() - 1).latLonPoint.getLongitude());
            LatLonPoint wayLoctionPoint;
            for (int i = 1; i < pointList.size() - 1; i++) {
                wayLoctionPoint = new LatLonPoint(pointList.get(i).latLonPoint.getLatitude(), pointList.get(i).latLonPoint.getLongitude());
                wayLists.add(wayLoctionPoint);
            }
        }
        // The view gets the same list instances each time, so it sees them cleared on the next
        // response.
        mView.setPointWayRouteView(startPoint, endPoint, wayLists, pointList);
    }


    @Override
    public void error(String message) {
        // A failed request leaves the lists as the last response left them.
        mView.hideProgress();
        mView.showMsg(message);
    }
}
