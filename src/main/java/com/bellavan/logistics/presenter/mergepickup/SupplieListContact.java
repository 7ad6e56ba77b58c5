/*
 * Pairs the presenter and view contracts for the supplier list: the presenter receives supplier
 * rows and help-take driver rows, and the view refreshes its adapter or toggles a red point.
 */
package com.bellavan.logistics.presenter.mergepickup;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.mergepickup.DriverListBean;
import com.bellavan.logistics.bean.mergepickup.SupplierListBean;

import java.util.List;

public interface SupplieListContact {

    interface ISupplieListPresenter extends BasePresenter {
        void respondSupplieListData(List<SupplierListBean> results);

        void respondHelpTakeListData(List<DriverListBean> list);
    }

    interface ISupplieListView extends BaseView {
        void adapterNotify();

        void setRedPointShow(boolean isShowRed);
    }
}
