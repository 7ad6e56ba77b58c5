/*
 * Sends the driver's pickup requests through NewRetrofitManager and turns the JSON replies into
 * calls on a presenter callback. Each method posts its WeakHashMap of parameters to a fixed
 * endpoint path and applies the TransformUtils.flowableSchedulers() transformer. It then
 * subscribes an anonymous subscriber whose onSuccess parses the reply's "body" field with fastjson
 * and calls presenter methods. All four methods share the msubscription field: each subscriber's
 * getSubscription stores its Subscription there, and each method returns whatever the field holds
 * when it returns. getPickupListData alone goes through the mretrofitmanager field and a
 * MySubscription subscriber; the others use NewRetrofitManager.getInstance() and
 * MyNewSubscription.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.MySubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.GoodsType;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.presenter.waybill.IArrivedPickupContact;
import com.bellavan.logistics.presenter.waybill.IPickUpListContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class ArrivedPickupModelImpl {
    /**
     * Holds the latest Subscription handed to any subscriber's getSubscription; every request this
     * instance starts writes here, so a newer request replaces an older handle.
     */
    private Subscription msubscription;
    /**
     * Read only by getPickupListData, which calls getInstance() on it; this class never assigns
     * it.
     */
    RetrofitManager mretrofitmanager;

    @Inject
    public ArrivedPickupModelImpl() {
    }


    /**
     * Fetches pickup detail from pickup/detailInfo and reports up to three lists from the body:
     * typeList as GoodsType, goodsList as ArrivedGoods and orderIdList as plain strings.
     */
    public Subscription getTypeData(IArrivedPickupContact.IArrivePickupPresenter callBack, WeakHashMap weakHashMap) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/detailInfo", weakHashMap).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The body arrives as a JSON string inside the reply, so it is parsed a
                        // second time before its arrays can be read.
                        JSONObject body = JSON.parseObject(data.getString("body"));
                        List<GoodsType> mTypeList = JSONObject.parseArray(body.getJSONArray("typeList").toJSONString(), GoodsType.class);
                        // respondTypeData always comes first, and the goods list and order ids are
                        // reported only inside this branch, so they depend on the type list having
                        // parsed.
                        if (mTypeList != null) {
                            callBack.respondTypeData(mTypeList);
                            List<ArrivedGoods> mGoodsList = JSONObject.parseArray(body.getJSONArray("goodsList").toJSONString(), ArrivedGoods.class);
                            if (mGoodsList != null) {
                                callBack.respondGoodsList(mGoodsList);
                            }
                            List<String> orderIdList = JSONObject.parseArray(body.getJSONArray("orderIdList").toJSONString(), String.class);
                            if (orderIdList != null) {
                                callBack.respondOrderIdList(orderIdList);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Every error code, negative or not, goes to errorCodeRefresh here, unlike
                        // uploadMergeList, which splits by sign.
                        callBack.errorCodeRefresh(code,msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Calls the same pickup/detailInfo endpoint as getTypeData, but through mretrofitmanager and a
     * MySubscription subscriber, for the pickup list presenter.
     */
    public Subscription getPickupListData(IPickUpListContact.IPickupListPresenter callBack, WeakHashMap weakHashMap) {
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/detailInfo", weakHashMap).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Only negative codes reach the presenter: for example, -1 calls
                        // errorCodeRefresh, while 500 produces no callback at all.
                        if (code < 0) {
                            callBack.errorCodeRefresh(code, msg);
                        }
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Submits the driver's confirmation to pickup/confirmOrderByDriver and reports the
     * confirmVersion number returned in the body.
     */
    public Subscription uploadMergeList(IArrivedPickupContact.IArrivePickupPresenter callBack, WeakHashMap weakHashMap) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/confirmOrderByDriver", weakHashMap).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        String bodyText = data.getString("body");
                        if (bodyText != null) {
                            // A body such as {"confirmVersion":3} yields respondCommitSuccess(3L);
                            // a body without that key falls to the fixed data-error message, as
                            // does a missing body.
                            Long confirmVersion = JSON.parseObject(bodyText).getLong("confirmVersion");
                            if (confirmVersion != null) {
                                callBack.respondCommitSuccess(confirmVersion);
                            } else {
                                callBack.error("数据异常");
                            }
                        } else {
                            callBack.error("数据异常");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Negative codes go to errorCodeRefresh and all others to error with the
                        // server message; for example, -1 refreshes, while 400 shows msg.
                        if (code < 0) {
                            callBack.errorCodeRefresh(code, msg);
                        } else {
                            callBack.error(msg);
                        }
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * Loads a page of return waybills from returnWaybill/searchReturnWaybillPage; unlike the other
     * methods here, it takes the map first and the callback second.
     */
    public Subscription reqReturnGoodsListInfo(WeakHashMap weakHashMap, IArrivedPickupContact.IArrivePickupPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/searchReturnWaybillPage", weakHashMap).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        JSONObject body = JSONObject.parseObject(data.getString("body"));
                        // Only the body's pageData array is read; other paging fields in the body
                        // are not used.
                        List<ReturnOfGoodsBean> returnGoodsList = JSONObject.parseArray(body.getJSONArray("pageData").toJSONString(), ReturnOfGoodsBean.class);
                        if (returnGoodsList != null) {
                            callBack.respondReturnGoodsList(returnGoodsList);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Each failure, whatever its code, goes to error with the server message.
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }
}
