/*
 * Presenter for a pickup checklist of arrived goods. It holds one goodsList, filled by
 * setGoodsList or by the model through getListData and respondListData. Plus and minus steps
 * adjust each item's lastAmount within 0..amount. Checking an item highlights it, then after a
 * delay marks it collated and moves checked items to the end, sorted by goodsId. After each check
 * or edit, isJudgeCheck tells the view whether every item is checked. Error codes from the model
 * can trigger a reload or a return to the previous page.
 */
package com.bellavan.logistics.presenter.waybill;

import android.os.Handler;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.model.waybill.ArrivedPickupModelImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class PickUpListPreImpl extends PresenterManager<IPickUpListContact.IPickupListView> implements IPickUpListContact.IPickupListPresenter {

    private ArrivedPickupModelImpl pickupModel;
    private List<ArrivedGoods> goodsList;
    @Inject
    public PickUpListPreImpl(ArrivedPickupModelImpl pickupModel) {
        this.pickupModel = pickupModel;
        goodsList = new ArrayList<>();
    }

    /**
     * On null input it shows a message and leaves the current list untouched. Otherwise it
     * replaces the contents in place, so the list object returned by getGoodsList stays the same.
     */
    public void setGoodsList(List<ArrivedGoods> data){
        if(data == null)
        {
            mView.showMsg("数据错误，请返回重试");
            return;
        }
        goodsList.clear();
        goodsList.addAll(data);
        mView.adapterNotify();
    }

    public List<ArrivedGoods> getGoodsList(){
        return goodsList;
    }

    /**
     * The id is sent as a String here, with the key "transOrderId".
     */
    public void getListData(String transOrderId){
        mView.showProgress();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("transOrderId",transOrderId);
        pickupModel.getPickupListData(this,map);
    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
        mView.hideProgress();
    }

    @Override
    public void respondListData(List<ArrivedGoods> data) {
        goodsList.clear();
        goodsList.addAll(data);
        mView.adapterNotify();
        mView.hideProgress();
    }

    /**
     * There is no bound check here; it relies on canPlus, which judgeIsCanPlusOrMinus resets after
     * each change. For example, with amount 3 and lastAmount 2, one plus gives 3 and sets canPlus
     * false, so further plus calls are ignored.
     */
    public void goodsPlus(int postion){
        ArrivedGoods goods = goodsList.get(postion);
        if(goods.canPlus == false)
            return;

        goods.lastAmount ++;
        judgeIsCanPlusOrMinus(goods);
        mView.adapterNotify();
    }

    public void goodsMinus(int postion){
        ArrivedGoods goods = goodsList.get(postion);
        if(goods.canMinus == false)
            return;
        // This guard keeps lastAmount from going negative even when canMinus is still true from
        // the incoming data.
        if(goods.lastAmount == 0)
            return;
        goods.lastAmount --;
        judgeIsCanPlusOrMinus(goods);
        mView.adapterNotify();
    }

    /**
     * Recomputes both flags from the current count. For example, with amount 5 and lastAmount 0,
     * canPlus is true and canMinus is false. With lastAmount 5, canPlus is false and canMinus is
     * true.
     */
    private void judgeIsCanPlusOrMinus(ArrivedGoods goods){
        int lastAmount = goods.lastAmount;
        int amount = goods.amount;
        if(lastAmount >= amount){
            goods.canPlus = false;
        }else{
            goods.canPlus = true;
        }
        if(lastAmount <= 0){
            goods.canMinus = false;
        }else{
            goods.canMinus = true;
        }
    }

    /**
     * The item becomes uncollated but stays in place. Because at least this item is now unchecked,
     * editSortItem always ends in setListNoCheckFinish.
     */
    public void editItem(int postion){
        ArrivedGoods goods = goodsList.get(postion);
        goods.isModifying = true;
        goods.isCollate = false;
        goods.isShowFix = false;
        mView.adapterNotify();

        editSortItem();
    }

    public void checkItem(int postion){
        // The item is captured as an object, not by index, so the delayed step updates the right
        // goods even if the list is reordered meanwhile. new Handler() binds to the calling
        // thread's Looper, so this must run on a thread that has one.
        final ArrivedGoods goods = goodsList.get(postion);
        goods.isModifying = false;
        goods.isBlue = true;
        goods.isShowFix = true;
        mView.adapterCheckToBlueNotify(false);
        //传入的长度可根据需要改变
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goods.isBlue = false;
                goods.isCollate = true;
                mView.adapterCheckToEditNotify(true);
                //对已勾选的列表排序
                sortItem();
            }
        }, 300);
    }

    /**
     * Splits the list into unchecked and checked items, keeping the unchecked order and sorting
     * only the checked ones. For example, [A checked id 7, B, C checked id 3] becomes [B, C, A].
     */
    public void sortItem(){
        List<ArrivedGoods> listPikc = new ArrayList<>();
        List<ArrivedGoods> listAlreadPickc = new ArrayList<>();
        for(ArrivedGoods bean : goodsList){
            if(bean.isCollate){
                listAlreadPickc.add(bean);
            }else{
                listPikc.add(bean);
            }
        }

        //对已经勾选的数据排序
        Collections.sort(listAlreadPickc, new Comparator<ArrivedGoods>() {
            @Override
            public int compare(ArrivedGoods o1, ArrivedGoods o2) {
                // This is a three-way comparison by goodsId. Collections.sort is stable, so items
                // with equal ids keep their previous order.
                if(o1.goodsId > o2.goodsId){
                    return 1;
                }else if(o1.goodsId < o2.goodsId){
                    return -1;
                }else{
                    return 0;
                }
            }
        });

        goodsList.clear();
        goodsList.addAll(listPikc);
        // Inserting at goodsList.size() is the same as appending after the unchecked items.
        goodsList.addAll(goodsList.size(),listAlreadPickc);

        mView.adapterNotify();

        isJudgeCheck(listAlreadPickc);
    }

    //编辑排序
    public void editSortItem(){
        List<ArrivedGoods> listAlreadPickc = new ArrayList<>();
        for(ArrivedGoods bean : goodsList){
            if(bean.isCollate) {
                listAlreadPickc.add(bean);
            }
        }
        isJudgeCheck(listAlreadPickc);
    }

    //判断是否已签收完成
    public void isJudgeCheck(List<ArrivedGoods> listAlreadPickc){
        if(listAlreadPickc.size() == goodsList.size()){
            //全勾选
            mView.setListCheckFinish(goodsList);
        }else{
            mView.setListNoCheckFinish();
        }
    }

    @Override
    public void errorCodeRefresh(int code, String msg) {
        mView.showMsg(msg);
        mView.hideProgress();
        // -8032 and -8033 both reload the page data, and -8031 returns to the previous page. Any
        // other code only shows the message.
        switch (code){
            case -8032:
                mView.errorRefreshPageData();
                break;
            case -8033:
                mView.errorRefreshPageData();
                break;
            case -8031:
                //返回上一页
                mView.returnBeforePage();
                break;
        }
    }
}
