/*
 * Fetches lists of return waybills from the driver API and hands parsed ReturnOfGoodsBean lists to
 * a return-goods list presenter. Each method posts its parameter map through NewRetrofitManager
 * and applies the TransformUtils scheduler transformer. It then subscribes with a
 * MyNewSubscription whose callbacks parse the response body and route the result or the error
 * message to the presenter. All three methods share one subscription field, which each request
 * overwrites through getSubscription and which each method returns to its caller.
 */
package com.bellavan.logistics.model.returngoods;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.presenter.returngoods.IReturnGoodsListContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * 描述: 退货concat(model)
 */

public class ReturnGoodsModelImpl {
    /**
     * Holds the handle from whichever request most recently reported its Subscription; all three
     * methods write here, so an earlier request's handle is replaced by a later one.
     */
    private Subscription msubscription;

    @Inject
    public ReturnGoodsModelImpl() {

    }

    /**
     * Requests a page of return waybills and delivers it through respondReturnGoodsList; the
     * presenter's error callback receives the server message on failure.
     */
    public Subscription reqReturnGoodsListInfo(WeakHashMap params, IReturnGoodsListContact.IReturnGoodsListPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/searchReturnWaybillPage", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The body field arrives as a JSON string, so it is parsed into an object
                        // before its pageData array can be read.
                        JSONObject body = JSONObject.parseObject(jsonObject.getString("body"));
                        // Reserializing pageData and parsing it as ReturnOfGoodsBean maps each
                        // array element to one bean, e.g. a pageData of three objects yields a
                        // three-element list.
                        List<ReturnOfGoodsBean> returnOfGoodsBeans = JSONObject.parseArray(body.getJSONArray("pageData").toJSONString(), ReturnOfGoodsBean.class);
                        // When parsing yields null, no presenter callback runs at all, neither
                        // success nor error.
                        if (returnOfGoodsBeans != null) {
                            callBack.respondReturnGoodsList(returnOfGoodsBeans);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                })
        ;
        // Returns whatever the shared field holds once subscribe returns, which is the value
        // getSubscription last stored.
        return msubscription;
    }

    //搜索返回单列表
    public Subscription searchReturnGoodsListInfo(WeakHashMap params, IReturnGoodsListContact.IReturnGoodsListPresenter callBack) {
        // Hits the same paging endpoint as reqReturnGoodsListInfo and parses identically; only the
        // presenter callback differs, so search results and the normal list can be shown
        // separately.
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/searchReturnWaybillPage", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        JSONObject body = JSONObject.parseObject(jsonObject.getString("body"));
                        List<ReturnOfGoodsBean> returnOfGoodsBeans = JSONObject.parseArray(body.getJSONArray("pageData").toJSONString(), ReturnOfGoodsBean.class);
                        if (returnOfGoodsBeans != null) {
                            // respondSearchReturnList, not respondReturnGoodsList, lets the
                            // presenter tell a search result apart from a plain list refresh.
                            callBack.respondSearchReturnList(returnOfGoodsBeans);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                })
        ;
        return msubscription;
    }

    //退货揽件
    public Subscription reqReturnPickListInfo(WeakHashMap params, IReturnGoodsListContact.IReturnGoodsListPresenter callBack) {
        // Loads refund bills for return pickup from a different endpoint, but feeds them into the
        // same respondReturnGoodsList callback as reqReturnGoodsListInfo, so the presenter cannot
        // tell which of the two answered.
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/refund/listRefundBill", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        JSONObject body = JSON.parseObject(jsonObject.getString("body"));
                        // pageData is read as a string and parsed into a JSONArray here, unlike
                        // the other two methods, which read it as an array directly; both routes
                        // end in the same bean list.
                        JSONArray data = JSON.parseArray(body.getString("pageData"));
                        String strpageData = data.toJSONString();
                        // The array is turned back into text so that fastjson can bind each
                        // element to ReturnOfGoodsBean.
                        List<ReturnOfGoodsBean> returnOfGoodsBeans = JSONObject.parseArray(strpageData, ReturnOfGoodsBean.class);
                        if (returnOfGoodsBeans != null) {
                            callBack.respondReturnGoodsList(returnOfGoodsBeans);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                })
        ;
        return msubscription;
    }
}
