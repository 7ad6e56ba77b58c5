/*
 * Presenter for the guided main waybill screen. reqWaybillList asks the model for waybills of a
 * given status, and responseWayBill replaces the held list and updates the view, the empty page
 * and the unpaid count. Accepting, starting pickup and sending change the transOrderStatus of the
 * row's child bean in place and refresh the view without making a request. getGoodsList remembers
 * the row position so the goods dialog opens for that row when the response arrives.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.main.GoodsBean;
import com.bellavan.logistics.bean.main.MainListBean;
import com.bellavan.logistics.bean.main.MainListChildBean;
import com.bellavan.logistics.bean.main.MainNetListBean;
import com.bellavan.logistics.model.novicenavigation.NavMainModelImpl;
import com.bellavan.logistics.presenter.main.IMainContact;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class NavMainPresenterImpl extends PresenterManager<IMainContact.IMainView> implements IMainContact.IMainPresenter {
    private List<MainListBean> list;
    private NavMainModelImpl mainModel;
    private String status;
    /**
     * Row index recorded by getGoodsList and passed to the goods dialog by respondGoodsBeanList.
     */
    private int goodsListPosition = 0;

    @Inject
    public NavMainPresenterImpl(NavMainModelImpl mainModel) {
        this.mainModel = mainModel;
        list = new ArrayList<>();
    }


    @Override
    public void requestWaybillList(boolean isRefresh) {
        isNeedLogin(false);
    }

    public void reqWaybillList(String status) {
        isNeedLogin(false);
        this.status = status;
        mainModel.getWaybillList(this, status);
    }

    /**
     * 请求接单
     *
     * @param transOrderId 运单Id
     * @param pos          运单在list中的位置
     */
    public void getSurePickOrder(long transOrderId, int pos) {
        ((MainListChildBean) list.get(pos).t).transOrderStatus = 0;
        // The row's t must be a MainListChildBean or the cast fails. Its status is set to 0
        // locally, and success is shown without calling the model.
        mView.updateUi();
        mView.showMsg("接单成功！");
    }

    /**
     * The long position is narrowed to int for the list index, and the row's status becomes 200
     * locally.
     */
    @Override
    public void requestStartPickup(long position) {
        ((MainListChildBean) list.get((int) position).t).transOrderStatus = 200;
        mView.updateUi();
    }

    /**
     * Same in-place update as requestStartPickup, with status 400.
     */
    public void requestSend(long position) {
        ((MainListChildBean) list.get((int) position).t).transOrderStatus = 400;
        mView.updateUi();
    }

    public void getGoodsList(long transportationOrderId, int pos) {
        goodsListPosition = pos;
        isShowDialog(true);
        beforeRequest();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("transOrderId", transportationOrderId);
        mainModel.reqTransportationGoodsList(this, params);
    }

    @Override
    public void respondGoodsBeanList(List<GoodsBean> list) {
        mView.hideProgress();
        // A null or empty goods list shows an error message instead of the dialog.
        if ((list != null) && (list.size() > 0)) {
            mView.setGoodsListDialog(list, goodsListPosition);
        } else {
            mView.showMsg("获取商品列表数据异常");
        }
    }

    @Override
    public void respondSurePickOrder(int pos) {
        ((MainListChildBean) list.get(pos).t).transOrderStatus = 0;
        mView.updateUi();
        mView.hideProgress();
    }

    @Override
    public void collecationCashShouldPay(String money) {
        mView.hideProgress();
        mView.showCollecationCashDialog(money);
    }

    /**
     * Replaces the whole list, so positions held by the view now refer to the new rows. bean must
     * be non-null for the unpaid count.
     */
    @Override
    public void responseWayBill(List<MainListBean> lists, MainNetListBean bean) {
        list.clear();
        list.addAll(lists);
        mView.updateUi();
        onSuccess();
        mView.setEmptyPageShow(list);
        mView.setUnpaidOrders(bean.unpaidOrderCount);
    }

    @Override
    public void reponseStartPickup() {
        onSuccess();
        mView.jumpActivity();
    }

    /**
     * Errors go to the base class's onError rather than straight to the view.
     */
    @Override
    public void error(String msg) {
        super.onError(msg);
    }

    public List<MainListBean> getList() {
        return list;
    }

    @Override
    public void isNeedCloudCalculate() {
    }

    @Override
    public void uploadLocation() {

    }

    @Override
    public void upXinGeToken() {

    }

    @Override
    public void respondIsOrder(boolean isOrder) {

    }

    @Override
    public void respondUpTokenSuccess() {

    }

    @Override
    public void respondReturnTotalNum(String data) {

    }

    @Override
    public void respondPhone(CommonDataDic commonDataDic) {

    }
}
