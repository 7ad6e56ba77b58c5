/*
 * Pairs the view and presenter callbacks of the arrival pickup check screen. The presenter side
 * receives goods types, goods lists, return goods lists, order id lists and the commit result. The
 * view side receives list, tab, button, scroll and dialog updates.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.GoodsType;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;

import java.util.List;

public interface IArrivedPickupContact {
    interface IArrivePickupView extends BaseView {
        void setListCheckFinish(List<ArrivedGoods> cList);

        void setListNoCheckFinish();

        void setShowFinishCheckBtn();

        void setHideFinishCheckBtn();

        /**
         * The commit result passes the list of strings together with the transport order id.
         */
        void setCommitSuccess(List<String> sures, Long transOrderId);

        /**
         * Both adapter notifications take a refresh flag plus the int cont, which the interface
         * passes through without defining.
         */
        void adapterCheckToBlueNotify(boolean refresh, int cont);

        void adapterCheckToEditNotify(boolean refresh, int cont);

        void noticeReturnListDialog();

        void updateTabUi(List<GoodsType> types);

        //信息发生变化，刷新页面
        void updateUi();

        void returnBeforePage();//返回

        void recycleViewScrollPos(int pos);//recycleview定位确认完成最后一条

        void errorRefreshPageData();//网络异常，提示页面网络错误，已刷新或提示toast，并请求页面数据
    }

    interface IArrivePickupPresenter extends BasePresenter {
        void respondTypeData(List<GoodsType> cList);

        void respondGoodsList(List<ArrivedGoods> cList);

        void respondReturnGoodsList(List<ReturnOfGoodsBean> cList);

        void respondOrderIdList(List<String> cList);

        void respondCommitSuccess(Long transOrderId);

        /**
         * Keeps the numeric code alongside the message, so an implementation can branch on the
         * code.
         */
        void errorCodeRefresh(int errorCode, String errorMsg);
    }
}
