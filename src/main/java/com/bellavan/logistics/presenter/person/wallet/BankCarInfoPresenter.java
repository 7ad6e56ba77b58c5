/*
 * Sends edited bank account details to BankCarInfoModel and relays the outcome. updateBankInfo
 * packs the seven fields into a map under fixed keys. The model answers through respondSuccess or
 * error, and both hide the progress indicator before telling mView.
 */
package com.bellavan.logistics.presenter.person.wallet;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.model.person.BankCarInfoModel;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class BankCarInfoPresenter extends PresenterManager<IBankCarInfoContact.IBankCarInfoView> implements
        IBankCarInfoContact.IBankCarInfoPresenter {

    // 模型
    BankCarInfoModel model;

    @Inject
    public BankCarInfoPresenter(BankCarInfoModel model) {
        this.model = model;
    }

    /**
     *
     * @param accountName     账户名称
     * @param accountNumber   账号
     * @param bankAddress     开户行地址
     * @param bankCity        开户行城市
     * @param bankName        开户行支行
     * @param bankProvince    开户行省
     * @param id              账户信息ID
     */
    public void updateBankInfo(String accountName, String accountNumber, String bankAddress, String bankCity, String bankName, String bankProvince, long id) {
        beforeRequest();
        WeakHashMap map = new WeakHashMap();
        map.put("accountNumber",accountNumber);
        map.put("accountName",accountName);
        map.put("bankAddress",bankAddress);
        map.put("bankCity",bankCity);
        map.put("bankName",bankName);
        map.put("bankProvince",bankProvince);
        // id is autoboxed to Long. It names the account information record being updated.
        map.put("id",id);
        model.reqResetBankCarInfo(map,this);
    }

    @Override
    public void respondSuccess() {
        mView.hideProgress();
        mView.updateSuccess();
    }

    @Override
    public void error(String message) {
        // Shows the model's message text directly on the view.
        mView.hideProgress();
        mView.showMsg(message);
    }
}
