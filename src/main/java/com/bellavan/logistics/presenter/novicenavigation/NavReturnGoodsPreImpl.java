/*
 * Drives the return-goods screen of a delivery bill, loading goods, return methods and return
 * reasons from the JSON text given by JsonFileUtil.getJson(), and sending only the final commit
 * through the model. The usual order is: getReturnGoods fills goodsList, then getGoodsHandleList
 * fills handleList and calls the view's nextTagRequest, then getTagList picks a goods row and
 * fills reasonList. calculateSendNum records one return per goods in returnGoodsList, and
 * reqCommitReturnData submits that list. mSelectPosition is shared by getTagList, respondTagList
 * and calculateSendNum, so a row must be selected before reasons are shown or a quantity is
 * entered.
 */
package com.bellavan.logistics.presenter.novicenavigation;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.CanNotDeliverReason;
import com.bellavan.logistics.bean.pickup.ReturnCommitBean;
import com.bellavan.logistics.model.waybill.ReturnGoodsModelImpl;
import com.bellavan.logistics.presenter.waybill.IReturnGoodsContact;
import com.bellavan.logistics.widget.json.JsonFileUtil;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * describe 送货单退货
 */
public class NavReturnGoodsPreImpl extends PresenterManager<IReturnGoodsContact.IReturnGoodsView>
        implements IReturnGoodsContact.IReturnGoodsPresenter {
    /**
     * Used only by reqCommitReturnData; every other list is read from the local JSON.
     */
    private ReturnGoodsModelImpl model;
    /**
     * Rows shown by the view's adapter; getGoodsList hands out this same list, so the adapter sees
     * every change once adapterNotify is called.
     */
    private List<ArrivedGoods> goodsList;
    /**
     * Holds at most one ReturnCommitBean per goodsId, and is sent as "goodsList" on commit.
     */
    private List<ReturnCommitBean> returnGoodsList;
    /**
     * Reasons from "returnLogin", searched by content in calculateSendNum to find the reason id.
     */
    private List<CanNotDeliverReason> reasonList;
    /**
     * Return methods from "returnMethod", searched by content in reqCommitReturnData to find the
     * handle id.
     */
    private List<CanNotDeliverReason> handleList;
    /**
     * Index into goodsList of the row being edited; it stays -1 until getTagList gets a real
     * position.
     */
    private int mSelectPosition = -1;
    /**
     * Reason texts in the same order as reasonList, so tagList[i] belongs to reasonList.get(i).
     */
    private String[] tagList;
    //退货方式参数
    private int handleType = 51;

    /**
     * The lists are created empty here, so the getters and loops never meet a null list.
     */
    @Inject
    public NavReturnGoodsPreImpl(ReturnGoodsModelImpl model) {
        this.model = model;
        goodsList = new ArrayList<>();
        returnGoodsList = new ArrayList<>();
        reasonList = new ArrayList<>();
        handleList = new ArrayList<>();
    }

    public List<ArrivedGoods> getGoodsList() {
        return goodsList;
    }
    
    /**
     * Reads the "launchReturn" object as a BillTerseBean and passes it to respondGoodsListData
     * whatever orderRelId is, which also resets every row's returnTotal to 0.
     */
    public void getReturnGoods(long orderRelId) {
        JSONObject jsonObject = JSONObject.parseObject(JsonFileUtil.getJson());
        String strModel = jsonObject.getString("launchReturn");
        JSONObject jsonName = JSONObject.parseObject(strModel);
        BillTerseBean bean = JSONObject.parseObject(jsonName.toString(),
                BillTerseBean.class);
        if (bean != null) {
            respondGoodsListData(bean);
        }
    }

    /**
     * Parses the "operations" array under "returnMethod"; respondGoodsHandleList then asks the
     * view for the next step.
     */
    public void getGoodsHandleList() {
        JSONObject jsonObject = JSONObject.parseObject(JsonFileUtil.getJson());
        String strModel = jsonObject.getString("returnMethod");
        JSONObject jsonName = JSONObject.parseObject(strModel);
        List<CanNotDeliverReason> list = JSONObject.parseArray(jsonName.getJSONArray("operations").toJSONString(),
                CanNotDeliverReason.class);
        if (list != null) {
            respondGoodsHandleList(list);
        }
    }

    /**
     * A position of -1 keeps the earlier selection, so getTagList(2) followed by getTagList(-1)
     * still edits row 2.
     */
    public void getTagList(int selectPosition) {
        if (selectPosition != -1) {
            mSelectPosition = selectPosition;
        }
        JSONObject jsonObject = JSONObject.parseObject(JsonFileUtil.getJson());
        String strModel = jsonObject.getString("returnLogin");
        JSONObject jsonName = JSONObject.parseObject(strModel);
        List<CanNotDeliverReason> list = JSONObject.parseArray(jsonName.getJSONArray("operations").toJSONString(),
                CanNotDeliverReason.class);
        if (list != null) {
            respondTagList(list, 1);
        }
    }

    /**
     * invoice must be an integer string, or Integer.parseInt throws. The reason text is matched
     * exactly against reasonList; with no match the bean is sent with type -1.
     */
    public void calculateSendNum(String invoice, String reason) {
        if (mSelectPosition == -1) {
            ToastUtils.showShortToast("数据错误，请返回重试");
            return;
        }
        ArrivedGoods pg = goodsList.get(mSelectPosition);
        pg.lastRealTotal = pg.deliveryAmount;
        pg.returnTotal = Integer.parseInt(invoice);
        pg.returnAmount = Integer.parseInt(invoice);
        int type = -1;
        for (CanNotDeliverReason re : reasonList) {
            if (re.content.equals(reason)) {
                type = re.id;
                break;
            }
        }
        ReturnCommitBean bean = new ReturnCommitBean();
        bean.amount = pg.returnTotal;
        bean.type = type;
        bean.goodsId = pg.goodsId;
        // An earlier entry for the same goods is replaced, so each goods appears once in the
        // submitted list.
        for (int i = returnGoodsList.size() - 1; i >= 0; i--) {
            if (returnGoodsList.get(i).goodsId == bean.goodsId) {
                returnGoodsList.remove(i);
            }
        }
        // Added after any older entry for the same goods is removed, so the list now has this
        // goods exactly once.
        returnGoodsList.add(bean);
        jadgeBottomShowOrHide();
        mView.adapterNotify();

    }

    /**
     * getReturnGoods(0) reloads the rows, which already zeroes returnTotal; clearing
     * returnGoodsList then hides the bottom button.
     */
    public void resetAllNum() {
        getReturnGoods(0);
        for (ArrivedGoods pg : goodsList) {
            pg.returnTotal = 0;
            pg.lastRealTotal = pg.deliveryAmount;
        }
        returnGoodsList.clear();
        jadgeBottomShowOrHide();
        mView.adapterNotify();
    }

    /**
     * The bottom button shows only while at least one goods has a recorded return.
     */
    public void jadgeBottomShowOrHide() {
        if (returnGoodsList.size()>0){
            mView.showBottomBtn();
        }else {
            mView.hideBottomBtn();
        }
    }

    /**
     * The loop does not break, so if several handles share handleName, the last one's id is used.
     * With no match nothing is sent.
     */
    public void reqCommitReturnData(String handleName, long orderRelId) {
        mView.showProgress();
        int id = -1;
        for (CanNotDeliverReason li : handleList) {
            if (handleName.equals(li.content)) {
                id = li.id;
            }
        }
        if (id != -1) {
            //请求退货接口
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("orderRelId", orderRelId);
            map.put("handleType", id);
            map.put("goodsList", returnGoodsList);
            model.reqCommitNum(this, map);
        } else {
            mView.showMsg("数据错误，返回重试");
        }
    }

    /**
     * If bean.goodsList is null, the old rows stay; otherwise they are replaced, each new row
     * starting with lastRealTotal = deliveryAmount and returnTotal = 0.
     */
    @Override
    public void respondGoodsListData(BillTerseBean bean) {
        mView.hideProgress();
        if (bean.goodsList != null) {
            if (goodsList.size() > 0) {
                goodsList.clear();
            }
            for (ArrivedGoods pg : bean.goodsList) {
                pg.lastRealTotal = pg.deliveryAmount;
                pg.returnTotal = 0;
                goodsList.add(pg);
            }
        }
        mView.adapterNotify();
    }

    /**
     * The type argument is not read. mSelectPosition must be a valid row here, since that row's
     * deliveryAmount is passed to the view along with the texts.
     */
    public void respondTagList(List<CanNotDeliverReason> reasons, int type) {
        mView.hideProgress();
        if (reasonList.size() > 0) {
            reasonList.clear();
        }
        reasonList.addAll(reasons);
        //退货原因
        tagList = new String[reasons.size()];

        for (int i = 0; i < reasons.size(); i++) {
            tagList[i] = reasons.get(i).content;
        }
        mView.setTagList(goodsList.get(mSelectPosition).deliveryAmount,tagList);
    }

    @Override
    public void respondGoodsHandleList(List<CanNotDeliverReason> handles) {
        if (handleList.size() > 0) {
            handleList.clear();
        }
        handleList.addAll(handles);
        mView.nextTagRequest();
    }

    /**
     * Texts come in handleList order, and reqCommitReturnData finds the id again by this text.
     */
    public String[] getHandleData() {
        String[] data = new String[handleList.size()];
        for (int i = 0; i < handleList.size(); i++) {
            data[i] = handleList.get(i).content;
        }
        return data;
    }



    /**
     * Empty; reasons for this screen arrive through the two-argument respondTagList.
     */
    @Override
    public void respondTagList(List<CommonDataDic> reasons) {

    }

    /**
     * Ends any progress shown by a request and shows the model's message.
     */
    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    /**
     * Hides the progress started in reqCommitReturnData before reporting success.
     */
    @Override
    public void respondCommitSuccess() {
        mView.hideProgress();
        mView.setCommitSuccess();
    }
}
