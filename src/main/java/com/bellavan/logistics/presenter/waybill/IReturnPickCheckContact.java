/*
 * Callbacks for the return pickup check screen. The presenter receives confirmed return counts,
 * tags, the commit result and the exception upload result. The view switches list states, shows
 * the bottom dialog, and receives driver info.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.person.DriverInfo;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;

import java.util.List;

public interface IReturnPickCheckContact {
    interface IReturnPickCheckView extends BaseView {
        void setListCheckFinish(List<ReturnOfGoodsBean> cList);

        void setListNoCheckFinish();

        void adapterCheckToBlueNotify(boolean refresh);

        void adapterCheckToEditNotify(boolean refresh);

        void CommitDataSuccess(String sure);

        void adapterNotify();

        /**
         * Receives the option strings, the goods entry they apply to, and the int cont.
         */
        void showBottomDialog(String[] a, ReturnOfGoodsBean bean, int cont);

        void setCommitExceptionSuccess();

        void getDiverOk(DriverInfo driverInfo);
    }

    interface IReturnPickCheckPresenter extends BasePresenter {
        void respondSureReturnNumList(List<ReturnOfGoodsBean> cList);

        void respondTagList(List<CommonDataDic> list);

        void respondCommitSuccess(String sure);

        void respondUpExceSuccess();
    }
}
