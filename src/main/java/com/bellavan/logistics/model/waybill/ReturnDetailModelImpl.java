/*
 * Fetches the goods detail of a waybill through the RetrofitManager client and passes it to the
 * detail presenter. The caller builds the request parameters in a WeakHashMap. On success the
 * whole response object is mapped to BillTerseBean, and on failure only the message reaches the
 * presenter's error method.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MySubscription;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.presenter.waybill.IReturnDetailContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * Describe:列表去收款详情model
 */
public class ReturnDetailModelImpl {

    /**
     * Set by the getSubscription callback. reqReturnDetailData returns whatever this field holds
     * once subscribe returns.
     */
    private Subscription msubscription;
    @Inject
    public ReturnDetailModelImpl() {
    }

    RetrofitManager mretrofitmanager;

    public Subscription reqReturnDetailData(final IReturnDetailContact.IReturnDetailPresenter callBack, WeakHashMap weakHashMap){
        mretrofitmanager.getInstance().getMainInfo("api/delivery/goodsDetail",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // The response object is mapped as a whole, with no "body" unwrapping. A
                        // null bean sends no callback at all.
                        BillTerseBean bean = JSONObject.parseObject(object.toString(), BillTerseBean.class);
                        if (bean != null) {
                            callBack.respondDetailData(bean);
                        }
                    }
                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }

                    @Override
                    public void onError(int errorCode,String message) {
                        callBack.error(message);
                    }
                });
        return  msubscription;
    }
}
