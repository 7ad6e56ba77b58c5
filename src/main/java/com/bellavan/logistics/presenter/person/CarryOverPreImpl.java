/*
 * Holds lists of collection cash entries for the carry-over screen and starts the two pay requests
 * through the model. setChildList and setAllPayList append to the public lists rather than replace
 * them, so a second call keeps the earlier entries. toAliPay and toWXPay each send an empty
 * parameter map and pass the presenter itself to the model.
 */
package com.bellavan.logistics.presenter.person;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.person.CollectionCash;
import com.bellavan.logistics.bean.person.CollectionCashChild;
import com.bellavan.logistics.model.person.CarryOverModelImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class CarryOverPreImpl extends PresenterManager<ICarryOverContact.ICarryOverCashView> implements ICarryOverContact.ICarryOverPresenter {
    private CarryOverModelImpl model;
    /**
     * Public so the screen can read it directly; all three lists are created once in the
     * constructor and never reassigned.
     */
    public List<CollectionCashChild> childList;
    public List<CollectionCash> cashList;
    private double totalCash;
    public List<CollectionCashChild> allPayList;
    @Inject
    public CarryOverPreImpl(CarryOverModelImpl model) {
        this.model=model;
        childList=new ArrayList<>();
        cashList=new ArrayList<>();
        allPayList=new ArrayList<>();
    }

    public void setChildList(ArrayList<CollectionCashChild> collectionCashList) {
        // Appends and then runs initChildData, so that hook sees the combined list.
        childList.addAll(collectionCashList);
        initChildData();
    }

    public void setAllPayList(ArrayList<CollectionCashChild> collectionCashList) {
        allPayList.addAll(collectionCashList);
    }

    public void initChildData() {
    }

    public void setTotalText() {

    }

    public void toAliPay() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // beforeRequest runs before each model call, as in the other presenters.
        beforeRequest();
        model.reqAliPay(params, this);
    }

    public void toWXPay() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        beforeRequest();
        model.reqWXPay(params, this);
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    @Override
    public void resAliPaySuccess() {

    }

    @Override
    public void resAliPayFail() {

    }

    @Override
    public void resWXPaySuccess() {

    }

    @Override
    public void resWXPayFail() {

    }
}
