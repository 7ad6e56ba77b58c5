/*
 * Issues requests to the cashOrderList path of the driver API for the carry-over presenter, and
 * both methods post that same path with the caller's parameters. Failures reach the presenter only
 * as the message passed to error. Each request stores its subscription handle in the shared
 * msubscription field, and the method then returns it.
 */
package com.bellavan.logistics.model.person;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MySubscription;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.presenter.person.ICarryOverContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class CarryOverModelImpl {
    @Inject
    public CarryOverModelImpl() {
    }

    /**
     * Client whose getInstance result builds both requests.
     */
    RetrofitManager mRetrofitManager;
    /**
     * Shared by both requests; whichever getSubscription runs last decides what it holds.
     */
    private Subscription msubscription;

    /**
     * The returned handle lets the caller cancel the request. Because the field is shared, a
     * second request whose getSubscription runs first can replace it.
     */
    public Subscription reqAliPay(WeakHashMap weakHashMap, ICarryOverContact.ICarryOverPresenter callBack) {
        mRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/receiveCash/cashOrderList", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MySubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {

                object.getJSONArray("records");
            }

            @Override
            public void onError(int errecode, String retmsg) {
                // The error code is not passed on; the presenter gets only the message.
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
     * Same request as reqAliPay: same path, same parameter map and same error routing.
     */
    public Subscription reqWXPay(WeakHashMap weakHashMap, ICarryOverContact.ICarryOverPresenter callBack) {
        mRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/receiveCash/cashOrderList", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MySubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {
                object.getJSONArray("records");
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

}
