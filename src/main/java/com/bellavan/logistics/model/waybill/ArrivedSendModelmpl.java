/*
 * Sends the driver's delivery-side requests through NewRetrofitManager and hands the parsed
 * results to an IArrivedSendPresenter. Each method posts its parameter map to a fixed endpoint and
 * applies TransformUtils.flowableSchedulers(). It subscribes a MyNewSubscription whose onSuccess
 * reads the reply's "body" field with fastjson and calls one presenter method. Each onError passes
 * the server message to error regardless of code. The four methods share msubscription, which each
 * subscriber's getSubscription overwrites and each method returns as it stands at that moment.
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
import com.bellavan.logistics.bean.pickup.ArrivedSendBean;
import com.bellavan.logistics.bean.pickup.CanNotDelivery;
import com.bellavan.logistics.bean.pickup.UploadOrderSuccessBean;
import com.bellavan.logistics.presenter.waybill.IArrivedSendContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class ArrivedSendModelmpl {
    /**
     * Shared by all four requests; holds whichever Subscription was last stored by a subscriber's
     * getSubscription.
     */
    private Subscription msubscription;
    RetrofitManager mretrofitmanager;

    @Inject
    public ArrivedSendModelmpl() {
    }


    /**
     * Loads order detail from api/delivery/orderDetail and reports it as an ArrivedSendBean
     * through respondArriedSendData.
     */
    public Subscription reqArrivedSendData(IArrivedSendContact.IArrivedSendPresenter callBack, WeakHashMap map) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/orderDetail", map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        String bodyText = data.getString("body");
                        if (bodyText != null) {
                            // The body string is parsed to a JSONObject and serialized again
                            // before mapping to the bean; a missing body or null bean skips the
                            // callback without any error report.
                            ArrivedSendBean arrivedSendBean = JSONObject.parseObject(JSON.parseObject(bodyText).toString(), ArrivedSendBean.class);
                            if (arrivedSendBean != null) {
                                callBack.respondArriedSendData(arrivedSendBean);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Reports an order as undeliverable through api/delivery/cantDelivery; the reply body becomes
     * a CanNotDelivery passed to respondCanNotDeliverSuccess.
     */
    public Subscription reqNoCanDelivery(IArrivedSendContact.IArrivedSendPresenter callBack, WeakHashMap map) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/cantDelivery", map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        String bodyText = data.getString("body");
                        if (bodyText != null) {
                            CanNotDelivery canNotDelivery = JSONObject.parseObject(JSON.parseObject(bodyText).toString(), CanNotDelivery.class);
                            if (canNotDelivery != null) {
                                callBack.respondCanNotDeliverSuccess(canNotDelivery);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Fetches dictionary entries from api/dict/dataList and hands them to
     * respondCanNotDeliverReasonSuccess as CommonDataDic items.
     */
    public Subscription reqGoodsCanNotReason(IArrivedSendContact.IArrivedSendPresenter callBack, WeakHashMap map) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/dict/dataList", map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Unlike the other replies here, this body is read with getJSONArray
                        // rather than getString, because it holds an array, not an object.
                        JSONArray body = data.getJSONArray("body");
                        List<CommonDataDic> mCommonDataDic = JSONObject.parseArray(body.toJSONString(), CommonDataDic.class);
                        if (mCommonDataDic != null) {
                            callBack.respondCanNotDeliverReasonSuccess(mCommonDataDic);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Confirms delivery through api/delivery/confirmDelivery; it is the only method here whose map
     * is typed WeakHashMap<String, Object>, and its callback is named callback.
     */
    public Subscription sendCommitOrder(IArrivedSendContact.IArrivedSendPresenter callback, WeakHashMap<String, Object> map) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/confirmDelivery", map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        String bodyText = data.getString("body");
                        if (bodyText != null) {
                            // Uses toJSONString for the round trip where the sibling methods use
                            // toString; on a fastjson JSONObject both produce the same JSON text.
                            UploadOrderSuccessBean uploadOrderSuccessBean = JSONObject.parseObject(JSON.parseObject(bodyText).toJSONString(), UploadOrderSuccessBean.class);
                            if (uploadOrderSuccessBean != null) {
                                callback.respondCommitSuccess(uploadOrderSuccessBean);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }
}
