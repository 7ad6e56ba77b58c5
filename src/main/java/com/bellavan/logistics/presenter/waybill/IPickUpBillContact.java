/*
 * Callbacks for the pickup bill screen. The presenter side receives table info, the store list, a
 * recheck flag, supplier QR info and refreshed order state. The view side receives the table, base
 * info, a refresh flag and one of three supplier-confirmation outcomes.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.baseutillib.bean.QrDataBean;
import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillStoresBean;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.GetSupplierQrInfo;
import com.bellavan.logistics.bean.pickup.RefreshOrderInfo;

import java.util.List;

public interface IPickUpBillContact {
    interface IPickupBillView extends BaseView {
        //UI数据变化，通知刷新
        void adapterNotify();

        void returnBeforePage();

        void setTableInfo(List<ArrivedGoods> data);

        void setBeseInfo(BillTerseBean data);

        void setIsRefresh(boolean isFrefresh);

        /**
         * The three supplier outcomes are QR data to show, not yet confirmed, or already confirmed
         * with the refreshed order info.
         */
        void setSupplierSureInfo(QrDataBean data);

        void setSupplierNoSure();

        void setSupplierAlreadSure(RefreshOrderInfo data);

        void errorRefreshPageData();//网络异常，提示页面网络错误，已刷新或提示toast，并请求页面数据
    }

    interface IPickupBillPresenter extends BasePresenter {
        void respondTableInfoData(BillTerseBean data);

        void respondStoresData(List<BillStoresBean> data);

        void respondReCheck(boolean isReCheck);

        void respondSure(GetSupplierQrInfo data);

        void respondState(RefreshOrderInfo data);

        /**
         * Keeps the numeric error code alongside the message, so the implementation can decide
         * between showing a message and reloading the page.
         */
        void errorCodeRefresh(int errorCode, String errorMsg);
    }
}
