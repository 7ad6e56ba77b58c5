/*
 * Backs the return-confirmation screen: it loads waybill details, fetches QR confirmation data,
 * reports an exception, and refreshes the order state. Each method posts a parameter map to its
 * own driver API endpoint through NewRetrofitManager with the TransformUtils scheduler. Each binds
 * the response body to the bean type that presenter method needs, or only signals success, and
 * sends failures to the presenter's error callback. All four write the same subscription field
 * through getSubscription and return it.
 */
package com.bellavan.logistics.model.returngoods;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.returnofgoods.QrReturnBean;
import com.bellavan.logistics.bean.returnofgoods.RefreshReturnOrderState;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.presenter.returngoods.ISureReturnNumContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * 描述: 确认退货 还有一些功能(扫描二维码等) concat(model)
 */

public class SureReturnNumModelImpl {
    NewRetrofitManager mRetrofitManager;
    /**
     * Shared by all four requests; each getSubscription call replaces the previous handle.
     */
    private Subscription msubscription;

    @Inject
    public SureReturnNumModelImpl() {

    }

    /**
     * Detail rows come back as a list and are extracted by the inherited bodyList helper; a null
     * list skips the presenter entirely.
     */
    public Subscription reqSureReturnData(WeakHashMap params, ISureReturnNumContact.ISureReturnNumPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/searchReturnWaybillDetail", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        List<ReturnOfGoodsBean> returnOfGoodsBeans = bodyList(jsonObject, ReturnOfGoodsBean.class);
                        if (returnOfGoodsBeans != null) {
                            callBack.respondSureReturnNumList(returnOfGoodsBeans);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                })
        ;
        return msubscription;
    }

    //获取QR信息
    public Subscription reqQRData(WeakHashMap params, ISureReturnNumContact.ISureReturnNumPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/returnWaybillToConfirm", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The body string is bound straight to one QrReturnBean; a null result
                        // sends no response to the presenter.
                        QrReturnBean qrReturnBean = JSONObject.parseObject(jsonObject.getString("body"), QrReturnBean.class);
                        if (qrReturnBean != null) {
                            callBack.respondQRInfo(qrReturnBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                })
        ;
        return msubscription;
    }

    //上报异常
    public Subscription reqReturnOrderExce(WeakHashMap params, ISureReturnNumContact.ISureReturnNumPresenter callBack) {
        // Reports an exception on a return waybill; the server reply is ignored and only
        // respondUpExceSuccess is called.
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/returnWaybillException", params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        callBack.respondUpExceSuccess();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                })
        ;
        return msubscription;
    }
    //刷新订单状态
    public Subscription reqRefreshReturnState(WeakHashMap parames, ISureReturnNumContact.ISureReturnNumPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/refreshReturnWaybill", parames)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Unlike the other handlers, this result has no null check, so
                        // respondRefreshState must cope with a null state when the body is absent.
                        RefreshReturnOrderState refreshReturnOrderState = JSONObject.parseObject(jsonObject.getString("body"), RefreshReturnOrderState.class);
                        callBack.respondRefreshState(refreshReturnOrderState);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                })
        ;
        // Returns the shared field as getSubscription last set it.
        return msubscription;
    }
}
