/*
 * Presenter for the arrived-delivery screen. It loads delivery orders from bundled JSON instead of
 * the model, sets the first order's status from a page-type key, fills orderList, and decides
 * whether the bottom buttons show. The not-deliverable reasons, the not-deliverable report and the
 * finish-delivery commit go through the model, whose callbacks hide progress and tell the view
 * where to go next. The getters return the same list instances that are held in the public fields.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.ArrivedOrder;
import com.bellavan.logistics.bean.pickup.ArrivedSendBean;
import com.bellavan.logistics.bean.pickup.CanNotDeliverReason;
import com.bellavan.logistics.bean.pickup.CanNotDelivery;
import com.bellavan.logistics.bean.pickup.ExceptionReportBean;
import com.bellavan.logistics.bean.pickup.UploadOrderSuccessBean;
import com.bellavan.logistics.model.waybill.ArrivedSendModelmpl;
import com.bellavan.logistics.presenter.waybill.IArrivedSendContact;
import com.bellavan.logistics.widget.json.JsonFileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class NavArrivedSendPresentImpl extends PresenterManager<IArrivedSendContact.IArrivedSendView> implements IArrivedSendContact.IArrivedSendPresenter {
    public List<ArrivedOrder> orderList;
    public List<CanNotDeliverReason> reasonList;//不可配送的原因列表

    private ArrivedSendModelmpl model;
    public List<ExceptionReportBean> exceptionReportBeanList;

    @Inject
    public NavArrivedSendPresentImpl(ArrivedSendModelmpl model) {
        this.model = model;
        orderList = new ArrayList<>();
        reasonList = new ArrayList<>();
        exceptionReportBeanList = new ArrayList<>();

    }

    public List<ArrivedOrder> getOrderList() {
        return orderList;
    }

    public List<CanNotDeliverReason> getReasonList() {
        return reasonList;
    }

    public List<ExceptionReportBean> getExceptionReportBeanList() {
        return exceptionReportBeanList;
    }

    public void getArrivedSendListData(String disOrdeId, String pageType) {
        mView.showProgress();
        // Reads the whole bundled JSON file. A pageType of "2" or "3" picks the arrivedSend2 or
        // arrivedSend3 entry; any other value keeps arrivedSend. Parsing and the response call
        // happen synchronously here.
        JSONObject object = JSONObject.parseObject(JsonFileUtil.getJson());
        String datas = object.getString("arrivedSend");
        String dataFor2 = object.getString("arrivedSend2");
        String dataFor3 = object.getString("arrivedSend3");
        switch (pageType) {
            case "2":
                datas = dataFor2;
                break;
            case "3":
                datas = dataFor3;
                break;
        }
        // The selected entry is parsed to a JSONObject and turned back into text before being
        // mapped onto ArrivedSendBean.
        ArrivedSendBean bean = JSONObject.parseObject((JSONObject.parseObject(datas)).toString(), ArrivedSendBean.class);
        respondArriedSendData(disOrdeId, bean);
    }

    public void getCanNotDeliverReason() {
        beforeRequest();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        model.reqGoodsCanNotReason(this, params);
    }

    /**
     * Sends the order ids and the chosen reason id; the outcome comes back in
     * respondCanNotDeliverSuccess.
     */
    public void getCanNotDeliver(double deliveryOrderId, long transOrderId, int reasonId) {
        beforeRequest();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("deliveryOrderId", deliveryOrderId);
        params.put("transOrderId", transOrderId);
        params.put("reasonId", reasonId);
        model.reqNoCanDelivery(this, params);
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    @Override
    public void respondArriedSendData(ArrivedSendBean bean) {

    }


    @Override
    public void respondCanNotDeliverReasonSuccess(List<CommonDataDic> datalist) {
        mView.hideProgress();
    }

    @Override
    public void respondCanNotDeliverSuccess(CanNotDelivery obj) {
        mView.hideProgress();
        // A true last flag on the result opens the completion screen; otherwise the view returns
        // to pickup.
        if (obj.last) {
            mView.jumpCompleteActivity(obj);
        } else {
            mView.setIntentToPickUpActivity();
        }
    }

    /**
     * 下一步返回数据
     */
    public void respondArriedSendData(String disPageType, ArrivedSendBean bean) {
        // Replaces orderList with the bean's orders. For the keys "10", "20" or "30", the first
        // order's status is overwritten with that number; other keys leave the statuses as parsed.
        // The view is given the base info and refreshed even when the bean has no order list.
        mView.hideProgress();
        if (orderList.size() > 0) {
            orderList.clear();
        }
        if (bean.deliveryOrderInfoVOList != null) {
            if (disPageType.equals("10")) {
                bean.deliveryOrderInfoVOList.get(0).status = 10;
            } else if (disPageType.equals("20")) {
                bean.deliveryOrderInfoVOList.get(0).status = 20;
            } else if (disPageType.equals("30")) {
                bean.deliveryOrderInfoVOList.get(0).status = 30;
            }

            orderList.addAll(bean.deliveryOrderInfoVOList);
            bottomBtnShowOrHide(bean.deliveryOrderInfoVOList);
        }

        mView.setArrivedSendBaseInfo(bean);
        mView.adapterNotify();
    }

    /**
     * 按最后一个订单的状态决定是否显示底部按钮
     */
    public void bottomBtnShowOrHide(List<ArrivedOrder> orderInfoVOList) {
        // Each pass overwrites the flag, so only the last order decides. Statuses [20, 10] hide
        // the buttons and [10, 40] show them; an empty list hides them.
        boolean isSHow = false;
        for (ArrivedOrder order : orderInfoVOList) {
            isSHow = order.status == 20 || order.status == 30 || order.status == 40;
        }

        if (isSHow) {
            mView.showBottomBtn();
        } else {
            mView.hideBottomBtn();
        }
    }

    /**
     * 完成配送
     */
    public void sendCommitFinish(long deliveryOrderId, long transportationOrderId) {
        // Posts the delivery and transport order ids; the success reply is passed whole to the
        // view in respondCommitSuccess.
        beforeRequest();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("deliveryOrderId", deliveryOrderId);
        params.put("transOrderId", transportationOrderId);
        model.sendCommitOrder(this, params);
    }

    @Override
    public void respondCommitSuccess(UploadOrderSuccessBean bean) {
        mView.hideProgress();
        mView.setCommitSuccess(bean);
    }
}
