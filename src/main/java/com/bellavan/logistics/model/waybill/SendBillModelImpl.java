/*
 * Serves the order bill: it loads a waybill's goods detail in two shapes, skips payment, checks
 * the user's return state and uploads an order rejection. Two requests, userSkipPay and
 * reqRefreshUserCheckInfo, use the RetrofitManager field with MySubscription and read the response
 * object directly. The other three use NewRetrofitManager with MyNewSubscription and unwrap the
 * "body" string first. Failures reach the presenter either through errorCodeRefresh with code and
 * message, or through error with the message only. Every method writes the shared msubscription
 * and returns it.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.MySubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.pickup.BillStoresBean;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.presenter.waybill.ISendBillContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * Describe:订货单model
 */
public class SendBillModelImpl {

    /**
     * Shared by all five methods. Each getSubscription callback replaces it.
     */
    private Subscription msubscription;
    @Inject
    public SendBillModelImpl() {
    }

    /**
     * Reached only through getInstance(), by userSkipPay and reqRefreshUserCheckInfo.
     */
    RetrofitManager mretrofitmanager;

    /**
     * Calls the same goods-detail endpoint as getBillStoresData but maps the body to
     * BillTerseBean. A missing body sends nothing to the presenter.
     */
    public Subscription getBillTableData(final ISendBillContact.ISendBillPresenter callBack, WeakHashMap weakHashMap){
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/goodsDetail",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        String body = object.getString("body");
                        if (body != null) {
                            JSONObject json = JSON.parseObject(body);
                            // The body is parsed into a JSONObject, and its text is parsed again
                            // into the bean.
                            BillTerseBean bean = JSONObject.parseObject(json.toString(), BillTerseBean.class);
                            if (bean != null) {
                                callBack.respondTableInfoData(bean);
                            }
                        }
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }

                    @Override
                    public void onError(int errorCode,String message) {
                        // The error code is passed along with the message, so errorCodeRefresh
                        // receives both.
                        callBack.errorCodeRefresh(errorCode,message);
                    }
                });
        return  msubscription;
    }

    public Subscription getBillStoresData(final ISendBillContact.ISendBillPresenter callBack, WeakHashMap weakHashMap){
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/goodsDetail",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        String body = object.getString("body");
                        if (body != null) {
                            JSONObject json = JSON.parseObject(body);
                            // The same response as in getBillTableData is read here into
                            // BillStoresBean instead.
                            BillStoresBean bean = JSONObject.parseObject(json.toString(), BillStoresBean.class);
                            if (bean != null) {
                                callBack.respondStoresData(bean);
                            }
                        }else {
                            // A missing body is reported as errorCodeRefresh with code -1 and an
                            // empty message, whereas getBillTableData stays silent in that case.
                            callBack.errorCodeRefresh(-1,"");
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
        return  msubscription;
    }

    /**
     * 开售后跳过支付
     **/
    public Subscription userSkipPay(final ISendBillContact.ISendBillPresenter callBack,WeakHashMap weakHashMap){
        // Uses the RetrofitManager client, whose path has no service prefix. Nothing is read from
        // the response before respondSkipPay.
        mretrofitmanager.getInstance().getMainInfo("api/order/cod/skipPay",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        callBack.respondSkipPay();
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                    @Override
                    public void onError(int errorCode,String msg) {
                        callBack.error(msg);
                    }
                });
        return  msubscription;
    }

    /**
     * 查询用户是否退货
     **/
    public Subscription reqRefreshUserCheckInfo(final ISendBillContact.ISendBillPresenter callBack, WeakHashMap weakHashMap){
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/getReturnGoodsInfo",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject body) {
                        // The response object itself is read, with no "body" unwrapping as in
                        // ScanSignModelImpl's version of this query. getInteger is unboxed to int,
                        // so "returnState" must be present.
                        JSONObject json = body;
                        int isState = json.getInteger("returnState");
                        callBack.respondRefreshCheckStatus(isState);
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
     * 异常程序上传
     **/
    public  Subscription reqExceptionUpInfo(final ISendBillContact.ISendBillPresenter callBack, WeakHashMap weakHashMap, final int position){
        // position is not sent to the server. The callback captures it and returns it unchanged to
        // respondExUpInfoSuccess.
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/delivery/regectAllOrder",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        callBack.respondExUpInfoSuccess(position);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }

                    @Override
                    public void onError(int errorCode,String msg) {
                        // A failure drops position and reports only the message through error.
                        callBack.error(msg);
                    }
                });
        return msubscription;
    }



}
