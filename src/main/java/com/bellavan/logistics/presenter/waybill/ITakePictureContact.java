/*
 * Defines the presenter and view contract for a photo-taking step. The presenter gets upload
 * results tagged with the item position, upload errors, and send-finished and pick-finished
 * responses. The view toggles next-step readiness, refreshes a single adapter item, shows or hides
 * the pick-up finish button and navigates back to earlier pages.
 */
package com.bellavan.logistics.presenter.waybill;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;

public interface ITakePictureContact {
    interface ITakePicturePresenter extends BasePresenter {
        void uploadPicSuccess(JSONObject result, int position);

        void errorUploadImg(int code, String message);

        void respondSendFinish();

        void respondPickFinish(boolean isready);
    }

    interface ITakePictureView extends BaseView {
        void setUpFinishToNext(boolean isNext);

        void setSendUpPhotoFinishToNext();

        void adapterNotifyItem(int postion);

        void showBtnPickUpFinish();

        void hideBtnPickUpFinish();

        void returnBeforePage(String code);

        void returnTerseBillPage();

    }

}
