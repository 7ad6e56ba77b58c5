/*
 * Keeps two driver lists and fills them for a view. The driver list comes from a JSON string
 * parsed locally, and the help-take list comes from a model request that passes this presenter as
 * its callback. Both lists are created once and refilled in place, and getList chooses which one
 * an adapter reads.
 */
package com.bellavan.logistics.presenter.mergepickup;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.mergepickup.DriverListBean;
import com.bellavan.logistics.model.mergepickup.DriverListModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class DriverListPreImpl extends PresenterManager<DriverListContact.IDriverListView>
        implements DriverListContact.IDriverListPresenter {

    private DriverListModelImpl model;
    private List<DriverListBean> listBeanList;
    private List<DriverListBean> helpTakeList;

    @Inject
    public DriverListPreImpl(DriverListModelImpl model) {
        this.model = model;
        listBeanList = new ArrayList<>();
        helpTakeList = new ArrayList<>();
    }

    /**
     * "0" selects the driver list; any other value, null included, selects the help-take list, so
     * "1" returns helpTakeList.
     */
    public List<DriverListBean> getList(String inviteStatus) {
        if ("0".equals(inviteStatus)) {
            return listBeanList;
        } else {
            return helpTakeList;
        }
    }


    public void getDriverListData(String dataJson) {
        if (listBeanList.size() > 0) {
            listBeanList.clear();
        }
        // If parsing yields null, the list stays cleared but the view is not notified.
        List<DriverListBean> results = JSONObject.parseArray(dataJson, DriverListBean.class);
        if (results != null) {
            respondDriverListData(results);
        }
    }


    public void getHelpTakeOfData() {
        // The progress shown here is hidden by error or by respondHelpTakeListData.
        mView.showProgress();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        model.reqHelpTakeListData(map, this);
    }




    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    @Override
    public void respondDriverListData(List<DriverListBean> results) {
        // Clearing and adding keeps the same list object, so references handed out by getList see
        // the new rows; results must be non-null, as addAll throws on null.
        if (listBeanList.size() > 0) {
            listBeanList.clear();
        }
        if (listBeanList != null) {
            listBeanList.addAll(results);
        }
        mView.adapterNotify();
        mView.hideProgress();
    }

    @Override
    public void respondHelpTakeListData(List<DriverListBean> results) {
        mView.hideProgress();
        if (helpTakeList.size() > 0) {
            helpTakeList.clear();
        }
        if (helpTakeList != null) {
            helpTakeList.addAll(results);
        }
        mView.adapterNotify();
    }
}
