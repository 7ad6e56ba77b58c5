/*
 * Presenter for the waybill detail screen: requestDetail fetches the stops of one order, and
 * responseDetail copies them into pickupList and sendList and joins both into list. getGoodsList
 * and uploadreachOrder read those lists by position. On the first detail response it uploads the
 * current stop order instead of redrawing; later responses only redraw. transOrderId is kept from
 * requestDetail so that upload names the same order.
 */
package com.bellavan.logistics.presenter.main;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.WayDetailBean;
import com.bellavan.logistics.bean.pickup.WayDetailGoodsListBean;
import com.bellavan.logistics.model.waybill.PickupModelImpl;
import com.bellavan.logistics.presenter.waybill.IPickupContact;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class WayDetailPresenterImpl extends PresenterManager<IWayDetailContact.IWayDetailView> implements IPickupContact.IPickupPresenter {
    private PickupModelImpl pickupModel;
    /**
     * Set by requestDetail and used when responseDetail triggers the first reach-order upload.
     */
    private long transOrderId;
    /**
     * Pickup stops followed by send stops; positions given to getGoodsList index into this
     * combined list.
     */
    private List<WayDetailBean> list;
    private ArrayList<WayDetailBean> pickupList;
    private ArrayList<WayDetailBean> sendList;
    /**
     * Kept so respondGoodsBeanList passes back the same flag the goods request used.
     */
    private boolean isQuit;
    private int goodsListPosition = 0;

    @Inject
    public WayDetailPresenterImpl(PickupModelImpl modelImpl) {
        this.pickupModel = modelImpl;
        list = new ArrayList<>();
        pickupList = new ArrayList<>();
        sendList = new ArrayList<>();
    }

    @Override
    public void requestDetail(long transOrderId,  double longitude, double latitude) {
        this.transOrderId = transOrderId;
        beforeRequest();
        pickupModel.getWaybillDetail(this, transOrderId, longitude, latitude);
    }

    public void getGoodsList(boolean isQuit, int position) {
        goodsListPosition = position;
        this.isQuit = isQuit;
        mView.showProgress();
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        // position indexes the combined list, so 0 is the first pickup stop when any exist.
        WayDetailBean bean = list.get(position);
        weakHashMap.put("id", bean.id);
        // The stop type picks the request type: 0 maps to 1 and 2 maps to 3, while 1 or 3 map to 3
        // when isQuit is set and 2 otherwise. Any other type sends no type key. For example, a
        // type-1 stop with isQuit false requests type 2.
        switch (bean.type) {
            case 0:
                weakHashMap.put("type", 1);
                break;
            case 1:
                if (isQuit) {
                    weakHashMap.put("type", 3);
                } else {
                    weakHashMap.put("type", 2);
                }
                break;
            case 2:
                weakHashMap.put("type", 3);
                break;
            case 3:
                if (isQuit) {
                    weakHashMap.put("type", 3);
                } else {
                    weakHashMap.put("type", 2);
                }
                break;
        }
        pickupModel.reqTransportationGoodsList(this, weakHashMap);
    }

    @Override
    public void respondGoodsBeanList(WayDetailGoodsListBean bean) {
        mView.hideProgress();
        // A null or empty goods list shows an error message instead of the dialog.
        if (bean.transOrderGoodsVOList != null && bean.transOrderGoodsVOList.size() > 0) {
            mView.setGoodsListDialog(isQuit, bean, goodsListPosition);
        } else {
            mView.showMsg("获取商品列表数据异常");
        }
    }

    @Override
    public void responseDetail(ArrayList<WayDetailBean> pickupList, ArrayList<WayDetailBean> sendList, boolean isFirst, int position) {
        onSuccess();
        // Clear then addAll keeps the three list objects the getters hand out, so holders of them
        // see the new data.
        this.pickupList.clear();
        this.pickupList.addAll(pickupList);
        this.sendList.clear();
        this.sendList.addAll(sendList);
        this.list.clear();
        this.list.addAll(this.pickupList);
        this.list.addAll(this.sendList);
        if (isFirst) {
            // Passing -1 for both flag and position skips the reorder branches, so the first
            // upload sends the stops in server order.
            uploadreachOrder(-1, transOrderId, -1);
        } else {
            mView.updateUi();
        }
    }

    @Override
    public void cloudCalculateUpdateUi() {
        mView.refreshUi();
    }

    @Override
    public void respondDistanceInfo(CommonDataDic commonDataDic) {

    }

    @Override
    public void againRequest(String message) {
        mView.hideProgress();
        mView.showMsg(message);
        mView.againGetData();
    }

    @Override
    public void error(String message) {
        mView.hideProgress();
        mView.showMsg(message);
    }

    public List<WayDetailBean> getList() {
        return list;
    }

    public ArrayList<WayDetailBean> getPickupList() {
        return pickupList;
    }

    public ArrayList<WayDetailBean> getSendList() {
        return sendList;
    }

    public void uploadreachOrder(int isQuit, long transOrderId, int position) {
        // isQuit 0 moves a pickup stop to the front and 1 moves a send stop; pickupList [A, B, C]
        // with position 2 becomes [C, A, B]. Any other value leaves both lists as they are.
        if (isQuit == 0) {
            WayDetailBean bean = pickupList.get(position);
            pickupList.remove(position);
            pickupList.add(0, bean);
        } else if (isQuit == 1) {
            WayDetailBean bean = sendList.get(position);
            sendList.remove(position);
            sendList.add(0, bean);
        }
        // The ids come from the combined list in its current order.
        ArrayList<Long> longs = initIds();
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("transOrderId", transOrderId);
        weakHashMap.put("reachOrder", longs);
        pickupModel.uploadChangedistance(this, weakHashMap);
    }

    /**
     * Collects each stop id from list, keeping its order.
     */
    private ArrayList<Long> initIds() {
        ArrayList<Long> longs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            longs.add(list.get(i).id);
        }
        return longs;
    }

}
