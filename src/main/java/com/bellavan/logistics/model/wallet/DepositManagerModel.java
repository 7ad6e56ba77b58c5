/*
 * Wraps three deposit requests of the driver wallet: reading the current deposit, withdrawing it
 * and paying it. Each method posts a parameter map to its own path through
 * NewRetrofitManager.getMainInfo and applies the TransformUtils schedulers. It then forwards the
 * outcome to a DepositManagerPresnter, and errors go to that presenter's error method with the
 * message. Only getDeposit reads the response body, binding it to WalletDetailBean; the other two
 * report success without looking at it. All three write the same msubscription field, so the
 * latest call's subscription replaces an earlier one.
 */
package com.bellavan.logistics.model.wallet;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;
import com.bellavan.logistics.presenter.person.wallet.DepositManagerPresnter;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DepositManagerModel {

    /**
     * Shared by all three requests; holds the subscription from whichever one reported it most
     * recently.
     */
    private Subscription msubscription;
    RetrofitManager mRetrofitManager;
    NewRetrofitManager newRetrofitManager;
    @Inject
    public DepositManagerModel() {
    }

    /**
     * Sends an empty parameter map. The return value is msubscription as it stands after
     * subscribe, which is this request's subscription only if getSubscription was called before
     * subscribe returned.
     */
    public Subscription getDeposit(DepositManagerPresnter back) {
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/drivers/wallet/getDeposit", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        String infoString = obj.getString("body");
                        WalletDetailBean data = JSONObject.parseObject(infoString, WalletDetailBean.class);
                        // When the bean is null the presenter gets no callback at all, neither
                        // success nor error.
                        if (data!=null){
                            back.getDepositOk(data);
                        }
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
    public Subscription extractDeposit(WeakHashMap map, DepositManagerPresnter back) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/drivers/wallet/extractDeposit", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        // The response body is ignored; reaching onSuccess is the only signal
                        // passed on.
                        back.extractDepositOk();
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

    /**
     * Posts to the same path as WalletAccountModeImpl.payGuarantee but reports to a
     * DepositManagerPresnter.
     */
    public Subscription payDeposit(WeakHashMap map,  DepositManagerPresnter back) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/drivers/wallet/payDeposit", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        back.payDepositOk();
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
