/*
 * Drives a screen where returned goods are counted and checked item by item before the counts are
 * submitted. A load request fills goodsBeanList through respondSureReturnNumList, which starts
 * each item's actual count at its picked-up count. goodsPlus and goodsMinus then move that count
 * between 0 and returnNum, while checkItem and editItem flip per-item flags and isJudgeCheck tells
 * the view whether every item is checked. getTagList fetches reason labels and opens a dialog for
 * the item remembered in mSelectPosition. commitData sends one entry per item, and each model
 * callback hides progress before passing its result on.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.person.DriverInfo;
import com.bellavan.logistics.bean.person.MyAccount;
import com.bellavan.logistics.bean.pickup.ReturnPickCommitBean;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.model.person.MyAccountModelImpl;
import com.bellavan.logistics.model.waybill.ReturnPickCheckModelImpl;
import com.bellavan.logistics.presenter.person.IMyAccountContact;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class ReturnPickUpCheckPreImpl extends PresenterManager<IReturnPickCheckContact.IReturnPickCheckView> implements IReturnPickCheckContact.IReturnPickCheckPresenter,IMyAccountContact.IMyAccountPresenter {

    private ReturnPickCheckModelImpl model;
    private List<ReturnOfGoodsBean> goodsBeanList;

    //原因标签
    private List<CommonDataDic> reasonList;
    private List<ReturnPickCommitBean> returnGoodsList;
    /**
     * Reason descriptions in the same order as reasonList, rebuilt on each tag response; null
     * until the first one arrives.
     */
    private String[] tagList;
    /**
     * Index into goodsBeanList of the item whose reason dialog is opened; starts at 0 and keeps
     * its last value when getTagList receives -1.
     */
    private int mSelectPosition;
    private MyAccountModelImpl mMyAccountModel;

    @Inject
    public ReturnPickUpCheckPreImpl(ReturnPickCheckModelImpl model, MyAccountModelImpl myAccountModel) {
        this.model = model;
        this.mMyAccountModel = myAccountModel;
        // The lists are created once here and afterwards only cleared and refilled, so references
        // handed out by the getters keep showing current data.
        goodsBeanList = new ArrayList<>();
        reasonList = new ArrayList<>();
        returnGoodsList = new ArrayList<>();

    }

    public List<ReturnOfGoodsBean> getGoodsBeanList() {
        return goodsBeanList;
    }

    public List<CommonDataDic> getReasonList() {
        return reasonList;
    }
    public String[] getTagList() {
        return tagList;
    }

    /**
     * The answer arrives in respondSureReturnNumList, which replaces the item list.
     */
    public void getReturnGoodsNum(String id) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("id", id);
        beforeRequest();
        model.reqSureReturnData(params, ReturnPickUpCheckPreImpl.this);
    }

    /**
     * Returns, in list order, the items whose actual count differs from returnNum; for example
     * returnNum 5 with actualReturnNum 3 is included. An empty result means every count matches.
     */
    public List<ReturnOfGoodsBean> getSelectGoods() {

        List<ReturnOfGoodsBean> list = new ArrayList<>();
        for (ReturnOfGoodsBean goods : goodsBeanList) {
            if (goods.returnNum != goods.actualReturnNum) {
                list.add(goods);
            }


        }
        return list;
    }

    @Override
    public void respondTagList(List<CommonDataDic> bean) {

        mView.hideProgress();
        if (reasonList.size() > 0) {
            reasonList.clear();
        }
        reasonList.addAll(bean);
        // Entries follow bean order, so an index chosen in the dialog points at the same entry in
        // reasonList.
        tagList = new String[bean.size()];
        for (int i = 0; i < bean.size(); i++) {
            tagList[i] = bean.get(i).dataDesc;
        }
        // Requires mSelectPosition to still index goodsBeanList, which holds as long as the list
        // has not been reloaded shorter since getTagList.
        ReturnOfGoodsBean goods = goodsBeanList.get(mSelectPosition);
            mView.showBottomDialog(tagList,goods,mSelectPosition);

    }

    @Override
    public void respondSureReturnNumList(List<ReturnOfGoodsBean> list) {
        mView.hideProgress();

        if (goodsBeanList.size() > 0) {
            goodsBeanList.clear();
        }
        // A null list leaves the item list empty, but the view is still told to refresh.
        if (list != null) {
            goodsBeanList.addAll(list);
            for (ReturnOfGoodsBean goods : goodsBeanList) {
                // An untouched item is therefore committed with its picked-up count.
                goods.actualReturnNum = goods.pickupGoodsNum;
            }
        }
        mView.adapterNotify();
    }

    @Override
    public void respondCommitSuccess(String bean) {
        mView.hideProgress();
        mView.CommitDataSuccess(bean);
    }

    @Override
    public void error(String cause) {

        mView.showMsg(cause);
        mView.hideProgress();

    }

    @Override
    public void respondUpExceSuccess() {
        mView.hideProgress();
        mView.setCommitExceptionSuccess();
    }

    public void goodsPlus(int pos) {
        ReturnOfGoodsBean bean = goodsBeanList.get(pos);
        if (!bean.canPlus) {
            mView.showMsg("已达到剩余应退上限");
            return;
        }
        // With returnNum 3, going from 2 to 3 makes the recompute below clear canPlus, so the next
        // tap only shows the limit message.
        bean.actualReturnNum += 1;

        judgeIsCanPlusOrMinus(bean);
        mView.adapterNotify();

    }

    /**
     * canPlus holds while actualReturnNum is below returnNum, and canMinus while it is above 0;
     * with returnNum 0 and a count of 0, both are off.
     */
    private void judgeIsCanPlusOrMinus(ReturnOfGoodsBean goods) {
        int totalNum = goods.returnNum;
        int lastNum = totalNum;
        if (goods.actualReturnNum >= lastNum) {
            goods.canPlus = false;
        } else {
            goods.canPlus = true;
        }
        if (goods.actualReturnNum <= 0) {
            goods.canMinus = false;

        } else {
            goods.canMinus = true;
        }
    }

    public void goodsMinus(int pos) {
        ReturnOfGoodsBean bean = goodsBeanList.get(pos);
        if (!bean.canMinus) {
            return;
        }
        // This second guard keeps the count from going below 0 even when canMinus is still true.
        if (bean.actualReturnNum == 0) {
            return;
        }

        bean.actualReturnNum -= 1;
        judgeIsCanPlusOrMinus(bean);
        mView.adapterNotify();
    }

    /**
     * Reopening an item for editing also unchecks it, so the isJudgeCheck call that follows always
     * reports the list as unfinished.
     */
    public void editItem(int pos) {
        ReturnOfGoodsBean goodsBean = goodsBeanList.get(pos);
        goodsBean.isModifying = true;
        goodsBean.isCollate = false;
        goodsBean.isShowFix = true;
        mView.adapterNotify();
        isJudgeCheck();
    }

    /**
     * Pass -1 to reopen the dialog for the previously chosen item; any other value becomes the
     * selected index. The labels come back in respondTagList.
     */
    public void getTagList(int pos) {
        if (pos != -1) {
            mSelectPosition = pos;
        }
        mView.showProgress();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("dataType", "ABNORMAL_RETURN");
        model.reqTagListData(this, params);
    }

    /**
     * When this toggle checks the last unchecked item, isJudgeCheck passes the whole list to
     * setListCheckFinish.
     */
    public void checkItem(int pos) {
        ReturnOfGoodsBean goodsBean = goodsBeanList.get(pos);
        if (goodsBean.isCollate) {
            goodsBean.isCollate = false;
        } else {
            goodsBean.isCollate = true;
        }

        mView.adapterCheckToEditNotify(true);
        isJudgeCheck();
    }

    /**
     * Every item is sent, not only the changed ones, and pickupGoodsNum carries the adjusted
     * actualReturnNum.
     */
    public void commitData(String id) {
        List<ReturnPickCommitBean> list = new ArrayList<>();
        for (ReturnOfGoodsBean bean : goodsBeanList) {
            ReturnPickCommitBean commitBean = new ReturnPickCommitBean();
            commitBean.pickupGoodsNum = bean.actualReturnNum;
            commitBean.goodsId = bean.goodsId;
            commitBean.specialCause = bean.specialCause;
            list.add(commitBean);
        }
        mView.showProgress();
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("id",id);
        params.put("goodsList",list);
        model.reqCommitData(this,params);

    }


    //判断是否都已核对完成
    public void isJudgeCheck() {

        // An empty list contains no unchecked item, so it counts as finished.
        boolean hasUnchecked = false;
        for (ReturnOfGoodsBean goods : goodsBeanList) {

            if (!goods.isCollate)
                hasUnchecked = true;
        }
        if (hasUnchecked) {
            mView.setListNoCheckFinish();
        } else {
            mView.setListCheckFinish(goodsBeanList);

        }
    }
    @Override
    public void getDriverInfoQiyu(String diverId) {
    }
    @Override
    public void resDirver(DriverInfo diverInfo) {
        mView.hideProgress();
        mView.getDiverOk(diverInfo);
    }
    @Override
    public void resMyAccount(MyAccount myAccount) {

    }
}
