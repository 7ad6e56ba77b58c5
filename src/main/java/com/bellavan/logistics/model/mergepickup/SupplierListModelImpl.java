/*
 * Requests two supplier-side merged pickup lists and passes them to a supplier-list presenter.
 * Each method sends the caller's map to the main API with the shared flowable scheduler transform.
 * It turns the response body into a typed list and calls a respond method, or calls error with the
 * message on failure. Both methods store their Subscription in one shared field that the later
 * request overwrites.
 */
package com.bellavan.logistics.model.mergepickup;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.mergepickup.DriverListBean;
import com.bellavan.logistics.bean.mergepickup.SupplierListBean;
import com.bellavan.logistics.presenter.mergepickup.SupplieListContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class SupplierListModelImpl {
    @Inject
    public SupplierListModelImpl() {}

    /**
     * Shared by both requests; the value last passed to getSubscription wins.
     */
    private Subscription msubscription;

    /**
     * Fetches the need-pickup list as SupplierListBean items; on failure only the message is
     * passed on and the error code is dropped.
     */
    public Subscription reqSupplierListData(WeakHashMap map, final SupplieListContact.ISupplieListPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/merge/need/pickup", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        List<SupplierListBean> driverListData = bodyList(result, SupplierListBean.class);
                        if (driverListData != null) {
                            callBack.respondSupplieListData(driverListData);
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
        // Returns the field as it stands now, which is this call's Subscription only if
        // getSubscription has already run.
        return msubscription;
    }

    /**
     * Calls the same assist-pickup endpoint as DriverListModelImpl and parses DriverListBean
     * items, so this presenter receives driver beans rather than supplier beans.
     */
    public Subscription reqHelpTakeListData(WeakHashMap map, final SupplieListContact.ISupplieListPresenter callBack) {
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
