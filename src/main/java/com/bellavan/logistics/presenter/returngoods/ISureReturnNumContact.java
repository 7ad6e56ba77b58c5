/*
 * Contract for confirming return quantities. The presenter receives four kinds of answer: the
 * goods list, QR data, a refreshed order state and a success signal for an exception upload. The
 * view turns these into screen updates such as a QR dialog, checked and unchecked lists, adapter
 * refreshes and driver info.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.person.DriverInfo;
import com.bellavan.logistics.bean.returnofgoods.QrReturnBean;
import com.bellavan.logistics.bean.returnofgoods.RefreshReturnOrderState;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;

import java.util.List;

public interface ISureReturnNumContact {
    interface ISureReturnNumView extends BaseView {
        /**
         * This takes the same QrReturnBean type that the presenter gets in respondQRInfo, so a
         * presenter can pass that result straight on.
         */
        void showLineQRDialog(QrReturnBean result);
        /**
         * 已勾选在蓝色库房列表
         */
        void setListCheckFinish(List<ReturnOfGoodsBean> list);

        /**
         * 未勾选列表
         */
        void setListNoCheckFinish();

        void adapterNotify();

        /**
         * 扫码就刷新当前页面列表
         */
        void setRefreshState(RefreshReturnOrderState refreshReturnOrderState);

        void adapterCheckToEditNotify(boolean isRefreshGoods);
        void adapterCheckToBlueNotify(boolean isRefreshGoods);

        void setCommitExceptionSuccess();

        void getDiverOk(DriverInfo diverInfo);

    }

    interface ISureReturnNumPresenter extends BasePresenter {
        void respondSureReturnNumList(List<ReturnOfGoodsBean> returnOfGoodsBeans);

        void respondQRInfo(QrReturnBean qrReturnBean);

        /**
         * The refreshed state uses the same RefreshReturnOrderState type as the view's
         * setRefreshState.
         */
        void respondRefreshState(RefreshReturnOrderState refreshReturnOrderState);

        void respondUpExceSuccess();
    }
}
