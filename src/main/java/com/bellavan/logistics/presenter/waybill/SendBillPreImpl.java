/*
 * Presents one order's delivery bill in two layouts that share goodsList. The stores response
 * fills goodsTypes and builds a flat list with one header row per type, each followed by that
 * type's goods, while goodsMap keeps each type's goods by typeCode. changeTabPosition and
 * getRecycleViewPosition convert between row positions and tab indexes over these lists. The table
 * response instead fills goodsList with a blank leading row, the bill's goods and a totals row.
 * The last response received decides the layout, and every callback hides progress before updating
 * the view.
 */
package com.bellavan.logistics.presenter.waybill;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bellavan.logistics.adapter.StoresBillMultiAdapter;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillStoresBean;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.GoodsType;
import com.bellavan.logistics.model.waybill.SendBillModelImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class SendBillPreImpl extends PresenterManager<ISendBillContact.ISendBillView> implements ISendBillContact.ISendBillPresenter {
    private SendBillModelImpl model;

    private List<ArrivedGoods> goodsList;
    private List<GoodsType> goodsTypes;
    private List<Fragment> fragList;

    private Map<String, List<ArrivedGoods>> goodsMap;
    private Map<String, List<ArrivedGoods>> goodsCheckMap;

    private List<ArrivedGoods> arrivedGoodsList;
    private BillTerseBean terseBean;
    private BillStoresBean storesBean;

    private String exOrderId;
    private String payAmount;
    private String cash;


    @Inject
    public SendBillPreImpl(SendBillModelImpl model) {
        this.model = model;
        goodsList = new ArrayList<>();
        goodsTypes = new ArrayList<>();
        fragList = new ArrayList<>();
        goodsMap = new HashMap<>();
        goodsCheckMap = new HashMap<>();
        arrivedGoodsList = new ArrayList<>();
    }

    public List<ArrivedGoods> getGoodsList() {
        return goodsList;
    }

    public List<GoodsType> getGoodsTypes() {
        return goodsTypes;
    }

    public List<Fragment> getFragList() {
        return fragList;
    }

    public Map<String, List<ArrivedGoods>> getGoodsMap() {
        return goodsMap;
    }

    public BillTerseBean getTerseBean() {
        return terseBean;
    }

    public BillStoresBean getStoresBean() {
        return storesBean;
    }

    public void getBillTableData(Long orderRelId) {
        mView.showProgress();
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("orderRelId", orderRelId);
        model.getBillTableData(this, params);
    }

    public void getBillStoresData(long orderRelId) {
        mView.showProgress();
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("orderRelId", orderRelId);
        model.getBillStoresData(this, params);
    }

    public void userSkipPay(long orderRelId, String uuid) {
        mView.showProgress();
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("orderRelId", orderRelId);
        params.put("uuid", uuid);
        model.userSkipPay(this,params);
    }
    /**
     * The position passes through the model and comes back in respondExUpInfoSuccess, so the view
     * can update that row.
     */
    public void getExceptionUpReason(int postion, long orderRelId, String reason) {

        mView.showProgress();

        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("orderRelId", orderRelId);
        params.put("description", reason);
        model.reqExceptionUpInfo(this,params,postion);

    }
    /**
     * 获取到类型信息
     *
     * @param bean
     */
    public void respondTypeData(List<GoodsType> bean) {

        mView.hideProgress();

        goodsMap.clear();
        goodsTypes.clear();
        for (GoodsType goodsType : bean) {
            // An empty typeCode becomes "other", and an empty typeName gets a default label, so
            // goods with no type code can still be matched to a tab.
            if (TextUtils.isEmpty(goodsType.typeCode)) {
                goodsType.typeCode = "other";
            }
            if (TextUtils.isEmpty(goodsType.typeName)) {
                goodsType.typeName = "其他";
            }
            goodsTypes.add(goodsType);
        }
        mView.updateTabUi(goodsTypes);

    }

    @Override
    public void respondStoresData(BillStoresBean bean) {
        mView.hideProgress();
        storesBean = bean;
        // When typeList is null, the previous goodsTypes stay in place and the grouping below uses
        // them.
        if (bean.typeList != null) {
            respondTypeData(bean.typeList);
        }
        goodsMap.clear();
        goodsCheckMap.clear();
        arrivedGoodsList.clear();
        goodsList.clear();

        // A null goods list leaves every grouped list empty and skips setStoresInfo.
        if (bean.goodsList == null) {
            return;
        }
        // Each type adds its header row, then its goods in response order; with types A and B this
        // gives header A, A's goods, header B, B's goods.
        for (GoodsType goodsType : goodsTypes) {

            List<ArrivedGoods> list = new ArrayList<>();
            for (ArrivedGoods goods : bean.goodsList) {
                // Goods whose typeCode matches no type are left out. A goods item with an empty
                // typeCode is treated as "other", as types are.
                if (TextUtils.isEmpty(goods.typeCode)) {
                    goods.typeCode = "other";
                }
                if (goods.typeCode.equals(goodsType.typeCode)) {

                    goods.lastAmount = goods.pickAmount;
                    goods.viewType = StoresBillMultiAdapter.CHILDITEM;
                    // The flags compare pickAmount with amount: with amount 5, pickAmount 0 allows
                    // only plus, 3 allows both, and 5 allows only minus. A larger pickAmount, or
                    // an amount of 0 or less, shows a message and leaves the flags as received,
                    // but the item is still listed.
                    if (goods.amount > 0) {
                        if (goods.pickAmount < goods.amount) {
                            if (goods.pickAmount != 0) {
                                goods.canPlus = true;
                                goods.canMinus = true;

                            } else {
                                goods.canPlus = true;
                                goods.canMinus = false;
                            }

                        } else if (goods.pickAmount == goods.amount) {
                            goods.canPlus = false;
                            goods.canMinus = true;

                        } else {
                            mView.showMsg("有取货数量大于应取数量或小于0的数据错误情况，请联系客服处理");

                        }
                    } else {
                        mView.showMsg("有应取数量为0的情况，请联系客服处理");

                    }


                    list.add(goods);
                }

            }
            // The header row carries the type's code so that position lookups match it to its tab.
            ArrivedGoods arrivedGoods1 = new ArrivedGoods();
            arrivedGoods1.typeCode = goodsType.typeCode;
            arrivedGoods1.isCollate = true;
            arrivedGoods1.viewType = StoresBillMultiAdapter.MENUHEADITEM;
            arrivedGoods1.goodsTypeName = goodsType.typeName;
            goodsList.add(arrivedGoods1);
            goodsList.addAll(list);
            goodsMap.put(goodsType.typeCode, list);
        }
        mView.setStoresInfo(bean);
    }

    public void reqRefreshCheckInfo(long orderRelId) {
        mView.showProgress();
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("orderRelId", orderRelId);

        model.reqRefreshUserCheckInfo(this,params);
    }

    /**
     * 通过RecycleView 获取到需要加载顶部标签的位置
     * @param pos
     */
    public int changeTabPosition(int pos) {
        int index = -1;
        if (pos < 0 || pos >= goodsList.size()) {
            return index;
        }

        // Returns -1 for an out-of-range pos or when no type matches; if several types share a
        // code, the last one wins.
        for (int i = 0; i < goodsTypes.size(); i++) {
            if (goodsTypes.get(i).typeCode.equals(goodsList.get(pos).typeCode)) {

                index = i;
            }
        }
        return index;

    }

    /**
     * 通过点击tab 获取到变更标签的位置
     * @param pos
     */
    public void getRecycleViewPosition(int pos) {
        if (pos < 0 || pos >= goodsTypes.size()) {
            return;
        }
        int index = -1;
        // The scan stops at the first row with the tab's code, which is the header row in the
        // grouped layout. If tab 0 holds two goods, tab 1 maps to row 3.
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsTypes.get(pos).typeCode.equals(goodsList.get(i).typeCode)) {
                index = i;
                break;
            }

        }
        // Nothing is scrolled when no row matches.
        if (index != -1) {
            mView.recycleViewScrollPos(index);
        }
    }

    @Override
    public void respondRefreshCheckStatus(int status) {
        mView.hideProgress();
        mView.setCheckStatus(status);
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    @Override
    public void respondExUpInfoSuccess(int postion) {
        mView.hideProgress();
        mView.setExceptionUpSuccess(postion);
    }
    @Override
    public void respondSkipPay() {
        mView.hideProgress();
        mView.setUserSkipPaySuccess();
    }

    @Override
    public void respondTableInfoData(BillTerseBean bean) {
        mView.hideProgress();

        if (goodsList.size() > 0) {
            goodsList.clear();
        }
        terseBean=bean;
        // This blank row takes position 0, ahead of the goods rows.
        ArrivedGoods goodsd1 = new ArrivedGoods();
        goodsd1.goodsId = 0;
        goodsList.add(goodsd1);
        // With a null goodsList, only the blank row is added and the view is not updated.
        if (bean.goodsList != null) {
            for (int i = 0; i < bean.goodsList.size(); i++) {
                ArrivedGoods goodsd = bean.goodsList.get(i);
                // returnTotal starts out as the item's returnAmount.
                goodsd.returnTotal=goodsd.returnAmount;
                goodsList.add(goodsd);

            }
            // The trailing row carries the bill totals in the same fields the item rows use.
            ArrivedGoods goodsd = new ArrivedGoods();
            goodsd.amount = bean.totalAmount;
            goodsd.deliveryAmount = bean.totaldeliveryAmount;
            goodsd.returnTotal = bean.totalReturnAmount;

            goodsList.add(goodsd);
            mView.setTableInfo(goodsList, bean);
            // The next button is hidden when total delivery equals total return, and shown
            // otherwise.
            if(bean.totaldeliveryAmount == bean.totalReturnAmount){
                mView.hideBottomBtnNext();
            }else {
                mView.showBottomBtnNext();
            }
        }
    }

    @Override
    public void errorCodeRefresh(int code, String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }
}
