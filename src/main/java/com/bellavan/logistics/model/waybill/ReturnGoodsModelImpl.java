/*
 * Serves the return-to-warehouse scan: it loads a waybill's goods detail, loads two lists from the
 * dictionary endpoint and submits a chargeback apply. Each call goes to
 * NewRetrofitManager.getInstance() with a WeakHashMap of parameters built by the caller. The call
 * then passes through TransformUtils.flowableSchedulers into a MyNewSubscription. Its onSuccess
 * parses the JSON and calls one respond method on the presenter, while onError forwards only the
 * message to the presenter's error method. All four methods write the same msubscription field and
 * return it, so it reflects the request whose subscription arrived last.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.CanNotDeliverReason;
import com.bellavan.logistics.presenter.waybill.IReturnGoodsContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * Describe:回仓扫描model
 */
public class ReturnGoodsModelImpl {


    /**
     * Shared by all four request methods. Each getSubscription callback overwrites it, so only the
     * latest subscription is kept.
     */
    private Subscription msubscription;

    @Inject
    public ReturnGoodsModelImpl() {
    }

    RetrofitManager mretrofitmanager;

    /**
     * Loads the goods detail of the waybill described by weakHashMap and reports it with
     * respondGoodsListData.
     */
    public Subscription reqReturnData(final IReturnGoodsContact.IReturnGoodsPresenter callBack, WeakHashMap weakHashMap){
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/goodsDetail",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // The payload sits under "body" as a string. When that key is missing,
                        // nothing is sent to the presenter, not even an error.
                        String body = object.getString("body");
                        if (body != null) {
                            JSONObject json = JSON.parseObject(body);
                            // The body string is first parsed to a JSONObject, then its text is
                            // parsed again into BillTerseBean. A null bean ends without a
                            // callback.
                            BillTerseBean bean = JSONObject.parseObject(json.toString(), BillTerseBean.class);
                            if (bean != null) {
                                callBack.respondGoodsListData(bean);
                            }
                        }
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                    @Override
                    public void onError(int errorCode,String msg) {
                        callBack.error(msg);
                    }
                });
        // Returns the field as it stands after subscribe, so its value belongs to whichever
        // request of this instance reported its subscription last.
        return  msubscription;
    }

    /**
     * Reads "operations" from the top-level object, not from "body". The array must be present,
     * because toJSONString is called on it unchecked. Errors are passed to the presenter.
     */
    public Subscription reqGoodsHandleData(final IReturnGoodsContact.IReturnGoodsPresenter callBack, WeakHashMap weakHashMap){
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/dict/dataList",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        JSONArray array = object.getJSONArray("operations");
                        // Turning the array back into text lets parseArray map each element to
                        // CanNotDeliverReason.
                        String arryToString = array.toJSONString();
                        List<CanNotDeliverReason> list = JSONObject.parseArray(arryToString,CanNotDeliverReason.class);
                        if (list != null) {
                            callBack.respondGoodsHandleList(list);
                        }
                    }
                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                    @Override
                    public void onError(int errorCode,String msg) {
                        callBack.error(msg);
                    }
                });
        return  msubscription;
    }


    /**
     * Same dictionary path as reqGoodsHandleData. Here the list comes from "body" and maps to
     * CommonDataDic. Errors are passed to the presenter.
     */
    public Subscription reqTagListData(final IReturnGoodsContact.IReturnGoodsPresenter callBack, WeakHashMap weakHashMap){
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/dict/dataList",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        JSONArray array = object.getJSONArray("body");
                        String arryToString = array.toJSONString();
                        // An empty array gives an empty list, which is still passed to
                        // respondTagList. Only a null list is held back.
                        List<CommonDataDic> list = JSONObject.parseArray(arryToString,CommonDataDic.class);
                        if (list != null) {
                            callBack.respondTagList(list);
                        }
                    }
                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                    @Override
                    public void onError(int errorCode,String msg) {
                        callBack.error(msg);
                    }
                });
        return  msubscription;
    }

    /**
     * Submits the chargeback apply built in weakHashMap. The response content is not read, and
     * success only triggers respondCommitSuccess.
     */
    public Subscription reqCommitNum(final IReturnGoodsContact.IReturnGoodsPresenter callBack, WeakHashMap weakHashMap){
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/returngoods/chargebackApply",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        callBack.respondCommitSuccess();
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                    @Override
                    public void onError(int errorCode,String msg) {
                        callBack.error(msg);
                    }
                });
        return  msubscription;
    }
}
