/*
 * Sends the picture-related requests for pickup and delivery to the driver API: a batch image
 * upload, a photo-confirmed pickup finish and a delivery-order picture record. Each method builds
 * its request with NewRetrofitManager, applies the flowableSchedulers transform and routes success
 * and failure to the ITakePicturePresenter given by the caller. All three failure paths call
 * errorUploadImg, so the presenter receives every request's failure through that one method. The
 * msubscription field is shared: each subscriber stores its Subscription there, and each method
 * returns the field's value after subscribe, so the latest request overwrites earlier ones.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.mergepickup.MergePickUpFinish;
import com.bellavan.logistics.presenter.waybill.ITakePictureContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class TakePictureModelImpl {
    /**
     * Declared but not read by any method here; requests go through NewRetrofitManager instead.
     */
    RetrofitManager mretrofitmanager;
    private Subscription msubscription;

    @Inject
    public TakePictureModelImpl() {

    }

    //上传图片
    public Subscription uploadPic(ITakePictureContact.ITakePicturePresenter callBack, WeakHashMap map, int mCode) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/upload/batchUploadImg", map).compose(TransformUtils.flowableSchedulers()).subscribe(
                new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // mCode is passed back unchanged to both callbacks; on failure it fills
                        // the first argument of errorUploadImg where the other requests pass the
                        // HTTP code.
                        callBack.uploadPicSuccess(jsonObject, mCode);
                    }

                    @Override
                    public void onError(int httpCode, String msg) {
                        callBack.errorUploadImg(mCode, msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                }
        );
        return msubscription;
    }

    //返回拿货完成数据
    public Subscription reqPickUpFinish(ITakePictureContact.ITakePicturePresenter callBack, WeakHashMap<String, Object> map) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/confirmByPhoto", map).compose(TransformUtils.flowableSchedulers()).subscribe(
                new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The body field holds JSON as a string, so it is parsed first and then
                        // re-serialised to bind it to MergePickUpFinish.
                        JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("body"));
                        MergePickUpFinish mergePickUpFinish = JSON.parseObject(jsonObject1.toJSONString(), MergePickUpFinish.class);
                        // The result is true only when the list exists and has entries: a body
                        // with two statistics entries gives true, while an empty array or a
                        // missing list gives false.
                        if (mergePickUpFinish != null && mergePickUpFinish.pickupOrderStatisticsVOList != null
                                && mergePickUpFinish.pickupOrderStatisticsVOList.size() > 0) {
                            callBack.respondPickFinish(true);
                        } else {
                            callBack.respondPickFinish(false);
                        }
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

    //送货派送完成
    public Subscription reqSendFinish(ITakePictureContact.ITakePicturePresenter callBack, WeakHashMap<String, Object> map) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/addDriverDeliveryOrderPicture", map).compose(TransformUtils.flowableSchedulers()).subscribe(
                new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Success passes no data to the presenter, and the response is not read.
                        callBack.respondSendFinish();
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
