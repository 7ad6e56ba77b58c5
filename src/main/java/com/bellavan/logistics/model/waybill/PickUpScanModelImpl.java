/*
 * Sends four driver-API requests for scanning returned or picked-up parcels, and all four follow
 * the same pattern. The caller's WeakHashMap goes to NewRetrofitManager.getMainInfo and
 * TransformUtils.flowableSchedulers is applied. A MyNewSubscription then parses the reply's body
 * string and passes the result to the presenter, or passes only the error message to
 * callBack.error. Each method writes the Subscription from getSubscription into the one shared
 * msubscription field and returns that field as it stands when subscribe returns, so a later call
 * replaces what an earlier call stored.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.returnofgoods.QrReturnBean;
import com.bellavan.logistics.bean.returnofgoods.RefreshReturnOrderState;
import com.bellavan.logistics.presenter.waybill.IPickUpScanContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * Describe：包裹回仓接口实现
 */
public class PickUpScanModelImpl{
    NewRetrofitManager mretrofitmanager;
    /**
     * Holds the Subscription from the most recent getSubscription callback of any of the four
     * requests; it is null until the first one arrives.
     */
    private Subscription msubscription;

    /**
     * No-argument constructor that Dagger reaches through PickUpScanModelImpl_Factory; nothing is
     * set here, so the object carries no state until a request runs.
     */
    @Inject
    public PickUpScanModelImpl() {
    }

    /**
     * Posts the scanned data to refund/commitConfirmInfo and hands the parsed QrReturnBean to
     * respondPickQRInfo; the entries of weakHashMap are sent as given.
     */
    public Subscription reqPickQRData(WeakHashMap weakHashMap, IPickUpScanContact.IPickUpScanPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/refund/commitConfirmInfo", weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        String body = model.getString("body");
                        QrReturnBean qrReturnBean = JSONObject.parseObject(body, QrReturnBean.class);
                        // When the body parses to null, neither respondPickQRInfo nor error is
                        // called, so the presenter hears nothing back for this request.
                        if (qrReturnBean != null) {
                            callBack.respondPickQRInfo(qrReturnBean);

                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Only the message reaches the presenter; the numeric code is dropped
                        // here, as in the other three requests.
                        callBack.error(error);

                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;

                    }
                });
        return msubscription;
    }

    /**
     * c retrofit请求根据二维码获取当前运单时当前登录用户对应的物流信息
     */
    public Subscription reqQRData(WeakHashMap weakHashMap, IPickUpScanContact.IPickUpScanPresenter callBack) {
        // Same flow as reqPickQRData against returnWaybill/returnWaybillToConfirm, with the result
        // going to respondQRInfo instead.
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/returnWaybillToConfirm", weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        String body = model.getString("body");
                        QrReturnBean qrReturnBean = JSONObject.parseObject(body,QrReturnBean.class);
                        if (qrReturnBean != null){
                            callBack.respondQRInfo(qrReturnBean);

                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        callBack.error(error);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;

                    }
                });

        return msubscription;

    }

    /**
     * Requests returnWaybill/refreshReturnWaybill and passes the parsed RefreshReturnOrderState to
     * respondRefreshState.
     */
    public Subscription reqRefreshReturnState(WeakHashMap weakHashMap, IPickUpScanContact.IPickUpScanPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/refreshReturnWaybill", weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        String body = model.getString("body");
                        RefreshReturnOrderState refreshReturnOrderState = JSONObject.parseObject(body,RefreshReturnOrderState.class);

                        // There is no null check here, unlike the two QR requests, so
                        // respondRefreshState receives null whenever the body parses to null.
                        callBack.respondRefreshState(refreshReturnOrderState);
                    }

                    @Override
                    public void onError(int code, String error) {
                        callBack.error(error);

                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;

                    }
                });

        return msubscription;
    }

    /**
     * 查询用户签收状态
     */
    public Subscription reqRefreshPickState(WeakHashMap weakHashMap, IPickUpScanContact.IPickUpScanPresenter callBack) {
        // Requests refund/getUserSignInfo and reduces the reply to a single boolean for
        // respondRefreshPickState.
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/refund/getUserSignInfo", weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        String body = model.getString("body");
                        JSONObject jsonObject = JSON.parseObject(body);
                        // The body is expected to be a JSON object with a status field. A missing
                        // body or status field is reported as false.
                        boolean state = jsonObject != null && jsonObject.getBooleanValue("status");
                        callBack.respondRefreshPickState(state);
                    }

                    @Override
                    public void onError(int code, String error) {
                        callBack.error(error);
                    }

                    @Override
                    public void getSubscription(Subscription mSubscription) {
                        msubscription = mSubscription;

                    }
                });

        return msubscription;

    }

}
