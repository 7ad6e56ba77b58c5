/*
 * Drives the arrived-pickup counting screen. The model first returns goods types, which are
 * normalised and shown as tabs. Then it returns the goods list, which is grouped by type into one
 * flat list: a header row for each type, followed by that type's goods. The view steps per-item
 * picked quantities up or down, edits or confirms rows, and maps between tab positions and list
 * positions through the shared typeCode. The finish button is toggled from the state of the rows,
 * and requestFinishCheck sends each goods row's counted amount together with the order ids
 * received earlier.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bellavan.logistics.adapter.PickUpMultiAdapter;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.GoodsType;
import com.bellavan.logistics.bean.pickup.SurePickUpCommit;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.model.novicenavigation.NavArrivedPickupModelImpl;
import com.bellavan.logistics.presenter.waybill.IArrivedPickupContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class NavArrivedPickupPresenterImpl extends PresenterManager<IArrivedPickupContact.IArrivePickupView> implements IArrivedPickupContact.IArrivePickupPresenter {
    private List<GoodsType> goodsTypes;//商品类型列表
    /**
     * Order ids received in respondOrderIdList. They are sent with the finish request and handed
     * back to the view on commit success, so the list is empty unless that response came first.
     */
    private List<String> orderIdList;
    private NavArrivedPickupModelImpl arrivedPickupModel;
    private List<Fragment> fragList;
    /**
     * Its size is compared with goodsTypes in btnShowOrHide, so the button shows only once there
     * is one entry per type.
     */
    private Map<String, List<ArrivedGoods>> goodsCheckMap;//全选完成后，存储的是完成全选后的列表
    private Map<String, List<ArrivedGoods>> goodsMap;//按类型存储网络请求成功后的商品列表
    /**
     * Flat adapter data: for each type, a MENUHEADITEM header row and then its CHILDITEM goods.
     * The positions the view passes back to this presenter are indexes into this list.
     */
    private List<ArrivedGoods> arrivedGoodsList;//所有的商品

    @Inject
    public NavArrivedPickupPresenterImpl(NavArrivedPickupModelImpl arrivedPickupModel) {
        this.arrivedPickupModel = arrivedPickupModel;
        fragList = new ArrayList<>();
        goodsTypes = new ArrayList<>();
        goodsCheckMap = new HashMap<>();
        goodsMap = new HashMap<>();
        orderIdList = new ArrayList<>();
        arrivedGoodsList = new ArrayList<>();
        isNeedLogin(false);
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


    public List<ArrivedGoods> getArrivedGoodsList() {
        return arrivedGoodsList;
    }

    public void getTypeData(String id) {
        mView.showProgress();
        isNeedLogin(false);
        arrivedPickupModel.getTypeData(this, id);
    }

    @Override
    public void respondTypeData(List<GoodsType> goodsTypeList) {
        mView.hideProgress();
        goodsMap.clear();
        goodsTypes.clear();
        for (GoodsType goodsType : goodsTypeList) {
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

    /**
     * 根据typeCode返回商品类型名
     */
    public String getPosTypeName(String typeCode) {
        // Scans every type without stopping, so with duplicate codes the last match's name wins;
        // an unknown code yields an empty string.
        String goodsTypeName = "";

        for (GoodsType type : goodsTypes) {
            if (type.typeCode.equals(typeCode)) {
                goodsTypeName = type.typeName;
            }
        }

        return goodsTypeName;
    }

    /**
     * Rebuilds arrivedGoodsList and goodsMap type by type, in goodsTypes order. Goods whose code
     * matches no held type are left out of both. Each kept item starts with lastAmount equal to
     * the server pickAmount.
     */
    @Override
    public void respondGoodsList(List<ArrivedGoods> goodsList) {
        mView.hideProgress();
        goodsCheckMap.clear();
        arrivedGoodsList.clear();
        for (GoodsType type : goodsTypes) {
            List<ArrivedGoods> getGoods = new ArrayList<>();
            for (ArrivedGoods goods : goodsList) {
                if (TextUtils.isEmpty(goods.typeCode)) {
                    goods.typeCode = "other";
                }
                if (goods.typeCode.equals(type.typeCode)) {
                    goods.lastAmount = goods.pickAmount;
                    goods.viewType = PickUpMultiAdapter.CHILDITEM;
                    // Flags come from comparing pickAmount with amount. With amount 5, a
                    // pickAmount of 0 allows only plus, 3 allows both, and 5 allows only minus. A
                    // pickAmount above amount, or an amount of 0 or less, only shows a message and
                    // leaves the flags as received, but the item is still listed.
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
                            //有取货数量大于应取数量或小于0的数据错误情况
                            mView.showMsg("有取货数量大于应取数量或小于0的数据错误情况，请联系客服处理");
                        }
                    } else {
                        //有应取数量为0的情况
                        mView.showMsg("有应取数量为0的情况，请联系客服处理");
                    }
                    getGoods.add(goods);
                }
            }
            // Header row for the type, created already collated so it never holds back the finish
            // button in isJudgeCheck.
            ArrivedGoods arrivedGoods = new ArrivedGoods();
            arrivedGoods.typeCode = type.typeCode;
            arrivedGoods.isCollate = true;
            arrivedGoods.viewType = PickUpMultiAdapter.MENUHEADITEM;
            arrivedGoods.goodsTypeName = type.typeName;
            arrivedGoodsList.add(arrivedGoods);
            arrivedGoodsList.addAll(getGoods);
            goodsMap.put(type.typeCode, getGoods);
        }
        mView.updateUi();
    }

    /**
     * 根据Tablayout的点击位置改变RecycleView的显示位置
     */
    public void getRecycleViewPosition(int position) {
        // Finds the first row with the tab's typeCode, which is that type's header. Example: types
        // A (two goods) and B (one good) give rows [hA, a1, a2, hB, b1], so tab 1 scrolls to row
        // 3. An out-of-range tab or no match scrolls nothing.
        int RecycleViewPosition = -1;
        if (position >= 0 && position < goodsTypes.size()) {
            for (int i = 0; i < arrivedGoodsList.size(); i++) {
                if (goodsTypes.get(position).typeCode.equals(arrivedGoodsList.get(i).typeCode)) {
                    RecycleViewPosition = i;
                    break;
                }
            }
            if (RecycleViewPosition != -1) {
                mView.recycleViewScrollPos(RecycleViewPosition);
            }
        }
    }

    /**
     * 根据商品列表中商品类型更改TabLayout位置
     */
    public int changeTabPosition(int listPosition) {
        // Reverse of the tab lookup: returns the index of the last type whose code equals the
        // row's code, or -1 for an out-of-range row or no match. Row 4 in the example above gives
        // tab 1.
        int position = -1;
        if (listPosition >= 0 && listPosition < arrivedGoodsList.size()) {
            for (int i = 0; i < goodsTypes.size(); i++) {
                if (goodsTypes.get(i).typeCode.equals(arrivedGoodsList.get(listPosition).typeCode)) {
                    position = i;
                }
            }
            if (position != -1) {
                return position;
            }
        }
        return position;

    }

    @Override
    public void respondCommitSuccess(Long transportationOrderId) {
        mView.hideProgress();
        mView.setCommitSuccess(orderIdList, transportationOrderId);
    }

    @Override
    public void respondOrderIdList(List<String> orderIdList) {
        mView.hideProgress();
        this.orderIdList.clear();
        this.orderIdList.addAll(orderIdList);
    }

    /**
     * Records a type as fully checked, keyed by the first item's typeCode, so the list must not be
     * empty. A later call for the same type replaces the entry.
     */
    public void setCheckListFinish(List<ArrivedGoods> arrivedGoodsList) {
        String key = arrivedGoodsList.get(0).typeCode;
        goodsCheckMap.put(key, arrivedGoodsList);
       btnShowOrHide();
    }

    /**
     * Undoes setCheckListFinish for one type and re-evaluates the button.
     */
    public void setEditList(String typeCode) {
        goodsCheckMap.remove(typeCode);
        btnShowOrHide();
    }

    public void btnShowOrHide() {
        if (goodsCheckMap.size() == goodsTypes.size()) {
            mView.setShowFinishCheckBtn();
        } else {
            mView.setHideFinishCheckBtn();
        }
    }

    //排序
    public void sortItem() {

    }

    /**
     * Builds the finish request from pickupOrderId, the stored order ids, the counted goods from
     * getCommit, and agentDriver, which is set to whether a driverId was given. The model's reply
     * arrives through respondCommitSuccess or error.
     */
    public void requestFinishCheck(long transportationOrderId, String driverId) {
        mView.showProgress();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pickupOrderId", transportationOrderId);
        params.put("orderIdList", orderIdList);//所有订单列表
        params.put("goodsList", getCommit());//商品列表
        if (driverId != null) {
            params.put("agentDriver", true);
        } else {
            params.put("agentDriver", false);
        }
        arrivedPickupModel.uploadMergeList(this, params);
    }

    /**
     * 提交清点完成的数据
     */
    public List<SurePickUpCommit> getCommit() {
        // Only CHILDITEM rows are sent, skipping headers. Each carries the user-adjusted
        // lastAmount rather than the server pickAmount.
        List<SurePickUpCommit> surePickUpCommits = new ArrayList<>();
        for (int i = 0; i < arrivedGoodsList.size(); i++) {
            ArrivedGoods goods = arrivedGoodsList.get(i);
            if (goods.viewType == PickUpMultiAdapter.CHILDITEM) {
                SurePickUpCommit commit = new SurePickUpCommit();
                commit.goodsId = goods.goodsId;
                commit.amount = goods.lastAmount;//取货数量
                surePickUpCommits.add(commit);
            }

        }
        return surePickUpCommits;
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    /**
     * Raises one row's lastAmount by one when canPlus allows, then recomputes both flags. Example:
     * with amount 3, a lastAmount of 2 becomes 3, canPlus turns false and canMinus true. pos must
     * be a valid row index.
     */
    public void goodsPlus(int pos) {

            ArrivedGoods goods = arrivedGoodsList.get(pos);
            if (!goods.canPlus) return;
            goods.lastAmount++;
            judgeIsCanPlusOrMinus(goods);

            mView.updateUi();


    }

    public void goodsMinus(int pos) {
            ArrivedGoods goods = arrivedGoodsList.get(pos);
            if (!goods.canMinus) return;
            // Besides checking canMinus, this refuses a zero amount so the count cannot go below
            // zero.
            if (goods.lastAmount == 0) return;
            goods.lastAmount--;
            judgeIsCanPlusOrMinus(goods);
            mView.updateUi();

    }

    /**
     * Recomputes the flags from lastAmount alone: plus is allowed while it is below amount, minus
     * while it is above 0. Then the finish button is refreshed.
     */
    private void judgeIsCanPlusOrMinus(ArrivedGoods goods) {
        int amount = goods.amount;
        if (goods.lastAmount >= amount) {
            goods.canPlus = false;
        } else {
            goods.canPlus = true;
        }

        if (goods.lastAmount <= 0) {
            goods.canMinus = false;
        } else {
            goods.canMinus = true;
        }

        isJudgeCheck();
    }

    /**
     * Puts a row into editing and marks it not collated, so isJudgeCheck hides the finish button
     * until the row is checked again.
     */
    public void editItem(int position) {
        ArrivedGoods goods = arrivedGoodsList.get(position);
        goods.isModifying = true;
        goods.isCollate = false;
        goods.isShowFix = false;
        mView.updateUi();
        isJudgeCheck();
    }

    /**
     * Confirms a row in two stages. The row is highlighted at once; 300 ms later, on a Handler
     * bound to the calling thread's Looper, the highlight is cleared, the row is marked collated
     * and the button is re-evaluated.
     */
    public void checkItem(int position) {
        final ArrivedGoods goods = arrivedGoodsList.get(position);
        goods.isModifying = false;
        goods.isBlue = true;
        goods.isShowFix = true;

        final int finalI = position;
        mView.adapterCheckToBlueNotify(false, finalI);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goods.isBlue = false;
                goods.isCollate = true;
                mView.adapterCheckToEditNotify(true, finalI);
                isJudgeCheck();
            }
        }, 300);
    }

    /**
     * The finish button is shown only when every row, headers included, is collated; one
     * uncollated row hides it. This works from row state, whereas btnShowOrHide counts checked
     * types.
     */
    public void isJudgeCheck() {
        boolean isAllCheck = false;
        for (ArrivedGoods goods : arrivedGoodsList) {
            if (!goods.isCollate) {
                isAllCheck = true;
            }
        }

        if (isAllCheck) {
            mView.setHideFinishCheckBtn();
        } else {
            mView.setShowFinishCheckBtn();
        }
    }

    @Override
    public void errorCodeRefresh(int code, String msg) {
        mView.showMsg(msg);
        mView.hideProgress();
    }

    @Override
    public void respondReturnGoodsList(List<ReturnOfGoodsBean> returnList) {

    }
}
