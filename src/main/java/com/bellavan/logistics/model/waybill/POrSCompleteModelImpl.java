/*
 * Fetches transport totals from api/transportation/queryTransportationTotalInfo through
 * NewRetrofitManager and reports them to an IPOrSCompletePresenter. reqPickupLastData applies
 * TransformUtils.flowableSchedulers(), maps the reply's "body" string directly to POrSAllCalculate
 * and sends any failure message to error. The subscriber's getSubscription stores its handle in
 * msubscription, which the method then returns.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.pickup.POrSAllCalculate;
import com.bellavan.logistics.presenter.waybill.IPOrSCompleteContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class POrSCompleteModelImpl {
    private Subscription msubscription;
    RetrofitManager mretrofitmanager;

    @Inject
    public POrSCompleteModelImpl() {
    }

    public Subscription reqPickupLastData(IPOrSCompleteContact.IPOrSCompletePresenter callBack, WeakHashMap weakHashMap) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/queryTransportationTotalInfo", weakHashMap).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The body string is mapped in one step, without the parse-and-reserialize
                        // round trip the other models use; a null result skips the callback.
                        POrSAllCalculate mCalculate = JSONObject.parseObject(data.getString("body"), POrSAllCalculate.class);
                        if (mCalculate != null) {
                            callBack.respondPickUpAllData(mCalculate);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

}
