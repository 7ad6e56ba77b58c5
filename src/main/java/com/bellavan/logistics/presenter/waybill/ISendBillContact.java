/*
 * Callbacks for the send bill screen. The presenter receives table info, store info, check status,
 * the skip-pay result and the exception upload result. The view receives table, tab,
 * bottom-button, scroll and status updates.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillStoresBean;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.GoodsType;

import java.util.List;

public interface ISendBillContact {
    interface ISendBillView extends BaseView {
        void initTable(List<ArrivedGoods> cList);

        void updateTabUi(List<GoodsType> types);

        void showBottomBtnNext();

        void hideBottomBtnNext();

        void quitBillDialog();

        void recycleViewScrollPos(int pos);

        void setStoresInfo(BillStoresBean data);

        void adapterNotify();

        /**
         * Receives the goods list and the full BillTerseBean together, so the table and the header
         * info can be updated in one call.
         */
        void setTableInfo(List<ArrivedGoods> cList, BillTerseBean data);

        void setCheckStatus(int orderState);

        void setUserSkipPaySuccess();

        void setExceptionUpSuccess(int orderState);//已提交异常时,刷新状态
    }

    interface ISendBillPresenter extends BasePresenter {
        void respondTableInfoData(BillTerseBean data);

        void respondStoresData(BillStoresBean data);

        void respondRefreshCheckStatus(int orderState);

        void respondSkipPay();

        void errorCodeRefresh(int errorCode, String errorMsg);

        /**
         * respondRefreshCheckStatus and respondExUpInfoSuccess both deliver an int order state,
         * matching setCheckStatus and setExceptionUpSuccess on the view.
         */
        void respondExUpInfoSuccess(int orderState);
    }
}
