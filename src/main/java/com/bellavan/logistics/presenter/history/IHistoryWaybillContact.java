package com.bellavan.logistics.presenter.history;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.history.HistoryListBean;

import java.util.List;

/**
 * Contract between the paged history presenter and its view.
 */
public interface IHistoryWaybillContact {
    /**
     * respondHWListData receives one page of date groups, or null when there is no data.
     */
    public interface IHistoryWaybillPresenter extends BasePresenter{
        /**
         * 获取回执单列表
         */
        void respondHWListData(List<HistoryListBean> waybillMessage);

    }
    /**
     * The presenter calls setEmptyView with null or with the list after a first page.
     */
    public interface IHistoryWaybillView extends BaseView{
        /**
         * 更新列表
         */
        void adapterNotify();

        /**
         * 添加控件
         * @param waybillMessage
         */
        void setEmptyView(List<HistoryListBean> waybillMessage);
    }
}
