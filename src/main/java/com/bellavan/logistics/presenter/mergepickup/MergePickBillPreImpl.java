/*
 * Loads a merged pickup order and submits its confirmation through the model, passing this
 * presenter as the callback target. Each request shows progress, and all four callbacks (details,
 * confirmation, error, coded error) hide it before handing their data or message to the view.
 */
package com.bellavan.logistics.presenter.mergepickup;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.mergepickup.MergePickBillBean;
import com.bellavan.logistics.bean.mergepickup.MergePickUpFinish;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.model.mergepickup.MergePickBillModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class MergePickBillPreImpl  extends PresenterManager<MergeBillListContact.IMergeBillListView>
    implements MergeBillListContact.IMergeBillListPresenter{

    private MergePickBillModelImpl model;
    private List<ArrivedGoods> goodsList;

    @Inject
    public MergePickBillPreImpl(MergePickBillModelImpl model) {
        this.model = model;
        goodsList = new ArrayList<>();
    }

    public List<ArrivedGoods> getList() {
        return goodsList;
    }

    /**
     * 获取合并提货订单详情
     *
     * @param tag 标签
     * @param pickupOrderId 合并提货订id
     */
    public void getHelpTakeOfData(String tag, long pickupOrderId) {
        mView.showProgress();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Only pickupOrderId goes into the request map; reqCommitSupplierSure sends the same key.
        map.put("pickupOrderId", pickupOrderId);
        model.reqMergePickBillData(map, this);
    }


    //请求 司机端确认合并提货信息
    public void reqCommitSupplierSure(long pickupOrderId) {
        mView.showProgress();
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("pickupOrderId", pickupOrderId);
        // The argument order here is callback first and map second, the reverse of
        // reqMergePickBillData.
        model.reqSureOrder(this, map);
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    @Override
    public void respondMergeBillListData(MergePickBillBean data) {
        mView.hideProgress();
        mView.setDataView(data);
    }

    @Override
    public void respondSure(MergePickUpFinish results) {
        mView.hideProgress();
        mView.setMergeSureFinishInfo(results);
    }

    @Override
    public void errorCodeRefresh(int errorCode, String msg) {
        // Handled like error: errorCode does not change what the view shows.
        mView.hideProgress();
        mView.showMsg(msg);
    }
}
