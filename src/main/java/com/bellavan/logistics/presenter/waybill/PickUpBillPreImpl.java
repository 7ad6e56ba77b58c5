/*
 * Presenter for a pickup bill and its supplier confirmation flow. Each request method shows
 * progress, builds a small parameter map and calls the model with this presenter as callback. The
 * model answers through a matching respond method or through error or errorCodeRefresh, and each
 * of these hides progress. Table details are rebuilt into goodsList with a blank first row. Store
 * data is flattened into parentBeanList as alternating store and goods rows. Status checks,
 * confirmation and re-check results are forwarded to the view. All three lists are created once
 * and returned live by the getters.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.baseutillib.bean.QrDataBean;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillStoresBean;
import com.bellavan.logistics.bean.pickup.BillStroesParentBean;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.GetSupplierQrInfo;
import com.bellavan.logistics.bean.pickup.RefreshOrderInfo;
import com.bellavan.logistics.model.waybill.PickUpBillModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class PickUpBillPreImpl extends PresenterManager<IPickUpBillContact.IPickupBillView> implements IPickUpBillContact.IPickupBillPresenter {
    /**
     * Package-private, unlike the lists, because it has no access modifier.
     */
    PickUpBillModelImpl billModel;
    private List<ArrivedGoods> goodsList;
    private List<BillTerseBean> billList;
    private List<BillStroesParentBean> parentBeanList;
    @Inject
    public PickUpBillPreImpl(PickUpBillModelImpl billModel) {
        this.billModel = billModel;
        goodsList = new ArrayList<>();
        billList = new ArrayList<>();
        parentBeanList = new ArrayList<>();
    }

    public List<ArrivedGoods> getGoodsList(){
        return goodsList;
    }

    public List<BillTerseBean> getBillList(){
        return billList;
    }

    public List<BillStroesParentBean> getParentList(){
        return parentBeanList;
    }

    /**
     * Sends "pickupOrderId" and "version". The reply arrives in respondTableInfoData.
     */
    public void getBillTableData(long pickupOrderId, long version){
        mView.showProgress();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pickupOrderId", pickupOrderId);
        map.put("version", version);
        billModel.getBillTableData(this, map);
    }

    public void getBillStoresData(long transOrderId){
        mView.showProgress();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("transOrderId",transOrderId);
        billModel.getBillStoresData(this,map);
    }

    @Override
    public void respondTableInfoData(BillTerseBean data) {
        mView.hideProgress();

        if (goodsList.size() >0) {
            goodsList.clear();
        }
        mView.setBeseInfo(data);
        // An empty ArrivedGoods always occupies index 0, so real goods start at index 1. For
        // example, 3 details give a list of 4.
        ArrivedGoods index = new ArrivedGoods();
        goodsList.add(index);
        if (data.goodsDetailVOList != null) {
            goodsList.addAll(data.goodsDetailVOList);
        }
        mView.setTableInfo(goodsList);
    }

    @Override
    public void respondStoresData(List<BillStoresBean> data) {
        mView.hideProgress();
        parentBeanList.clear();
        for (int j=0;j<data.size();j++){
            if (j == 0) {
                parentBeanList.add(new BillStroesParentBean(true, j + 1, data.get(j).name, data.get(j).address, true, data.get(j).shopId));
            } else {
                parentBeanList.add(new BillStroesParentBean(true, j + 1, data.get(j).name, data.get(j).address, false, data.get(j).shopId));
            }
            for (ArrivedGoods goods : data.get(j).goodsList) {
                parentBeanList.add(new BillStroesParentBean(goods));
            }
        }
        mView.adapterNotify();
    }

    public void reqRefreshState(long pickupOrderId){
        mView.showProgress();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("pickupOrderId",pickupOrderId);
        billModel.reqSupplierScanStateData(this,map);
    }

    @Override
    public void respondState(RefreshOrderInfo refresh) {
        mView.hideProgress();
        // Status 30 or 40 passes the whole refresh object to setSupplierAlreadSure. Every other
        // status calls setSupplierNoSure without data.
        if (refresh.status == 40 || refresh.status == 30) {
            mView.setSupplierAlreadSure(refresh);
        } else {
            mView.setSupplierNoSure();
        }

    }

    public void reqCommitSupplierSure(long confirmVersion){
        mView.showProgress();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("confirmVersion",confirmVersion);
        billModel.reqSupplierSureOrder(this,map);
    }

    @Override
    public void respondSure(GetSupplierQrInfo refresh) {
        mView.hideProgress();
        QrDataBean bean = new QrDataBean();
        bean.sender = refresh.driverName;
        bean.orderNum = refresh.displayId;
        bean.takePhotoSwitch = refresh.takePhotoSwitch;
        bean.url = refresh.confirmVersion + "";
        mView.setSupplierSureInfo(bean);
    }

    /**
     * Sends only "confirmVersion". The model's boolean answer reaches the view through
     * respondReCheck.
     */
    public void reqReCheckInfo(long confirmVersion){
        mView.showProgress();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("confirmVersion",confirmVersion);
        billModel.reqReCheckData(this,map);
    }

    @Override
    public void respondReCheck(boolean isRefresh) {
        mView.hideProgress();
        mView.setIsRefresh(isRefresh);
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    /**
     * The code is ignored here: every failure just shows its message and hides progress, unlike
     * PickUpListPreImpl, which branches on the code.
     */
    @Override
    public void errorCodeRefresh(int code, String msg) {
        mView.showMsg(msg);
        mView.hideProgress();
    }
}
