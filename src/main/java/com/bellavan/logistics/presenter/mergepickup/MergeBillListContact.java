/*
 * Pairs the presenter and view contracts for a merged pickup order: the presenter receives the
 * order details, the confirmation result and coded errors, and hands each to the view.
 */
package com.bellavan.logistics.presenter.mergepickup;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.mergepickup.MergePickBillBean;
import com.bellavan.logistics.bean.mergepickup.MergePickUpFinish;

public interface MergeBillListContact {

    interface IMergeBillListPresenter extends BasePresenter {
        void respondMergeBillListData(MergePickBillBean results);

        void respondSure(MergePickUpFinish results);

        /**
         * Carries a numeric code alongside the message for failures.
         */
        void errorCodeRefresh(int errorCode, String msg);
    }

    interface IMergeBillListView extends BaseView {
        void setDataView(MergePickBillBean data);

        void setMergeSureFinishInfo(MergePickUpFinish results);
    }
}
