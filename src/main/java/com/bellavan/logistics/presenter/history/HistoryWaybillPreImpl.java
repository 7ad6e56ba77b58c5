/*
 * Presenter for the paged history waybill list. getHistoryWaybillList sends the current page
 * number and size to the model, which calls back respondHWListData or error on this presenter.
 * Page 1 replaces the list, and later pages are appended. A group at the start of a new page that
 * shares a date with the last held group is folded into that group. The presenter never changes
 * pageNo itself, so the caller must set it before each request.
 */
package com.bellavan.logistics.presenter.history;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.history.HistoryListBean;
import com.bellavan.logistics.model.history.HistoryWaybillModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class HistoryWaybillPreImpl extends PresenterManager<IHistoryWaybillContact.IHistoryWaybillView> implements IHistoryWaybillContact.IHistoryWaybillPresenter {

    private HistoryWaybillModelImpl waybillModel;
    private List<HistoryListBean> waybillList;
    /**
     * Defaults to 10 rows per page, starting from page 1.
     */
    private int pageSize = 10;
    private int pageNo = 1;

    @Inject
    public HistoryWaybillPreImpl(HistoryWaybillModelImpl waybillModel) {
        this.waybillModel = waybillModel;
        waybillList = new ArrayList<>();
    }

    public List<HistoryListBean> getWaybillList() {
        return waybillList;
    }

    public void getHistoryWaybillList() {
        beforeRequest();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", pageNo);
        params.put("pageSize", pageSize);
        waybillModel.reqHistoryWaybillList(params, this);
    }

    @Override
    public void respondHWListData(List<HistoryListBean> message) {
        mView.hideProgress();
        if (message != null) {
            if (pageNo == 1) {
                waybillList.clear();
            } else if (!waybillList.isEmpty() && !message.isEmpty()) {
                // merge the first group of the new page into the last group when they share a date
                HistoryListBean lastBean = waybillList.get(waybillList.size() - 1);
                HistoryListBean firstBean = message.get(0);
                // For example, the list ends with a date-D group of 3 bills and the new page
                // starts with a date-D group of 2. That first group is removed from the received
                // list and its 2 bills join the last group, leaving one D group of 5.
                if (lastBean.date.equals(firstBean.date)) {
                    HistoryListBean messageBean = message.remove(0);
                    lastBean.historyBillInfoVOList.addAll(messageBean.historyBillInfoVOList);
                }
            }
            // The received list is changed by the merge above before its remaining groups are
            // appended.
            waybillList.addAll(message);
            mView.adapterNotify();
            if (pageNo == 1) {
                // The empty view is updated only on the first page and gets the full list, which
                // may be empty.
                mView.setEmptyView(waybillList);
            }
        } else {
            // A null later page leaves the list as it is.
            if (pageNo == 1) {
                mView.setEmptyView(null);
            }
        }
    }

    @Override
    public void error(String message) {
        mView.hideProgress();
        mView.showMsg(message);
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
