/*
 * Fetches two kinds of wallet entry details, settlement and shopping, with the caller's parameter
 * map through NewRetrofitManager.getMainInfo on the TransformUtils schedulers. Each request binds
 * the response body to its own bean type, SettlementDetailBean or ShoppingGoodsDetailBean. It then
 * hands the bean to the matching WalletDetailsInfoPresenter method, and failures go to that
 * presenter's error method. Both requests record their subscription in the shared msubscription
 * field, which the method then returns.
 */
package com.bellavan.logistics.model.wallet;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.wallet.SettlementDetailBean;
import com.bellavan.logistics.bean.wallet.ShoppingGoodsDetailBean;
import com.bellavan.logistics.presenter.person.wallet.WalletDetailsInfoPresenter;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class WalletDetailsInfoModel {

    private Subscription msubscription;
    RetrofitManager mRetrofitManager;
    NewRetrofitManager newRetrofitManager;

    @Inject
    public WalletDetailsInfoModel() {
    }

    /**
     * Returns msubscription as it is when subscribe returns; it belongs to this request only if
     * getSubscription was called before that.
     */
    public Subscription getSettlementDetail(WeakHashMap map, WalletDetailsInfoPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/drivers/wallet/getSettlementDetail", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        String infoString = obj.getString("body");
                        SettlementDetailBean bean = JSONObject.parseObject(infoString, SettlementDetailBean.class);
                        // There is no null check, so a body that binds to nothing is still passed
                        // on and the presenter must accept null.
                        callBack.getSettlementDetail(bean);
                    }

                    @Override
                    public void onError(int code, String error) {
                        callBack.error(error);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription=subscription;
                    }
                });
        return msubscription;
    }

    public Subscription getShoppingDetail(WeakHashMap map, WalletDetailsInfoPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/drivers/wallet/getShoppingDetail", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        String infoString = obj.getString("body");
                        ShoppingGoodsDetailBean bean = JSONObject.parseObject(infoString, ShoppingGoodsDetailBean.class);
                        // As in getSettlementDetail, the bean is forwarded even when it is null.
                        callBack.getShoppingGoodsDetail(bean);
                    }

                    @Override
                    public void onError(int code, String error) {
                        callBack.error(error);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription=subscription;
                    }
                });
        return msubscription;
    }
}
