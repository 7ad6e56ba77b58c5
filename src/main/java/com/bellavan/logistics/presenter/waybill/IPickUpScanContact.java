/*
 * Callbacks for the pickup scan screen. The presenter receives QR data in two variants, the
 * refreshed return order state, and a has-more flag. The view shows the matching QR dialog, the
 * check state and the user's confirmation status.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.returnofgoods.QrReturnBean;
import com.bellavan.logistics.bean.returnofgoods.RefreshReturnOrderState;

public interface IPickUpScanContact {
    interface IPickUpScanView extends BaseView {
        void setCheckStatus(int state);

        void setRefreshState(RefreshReturnOrderState data);

        void showPickQRDialog(QrReturnBean data);

        void showQRDialog(QrReturnBean data);

        void setRefreshPickStateSuccess(boolean hasMore);

        /**
         * Both user-confirmation callbacks carry the same hasSkipPay flag, so either outcome can
         * adjust for skipped payment.
         */
        void setUserAlreadSure(boolean hasSkipPay);

        void setUserNoSure(boolean hasSkipPay);
    }

    interface IPickUpScanPresenter extends BasePresenter {
        void respondQRInfo(QrReturnBean qrReturnBean);

        void respondPickQRInfo(QrReturnBean qrReturnBean);

        void respondRefreshState(RefreshReturnOrderState state);

        void respondRefreshPickState(boolean hasMore);

        void errorCodeRefresh(int errorCode, String errorMsg);
    }
}
