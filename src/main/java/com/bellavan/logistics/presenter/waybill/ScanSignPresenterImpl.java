/*
 * Handles the payment and signing step for one order, with each request keyed by orderRelId. It
 * requests a pay QR code, refreshes the signing state and submits cash payments. Every request
 * shows progress first, and the response callbacks hide it and route results or messages to the
 * view. The one exception is respondCashPaySuccess, which forwards success without hiding progress
 * itself.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.pickup.QRPayBean;
import com.bellavan.logistics.model.waybill.ScanSignModelImpl;

import java.math.BigDecimal;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class ScanSignPresenterImpl extends PresenterManager<IScanSignContact.IScanSignView> implements IScanSignContact.IScanSignPresenter {
    private ScanSignModelImpl model;
    private String cash;
    private String payAmount;

    @Inject
    public ScanSignPresenterImpl(ScanSignModelImpl model) {
        this.model = model;

    }

    public void requestQR( long orderRelId) {
        mView.showProgress();
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("orderRelId",orderRelId);
        model.reqPayQR(this,params);
    }
    /**
     * isAlreadySure travels with the request and comes back in respondRefreshUserSignState, where
     * it decides which view method receives the result.
     */
    public void reqRefreshSignState(boolean isAlreadySure, long orderRelId) {
        mView.showProgress();
        WeakHashMap<String,Object> prams =new WeakHashMap<>();
        prams.put("orderRelId", orderRelId);
        model.reqSupplierScanStateData(this, prams, isAlreadySure);
    }

    public void requestCashPay(long orderRelId, String cash) {
        isShowDialog(true);
        beforeRequest();

        WeakHashMap<String, Object> kvs = new WeakHashMap<>();
        kvs.put("orderRelId", orderRelId);
        this.cash = cash;
        payAmount = cash;
        //转换为分
        kvs.put("payAmount", new BigDecimal(cash).multiply(new BigDecimal(100)).longValue());
        model.reqReadyCashPay(this,kvs);

    }

    @Override
    public void respondCashPaySuccess() {
        mView.cashPaySuccess();
    }

    @Override
    public void respondCashPayFail(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }


    @Override
    public void respondQRPayDataFail(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);

    }

    @Override
    public void errorCodeRefresh(int code, String msg) {
        mView.hideProgress();
        mView.showMsg(msg);

    }

    @Override
    public void respondQRPayDataSuccess(QRPayBean qrPayBean) {
        mView.hideProgress();
        // The value of isWaitingPay selects one of the two QR dialogs; any value other than this
        // one shows the line dialog.
        if (qrPayBean.isWaitingPay == 50) {
            mView.showWaitPayQRDialog(qrPayBean);
        } else {
            mView.showLineQRDialog(qrPayBean);
        }

    }

    @Override
    public void respondRefreshCheckStatus(int status) {
       mView.hideProgress();
        mView.setCheckStatus(status);
    }

    @Override
    public void respondRefreshUserSignState(boolean isSure, boolean isAlreadySure) {
        mView.hideProgress();
        if (isAlreadySure) {
            mView.setUserAlreadSure(isSure);
        }else {
            mView.setUserNoSure(isSure);
        }

    }

    @Override
    public void error(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }
}
