/*
 * Defines the presenter and view contract for the hand-drawn signature screen: the presenter gets
 * an image-upload result as a JSONObject, a data-response success, or an upload error with a
 * numeric code and message, and the view's only callback is signSuccess.
 */
package com.bellavan.logistics.presenter.waybill;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;

/**
 * 手绘签名
 */
public interface ISignDrawContect {

    /**
     * IPresenter
     */
    interface ISignDrawPresenter extends BasePresenter {

        void uploadPicSuccess(JSONObject result);

        void respondDataSuccess();

        void errorUploadImg(int code, String message);
    }


    interface ISignDrawView extends BaseView {

        void signSuccess();
    }
}
