/*
 * Handles the driver buying returned goods: loading the goods that can be bought and submitting
 * the purchase. reqSureBuyGoodsInfo posts a parameter map and turns the response body into a
 * ReturnOfGoodsBean list with the inherited bodyList helper. reqSureBuy sends the list of
 * BuyGoodsCommit entries as the payload and only signals success. Both methods share the
 * subscription field and send errors to the presenter's error callback.
 */
package com.bellavan.logistics.model.returngoods;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.returnofgoods.BuyGoodsCommit;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.presenter.returngoods.ISelfBuyContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * 描述: 自购(model)
 */

public class SelfBuyModelImpl {
    NewRetrofitManager mRetrofitManager;
    /**
     * The last request's Subscription, stored by getSubscription and returned from both methods.
     */
    private Subscription msubscription;

    @Inject
    public SelfBuyModelImpl() {

    }

    public Subscription reqSureBuyGoodsInfo(WeakHashMap params, ISelfBuyContact.ISelfBuyPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/driverBuyReturnWaybillDetail", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // bodyList receives the whole response and the element type; a null result
                        // means no presenter callback fires.
                        List<ReturnOfGoodsBean> returnOfGoodsBeans = bodyList(jsonObject, ReturnOfGoodsBean.class);
                        if (returnOfGoodsBeans != null) {
                            // The result goes to respondSureReturnNumList, the same name the
                            // confirm-return presenter uses for its detail list.
                            callBack.respondSureReturnNumList(returnOfGoodsBeans);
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

    //司机买退货商品
    public Subscription reqSureBuy(List<BuyGoodsCommit> buyGoodsCommitList, ISelfBuyContact.ISelfBuyPresenter callBack) {
        // The BuyGoodsCommit list itself is the request payload, in place of the parameter map the
        // other requests send.
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/driverBuyReturnGoods", buyGoodsCommitList)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The response body is not read; success alone tells the presenter that
                        // the purchase went through.
                        callBack.respondBuySuccess();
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
