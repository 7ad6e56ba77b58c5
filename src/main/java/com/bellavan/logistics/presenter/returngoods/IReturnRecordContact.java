/*
 * Sets the contract for the return record list. The presenter receives a list of ReturnGoodsRecord
 * entries from the model, and the view exposes an adapter refresh.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.returnofgoods.ReturnGoodsRecord;

import java.util.List;

public interface IReturnRecordContact {
    interface IReturnRecordView extends BaseView {
        void adapterNotify();
    }
    interface IReturnRecordPresenter extends BasePresenter{
        void respondReturnRecordList(List<ReturnGoodsRecord> returnGoodsRecordList);
    }
}
