/*
 * Sends a driver's changed debit card details to the modifyDebitCard path and tells the presenter
 * whether the change worked. The response body is not read: a success callback maps straight to
 * respondSuccess, and errors pass on only their message. The subscription handle is kept in
 * msubscription and returned.
 */
package com.bellavan.logistics.model.person;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.presenter.person.wallet.IBankCarInfoContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class BankCarInfoModel {

    @Inject
    public BankCarInfoModel() {
    }

    NewRetrofitManager mRetrofitManager;
    private Subscription msubscription;

    /**
     * weakHashMap carries the request parameters as given; the returned handle is whatever
     * msubscription holds after subscribe returns, which comes from an earlier call if
     * getSubscription has not yet run.
     */
    public Subscription reqResetBankCarInfo(WeakHashMap weakHashMap, IBankCarInfoContact.IBankCarInfoPresenter callBack) {
        mRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/drivers/modifyDebitCard", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MyNewSubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {
                callBack.respondSuccess();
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
