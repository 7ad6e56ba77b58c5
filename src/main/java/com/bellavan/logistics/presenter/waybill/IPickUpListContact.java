/*
 * Callbacks for the pickup goods list. The presenter receives the goods list. The view switches
 * between checked and unchecked list states, redraws the whole list or a single item, and can go
 * back a page.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;

import java.util.List;

public interface IPickUpListContact {
    interface IPickupListView extends BaseView {
        void setListCheckFinish(List<ArrivedGoods> cList);

        void setListNoCheckFinish();

        void adapterCheckToBlueNotify(boolean refresh);

        void adapterCheckToEditNotify(boolean refresh);

        /**
         * Takes one position, so a single item can be redrawn instead of the whole list.
         */
        void adapterNotifyItem(int pos);

        //UI数据变化，通知刷新
        void adapterNotify();

        void returnBeforePage();

        void errorRefreshPageData();//网络异常，提示页面网络错误，已刷新或提示toast，并请求页面数据
    }

    interface IPickupListPresenter extends BasePresenter {
        void respondListData(List<ArrivedGoods> cList);

        void errorCodeRefresh(int errorCode, String errorMsg);
    }
}
