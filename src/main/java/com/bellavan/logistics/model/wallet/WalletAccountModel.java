/*
 * Submits a wallet withdrawal request with the caller's parameters through
 * NewRetrofitManager.getMainInfo. It reports the server's message, or an error, to a
 * WalletCashPresenter. The request's subscription is kept in msubscription and returned to the
 * caller.
 */
package com.bellavan.logistics.model.wallet;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.presenter.person.wallet.WalletCashPresenter;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class WalletAccountModel {

    private Subscription msubscription;
    RetrofitManager mRetrofitManager;
    NewRetrofitManager newRetrofitManager;
    @Inject
    public WalletAccountModel() {
    }

    /**
     * The returned subscription is this request's only if getSubscription ran before subscribe
     * returned; otherwise it is an older value or null.
     */
    public Subscription applyWithdrawal(WeakHashMap<String, Object> map, WalletCashPresenter back) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/drivers/wallet/applyWithdrawal", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        String s = obj.getString("body");
                        // A null or empty body is replaced by a fixed default message, so
                        // applyWithdrawalOk always receives a non-empty string.
                        if (TextUtils.isEmpty(s)){
                            s="提现成功";
                        }
                        back.applyWithdrawalOk(s);
                    }

                    @Override
                    public void onError(int code, String error) {
                        back.error(error);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription=subscription;
                    }
                });
        return msubscription;
    }
}
