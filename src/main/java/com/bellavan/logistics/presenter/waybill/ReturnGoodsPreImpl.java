/*
 * Presenter for entering returned quantities per goods line. getReturnGoods loads the goods into
 * goodsList, and getTagList remembers the tapped row and loads the return reasons.
 * calculateSendNum records the entered quantity and the chosen reason for that row as a
 * ReturnCommitBean. returnGoodsList holds at most one entry per goodsId, controls whether the
 * bottom button is shown, and is sent by reqCommitReturnData. resetAllNum and each new goods
 * response clear it.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.CanNotDeliverReason;
import com.bellavan.logistics.bean.pickup.ReturnCommitBean;
import com.bellavan.logistics.model.waybill.ReturnGoodsModelImpl;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class ReturnGoodsPreImpl extends PresenterManager<IReturnGoodsContact.IReturnGoodsView> implements IReturnGoodsContact.IReturnGoodsPresenter {
    //当前选中商品的position
    private int mSelectPosition = -1;
    private int handleType = 51;
    private ReturnGoodsModelImpl model;
    private List<ArrivedGoods> goodsList;
    /**
     * Pending return entries sent on commit, kept to one per goodsId by calculateSendNum.
     */
    private List<ReturnCommitBean> returnGoodsList;
    /**
     * Reason dictionary from the last tag response, searched by description in calculateSendNum.
     */
    private List<CommonDataDic> reasonList;
    private List<CanNotDeliverReason> handleList;
    /**
     * Reason descriptions in response order, offered to the view as choices.
     */
    private String[] tagList;

    @Inject
    public ReturnGoodsPreImpl(ReturnGoodsModelImpl model) {
        this.model = model;
        goodsList = new ArrayList<>();
        returnGoodsList = new ArrayList<>();
        reasonList = new ArrayList<>();
        handleList = new ArrayList<>();
    }

    public List<ArrivedGoods> getGoodsList(){
        return goodsList;
    }

    public void getReturnGoods(long id) {
        mView.showProgress();
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("orderRelId",id);
        model.reqReturnData(this,param);
    }

    /**
     * Passing -1 keeps the previously selected row, so the later respondTagList still reads that
     * row's deliveryAmount.
     */
    public void getTagList(int currentPosition ) {
        //记录选中的position
        if(currentPosition != -1){
            mSelectPosition = currentPosition;
        }
        mView.showProgress();
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("dataType","RETURNGOODS_REASON");
        model.reqTagListData(this,param);
    }

    public void calculateSendNum(String num,String tag) {
        // No row has been chosen yet, so the user is told to go back and retry and nothing is
        // recorded.
        if( mSelectPosition == -1){
            ToastUtils.showShortToast("数据错误，请返回重试");
            return;
        }
        ArrivedGoods selectBean = goodsList.get(mSelectPosition);
        // lastRealTotal is reset to the delivered amount and returnTotal takes the entered value.
        // num must be an integer string, or Integer.parseInt throws NumberFormatException.
        selectBean.lastRealTotal = selectBean.deliveryAmount;
        selectBean.returnTotal = Integer.parseInt(num);
        // The reason is found by matching its description to tag, and its dataValue becomes the
        // type. If no description matches, the type stays -1.
        int tagSelected = -1;
        for (CommonDataDic commonDataDic : reasonList) {
            if(commonDataDic.dataDesc.equals(tag)){
                tagSelected = Integer.parseInt(commonDataDic.dataValue);
                break;
            }
        }
        ReturnCommitBean commitBean = new ReturnCommitBean();
        commitBean.amount = selectBean.returnTotal;
        commitBean.goodsId = selectBean.goodsId;
        commitBean.type = tagSelected;
        // An earlier entry for the same goods is replaced, so each goods appears once in the
        // submitted list.
        for (int i = returnGoodsList.size() - 1; i >= 0; i--) {
            // Scanning from the end lets remove(i) run without skipping the element that shifts
            // into slot i.
            if (returnGoodsList.get(i).goodsId == commitBean.goodsId) {
                returnGoodsList.remove(i);
            }
        }
        // Appending after the removal moves an edited goods to the end. For example, entries for
        // goods 7 then 9, with goods 7 edited again, become 9 then 7.
        returnGoodsList.add(commitBean);
        jadgeBottomShowOrHide();
        mView.adapterNotify();
    }

    /**
     * Zeroes every row's returned quantity and empties the pending list, which also hides the
     * bottom button.
     */
    public void resetAllNum() {
        for (ArrivedGoods goods : goodsList) {
            goods.returnTotal = 0;
            goods.lastRealTotal = goods.deliveryAmount;
        }
        returnGoodsList.clear();
        //处理底部按钮是否消失
        jadgeBottomShowOrHide();
        mView.adapterNotify();
    }


    public void jadgeBottomShowOrHide() {
        // The bottom button is shown only while at least one return entry is pending.
        if(returnGoodsList.size() > 0){
            mView.showBottomBtn();
        }else{
            mView.hideBottomBtn();
        }
    }

    public void reqCommitReturnData(long id) {
        mView.showProgress();
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("orderRelId",id);
        // The pending list is sent as it stands; if nothing was entered, it is sent empty.
        param.put("returnGoodsAmountList",returnGoodsList);
        model.reqCommitNum(this,param);
    }


    @Override
    public void respondGoodsListData(BillTerseBean result) {
        mView.hideProgress();
        // Pending entries are dropped, and each new row starts with zero returned and
        // lastRealTotal equal to deliveryAmount, the same state resetAllNum produces.
        returnGoodsList.clear();
        // If the response has no goods list, the old rows stay in goodsList while the bottom
        // button is still hidden.
        if(result.goodsList != null){
            if(goodsList.size() > 0){
                goodsList.clear();
            }
            for (ArrivedGoods goods : result.goodsList) {
                goods.lastRealTotal = goods.deliveryAmount;
                goods.returnTotal = 0;
                goodsList.add(goods);
            }
        }
        mView.adapterNotify();
        mView.hideBottomBtn();
    }

    @Override
    public void respondTagList(List<CommonDataDic> result) {
        mView.hideProgress();
        if(reasonList.size() > 0){
            reasonList.clear();
        }
        reasonList.addAll(result);
        tagList = new String[result.size()];
        for (int i = 0; i < result.size(); i++) {
            tagList[i] = result.get(i).dataDesc;
        }
        // The view receives the selected row's deliveryAmount along with the choices, so
        // mSelectPosition must hold a valid row index when this response arrives.
        mView.setTagList(goodsList.get(mSelectPosition).deliveryAmount,tagList);
    }

    public void getGoodsHandleList(){
    }

    @Override
    public void respondGoodsHandleList(List<CanNotDeliverReason> handleList) {
        // Replaces the stored handling options, then asks the view to make its next request.
        if(this.handleList.size() > 0){
            this.handleList.clear();
        }
        this.handleList.addAll(handleList);
        mView.nextTagRequest();
    }

    public String[] getHandleData(){
        // Option texts from handleList in order; the array is empty when none have been received.
        String[] handleData = new String[handleList.size()];
        for (int i = 0; i < handleList.size(); i++) {
            handleData[i] = handleList.get(i).content;
        }
        return handleData;
    }


    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    @Override
    public void respondCommitSuccess() {
        mView.hideProgress();
        mView.setCommitSuccess();
    }
}
