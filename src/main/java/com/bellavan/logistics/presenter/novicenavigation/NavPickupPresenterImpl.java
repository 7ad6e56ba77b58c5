/*
 * Orders the pickup and delivery stops of a transport order and keeps distances current.
 * requestData asks NavPickupModelImpl for waybill detail with this presenter as callback.
 * responseDetail rebuilds pickupList and sendList with stops of status 40 or above ahead of the
 * rest, then either refreshes the view or re-uploads the stop order. uploadreachOrder can move one
 * stop to the front before sending all stop ids in list order with transOrderId, which
 * requestDetail stores. A MapManager created in the constructor reports distances back through
 * twoPointDistance.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.WayDetailBean;
import com.bellavan.logistics.bean.pickup.WayDetailGoodsListBean;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.model.novicenavigation.NavPickupModelImpl;
import com.bellavan.logistics.presenter.waybill.IPickupContact;

import java.util.ArrayList;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class NavPickupPresenterImpl  extends PresenterManager<IPickupContact.IPickupView> implements IPickupContact.IPickupPresenter, MapManager.OnCalcuTwoPointDistanceListener {


    private NavPickupModelImpl pickupModel;
    private ArrayList<WayDetailBean> pickupList = null;
    private ArrayList<WayDetailBean> sendList = null;
    private long transOrderId;
    /**
     * Created once per presenter, with this presenter registered as its distance listener, so
     * every searchDistance result comes back to twoPointDistance.
     */
    MapManager mapManager;

    @Inject
    public NavPickupPresenterImpl(NavPickupModelImpl pickupModel) {
        this.pickupModel = pickupModel;
        pickupList = new ArrayList<>();
        sendList = new ArrayList<>();
        isNeedLogin(false);

        if (mapManager == null){
            mapManager = new MapManager(MyApplication.getContext());
            mapManager.setOnCalcuTwoPointDistanceListener(this);
        }
    }

    @Override
    public void error(String msg) {
        onError(msg);
    }

    /**
     * beforeRequest runs before the model call. The model replies through responseDetail or error
     * on this presenter.
     */
    public void requestData(int type, String startCoordinate, String endCoordinate, double lat, double lng) {
        beforeRequest();
        pickupModel.getWaybillDetail(this,type,startCoordinate,endCoordinate,lat,lng);
    }

    /**
     * Within each group the incoming order is kept. Example: pickups with statuses 10, 40, 20, 50
     * become 40, 50, 10, 20. Both lists are cleared first, so repeated responses do not pile up.
     */
    @Override
    public void responseDetail(ArrayList<WayDetailBean> pickups, ArrayList<WayDetailBean> sends,
                               boolean isAgainRequest,int status) {
        onSuccess();
        ArrayList<WayDetailBean> tempPickupDone = new ArrayList<>();
        ArrayList<WayDetailBean> tempPickupOther = new ArrayList<>();
        ArrayList<WayDetailBean> tempSendDone = new ArrayList<>();
        ArrayList<WayDetailBean> tempSendOther = new ArrayList<>();
        mView.setStatus(status);
        pickupList.clear();

        for (WayDetailBean item : pickups) {//取货 //没有送达的去下面依次排序
            if (item.status >= 40) {
                tempPickupDone.add(item);
            } else {
                tempPickupOther.add(item);
            }
        }

        pickupList.addAll(0, tempPickupDone);
        pickupList.addAll(tempPickupOther);
        sendList.clear();
        for (WayDetailBean item : sends) { //配送
            if (item.status >= 40) {
                tempSendDone.add(item);
            } else {
                tempSendOther.add(item);
            }
        }
        sendList.addAll(0, tempSendDone);
        sendList.addAll(tempSendOther);
        // Status -1 matches neither move branch in uploadreachOrder, so the order just built is
        // uploaded unchanged. transOrderId is whatever requestDetail last stored, or 0 if it never
        // ran.
        if(isAgainRequest){
            uploadreachOrder(-1,transOrderId,-1);
        }else{
            mView.updateUi();
        }
    }

    @Override
    public void cloudCalculateUpdateUi() {
        mView.refreshUi();
    }

    @Override
    public void againRequest(String warnTitleInfo) {
        mView.showMsg(warnTitleInfo);
        mView.hideProgress();
        mView.againUpdateData();
    }

    /**
     * Only records the id, which a later uploadreachOrder triggered from responseDetail sends with
     * the stop order.
     */
    @Override
    public void requestDetail(long transOrderId, double lat, double lng) {
        this.transOrderId = transOrderId;
    }

    @Override
    public void respondGoodsBeanList(WayDetailGoodsListBean bean) {

    }

    @Override
    public void respondDistanceInfo(CommonDataDic data) {

    }

    public void getDistanceInfo() {
        beforeRequest();
        // The request sends type=1 as its only parameter, and the reply arrives in
        // respondDistanceInfo.
        WeakHashMap<String,Object> map = new WeakHashMap<String,Object>();
        map.put("type",1);
        pickupModel.reqDistanceInfo(map,this);
    }

    public ArrayList<WayDetailBean> getPickupList() {
        return pickupList;
    }

    public ArrayList<WayDetailBean> getSendList() {
        return sendList;
    }

    /**
     * status 0 moves the pickup stop at sendCurPosition to the front, status 1 does the same in
     * sendList, and any other status moves nothing. Example: pickups A, B, C with status 0 and
     * position 2 become C, A, B. The position must be a valid index for the chosen list.
     */
    public void uploadreachOrder(int status ,long transOrderId, int sendCurPosition) {
        if(status == 0){
            WayDetailBean wayDetailBean = pickupList.get(sendCurPosition);
            pickupList.remove(sendCurPosition);
            pickupList.add(0,wayDetailBean);
        }else if(status == 1){
            WayDetailBean wayDetailBean = sendList.get(sendCurPosition);
            sendList.remove(sendCurPosition);
            sendList.add(0,wayDetailBean);
        }
        ArrayList<Long> ids = initIds();
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("transOrderId", transOrderId);
        params.put("reachOrder",ids);
        pickupModel.uploadChangedistance(this,params);
    }

    /**
     * Pickup ids come first, then send ids, each in current list order. For example, pickups with
     * ids 3 and 1 and a send with id 7 give [3, 1, 7].
     */
    private ArrayList<Long> initIds() {
        //排好序后计算排序号
        ArrayList<Long> ids = new ArrayList<>();
        for(int i = 0; i< pickupList.size(); i++){
            ids.add(Long.valueOf(pickupList.get(i).id));
        }
        for(int i = 0; i< sendList.size(); i++){
            ids.add(Long.valueOf(sendList.get(i).id));
        }
        return ids;
    }

    public void calculateMapDistance(double startLat, double startLng, double endLat, double endLng) {
        mapManager.searchDistance(startLat,startLng,endLat,endLng,-1,-1);
    }

    /**
     * A distance of -1 is treated as failure and reported through onError. Any other value is
     * passed to the view.
     */
    @Override
    public void twoPointDistance(String addressDesc, String destinationDesc, int distance) {
        if (distance != -1){
            mView.updateDistance(distance);
        }else {
            onError("距离当前距离初始化失败");
        }
    }
}
