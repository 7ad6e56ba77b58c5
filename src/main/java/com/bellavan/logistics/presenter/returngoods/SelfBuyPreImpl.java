/*
 * Lets a driver buy goods from a return waybill. respondSureReturnNumList fills goodsList and sets
 * each item's plus and minus flags. goodsPlus and goodsMinus step an item's driverClickNum between
 * 0 and returnNum, update that item's flags, enable or disable the confirm button and recompute
 * totalCash. buyGoodsCommit sends only the items with a nonzero count, and respondBuySuccess
 * passes totalCash back to the view. The presenter also serves as the wallet callback, so wallet
 * details come back through getWalletInfo(WalletDetailBean).
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.returnofgoods.BuyGoodsCommit;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.bean.wallet.BankInfoBean;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;
import com.bellavan.logistics.model.returngoods.SelfBuyModelImpl;
import com.bellavan.logistics.model.wallet.WalletAccountModeImpl;
import com.bellavan.logistics.presenter.person.wallet.IWalletAccountContact;
import com.bellavan.logistics.widget.tool.PriceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class SelfBuyPreImpl extends PresenterManager<ISelfBuyContact.ISelfBuyView>
        implements ISelfBuyContact.ISelfBuyPresenter, IWalletAccountContact.IWalletAccountPresener {

    private SelfBuyModelImpl model;
    private List<ReturnOfGoodsBean> goodsList;
    /**
     * Starts as "0" and changes only in caculateBuyCash, so it shows the total as of the last plus
     * or minus.
     */
    public String totalCash = "0";
    private WalletAccountModeImpl mWalletAccountMode;

    @Inject
    public SelfBuyPreImpl(SelfBuyModelImpl model, WalletAccountModeImpl walletAccountMode) {
        this.model = model;
        mWalletAccountMode = walletAccountMode;
        goodsList = new ArrayList<>();
    }

    public List<ReturnOfGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void getBuyData(long returnWaybillId) {
        WeakHashMap<String, Object> buyMap = new WeakHashMap<>();
        buyMap.put("returnWaybillId", returnWaybillId);
        beforeRequest();
        model.reqSureBuyGoodsInfo(buyMap, this);
    }

    public void buyGoodsCommit() {
        beforeRequest();
        model.reqSureBuy(getSelectGoods(), this);
    }

    /**
     * Example: with returnNum 2 and a count of 1, plus raises it to 2, and judgeIsCanPlusOrMinus
     * then clears canPlus, so the next press only shows the limit message.
     */
    public void goodsPlus(int goodsPos) {
        ReturnOfGoodsBean bean = goodsList.get(goodsPos);
        if (bean.canPlus == false) {
            mView.showMsg("已达到剩余应退上限");
            return;
        }
        bean.driverClickNum = bean.driverClickNum + 1;
        judgeIsCanPlusOrMinus(bean);
        mView.adapterNotify();
        caculateBuyCash();
    }

    /**
     * canPlus holds while driverClickNum < returnNum and canMinus while it is above 0; with
     * returnNum 0, plus is blocked from the start.
     */
    private void judgeIsCanPlusOrMinus(ReturnOfGoodsBean bean) {
        boolean canPlus;
        boolean canMinus;
        int returnNum = bean.returnNum;
        if (bean.driverClickNum >= returnNum){
            canPlus = false;
        }else {
            canPlus = true;
        }
        bean.canPlus = canPlus;
        if (bean.driverClickNum <= 0){
            canMinus = false;
        }else {
            canMinus = true;
        }
        bean.canMinus = canMinus;
        isJudgeCheck();
    }

    /**
     * Scans every item, not just the changed one, so the confirm button stays enabled while any
     * item has a nonzero count.
     */
    public void isJudgeCheck() {
        boolean isClickBtn = false;
        for (ReturnOfGoodsBean bean : goodsList){
            if (bean.driverClickNum != 0){
                isClickBtn = true;
            }
        }
        if (isClickBtn){
            mView.setIsSureBuy();
        }else {
            mView.setNoSureBuy();
        }
    }

    public void goodsMinus(int goodsPos) {
        ReturnOfGoodsBean bean = goodsList.get(goodsPos);
        if (bean.canMinus == false){
            return;
        }
        // Also stops at zero if canMinus is set but the count is already 0.
        if (bean.driverClickNum == 0) {
            return;
        }
        bean.driverClickNum = bean.driverClickNum - 1;
        judgeIsCanPlusOrMinus(bean);
        mView.adapterNotify();
        caculateBuyCash();
    }

    /**
     * Sums driverClickNum × goodsUnitPrice over the items; for example 2 × 150 + 1 × 300 gives
     * 600, which PriceUtil.changeF2Y formats for the view.
     */
    public void caculateBuyCash(){
        long currencyWithCash = 0;
        for (ReturnOfGoodsBean bean : goodsList){
            if (bean.driverClickNum != 0) {
                currencyWithCash = currencyWithCash + bean.driverClickNum * bean.goodsUnitPrice;
            }
        }
        totalCash = PriceUtil.changeF2Y(Long.valueOf(currencyWithCash));
        mView.setBottomTotalCash(totalCash);
    }

    /**
     * Returns an empty list when no count is set; each bean copies the count and the goods, detail
     * and waybill ids of one item.
     */
    public List<BuyGoodsCommit> getSelectGoods() {
        BuyGoodsCommit buyBean;
        List<BuyGoodsCommit> buyCommitList = new ArrayList<>();
        for (ReturnOfGoodsBean bean : goodsList){
            if (bean.driverClickNum != 0) {
                buyBean = new BuyGoodsCommit();
                buyBean.driverBuyNum = bean.driverClickNum;
                buyBean.goodsId = bean.goodsId;
                buyBean.returnWaybillDetailId = bean.returnWaybillDetailId;
                buyBean.returnWaybillId = bean.returnWaybillId;
                buyCommitList.add(buyBean);
            }
        }
        return buyCommitList;
    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
        mView.hideProgress();
    }

    @Override
    public void respondBuySuccess() {
        mView.hideProgress();
        mView.buySuccess(totalCash);
    }

    @Override
    public void respondSureReturnNumList(List<ReturnOfGoodsBean> bean) {
        mView.hideProgress();
        if (goodsList.size() > 0){
            goodsList.clear();
        }
        // The flags below are set on the same objects that were just added, so goodsList sees
        // them.
        goodsList.addAll(bean);
        // Every item starts with minus disabled, and plus enabled only while returnNum is above zero.
        for (ReturnOfGoodsBean goodBean : bean){
            goodBean.canMinus = false;
            goodBean.canPlus = goodBean.returnNum > 0;
        }
        mView.adapterNotify();
    }

    @Override
    public void payGuaranteeOk() {

    }

    public void getWalletInfo() {
        // The result comes back through the getWalletInfo(WalletDetailBean) override, because this
        // presenter passes itself as the callback.
        mWalletAccountMode.getWalletDetail(this);
    }

    @Override
    public void getWalletInfo(WalletDetailBean walletDetailBean) {
        mView.hideProgress();
        mView.getWalletInfoViewOk(walletDetailBean);
    }

    @Override
    public void getBankInfo(BankInfoBean bankInfoBean) {

    }
}
