/*
 * Requests two driver lists for merged pickup from the main API and hands the parsed results to a
 * driver-list presenter. Each method sends the caller's map as request parameters and applies the
 * shared flowable scheduler transform. It then parses the response body into DriverListBean items
 * and calls a respond method, or calls error on failure. Both methods write the same subscription
 * field, so it holds whichever Subscription was reported last.
 */
package com.bellavan.logistics.model.mergepickup;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.mergepickup.DriverListBean;
import com.bellavan.logistics.presenter.mergepickup.DriverListContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DriverListModelImpl {
    @Inject
    public DriverListModelImpl() {}

    /**
     * Holds the Subscription that the most recent request passed to getSubscription; both request
     * methods share and overwrite it.
     */
    private Subscription msubscription;

    /**
     * Fetches the exception-report driver list. The value returned is this field as it stands when
     * subscribe returns, so it is this request's Subscription only if getSubscription has already
     * run by then.
     */
    public Subscription reqDriverListData(WeakHashMap map, final DriverListContact.IDriverListPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("api/exceptionReport/list", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // A missing "body" and an empty array both reach the presenter as an
                        // empty list.
                        List<DriverListBean> driverListData = bodyList(result, DriverListBean.class);
                        if (driverListData != null) {
                            callBack.respondDriverListData(driverListData);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // The error code is dropped, so only the message reaches the presenter.
                        callBack.error(message);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Same flow as reqDriverListData, but against the assist-pickup endpoint and delivering to
     * respondHelpTakeListData; SupplierListModelImpl calls the same endpoint with the same bean
     * type.
     */
    public Subscription reqHelpTakeListData(WeakHashMap map, final DriverListContact.IDriverListPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/merge/assist/pickup", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        List<DriverListBean> driverListData = bodyList(result, DriverListBean.class);
                        if (driverListData != null) {
                            callBack.respondHelpTakeListData(driverListData);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        callBack.error(message);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }
}
