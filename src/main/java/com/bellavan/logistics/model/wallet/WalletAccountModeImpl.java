/*
 * Loads the driver's wallet detail and bank card record and pays the guarantee deposit, each as
 * one request through NewRetrofitManager.getMainInfo on the TransformUtils schedulers. The two
 * read methods send an empty map and bind the response body to WalletDetailBean or BankInfoBean.
 * They pass the bean to the IWalletAccountPresener only when it is non-null. payGuarantee takes
 * its parameters from the caller, ignores the body, and reports to the concrete
 * WalletAccountPresenerImpl rather than the interface. Every request reports failures through the
 * callback's error method and stores its subscription in the one shared msubscription field.
 */
package com.bellavan.logistics.model.wallet;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.wallet.BankInfoBean;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;
import com.bellavan.logistics.presenter.person.wallet.IWalletAccountContact;
import com.bellavan.logistics.presenter.person.wallet.WalletAccountPresenerImpl;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class WalletAccountModeImpl {

    /**
     * Overwritten by whichever of the three requests last reported its subscription.
     */
    private Subscription msubscription;
    RetrofitManager mRetrofitManager;
    NewRetrofitManager newRetrofitManager;

    @Inject
    public WalletAccountModeImpl() {
    }

    /**
     * Returns msubscription after subscribe. This is the new subscription only if getSubscription
     * fired before subscribe returned; otherwise it is an older value or null.
     */
    public Subscription getWalletDetail(IWalletAccountContact.IWalletAccountPresener callBack) {
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/drivers/wallet/detail", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        String infoString = obj.getString("body");
                        WalletDetailBean data = JSONObject.parseObject(infoString, WalletDetailBean.class);
                        // A null bean is dropped with no callback, so the presenter sees neither
                        // data nor an error.
                        if (data!=null){
                            callBack.getWalletInfo(data);
                        }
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

    public Subscription getBankInfo(IWalletAccountContact.IWalletAccountPresener callBack) {
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        // Unlike the wallet paths in this class, this path carries an api segment before drivers.
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/drivers/debitCard", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        String infoString = obj.getString("body");
                        BankInfoBean data = JSONObject.parseObject(infoString, BankInfoBean.class);
                        if (data!=null){
                            // Same null rule as getWalletDetail: no bank info object means no
                            // callback.
                            callBack.getBankInfo(data);
                        }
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
    /**
     * Uses the payDeposit path, the same one DepositManagerModel.payDeposit posts to.
     */
    public Subscription payGuarantee(WeakHashMap<String, Object> map, WalletAccountPresenerImpl back) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/drivers/wallet/payDeposit", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        // Success carries no data; the response body is not read.
                        back.payGuaranteeOk();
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
