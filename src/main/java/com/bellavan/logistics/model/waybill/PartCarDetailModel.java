/*
 * Loads one delivery's detail from api/delivery/detailInfo and passes it to an
 * IPartCarDetailPresenter. reqPartDetailData takes the map first and the callback second, and
 * applies TransformUtils.flowableSchedulers(). It maps the reply's "body" string directly to
 * PartSendBean and sends the message of any error code to error. msubscription holds the handle
 * given to getSubscription and is what the method returns.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.pickup.PartSendBean;
import com.bellavan.logistics.presenter.waybill.PartCarDetailContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class PartCarDetailModel {
    private Subscription msubscription;

    @Inject
    public PartCarDetailModel() {
    }


    public Subscription reqPartDetailData(WeakHashMap map, PartCarDetailContact.IPartCarDetailPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/detailInfo", map)
                .compose(TransformUtils.flowableSchedulers()).
                subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        PartSendBean partSendBean = JSONObject.parseObject(data.getString("body"), PartSendBean.class);
                        // A body that maps to null produces neither a callback nor an error
                        // report.
                        if (partSendBean != null) {
                            callBack.respondPartCarDetailInfo(partSendBean);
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
