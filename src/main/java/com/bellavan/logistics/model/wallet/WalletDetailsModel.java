/*
 * Requests one page of wallet exchange history with the caller's parameters. It passes the parsed
 * records to a WalletDetailsPresenter, or the error message on failure.
 */
package com.bellavan.logistics.model.wallet;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.wallet.WalletExchangeHistoryBean;
import com.bellavan.logistics.presenter.person.wallet.WalletDetailsPresenter;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class WalletDetailsModel {

    private Subscription msubscription;
    RetrofitManager mRetrofitManager;
    NewRetrofitManager newRetrofitManager;

    @Inject
    public WalletDetailsModel() {
    }

    /**
     * The returned value is msubscription after subscribe; it is the new subscription only if
     * getSubscription ran first.
     */
    public Subscription exchangeHistory(WeakHashMap map, WalletDetailsPresenter back) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/drivers/wallet/exchangeHistory", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        // The body must be a JSON object holding a pageData array. That array is
                        // serialized back to text and then bound entry by entry to
                        // WalletExchangeHistoryBean.
                        JSONObject description = obj.getJSONObject("body");
                        String s = description.getJSONArray("pageData").toString();
                        // The list uses a raw type, but its elements are WalletExchangeHistoryBean
                        // instances created by parseArray.
                        List list = JSONObject.parseArray(s, WalletExchangeHistoryBean.class);
                        back.exchangeHistoryOk(list);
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
