/*
 * Presenter for a transport order's pick-up screen. requestDetail records the order id and asks
 * PickupModelImpl for the waybill detail at the given coordinates. responseDetail then refills the
 * pick-up and send lists so that waybills with status 40 or above come first. The view reads these
 * lists through getPickupList and getSendList, and uploadreachOrder sends their combined id order
 * back through the model. A MapManager created in the constructor reports distances through
 * twoPointDistance. getDistanceInfo fetches the PICKUP_DISTANCE_LIMIT dictionary entry.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.WayDetailBean;
import com.bellavan.logistics.bean.pickup.WayDetailGoodsListBean;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.model.waybill.PickupModelImpl;

import java.util.ArrayList;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class PickupPresenterImpl extends PresenterManager<IPickupContact.IPickupView> implements IPickupContact.IPickupPresenter, MapManager.OnCalcuTwoPointDistanceListener {
    private PickupModelImpl pickupModel;
    /**
     *    传递的task_order_id
     */
    private long transOrderId;
    /**
     * 接货list
     */
    private ArrayList<WayDetailBean> pickupList;
    /**
     * 取货list
     */
    private ArrayList<WayDetailBean> sendList;

    /**
     * Bound to the application context, with this presenter registered as its distance listener.
     */
    MapManager mapManager;

    @Inject
    public PickupPresenterImpl(PickupModelImpl pickupModel) {
        this.pickupModel = pickupModel;
        pickupList = new ArrayList<>();
        sendList = new ArrayList<>();
        // The field has no initializer, so this check always passes during construction and each
        // presenter creates its own MapManager.
        if(mapManager == null){
            mapManager = new MapManager(MyApplication.getContext());
            mapManager.setOnCalcuTwoPointDistanceListener(this);
        }
    }

    @Override
    public void error(String e) {
        onError(e);
    }

    @Override
    public void requestDetail(long transOrderId, double longitude, double latitude) {
        // Stored so that responseDetail can upload the reach order for this same order.
        this.transOrderId = transOrderId;
        beforeRequest();
        pickupModel.getWaybillDetail(this,transOrderId,longitude,latitude);
    }

    private int type;
    @Override
    public void responseDetail(ArrayList<WayDetailBean> pickList,ArrayList<WayDetailBean> purchaseList,boolean judge,int type) {
        onSuccess();
        ArrayList<WayDetailBean> pick0 = new ArrayList<>();
        ArrayList<WayDetailBean> pick1 = new ArrayList<>();
        ArrayList<WayDetailBean> purchase0 = new ArrayList<>();
        ArrayList<WayDetailBean> purchase1 = new ArrayList<>();
        mView.setStatus(type);
        // Kept from the last detail response; the view also receives it through setStatus.
        this.type = type;
        // Both lists are rebuilt as a stable partition. For example, statuses [10, 40, 20, 50]
        // become [40, 50, 10, 20], keeping the server order within each group.
        pickupList.clear();
        for (WayDetailBean wayDetailBean : pickList) {
            if(wayDetailBean.status >= 40){
                pick0.add(wayDetailBean);
            }else{
                pick1.add(wayDetailBean);
            }
        }

        //pick0: status >= 40，排在所有单前面
        pickupList.addAll(0,pick0);
        //pick1: status < 40
        pickupList.addAll(pick1);

        sendList.clear();
        for (WayDetailBean wayDetailBean : purchaseList) {
            if(wayDetailBean.status >= 40){
                purchase0.add(wayDetailBean);
            }else{
                purchase1.add(wayDetailBean);
            }
        }
        //purchase0: status >= 40，排在所有单前面
        sendList.addAll(0,purchase0);
        //purchase1: status < 40
        sendList.addAll(purchase1);

        // A mark of -1 skips the move step, so the freshly sorted order is uploaded unchanged and
        // sort is ignored.
        if(judge){
            uploadreachOrder(-1,this.transOrderId,-1);
        }
        mView.updateUi();

    }

    @Override
    public void respondGoodsBeanList(WayDetailGoodsListBean result) {

    }

    @Override
    public void cloudCalculateUpdateUi() {
        mView.refreshUi();
    }

    @Override
    public void againRequest(String msg) {
        // Hides progress and asks the view to fetch its data again through againUpdateData.
        mView.showMsg(msg);
        mView.hideProgress();
        mView.againUpdateData();
    }

    private void switchPointUpdatePage(int againMsg){
    }

    public void getDistanceInfo(){
        beforeRequest();
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("dataCode","PICKUP_DISTANCE_LIMIT");
        pickupModel.reqDistanceInfo(param,this);
    }

    @Override
    public void respondDistanceInfo(CommonDataDic distanceDic) {
        mView.hideProgress();
        mView.setDistanceInfo(distanceDic);
    }

    /**
     * Returns the live list rather than a copy, so callers see the reordering done by
     * uploadreachOrder.
     */
    public ArrayList<WayDetailBean> getPickupList(){
        return pickupList;
    }

    public ArrayList<WayDetailBean> getSendList(){
        return sendList;
    }

    /**
     * 上传到达顺序
     *      mark 为 0/1 时先把 sort 位置的单移到接货/取货列表最前
     */
    public void uploadreachOrder(int mark,long transOrderId,int sort){
        // Mark 0 moves the pick-up entry at index sort to the front, and mark 1 does the same in
        // the send list. For example, sort 2 on [A, B, C] gives [C, A, B]. Any other mark leaves
        // both lists unchanged. sort must be a valid index for the chosen list.
        switch (mark){
            case 0:
                WayDetailBean wayDetailBean = pickupList.get(sort);
                pickupList.remove(sort);
                pickupList.add(0,wayDetailBean);
                break;
            case 1:
                WayDetailBean wayDetailBean1 = sendList.get(sort);
                sendList.remove(sort);
                sendList.add(0,wayDetailBean1);
                break;
        }
        // The uploaded order is all pick-up ids followed by all send ids, each in its current list
        // order.
        ArrayList<Long> reachOrder = initIds();
        WeakHashMap<String,Object> param = new WeakHashMap<>();
        param.put("transOrderId",transOrderId);
        param.put("reachOrder",reachOrder);
        pickupModel.uploadChangedistance(this,param);
    }

    /**
     * 按列表顺序收集接货和取货单的 id
     * @return
     */
    private ArrayList<Long> initIds(){
        ArrayList<Long> ids = new ArrayList<>();
        for (int i = 0; i < pickupList.size(); i++) {
            ids.add(pickupList.get(i).id);
        }
        for (int i = 0; i < sendList.size(); i++) {
            ids.add(sendList.get(i).id);
        }
        return ids;
    }

    /**
     * 远程计算两点之间距离
     */
    public void calculateMapDistance(double start,double startLat,double end,double endLat){
           // The two -1 arguments go to searchDistance unchanged. The result comes back through
           // twoPointDistance, the listener registered in the constructor.
           mapManager.searchDistance(start,startLat,end,endLat, -1, -1);
    }

    @Override
    public void twoPointDistance(String start,String end, int dis){
        // -1 marks a failed lookup and is turned into an error through onError. Any other value,
        // including 0, updates the view.
        if(dis != -1){
            mView.updateDistance(dis);
        }else{
            onError("距离当前距离初始化失败");
        }
    }
}
