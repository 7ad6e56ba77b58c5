/*
 * Loads a driver's account summary, profile details and driverInfoQiyu data through
 * newRetrofitManager, and passes the results to the IMyAccountPresenter. The account and profile
 * replies are parsed from the body field into MyAccount and DriverInfo, while the third passes the
 * body string on unparsed. A null parse result sends no callback at all, so the presenter hears
 * nothing in that case. The first two methods return the shared msubscription handle;
 * getDriverInfoQiyu stores its handle there but returns nothing.
 */
package com.bellavan.logistics.model.person;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.person.DriverInfo;
import com.bellavan.logistics.bean.person.MyAccount;
import com.bellavan.logistics.presenter.person.IMyAccountContact;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class MyAccountModelImpl {
    @Inject
    public MyAccountModelImpl() {
    }

    /**
     * Client used by all three requests here.
     */
    NewRetrofitManager newRetrofitManager;
    RetrofitManager mRetrofitManager;
    /**
     * Shared by the three requests; each getSubscription overwrites it with its own handle.
     */
    private Subscription msubscription;

    public Subscription reqMyAccountInfo(WeakHashMap weakHashMap, IMyAccountContact.IMyAccountPresenter callBack) {

        newRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/drivers/accountInfo", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MyNewSubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {

                // A missing body yields null and no call to resMyAccount; error is reached only
                // through onError.
                MyAccount account = JSONObject.parseObject(object.getString("body"), MyAccount.class);
                if (account != null) {
                    callBack.resMyAccount(account);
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

    public Subscription reqDriverInfo(WeakHashMap weakHashMap, IMyAccountContact.IMyAccountPresenter callBack) {

        newRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/drivers/detail", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MyNewSubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {

                // Same body-to-bean mapping as the account request, but into DriverInfo.
                DriverInfo info = JSONObject.parseObject(object.getString("body"), DriverInfo.class);
                if (info != null) {
                    callBack.resDirver(info);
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
     * Accepts any Map rather than a WeakHashMap, and the parameters go straight to getMainInfo.
     */
    public void getDriverInfoQiyu(Map<String, Object> map, IMyAccountContact.IMyAccountPresenter presenter) {

        newRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/drivers/driverInfoQiyu", map)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MyNewSubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {

                // The body is forwarded as a raw string for the presenter to handle; only a null
                // body is dropped.
                String body = object.getString("body");
                if (body != null) {
                    presenter.getDriverInfoQiyu(body);
                }
            }

            @Override
            public void onError(int errecode, String retmsg) {
                presenter.error(retmsg);
            }

            @Override
            public void getSubscription(Subscription s) {
                msubscription = s;
            }
        });

    }
}
