/*
 * Drives counting of arrived goods by category. The model's callbacks fill goodsTypes first
 * (respondTypeData), then build arrivedGoodsList (respondGoodsList), a flat adapter list of one
 * header row per type followed by that type's goods. Positions passed in by the view index into
 * this flat list: plus, minus, edit and check change one row's lastAmount and flags, then decide
 * whether the finish button shows. Tab positions and list positions are translated through
 * typeCode. requestFinishCheck sends each goods row's lastAmount together with the order ids
 * received earlier through respondOrderIdList.
 */
package com.bellavan.logistics.presenter.waybill;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bellavan.logistics.adapter.PickUpMultiAdapter;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.GoodsType;
import com.bellavan.logistics.bean.pickup.SurePickUpCommit;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.model.waybill.ArrivedPickupModelImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 *
 * 到货取货
 */

public class ArrivedPickupPresenterImpl
extends PresenterManager<IArrivedPickupContact.IArrivePickupView>
implements IArrivedPickupContact.IArrivePickupPresenter {

    /**
     * Performs the requests and calls back into this presenter's respond*, error and
     * errorCodeRefresh methods.
     */
    private ArrivedPickupModelImpl arrivedPickupModel;

    private List<Fragment> fragList;
    /**
     * The order of this list sets both the section order in arrivedGoodsList and the tab indices
     * used by getRecycleViewPosition and changeTabPosition.
     */
    private List<GoodsType> goodsTypes;

    /**
     * 清点的商品map
     */
    private Map<String, List<ArrivedGoods>> goodsCheckMap;

    /**
     * 分类下的商品
     */
    private Map<String, List<ArrivedGoods>> goodsMap;

    /**
     * 订单id列表
     */
    private List<String> orderIdList;

    /**
     * 清点商品列表
     */
    private List<ArrivedGoods> arrivedGoodsList;

    /**
     * Every collection starts empty, so the getters return non-null lists before any response
     * arrives.
     */
    @Inject
    public ArrivedPickupPresenterImpl(ArrivedPickupModelImpl arrivedPickupModel) {
        this.arrivedPickupModel = arrivedPickupModel;
        fragList = new ArrayList<>();
        goodsTypes = new ArrayList<>();
        goodsCheckMap = new HashMap<>();
        goodsMap = new HashMap<>();

        orderIdList = new ArrayList<>();
        arrivedGoodsList = new ArrayList<>();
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

    /**
     * Returns the same list this presenter rebuilds and mutates, so the adapter and the
     * position-based methods work on one shared list.
     */
    public List<ArrivedGoods> getArrivedGoodsList() {
        return arrivedGoodsList;
    }

    /**
     * 获取商品类型
     * @param orderId
     * @param pickupOrderId
     */
    public void getTypeData(long orderId, long pickupOrderId){
        // This progress indicator is hidden again in respondTypeData, error or errorCodeRefresh.
        mView.showProgress();
        //取货
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pickupOrderId", pickupOrderId);
        arrivedPickupModel.getTypeData(ArrivedPickupPresenterImpl.this,map);
    }

    @Override
    public void respondTypeData(List<GoodsType> list) {
        mView.hideProgress();
        // Only goodsMap and goodsTypes are reset here; goodsCheckMap is cleared when the goods
        // list arrives.
        goodsMap.clear();
        goodsTypes.clear();
        for (GoodsType goodsType : list) {
            // A blank typeCode becomes "other" and a blank typeName becomes "其他". respondGoodsList
            // applies the same remap to goods, so untyped goods still match an untyped category.
            if (TextUtils.isEmpty(goodsType.typeCode)){
                goodsType.typeCode = "other";
            }
            if (TextUtils.isEmpty(goodsType.typeName)){
                goodsType.typeName = "其他";
            }
            goodsTypes.add(goodsType);
        }
        mView.updateTabUi(goodsTypes);
    }

    /**
     * 获取商品名字
     * @param pos
     * @return
     */
    public String getPosTypeName(String pos) {
        String typeName = "";
        // There is no break, so if typeCodes repeat, the last match wins; when nothing matches, ""
        // is returned.
        for (GoodsType goodsType : goodsTypes) {
            if (goodsType.typeCode.equals(pos)){
                typeName = goodsType.typeName;
            }
        }
        return typeName;
    }

    /**
     * 获取商品列表
     * @param list
     */
    @Override
    public void respondGoodsList(List<ArrivedGoods> list) {
        mView.hideProgress();
        // This local list shadows the field; the flat adapter list is always reached as
        // this.arrivedGoodsList.
        List<ArrivedGoods> arrivedGoodsList;
        // New goods data invalidates the per-type check results recorded by setCheckListFinish.
        goodsCheckMap.clear();
        this.arrivedGoodsList.clear();
        // Builds the flat adapter list in goodsTypes order. Each type gets a header row (viewType
        // 1008) followed by its goods (viewType 1009). Goods with a blank typeCode are remapped to
        // "other"; goods whose typeCode matches no type appear in neither list.
        for (GoodsType goodsType : goodsTypes) {
            arrivedGoodsList = new ArrayList<>();
            for (ArrivedGoods arrivedGoods : list) {
                // The remap is done while processing the first type, so later passes already see
                // "other".
                if (TextUtils.isEmpty(arrivedGoods.typeCode)){
                    arrivedGoods.typeCode = "other";
                }
                if (arrivedGoods.typeCode.equals(goodsType.typeCode)){
                    // Starting flags, for example with amount 5: pickAmount 3 allows plus and
                    // minus, 0 allows plus only, and 5 allows minus only. With pickAmount 7 or
                    // amount 0, only a message is shown and the flags keep their parsed values,
                    // but the row is still listed.
                    arrivedGoods.lastAmount = arrivedGoods.pickAmount;
                    //在这里给商品加viewType（用于recycleview多布局）
                    arrivedGoods.viewType = PickUpMultiAdapter.CHILDITEM;
                    //lastAmount为最后实际取货数量，即为自己手动修改数量
                    if (arrivedGoods.amount > 0){
                        //amount >= 1
                        if (arrivedGoods.pickAmount < arrivedGoods.amount){
                            //pickAmount < amount
                            if(arrivedGoods.pickAmount != 0){
                                //pickAmount != 0
                                arrivedGoods.canPlus = true;
                                arrivedGoods.canMinus = true;
                            }else {
                                //pickAmount == 0
                                arrivedGoods.canPlus = true;
                                arrivedGoods.canMinus = false;
                            }
                        }else if (arrivedGoods.pickAmount == arrivedGoods.amount){
                            //pickAmount == amount
                            arrivedGoods.canPlus = false;
                            arrivedGoods.canMinus = true;
                        }else {
                            //pickAmount > amount
                            mView.showMsg("有取货数量大于应取数量或小于0的数据错误情况，请联系客服处理");
                        }
                    }else {
                        //amount < 1
                        //正常情况应该不存在该种情况
                        mView.showMsg("有应取数量为0的情况，请联系客服处理");
                    }
                    arrivedGoodsList.add(arrivedGoods);
                }
            }
            // The header row carries its type's typeCode and comes before that type's goods, so it
            // is the first row found for that code. Because isCollate is true, headers never hold
            // back isJudgeCheck.
            ArrivedGoods tab = new ArrivedGoods();
            //加入typeCode和isCollate字段 区别分类
            tab.typeCode = goodsType.typeCode;
            tab.isCollate = true;
            tab.viewType = PickUpMultiAdapter.MENUHEADITEM;
            tab.goodsTypeName = goodsType.typeName;
            this.arrivedGoodsList.add(tab);
            this.arrivedGoodsList.addAll(arrivedGoodsList);
            goodsMap.put(goodsType.typeCode, arrivedGoodsList);
        }
        mView.updateUi();
    }

    /**
     * 在左右联动的调用的
     * 获取recycleview位置
     * @param position
     */
    public void getRecycleViewPosition(int position) {
        // Scrolls to the type's header row. For example, with type A holding two goods followed by
        // type B, tab 1 scrolls to row 3. An out-of-range tab or no match means no scroll.
        if (position >= 0 && position < goodsTypes.size()){
            int posIndex = -1;
            for (int i = 0; i < arrivedGoodsList.size(); i++) {
                if (goodsTypes.get(position).typeCode.equals(arrivedGoodsList.get(i).typeCode)){
                    posIndex = i;
                    break;
                }
            }
            if (posIndex != -1){
                mView.recycleViewScrollPos(posIndex);
            }
        }
    }

    /**
     * 在左右联动的调用的
     * 让tab滚动的
     * @param position
     * @return
     */
    public int changeTabPosition(int position) {
        // Maps a list row back to a tab index, taking the last matching type. In the example
        // above, row 4 gives tab 1; an out-of-range row or unknown typeCode gives -1.
        int posIndex = -1;
        if (position >= 0 && position < arrivedGoodsList.size()){
            for (int i = 0; i < goodsTypes.size(); i++) {
                if (goodsTypes.get(i).typeCode.equals(arrivedGoodsList.get(position).typeCode)){
                    posIndex = i;
                }
            }
            if (posIndex != -1){
                return posIndex;
            }else {
                return posIndex;
            }
        }else {
            return posIndex;
        }
    }

    /**
     * 获取是否有退货单
     * @param supplierId
     */
    public void getIsExitReturnInfo(int supplierId){
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("supplierId", supplierId);
        arrivedPickupModel.reqReturnGoodsListInfo(map,ArrivedPickupPresenterImpl.this);
    }

    @Override
    public void respondCommitSuccess(Long commitVersion) {
        mView.hideProgress();
        // The list passed is this presenter's own orderIdList, filled by respondOrderIdList.
        mView.setCommitSuccess(orderIdList, commitVersion);
    }

    @Override
    public void respondOrderIdList(List<String> list) {
        mView.hideProgress();
        // The contents are replaced in place, so the same list instance that requestFinishCheck
        // puts into its request map stays current.
        orderIdList.clear();
        orderIdList.addAll(list);
    }

    /**
     * 有退货单时弹出提示
     * @param list
     */
    @Override
    public void respondReturnGoodsList(List<ReturnOfGoodsBean> list) {
        // A non-empty list shows the dialog; an empty list does nothing.
        if (list.size() > 0){
            mView.noticeReturnListDialog();
        }
    }

    /**
     * 清点完毕后的列表
     * @param list
     */
    public void setCheckListFinish(List<ArrivedGoods> list) {
        // The type is taken from the first element, so an empty list throws. A later call for the
        // same type replaces the earlier entry.
        String typeCode = list.get(0).typeCode;
        goodsCheckMap.put(typeCode, list);
        btnShowOrHide();
    }

    /**
     * 编辑后移除清点后的列表
     * @param typeCode
     */
    public void setEditList(String typeCode) {
        goodsCheckMap.remove(typeCode);
        btnShowOrHide();
    }

    /**
     * 是否显示确认清点按钮
     */
    public void btnShowOrHide(){
        // Compares counts only: the button shows once as many distinct typeCodes are recorded as
        // there are types.
        if (goodsCheckMap.size() == goodsTypes.size()){
            mView.setShowFinishCheckBtn();
        }else {
            mView.setHideFinishCheckBtn();
        }
    }

    /**
     * 确认清点
     * @param pickupOrderId
     */
    public void requestFinishCheck(long pickupOrderId,String buyUserName){
        mView.showProgress();
        // The response reaches respondCommitSuccess or error, both of which hide the progress
        // shown here.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pickupOrderId", pickupOrderId);
        map.put("orderIdList", orderIdList);
        map.put("goodsList", getCommit());
        if (buyUserName!=null){
            map.put("agentDriver", true);
        }else {
            map.put("agentDriver", false);
        }
        arrivedPickupModel.uploadMergeList(ArrivedPickupPresenterImpl.this,map);
    }

    /**
     * 获取提交的数据
     * @return
     */

    public List<SurePickUpCommit> getCommit(){
        List<SurePickUpCommit> surePickUpCommits = new ArrayList<SurePickUpCommit>() ;

            // Header rows are skipped and each goods row sends its user-adjusted lastAmount; a
            // header plus two goods gives two commit entries.
            for (ArrivedGoods goods : arrivedGoodsList){
                    if (goods.viewType == PickUpMultiAdapter.CHILDITEM ){
                        SurePickUpCommit pickUpCommit = new SurePickUpCommit() ;
                        pickUpCommit.goodsId=goods.goodsId ;
                        pickUpCommit.amount=goods.lastAmount ;
                        surePickUpCommits.add(pickUpCommit) ;
                    }
            }


        return surePickUpCommits ;
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    public void sortItem() {

    }

    /**
     * 商品数量加
     * @param position
     */
    public void goodsPlus(int position) {
        // position is an index into the flat arrivedGoodsList, headers included.
        ArrivedGoods goods = arrivedGoodsList.get(position);
        if (!goods.canPlus){
            return;
        }
        // canPlus is the only upper bound checked before incrementing. For example, with amount 3,
        // lastAmount goes from 2 to 3 and canPlus then turns false.
        goods.lastAmount = goods.lastAmount + 1;
        // 一、商品计数加一,应小于等于取货数量，否则禁止继续增加
        judgeIsCanPlusOrMinus(goods);
        mView.updateUi();

    }

    /**
     * 商品数量减
     * @param position
     */
    public void goodsMinus(int position) {
        ArrivedGoods goods = arrivedGoodsList.get(position);
        if (!goods.canMinus){
            return;
        }
        // Besides canMinus, this guard keeps lastAmount from going below 0.
        if (goods.lastAmount == 0){
            //商品数量不能小于0
            return;
        }
        goods.lastAmount = goods.lastAmount - 1;
        judgeIsCanPlusOrMinus(goods);
        mView.updateUi();
    }

    /**
     * 判断商品能否继续增加或减少数量
     * @param goods
     */
    private void judgeIsCanPlusOrMinus(ArrivedGoods goods){
        // Flags are recomputed from lastAmount alone: plus is allowed while it is below amount,
        // and minus while it is above 0. With amount 3, a count of 0 allows plus only and a count
        // of 3 allows minus only.
        int totalGoodsCount = goods.amount;
        if (goods.lastAmount >= totalGoodsCount){
            goods.canPlus = false;
        } else {
            goods.canPlus = true;
        }
        if (goods.lastAmount <= 0){
            goods.canMinus = false;
        }else {
            goods.canMinus = true;
        }
        // Each count change re-evaluates the finish button over all rows.
        isJudgeCheck();
    }


    /**
     * 编辑数量
     * @param position
     */
    public void editItem(int position) {
        ArrivedGoods goods = arrivedGoodsList.get(position);
        goods.isModifying = true;
        // Clearing isCollate makes isJudgeCheck hide the finish button until this row is checked
        // again.
        goods.isCollate = false;
        goods.isShowFix = false;
        mView.updateUi();
        isJudgeCheck();
    }

    /**
     * 清点完成
     * @param position
     */
    public void checkItem(int position){
        ArrivedGoods goods = arrivedGoodsList.get(position);
        goods.isModifying = false;
        goods.isShowFix = true;
        mView.adapterCheckToBlueNotify(false, position);
        // The new Handler binds to the calling thread's Looper, so this must run on a looper
        // thread such as the main thread. After 300 ms, isCollate is toggled, so checking an
        // already collated row un-collates it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(goods.isCollate) {
                    goods.isCollate = false;
                } else {
                    goods.isCollate = true;
                }
                mView.adapterCheckToEditNotify(true, position);
                isJudgeCheck();
            }
        }, 300L);
    }

    /**
     * 判断是否可以清点
     */
    public void isJudgeCheck(){
        // isAllCheck is true when any row is not collated, which hides the button. An empty list
        // leaves the button shown. This and btnShowOrHide both drive the same button, and
        // whichever runs last decides.
        boolean isAllCheck = false;
        for (ArrivedGoods arrivedGoods : arrivedGoodsList) {
            if (!arrivedGoods.isCollate){
                isAllCheck = true;
            }
        }
        if (isAllCheck){
            mView.setHideFinishCheckBtn();
        }else {
            mView.setShowFinishCheckBtn();
        }
    }

    @Override
    public void errorCodeRefresh(int code, String msg) {
        // Unlike error, the message is shown before the progress is hidden; the code is not used.
        mView.showMsg(msg);
        mView.hideProgress();
    }
}
