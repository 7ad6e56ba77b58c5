/*
 * Backs the return pick-check step: it loads refund goods lines, reports a return-waybill
 * exception, loads a dictionary tag list and confirms returned quantities. Every request takes a
 * WeakHashMap of parameters through NewRetrofitManager and TransformUtils.flowableSchedulers. A
 * MyNewSubscription then turns the response into one presenter callback, and failures reach the
 * presenter's error method with the message only. The first two methods take the map first and the
 * presenter second, and the last two take them the other way round. All four share msubscription,
 * and each returns it after subscribing.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.presenter.waybill.IReturnPickCheckContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * Describe:回仓拣货确认model
 */
public class ReturnPickCheckModelImpl {

    /**
     * Overwritten by each getSubscription callback, so it holds the subscription of whichever
     * request reported last.
     */
    private Subscription msubscription;
    @Inject
    public ReturnPickCheckModelImpl() {
    }

    /**
     * Used only to reach getInstance() in reqSureReturnData and reqReturnOrderExce. The other two
     * methods call NewRetrofitManager.getInstance() directly.
     */
    NewRetrofitManager mRetrofitManager;

    public Subscription reqSureReturnData(WeakHashMap weakHashMap, final IReturnPickCheckContact.IReturnPickCheckPresenter callBack){
        mRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/refund/getRefundGoodsDetail",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // Refund goods lines come from the "body" array and are mapped to
                        // ReturnOfGoodsBean. An empty array still reaches respondSureReturnNumList
                        // as an empty list.
                        JSONArray array = object.getJSONArray("body");
                        String arryToString = array.toJSONString();
                        List<ReturnOfGoodsBean> list = JSONObject.parseArray(arryToString,ReturnOfGoodsBean.class);
                        if (list != null) {
                            callBack.respondSureReturnNumList(list);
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
        // The returned value is the shared field after subscribe, not a value held only by this
        // request.
        return  msubscription;
    }



    /**
     * Success carries no data back: the presenter only learns through respondUpExceSuccess that
     * the report was accepted.
     */
    public Subscription reqReturnOrderExce(WeakHashMap weakHashMap, final IReturnPickCheckContact.IReturnPickCheckPresenter callBack){
        mRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/returnWaybillException",weakHashMap) // 报异常
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        callBack.respondUpExceSuccess();
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                    @Override
                    public void onError(int errorCode, String msg) {
                        callBack.error(msg);
                    }
                });
        return  msubscription;
    }

    /**
     * Uses the same dictionary endpoint and "body" parsing as the tag list in
     * ReturnGoodsModelImpl, but answers an IReturnPickCheckPresenter.
     */
    public Subscription reqTagListData(final IReturnPickCheckContact.IReturnPickCheckPresenter callBack, WeakHashMap weakHashMap){
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/dict/dataList",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        JSONArray array = object.getJSONArray("body");
                        String arryToString = array.toJSONString();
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
     * Confirms the returned quantities and passes the server's "version" value to
     * respondCommitSuccess.
     */
    public Subscription reqCommitData(final IReturnPickCheckContact.IReturnPickCheckPresenter callBack, WeakHashMap weakHashMap){
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/refund/confirmReturnGoodsNum",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        String body = object.getString("body");
                        // The body string is parsed into an object before "version" is read. A
                        // body without "version" makes getString give null, and that null is
                        // passed on as is.
                        JSONObject  mObj = JSON.parseObject(body);
                        String mVersion = mObj.getString("version");
                        callBack.respondCommitSuccess(mVersion);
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
