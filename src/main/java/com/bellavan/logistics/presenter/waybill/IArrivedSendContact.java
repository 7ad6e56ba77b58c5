/*
 * Contract between ArrivedSendPresentImpl and its screen. The model reports into the presenter
 * methods, and the presenter drives the view methods. It toggles the bottom button and the
 * no-can-send notice from order statuses and redraws the list after each load.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.ArrivedSendBean;
import com.bellavan.logistics.bean.pickup.CanNotDelivery;
import com.bellavan.logistics.bean.pickup.UploadOrderSuccessBean;

import java.util.List;

public interface IArrivedSendContact {
    interface IArrivedSendView extends BaseView {
        void showBottomBtn();

        void showNoCanSend();

        void hideBottomBtn();

        void hideNoCanSend();

        void setCanNotReason();

        /**
         * setIntentToPickUpActivity and jumpCompleteActivity are the two outcomes of a
         * can't-deliver reply, chosen by its last flag.
         */
        void setIntentToPickUpActivity();

        void setCommitSuccess(UploadOrderSuccessBean bean);

        void adapterNotify();

        void refreshUi();

        void setArrivedSendBaseInfo(ArrivedSendBean bean);

        void jumpCompleteActivity(CanNotDelivery data);
    }

    interface IArrivedSendPresenter extends BasePresenter {
        /**
         * The method name is spelled respondArriedSendData, and implementations must match that
         * spelling.
         */
        void respondArriedSendData(ArrivedSendBean bean);

        void respondCanNotDeliverReasonSuccess(List<CommonDataDic> cList);

        void respondCanNotDeliverSuccess(CanNotDelivery bean);

        void respondCommitSuccess(UploadOrderSuccessBean bean);
    }
}
