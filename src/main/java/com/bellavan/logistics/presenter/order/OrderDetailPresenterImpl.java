/*
 * Fetches one order's detail through the same model class the unpaid list uses, and keeps that
 * order's goods lines in dontPayList. getOrderDetailList sends transOrderId and orderId to the
 * model. respondDetailData refills the list in place, hides progress and gives the whole
 * UnpaidDetail to the view.
 */
package com.bellavan.logistics.presenter.order;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.Orders.OrderDetailBean;
import com.bellavan.logistics.bean.Orders.UnpaidOrders;
import com.bellavan.logistics.bean.order.UnpaidDetail;
import com.bellavan.logistics.model.order.DontPayOrderModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class OrderDetailPresenterImpl extends PresenterManager<IOrderDetailContact.IOrderDetailView> implements
        IOrderDetailContact.IOrderDetailPresenter, IDontPayOrderContact.IDontPayOrderPresenter {
    private DontPayOrderModelImpl model;
    /**
     * Live list returned by getList, holding the goodsList entries of the last detail received.
     */
    ArrayList<OrderDetailBean.OrderDetailTitleBean> dontPayList;

    @Inject
    public OrderDetailPresenterImpl(DontPayOrderModelImpl model) {
        this.model = model;
        dontPayList = new ArrayList<>();
    }

    public void getOrderDetailList(boolean isShowLoading,long transOrderId,String orderId) {
        if (isShowLoading) {
            mView.showProgress();
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Both ids go into the request parameters under these keys.
        params.put("transOrderId", transOrderId);
        params.put("orderId",orderId);
        beforeRequest();
        model.reqUnpaidordersDetail(this, params);
    }

    public ArrayList<OrderDetailBean.OrderDetailTitleBean> getList() {
        return dontPayList;
    }

    @Override
    public void respondListData(List<UnpaidOrders> deData) {

    }

    @Override
    public void error(String msg) {
        // The message is shown first, then progress is hidden.
        mView.showMsg(msg);
        mView.hideProgress();
    }

    @Override
    public void respondDetailData(UnpaidDetail unpaidDetail) {
        dontPayList.clear();
        // A null or empty goodsList leaves the list empty after the clear, and the detail still
        // reaches the view.
        if(unpaidDetail.goodsList!=null&&unpaidDetail.goodsList.size()>0){
            dontPayList.addAll(unpaidDetail.goodsList);
        }
        mView.hideProgress();
        mView.setDetailView(unpaidDetail);
    }
}
