/*
 * Drives the scan-to-sign step of a delivery: it submits the confirm info to get QR payment data,
 * queries the user's sign state and return state, and records a cash payment to the driver. Each
 * request goes through the mretrofitmanager field's getInstance() and
 * TransformUtils.flowableSchedulers into a MyNewSubscription. Three of the four callbacks unwrap
 * the "body" string before calling the presenter. Failures are routed differently: the QR and cash
 * calls use their own fail callbacks with the message, and the two state queries pass both code
 * and message to errorCodeRefresh. All four methods share msubscription and return it after
 * subscribing.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.pickup.QRPayBean;
import com.bellavan.logistics.presenter.waybill.IScanSignContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class ScanSignModelImpl {

    /**
     * Overwritten in each getSubscription callback, so it holds the subscription of the most
     * recent request.
     */
    private Subscription msubscription;

    @Inject
    public ScanSignModelImpl() {
    }

    NewRetrofitManager mretrofitmanager;


    /**
     * Sends the confirm info and maps the returned body to QRPayBean for respondQRPayDataSuccess.
     */
    public Subscription reqPayQR(final IScanSignContact.IScanSignPresenter callBack, WeakHashMap weakHashMap){
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/commitConfirmInfo",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // The payload is the "body" string. When it is missing, no callback fires,
                        // not even respondQRPayDataFail.
                        String body = object.getString("body");
                        if (body != null) {
                            JSONObject json = JSON.parseObject(body);
                            QRPayBean bean = JSONObject.parseObject(json.toString(), QRPayBean.class);
                            if (bean != null) {
                                callBack.respondQRPayDataSuccess(bean);
                            }
                        }
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        callBack.respondQRPayDataFail(message);
                    }
                });
        return msubscription;
    }

    /**
     * isPay is not sent to the server. The callback captures it and hands it back unchanged to
     * respondRefreshUserSignState together with the sign state.
     */
    public Subscription reqSupplierScanStateData(final IScanSignContact.IScanSignPresenter callBack, WeakHashMap weakHashMap, final boolean isPay){
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/getUserSignInfo",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        String body = object.getString("body");
                        if (body != null) {
                            JSONObject json = JSON.parseObject(body);
                            // A missing "status" is reported as false.
                            boolean isState = json.getBooleanValue("status");
                            callBack.respondRefreshUserSignState(isPay,isState);
                        }
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }

                    @Override
                    public void onError(int errorCode,String msg) {
                        // Both the error code and the message go to the presenter here, whereas
                        // reqPayQR passes only the message.
                        callBack.errorCodeRefresh(errorCode,msg);
                    }
                });
        return msubscription;
    }

    /**
     * 查询用户是否退货
     **/
    public Subscription reqRefreshUserCheckInfo(final IScanSignContact.IScanSignPresenter callBack, WeakHashMap weakHashMap){
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/getReturnGoodsInfo",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        String body = object.getString("body");
                        if (body != null) {
                            JSONObject json = JSON.parseObject(body);
                            // Unlike getBooleanValue above, getInteger gives an Integer that is
                            // unboxed to int here, so the body must contain "returnState".
                            int isState = json.getInteger("returnState");
                            callBack.respondRefreshCheckStatus(isState);
                        }
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }

                    @Override
                    public void onError(int errorCode,String msg) {
                        callBack.errorCodeRefresh(errorCode,msg);
                    }
                });
        return msubscription;
    }

    /**
     * Records a cash payment to the driver. Success carries no data, and a failure goes to
     * respondCashPayFail with the message only.
     */
    public  Subscription reqReadyCashPay(final IScanSignContact.IScanSignPresenter callBack, WeakHashMap weakHashMap){
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/payToDriver",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        callBack.respondCashPaySuccess();
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }

                    @Override
                    public void onError(int errorCode,String msg) {
                        callBack.respondCashPayFail(msg);
                    }
                });
        return msubscription;
    }


}
