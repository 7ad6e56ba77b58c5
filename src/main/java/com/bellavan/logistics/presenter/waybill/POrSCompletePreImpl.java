/*
 * Presenter that loads the summary data for one transport order. getPickUpAllData shows progress
 * and passes the model a map holding only "transOrderId", with this presenter as the callback. The
 * model later calls either respondPickUpAllData, which hands the POrSAllCalculate to the view, or
 * error, which shows the message. Both paths hide progress, so each request ends with exactly one
 * of them. mView is inherited from PresenterManager and is dereferenced directly, so a view must
 * be attached before any request is made.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.POrSAllCalculate;
import com.bellavan.logistics.model.waybill.POrSCompleteModelImpl;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class POrSCompletePreImpl  extends PresenterManager<IPOrSCompleteContact.IPOrSCompleteView> implements IPOrSCompleteContact.IPOrSCompletePresenter {

    private POrSCompleteModelImpl model;

    @Inject
    public POrSCompletePreImpl(POrSCompleteModelImpl model) {
        this.model = model;
    }

    public void getPickUpAllData(long transOrderId){
        mView.showProgress();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("transOrderId",transOrderId);
        model.reqPickupLastData(this,map);

    }

    @Override
    public void error(String code) {
        mView.hideProgress();
        mView.showMsg(code);

    }

    @Override
    public void respondPickUpAllData(POrSAllCalculate data) {
        mView.hideProgress();
        mView.setPickUpAllData(data);
    }
}
