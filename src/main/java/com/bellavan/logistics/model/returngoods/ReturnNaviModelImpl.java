/*
 * Loads the details of one return waybill for the navigation screen and hands them to the
 * navigation presenter. reqReturnNaviInfo posts the parameter map through NewRetrofitManager,
 * schedules it with TransformUtils, and maps the response body straight onto a single
 * ReturnOfGoodsBean. Failures pass the server message to the presenter's error callback.
 */
package com.bellavan.logistics.model.returngoods;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.presenter.returngoods.IReturnNaviContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * 描述: 退货导航concat(model)
 */

public class ReturnNaviModelImpl {
    /**
     * Overwritten by every request's getSubscription callback and returned to the caller.
     */
    private Subscription msubscription;

    @Inject
    public ReturnNaviModelImpl() {

    }

    /**
     * Unlike the list models, this endpoint returns one object, so the body string is bound to a
     * bean directly without reading a pageData array.
     */
    public Subscription reqReturnNaviInfo(WeakHashMap params, IReturnNaviContact.IReturnNaviPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/searchReturnWaybill", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        ReturnOfGoodsBean returnOfGoodsBean = JSONObject.parseObject(jsonObject.getString("body"), ReturnOfGoodsBean.class);
                        // A null bean skips respondReturnNaviInfo and reports nothing, so the
                        // presenter sees neither success nor error.
                        if (returnOfGoodsBean != null) {
                            callBack.respondReturnNaviInfo(returnOfGoodsBean);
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
        // The returned handle is the value of the shared field when subscribe returns, set through
        // getSubscription.
        return msubscription;
    }
}
