/*
 * Presenter for a transport order's split-delivery detail. getPartCarData sends "transOrderId" and
 * "orderNO" to the model. The model answers through respondPartCarDetailInfo or error. The
 * response is split into four lists: goods on my delivery, other deliveries, goods not yet
 * assigned to a delivery, and cancelled goods. The view is then given the whole bean and can read
 * these lists through the getters. The lists are created once in the constructor and kept for the
 * presenter's lifetime.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.GoodsDetailListBean;
import com.bellavan.logistics.bean.pickup.PartSendBean;
import com.bellavan.logistics.bean.pickup.PartSendData;
import com.bellavan.logistics.model.waybill.PartCarDetailModel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class PartCarDetailPreImpl extends PresenterManager<PartCarDetailContact.IPartCarDetailView> implements PartCarDetailContact.IPartCarDetailPresenter{
    private PartCarDetailModel model;
    private List<GoodsDetailListBean> mySendList;//我的线路仓库代码
    private List<PartSendData> otherSendList;//别的线路仓库代码
    private List<GoodsDetailListBean> noStartSendList;//未分单代码
    private List<GoodsDetailListBean> cancelSendList;//已取消代码
    @Inject
    public PartCarDetailPreImpl(PartCarDetailModel model) {
        this.model = model;
        mySendList = new ArrayList<GoodsDetailListBean>();
        otherSendList = new ArrayList<PartSendData>();
        noStartSendList = new ArrayList<GoodsDetailListBean>();
        cancelSendList = new ArrayList<GoodsDetailListBean>();
    }

    /**
     * Each getter returns the field's own list rather than a copy, so a caller sees items added by
     * later responses.
     */
    public List<GoodsDetailListBean> getMySendList() {
        return mySendList;
    }

    public List<PartSendData> getOtherSendList() {
        return otherSendList;
    }

    public List<GoodsDetailListBean> getNoStartSendList() {
        return noStartSendList;
    }

    public List<GoodsDetailListBean> getCancelSendList() {
        return cancelSendList;
    }

    /**
     * The second key is spelled "orderNO", with a capital NO, unlike the camel-case
     * "transOrderId".
     */
    public void getPartCarData(long transOrderId,String orderNo){
        mView.showProgress();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("transOrderId",transOrderId);
        map.put("orderNO",orderNo);
        model.reqPartDetailData(map,this);


    }
    @Override
    public void respondPartCarDetailInfo(PartSendBean data) {
        mView.hideProgress();
        // Both the detail object and its goodsDetailList must be non-null before anything is
        // copied into mySendList.
        if(data.myDeliveryOrderDetail != null){
            if(data.myDeliveryOrderDetail.goodsDetailList != null){
                mySendList.addAll(data.myDeliveryOrderDetail.goodsDetailList);
            }
        }
        if(data.otherDeliveryOrderDetailList != null){
            otherSendList.addAll(data.otherDeliveryOrderDetailList);
        }
        if(data.notDeliveryOrderGoodsDetailList != null){
            noStartSendList.addAll(data.notDeliveryOrderGoodsDetailList);
        }
        if (data.cancelledOrderGoodsDetailList != null) {
            cancelSendList.addAll(data.cancelledOrderGoodsDetailList);
        }
        // The view is notified only after all four lists are filled, so it reads their new
        // contents.
        mView.setPartSendData(data);

    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }
}
