/*
 * Pairs the presenter and view contracts for the driver lists: the presenter receives driver and
 * help-take lists, and the view is told to refresh its adapter.
 */
package com.bellavan.logistics.presenter.mergepickup;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.mergepickup.DriverListBean;

import java.util.List;

public interface DriverListContact {

    interface IDriverListPresenter extends BasePresenter {
        void respondDriverListData(List<DriverListBean> list);

        void respondHelpTakeListData(List<DriverListBean> list);
    }

    interface IDriverListView extends BaseView {
        void adapterNotify();
    }
}
