/*
 * Callbacks for the return detail screen: the presenter receives one BillTerseBean, and the view
 * takes detail info plus a goods list for the table.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillTerseBean;

import java.util.List;

public interface IReturnDetailContact {
    interface IReturnDetailView extends BaseView {
        void setDetailInfo(BillTerseBean data);

        void setTable(List<ArrivedGoods> data);
    }

    interface IReturnDetailPresenter extends BasePresenter {
        void respondDetailData(BillTerseBean data);
    }
}
