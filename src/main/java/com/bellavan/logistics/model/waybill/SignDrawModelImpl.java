/*
 * Sends a driver's photo-based delivery confirmation and batch image uploads to the driver API
 * through NewRetrofitManager, runs each request with the flowableSchedulers transform and reports
 * the outcome to the ISignDrawPresenter passed in. Both requests share the msubscription field:
 * each subscriber's getSubscription stores its Subscription there, and the method returns whatever
 * the field holds once subscribe returns, so a later request replaces the earlier one's reference.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.presenter.waybill.ISignDrawContect;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class SignDrawModelImpl {
    NewRetrofitManager mretrofitmanager;
    private Subscription msubscription;

    @Inject
    public SignDrawModelImpl() {

    }

    //提交签收数据
    public Subscription reqCommitData(ISignDrawContect.ISignDrawPresenter callBack, WeakHashMap map) {
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/driverConfirmByPhoto", map).compose(TransformUtils.flowableSchedulers()).subscribe(
                new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Success passes no data to the presenter, and the response JSON is not
                        // read.
                        callBack.respondDataSuccess();
                    }

                    @Override
                    public void onError(int httpCode, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                }
        );
        return msubscription;
    }

    //上传图片
    public Subscription uploadPic(ISignDrawContect.ISignDrawPresenter callBack, WeakHashMap map) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/upload/batchUploadImg", map).compose(TransformUtils.flowableSchedulers()).subscribe(
                new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Unlike the confirmation request, the whole response JSON is handed on,
                        // and on failure the HTTP code is kept alongside the message.
                        callBack.uploadPicSuccess(jsonObject);
                    }

                    @Override
                    public void onError(int httpCode, String msg) {
                        callBack.errorUploadImg(httpCode, msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                }
        );
        return msubscription;
    }
}
