/*
 * Presenter for a return order's detail view. getReturnDetail shows progress and asks
 * ReturnDetailModelImpl for the record by orderRelId. respondDetailData passes the result to the
 * view and rebuilds the table rows in goodsList: a header row, one row per returned goods and a
 * closing total row. The same list object is cleared and reused for every response.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.model.waybill.ReturnDetailModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class ReturnDetailPreImpl extends PresenterManager<IReturnDetailContact.IReturnDetailView> implements IReturnDetailContact.IReturnDetailPresenter {

    private ReturnDetailModelImpl model;
    /**
     * Table rows handed to setTable; cleared and refilled on each detail response.
     */
    private List<ArrivedGoods> goodsList;

    @Inject
    public ReturnDetailPreImpl(ReturnDetailModelImpl model) {
        this.model = model;
        goodsList = new ArrayList<>();
    }

    public void getReturnDetail(long id) {
        mView.showProgress();
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("orderRelId",id);
        model.reqReturnDetailData(this,param);
    }

    @Override
    public void respondDetailData(BillTerseBean result) {
        mView.hideProgress();
        mView.setDetailInfo(result);
        //处理表格相关数据
        goodsList.clear();
        // A blank row with goodsId 0 is always added first as the table's title row.
        ArrivedGoods title = new ArrivedGoods();
        title.goodsId = 0;
        goodsList.add(title);
        // With a null goods list the table holds only the title row and no total row. With three
        // goods it has five rows: title, three goods and total.
        if(result.goodsList != null){
            for (int i = 0; i < result.goodsList.size(); i++) {
                ArrivedGoods goods = result.goodsList.get(i);
                //表格数据需要取实退数量
                goods.returnTotal = result.goodsList.get(i).returnAmount;
                goodsList.add(goods);
            }
            ArrivedGoods goodsTitleTotal = new ArrivedGoods();
            goodsTitleTotal.returnTotal = result.totalReturnAmount;
            goodsList.add(goodsTitleTotal);
        }
        mView.setTable(goodsList);
    }

    @Override
    public void error(String e) {
        mView.hideProgress();
        mView.showMsg(e);
    }
}
