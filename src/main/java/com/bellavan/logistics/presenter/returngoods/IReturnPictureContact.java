/*
 * Describes the exchange for uploading and submitting pictures. Each upload result reaches the
 * presenter tagged with an item position, as a JSONObject on success or as a message on failure,
 * so the view can refresh just that item. The view can also toggle the pickup finish button and
 * react to a successful submission.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;

/**
 * 退货异常提交MVP
 *
 */

public interface IReturnPictureContact {
    interface IReturnPictureView extends BaseView {
        void adapterNotifyItem(int position);

        void showBtnPickUpFinish();

        void hideBtnPickUpFinish();

        void CommitSuccess();
        void returnBeforePage(String msg);
    }

    interface IReturnPicturePresenter extends BasePresenter {
        void uploadPicSuccess(JSONObject jsonObject, int position);

        void errorUploadImg(int position,String message);


        void commitPicInfoSuccess();
    }
}
