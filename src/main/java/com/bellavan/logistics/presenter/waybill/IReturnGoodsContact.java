/*
 * Callbacks for the return goods screen. The presenter receives the goods list, tag list, handling
 * options and commit result. The view toggles the bottom button and refreshes the list.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.CanNotDeliverReason;

import java.util.List;

public interface IReturnGoodsContact {
    interface IReturnGoodsView extends BaseView {
        void adapterNotify();

        void showBottomBtn();

        void hideBottomBtn();

        void setCommitSuccess();

        void nextTagRequest();

        /**
         * Tags reach the presenter as CommonDataDic entries, but the view receives them as a
         * position paired with a plain string array.
         */
        void setTagList(int pos, String[] data);
    }

    interface IReturnGoodsPresenter extends BasePresenter {
        void respondGoodsListData(BillTerseBean data);

        void respondTagList(List<CommonDataDic> list);

        void respondCommitSuccess();

        void respondGoodsHandleList(List<CanNotDeliverReason> data);
    }
}
