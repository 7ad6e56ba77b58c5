/*
 * Loads the driver's cash collection data and starts payment through JPay with either Alipay or
 * WeChat Pay. The collection request parses the response body into a CollectionBean for the
 * presenter. Each payment request first asks the server to create an order, then feeds the
 * returned data into a JPay call whose listener turns success, error and cancel into presenter
 * callbacks. Server-side failures go to respondPayError instead. All three requests share
 * msubscription for their handles.
 */
package com.bellavan.logistics.model.person;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.person.CollectionBean;
import com.bellavan.logistics.pay.JPay;
import com.bellavan.logistics.presenter.person.ICollectionCashContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CollectionCashModelImpl {
    @Inject
    public CollectionCashModelImpl() {
    }

    /**
     * Client for all three requests here, reached through getInstance and getMainInfo.
     */
    NewRetrofitManager mRetrofitManager;
    private Subscription msubscription;

    public Subscription reqCollectionCash(WeakHashMap weakHashMap, ICollectionCashContact.ICollectionCashPresenter callBack) {
        mRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/receiveCash/cashOrderList", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MyNewSubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {
                // The payload sits under body as a JSON string. A missing body parses to null,
                // which becomes an empty CollectionBean, so the presenter gets an object in both
                // branches.
                CollectionBean bean = JSONObject.parseObject(object.getString("body"), CollectionBean.class);
                if (bean != null) {
                    callBack.resCollectionCashData(bean);
                } else {
                    callBack.resCollectionCashData(new CollectionBean());
                }
            }

            @Override
            public void onError(int errecode, String retmsg) {
                callBack.error(retmsg);
            }

            @Override
            public void getSubscription(Subscription s) {
                msubscription = s;
            }
        });

        return msubscription;
    }

    /**
     * activity is captured by the callback and handed to JPay only after the server has created
     * the order.
     */
    public Subscription reqAliPayData(WeakHashMap weakHashMap, Activity activity, ICollectionCashContact.ICollectionCashPresenter callBack) {
        mRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/payment/createAlipayOrder", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MyNewSubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {
                // body holds a JSON string, and its form field goes to JPay unchanged.
                JSONObject jsonObject = JSON.parseObject(object.getString("body"));
                String form = jsonObject.getString("form");
                toRespondAliPay(form, activity, callBack);
            }

            @Override
            public void onError(int errecode, String retmsg) {
                // Order creation failures go to respondPayError, kept apart from the Alipay fail
                // callback used once JPay is running.
                callBack.respondPayError(retmsg);
            }

            @Override
            public void getSubscription(Subscription s) {
                msubscription = s;
            }
        });
        return msubscription;
    }

    /**
     * Starts the Alipay payment with form and maps the three listener outcomes. Success goes to
     * respondAliPaySuccess, and both error and cancel go to respondAliPayFail with fixed texts
     * meaning payment failed and payment cancelled.
     */
    public void toRespondAliPay(String form, Activity context, ICollectionCashContact.ICollectionCashPresenter callBack) {
        JPay.getIntance(context).toAliPay(form, new JPay.JPayListener() {
            @Override
            public void onPaySuccess() {
                callBack.respondAliPaySuccess();
            }

            @Override
            public void onPayError(int error_code, String message) {
                // The error code and message are only logged, and the presenter gets the fixed
                // failure text whatever the cause.
                Log.d(" pay" + error_code, message);
                callBack.respondAliPayFail("支付失败");
            }

            @Override
            public void onPayCancel() {
                callBack.respondAliPayFail("支付取消");
            }
        });
    }

    public Subscription reqWXPayData(WeakHashMap weakHashMap, Activity activity, ICollectionCashContact.ICollectionCashPresenter callBack) {
        mRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/payment/createWxPayOrder", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MyNewSubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {
                JSONObject jsonObject = JSON.parseObject(object.getString("body"));
                // The whole parsed body is passed on, since the WeChat call needs six fields from
                // it.
                toRespondWeChatPay(jsonObject, activity, callBack);
            }

            @Override
            public void onError(int errecode, String retmsg) {
                callBack.respondPayError(retmsg);
            }

            @Override
            public void getSubscription(Subscription s) {
                msubscription = s;
            }
        });
        return msubscription;
    }

    /**
     * Reads six fields by name from the server reply and passes them to JPay in a fixed order;
     * fastjson's getString returns null for any missing field, and that null is passed as is.
     */
    public void toRespondWeChatPay(JSONObject object, Activity activity, ICollectionCashContact.ICollectionCashPresenter callBack) {
        String appId = object.getString("appId");
        String partnerId = object.getString("partnerId");
        String prepayId = object.getString("prepayId");
        String nonceStr = object.getString("nonceStr");
        String timeStamp = object.getString("timeStamp");
        String paySign = object.getString("paySign");

        JPay.getIntance(activity).toWxPay(appId,
                partnerId, prepayId, nonceStr, timeStamp, paySign, new JPay.JPayListener() {
                    @Override
                    public void onPaySuccess() {
                        callBack.respondWeChatPaySuccess();
                    }

                    @Override
                    public void onPayError(int error_code, String message) {
                        // An empty or null message gives the plain failure text. Otherwise the
                        // message follows it with no separator, so a message of timeout yields the
                        // failure text immediately followed by timeout.
                        if (TextUtils.isEmpty(message)) {
                            callBack.respondWeChatPayFail("支付失败");
                        } else {
                            callBack.respondWeChatPayFail("支付失败" + message);
                        }
                    }

                    @Override
                    public void onPayCancel() {
                        // Cancel reuses the fail callback with the cancelled text, so the
                        // presenter can tell the two apart only by the message.
                        callBack.respondWeChatPayFail("支付取消");
                    }
                });

    }

}
