/*
 * Loads return-goods history records and passes them to the record presenter. reqReturnRecordInfo
 * chooses one of two endpoints from matchType, posts the parameter map through NewRetrofitManager
 * with the TransformUtils scheduler, and expects the response body to be a JSON array. That array
 * becomes a list of ReturnGoodsRecord, and errors are reported through the presenter's error
 * callback.
 */
package com.bellavan.logistics.model.returngoods;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.returnofgoods.ReturnGoodsRecord;
import com.bellavan.logistics.presenter.returngoods.IReturnRecordContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * 描述: 退货记录concat(model)
 */

public class ReturnRecordModelImpl {
    NewRetrofitManager mRetrofitManager;
    /**
     * Set by getSubscription on each request and returned to the caller.
     */
    private Subscription msubscription;

    @Inject
    public ReturnRecordModelImpl() {

    }

    /**
     * A matchType of exactly 1 queries the damaged-goods list; any other value, for example 0 or
     * 2, queries the driver's bought-return records.
     */
    public Subscription reqReturnRecordInfo(int matchType, WeakHashMap params, IReturnRecordContact.IReturnRecordPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo(matchType == 1 ? "ppy-logis-driver-api/returnWaybill/listDriverDamaged" : "ppy-logis-driver-api/returnWaybill/searchBuyReturnGoodsRecord", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Here body is an array at the top level, not an object wrapping pageData
                        // as in the waybill list models.
                        JSONArray array = jsonObject.getJSONArray("body");
                        if (array != null) {
                            List<ReturnGoodsRecord> returnGoodsRecords = JSONObject.parseArray(array.toJSONString(), ReturnGoodsRecord.class);
                            if (returnGoodsRecords != null) {
                                callBack.respondReturnRecordList(returnGoodsRecords);
                            }
                        } else {
                            callBack.error("");
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                })
        ;
        return msubscription;
    }
}
