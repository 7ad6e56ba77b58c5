/*
 * Fetches suppliers for a position and checks whether any driver has asked for help taking goods,
 * both through the model with this presenter as callback. Supplier rows are copied into one list
 * kept for the adapter, while the help-take result only decides whether the view shows its red
 * point.
 */
package com.bellavan.logistics.presenter.mergepickup;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.mergepickup.DriverListBean;
import com.bellavan.logistics.bean.mergepickup.SupplierListBean;
import com.bellavan.logistics.model.mergepickup.SupplierListModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class SupplierListPreImpl extends PresenterManager<SupplieListContact.ISupplieListView>
        implements SupplieListContact.ISupplieListPresenter {

    private SupplierListModelImpl model;
    private List<SupplierListBean> listBeanList;

    @Inject
    public SupplierListPreImpl(SupplierListModelImpl model) {
        this.model = model;
        listBeanList = new ArrayList<>();
    }

    public List<SupplierListBean> getListBeanList() {
        return listBeanList;
    }

    public void getSupplierListData(boolean show, double pushLatitude, double pushLongitude) {
        // Progress is shown only when show is true, but respondSupplieListData and error hide it
        // either way.
        if (show) mView.showProgress();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("gdLat", pushLatitude);
        params.put("gdLon", pushLongitude);
        model.reqSupplierListData(params, this);
    }


     //获取小红的的显示状态 （是否处理了）
    public void getRedPointData() {
        // No progress is shown, and respondHelpTakeListData does not hide any.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        model.reqHelpTakeListData(map, this);
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    @Override
    public void respondSupplieListData(List<SupplierListBean> results) {
        mView.hideProgress();
        // Refilling in place keeps the list returned by getListBeanList current; a null results
        // would make addAll throw.
        if (listBeanList.size() > 0) {
            listBeanList.clear();
        }
        listBeanList.addAll(results);
        mView.adapterNotify();
    }


    /**
     * 根据请求帮提货的司机列表决定是否显示小红点
     */
    @Override
    public void respondHelpTakeListData(List<DriverListBean> list) {
            // For example, two pending drivers give true, while null or an empty list gives false.
            if (list != null && list.size() > 0) {//如果有请求帮提货的
                mView.setRedPointShow(true);//显示红点
            } else {
                mView.setRedPointShow(false);
            }
    }
}
