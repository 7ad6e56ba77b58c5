/*
 * Loads navigation data for one return waybill. getNaivData puts the id under returnWaybillId,
 * runs the inherited beforeRequest hook and asks ReturnNaviModelImpl for the data, passing itself
 * as the callback. The model answers through respondReturnNaviInfo or error, and both hide
 * progress before updating the view.
 */
package com.bellavan.logistics.presenter.returngoods;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.model.returngoods.ReturnNaviModelImpl;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class ReturnNaviPreImpl extends PresenterManager<IReturnNaviContact.IReturnNaviView> implements IReturnNaviContact.IReturnNaviPresenter {
    private ReturnNaviModelImpl model;

    @Inject
    public ReturnNaviPreImpl(ReturnNaviModelImpl model) {
        this.model = model;
    }


    public void getNaivData(long returnNum) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("returnWaybillId", returnNum);
        beforeRequest();
        model.reqReturnNaviInfo(map, this);
    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }


    @Override
    public void respondReturnNaviInfo(ReturnOfGoodsBean returnOfGoodsBean) {
        mView.hideProgress();
        // The bean goes to the view unchecked, so a null response reaches setNaviInfo as null.
        mView.setNaviInfo(returnOfGoodsBean);
    }
}
