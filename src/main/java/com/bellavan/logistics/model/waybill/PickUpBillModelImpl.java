/*
 * Drives the supplier bill steps of a pickup through NewRetrofitManager. It loads the
 * confirm-order table and the per-store goods, requests the supplier confirmation info, refreshes
 * the pickup order state and checks whether the order changed. Each method posts its map to a
 * fixed endpoint, applies TransformUtils.flowableSchedulers(), parses the reply's "body" with
 * fastjson and calls one IPickupBillPresenter method. Each onError routes both code and message to
 * errorCodeRefresh. All five methods share msubscription, which each subscriber's getSubscription
 * overwrites and each method returns as it stands.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.pickup.BillStoresBean;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.GetSupplierQrInfo;
import com.bellavan.logistics.bean.pickup.RefreshOrderInfo;
import com.bellavan.logistics.presenter.waybill.IPickUpBillContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class PickUpBillModelImpl {
    /**
     * Latest Subscription stored by any of the five requests' getSubscription callbacks.
     */
    private Subscription msubscription;
    RetrofitManager mretrofitmanager;

    @Inject
    public PickUpBillModelImpl() {
    }

    /**
     * Loads the confirm-order table from pickup/queryConfirmOrder as a BillTerseBean; a missing
     * body or null bean reports nothing, whereas the methods below report a data error in that
     * case.
     */
    public Subscription getBillTableData(IPickUpBillContact.IPickupBillPresenter callBack, WeakHashMap weakHashMap) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/queryConfirmOrder", weakHashMap).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        String bodyText = data.getString("body");
                        if (bodyText != null) {
                            BillTerseBean billTerseBean = JSONObject.parseObject(JSON.parseObject(bodyText).toString(), BillTerseBean.class);
                            if (billTerseBean != null) {
                                callBack.respondTableInfoData(billTerseBean);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.errorCodeRefresh(code, msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Loads per-store goods from api/transportation/getStoreGoodsInfo; the body string is parsed
     * directly as an array of BillStoresBean.
     */
    public Subscription getBillStoresData(IPickUpBillContact.IPickupBillPresenter callBack, WeakHashMap weakHashMap) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/getStoreGoodsInfo", weakHashMap).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        List<BillStoresBean> billStoresBeans = JSONObject.parseArray(data.getString("body"), BillStoresBean.class);
                        // A null parse result, as fastjson gives for an absent body, sends the
                        // fixed data-error message rather than an empty list.
                        if (billStoresBeans != null) {
                            callBack.respondStoresData(billStoresBeans);
                        } else {
                            callBack.error("数据异常");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.errorCodeRefresh(code, msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Requests pickup/queryConfirmURL and passes the body, mapped to GetSupplierQrInfo, to
     * respondSure.
     */
    public Subscription reqSupplierSureOrder(IPickUpBillContact.IPickupBillPresenter callBack, WeakHashMap weakHashMap) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/queryConfirmURL", weakHashMap).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        String bodyText = data.getString("body");
                        // A null body short-circuits to null, so parsing is never attempted on it;
                        // a missing body and a null bean both end in the data-error message.
                        GetSupplierQrInfo getSupplierQrInfo = bodyText == null ? null : JSONObject.parseObject(JSON.parseObject(bodyText).toString(), GetSupplierQrInfo.class);
                        if (getSupplierQrInfo != null) {
                            callBack.respondSure(getSupplierQrInfo);
                        } else {
                            callBack.error("数据异常");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.errorCodeRefresh(code, msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Refreshes the pickup order from pickup/refreshPickupOrder and reports a RefreshOrderInfo
     * through respondState; null handling matches reqSupplierSureOrder.
     */
    public Subscription reqSupplierScanStateData(IPickUpBillContact.IPickupBillPresenter callBack, WeakHashMap weakHashMap) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/refreshPickupOrder", weakHashMap).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        String bodyText = data.getString("body");
                        RefreshOrderInfo refreshOrderInfo = bodyText == null ? null : JSONObject.parseObject(JSON.parseObject(bodyText).toString(), RefreshOrderInfo.class);
                        if (refreshOrderInfo != null) {
                            callBack.respondState(refreshOrderInfo);
                        } else {
                            callBack.error("数据异常");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callBack.errorCodeRefresh(code, msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Asks pickup/queryOrderChangeInfo whether the order changed and reports the answer as a
     * Boolean.
     */
    public Subscription reqReCheckData(IPickUpBillContact.IPickupBillPresenter callBack, WeakHashMap weakHashMap) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/queryOrderChangeInfo", weakHashMap).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        String bodyText = data.getString("body");
                        // The change flag is passed on only when the body carries the change
                        // field.
                        Boolean change = bodyText == null ? null : JSON.parseObject(bodyText).getBoolean("change");
                        // A body of {"change":false} still calls respondReCheck(false); only a
                        // missing body or a missing key gives the data-error message.
                        if (change != null) {
                            callBack.respondReCheck(change);
                        } else {
                            callBack.error("数据异常");
                        }
                    }

                    // Same routing as the other methods in this class: code and message both go to
                    // errorCodeRefresh.
                    @Override
                    public void onError(int code, String msg) {
                        callBack.errorCodeRefresh(code, msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

}
