/*
 * Presenter for the main waybill screen: each request method packs parameters into a map and
 * passes itself to MainModelImpl, which answers through the respond/response callbacks.
 * responseWayBill replaces the shared list with the server result. Both it and
 * respondSurePickOrder rebuild GlobalvariableBean.transOrderIds from that list, so the global id
 * set follows what is shown. Positions passed back in callbacks index into this list, so they hold
 * only until the next waybill response replaces it.
 */
package com.bellavan.logistics.presenter.main;

import android.text.TextUtils;

import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.GlobalvariableBean;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.main.GoodsBean;
import com.bellavan.logistics.bean.main.MainListBean;
import com.bellavan.logistics.bean.main.MainListChildBean;
import com.bellavan.logistics.bean.main.MainNetListBean;
import com.bellavan.logistics.model.main.MainModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class MainPresenterImpl extends PresenterManager<IMainContact.IMainView> implements IMainContact.IMainPresenter {
    private MainModelImpl mainModel;
    /**
     * One list instance for the presenter's life; getList hands it out, so callers see every clear
     * and refill made by responseWayBill.
     */
    private List<MainListBean> list;
    /**
     * Row index remembered by getGoodsList and passed back to the view when the goods arrive,
     * since the callback carries only the goods.
     */
    private int goodsListPosition = 0;

    @Inject
    public MainPresenterImpl(MainModelImpl mainModel) {
        this.mainModel = mainModel;
        list = new ArrayList<>();
    }

    @Override
    public void requestWaybillList(boolean isShowDialog) {
        // With false no loading dialog is started, but onSuccess still runs when the list arrives.
        if (isShowDialog) {
            beforeRequest();
        }
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        // The map is sent empty; this request takes no parameters from here.
        mainModel.getWaybillList(this, weakHashMap);
    }

    @Override
    public void upXinGeToken() {
        String token = SharePrefUtil.getString(MyApplication.getContext(), "XGToken");
        // Only a null token stops the upload; an empty stored value is still sent.
        if (token == null) {
            return;
        }
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("token", token);
        mainModel.upXinGeToken(this, weakHashMap);
    }

    public void getSurePickOrder(long transOrderId, int position) {
        isFirstShow = true;
        beforeRequest();
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("transOrderId", transOrderId);
        mainModel.reqSurePickOrder(this, weakHashMap, position);
    }

    public void reqServicePhone() {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        // The reply arrives in respondPhone, which stores the value under the preference key
        // "phone".
        weakHashMap.put("dataCode", "CUSTOMER_SERVICE_PHONE");
        mainModel.reqServicePhone(this, weakHashMap);
    }

    public void reqIsGetOrder() {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        mainModel.reqGetIsOrder(this, weakHashMap);
    }

    @Override
    public void requestStartPickup(long transOrderId) {
        isFirstShow = true;
        beforeRequest();
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("transOrderId", transOrderId);
        mainModel.startPickup(this, weakHashMap);
    }

    public void getGoodsList(long transOrderId, int position) {
        goodsListPosition = position;
        isShowDialog(true);
        beforeRequest();
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("transOrderId", transOrderId);
        mainModel.reqTransportationGoodsList(this, weakHashMap);
    }


    @Override
    public void uploadLocation() {
        mainModel.uploadLocation(this);
    }

    @Override
    public void respondGoodsBeanList(List<GoodsBean> goodsBeanList) {
        mView.hideProgress();
        if (goodsBeanList != null && goodsBeanList.size() > 0) {
            mView.setGoodsListDialog(goodsBeanList, goodsListPosition);
        } else {
            mView.showMsg("获取商品列表数据异常");
        }
    }

    @Override
    public void respondSurePickOrder(int position) {
        // Updates the row's status to 0 in place without reloading, then rebuilds the global id
        // set; position must be valid for the current list.
        list.get(position).t.transOrderStatus = 0;
        addOrdeToPoint(list);
        mView.updateUi();
        mView.hideProgress();
        mView.showMsg("接单成功！");
    }

    @Override
    public void respondPhone(CommonDataDic commonDataDic) {
        if (commonDataDic != null) {
            SharePrefUtil.putString(MyApplication.getContext(), "phone", commonDataDic.dataValue);
        }
    }

    @Override
    public void collecationCashShouldPay(String money) {
        mView.hideProgress();
        mView.showCollecationCashDialog(money);
    }

    @Override
    public void respondUpTokenSuccess() {
    }

    @Override
    public void respondIsOrder(boolean isOrder) {
        mView.setIsOrder(isOrder);
    }

    @Override
    public void respondReturnTotalNum(String num) {
        mView.setReturnListRedPointNum(num);
    }

    @Override
    public void isNeedCloudCalculate() {

    }

    @Override
    public void responseWayBill(List<MainListBean> mainBeanList, MainNetListBean mainNetListBean) {
        // Clear then addAll keeps the same list object, so references obtained from getList stay
        // current.
        list.clear();
        list.addAll(mainBeanList);
        mView.updateUi();
        onSuccess();
        mView.setEmptyPageShow(list);
        // mainNetListBean is read without a null check, so the model must always pass one.
        mView.setUnpaidOrders(mainNetListBean.unpaidOrderCount);
        // A null or empty returnWarning hides the banner; any text shows it.
        if (!TextUtils.isEmpty(mainNetListBean.returnWarning)) {
            mView.setReturnWarnShow(mainNetListBean.returnWarning);
        } else {
            mView.setReturnWarnHide();
        }
        //存储所有运单所有id
        addOrdeToPoint(list);
    }

    private void addOrdeToPoint(List<MainListBean> list) {
        // The global set is cleared first, so afterwards it holds only ids from this list, and a
        // null list leaves it empty. Rows with a null t or status -100 are skipped: three rows
        // with statuses 1, -100 and 0 give two ids.
        GlobalvariableBean.transOrderIds.clear();
        if (list != null) {
            for (MainListBean bean : list) {
                if (bean.t != null && bean.t.transOrderStatus != -100) {  //默认过滤取消状态运单
                    GlobalvariableBean.transOrderIds.add(bean.t.transOrderId);
                }
            }
        }
    }

    /**
     * 获取退货商品列表信息
     */
    public void getReturnGoodsData() {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        // Always asks for the first page with a page size of 10.
        weakHashMap.put("pageNum", 1);
        weakHashMap.put("pageSize", 10);
        mainModel.reqReturnGoodsListInfo(weakHashMap, this);
    }

    @Override
    public void reponseStartPickup() {
        onSuccess();
        mView.jumpActivity();
    }

    @Override
    public void error(String message) {
        super.onError(message);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<MainListBean> getList() {
        return list;
    }


}
