/*
 * Sends return-goods images and their follow-up submissions to the driver API and reports the
 * outcomes to the picture presenter. uploadPic sends a batch of images and tags both of its
 * callbacks with the caller's code. commitUploadPic and commitSignUploadPic each post a parameter
 * map to their own refund endpoint and report success the same way. The three methods share one
 * subscription field, which each request overwrites.
 */
package com.bellavan.logistics.model.returngoods;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.presenter.returngoods.IReturnPictureContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * 描述: 上传图片concat(model)
 */

public class ReturnPictureModelImpl {
    RetrofitManager mretrofitmanager;

    /**
     * Receives each request's Subscription through getSubscription; the latest request replaces
     * any earlier handle.
     */
    private Subscription msubscription;

    @Inject
    public ReturnPictureModelImpl() {
    }

    /**
     * mCode is captured by the anonymous subscriber, so each upload reports back with the code it
     * was started with, even when several uploads are in flight at once.
     */
    public Subscription uploadPic(IReturnPictureContact.IReturnPicturePresenter callBack, WeakHashMap params, int mCode) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/upload/batchUploadImg", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The raw response object is passed on unparsed, so the presenter reads
                        // the uploaded image data itself.
                        callBack.uploadPicSuccess(jsonObject,mCode);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Upload failures go to errorUploadImg with mCode rather than the general
                        // error callback, so the presenter can tie the failure to the request that
                        // caused it.
                        callBack.errorUploadImg(mCode, msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                })
        ;
        return msubscription;
    }

    /**
     * Posts the image details to the return-goods picture endpoint; the response body is ignored
     * and success is only signalled.
     */
    public Subscription commitUploadPic(IReturnPictureContact.IReturnPicturePresenter callBack, WeakHashMap params) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/refund/addReturnGoodsPicture", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // commitUploadPic and commitSignUploadPic both call commitPicInfoSuccess,
                        // so the presenter has to know which one it started.
                        callBack.commitPicInfoSuccess();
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

    //签收单上传
    public Subscription commitSignUploadPic(IReturnPictureContact.IReturnPicturePresenter callBack, WeakHashMap params) {
        // Same flow as commitUploadPic, but posts to the driver sign-complete endpoint for a
        // signed receipt.
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/refund/driverSignComplete", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        callBack.commitPicInfoSuccess();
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
