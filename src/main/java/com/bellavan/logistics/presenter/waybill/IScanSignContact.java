/*
 * Callbacks for the scan-to-sign screen. QR pay and cash pay each have a success and a failure
 * method on the presenter. The view shows one of two QR dialogs, the check status, or the user's
 * confirmation state.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.pickup.QRPayBean;

public interface IScanSignContact {
    interface IScanSignView extends BaseView {
        void cashPaySuccess();

        void setCheckStatus(int orderState);

        void setUserNoSure(boolean hasView);

        void setUserAlreadSure(boolean hasView);

        void showWaitPayQRDialog(QRPayBean data);

        void showLineQRDialog(QRPayBean data);
    }

    interface IScanSignPresenter extends BasePresenter {
        void respondQRPayDataSuccess(QRPayBean data);

        void respondQRPayDataFail(String msg);

        void respondCashPaySuccess();

        void respondCashPayFail(String msg);

        void respondRefreshCheckStatus(int orderState);

        /**
         * Carries both a signed flag and a viewed flag. The view has separate setUserAlreadSure
         * and setUserNoSure calls, and each takes hasView.
         */
        void respondRefreshUserSignState(boolean isHasSign, boolean isHasView);

        void errorCodeRefresh(int errorCode, String errorMsg);
    }
}
