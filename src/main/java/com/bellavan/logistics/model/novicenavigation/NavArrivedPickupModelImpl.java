/*
 * Serves the arrived-pickup screen in novice navigation: one method reads goods data from bundled
 * JSON text, and the others call the driver pickup API. getTypeData picks a section by showType
 * and feeds the presenter type, goods and order-id lists in that order. The two network methods
 * use the MySubscription callback, route failures to errorCodeRefresh and keep their Subscription
 * in a shared field.
 */
package com.bellavan.logistics.model.novicenavigation;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MySubscription;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.GoodsType;
import com.bellavan.logistics.presenter.waybill.IArrivedPickupContact;
import com.bellavan.logistics.presenter.waybill.IPickUpListContact;
import com.bellavan.logistics.widget.json.JsonFileUtil;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class NavArrivedPickupModelImpl {

    @Inject
    public NavArrivedPickupModelImpl(){}
    private Subscription msubscription;
    RetrofitManager mretrofitmanager;

    /**
     * Runs on the calling thread with no network request. A null showType throws
     * NullPointerException at the switch, as switching on a null String does in Java.
     */
    public void getTypeData(IArrivedPickupContact.IArrivePickupPresenter presenter, String showType) {
        JSONObject jsonObject = JSONObject.parseObject(JsonFileUtil.getJson());
        String string = "";
        // Maps "2" to pickUpBillList2 and "3" to pickUpBillList3; any other value, such as "1",
        // selects pickUpBillList.
        switch (showType) {
            case "2":
                string = jsonObject.getString("pickUpBillList2");
                break;
            case "3":
                string = jsonObject.getString("pickUpBillList3");
                break;
            default:
                string = jsonObject.getString("pickUpBillList");
                break;
        }
        // The chosen section is itself JSON text, so it is parsed a second time to reach the
        // typeList, goodsList and orderIdList arrays.
        JSONObject body = JSONObject.parseObject(string);
        List<GoodsType> goodsTypeData = JSONObject.parseArray(body.getJSONArray("typeList").toJSONString(), GoodsType.class);
        // Goods and order ids are delivered only after the type list has parsed, so the presenter
        // sees respondTypeData first.
        if (goodsTypeData != null) {
            presenter.respondTypeData(goodsTypeData);
            List<ArrivedGoods> goodsData = JSONObject.parseArray(body.getJSONArray("goodsList").toJSONString(), ArrivedGoods.class);
            if (goodsData != null) {
                presenter.respondGoodsList(goodsData);
            }
            List<String> orderData = JSONObject.parseArray(body.getJSONArray("orderIdList").toJSONString(), String.class);
            if (orderData != null) {
                presenter.respondOrderIdList(orderData);
            }
        }
    }

    public Subscription getPickupListData(final IPickUpListContact.IPickupListPresenter callBack, WeakHashMap map) {
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/detailInfo", map)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject result) {
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        callBack.errorCodeRefresh(errorCode, message);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }

                });
        return msubscription;
    }

    /**
     * Sends the arrived-pickup confirmation and hands back confirmVersion from the top level of
     * the response, not from body. Fastjson's getLong yields null when that key is absent, and the
     * null goes to the presenter unchanged.
     */
    public Subscription uploadMergeList(final IArrivedPickupContact.IArrivePickupPresenter callBack, WeakHashMap mapParams) {
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/confirmOrderByDriver", mapParams)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        /***
                         * 到达提货验证版本编号
                         */
                        Long val=result.getLong("confirmVersion");
                        callBack.respondCommitSuccess(val);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        callBack.errorCodeRefresh(errorCode, message);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        // Returns the shared field as it stands now, which holds this call's Subscription only if
        // getSubscription has already been invoked.
        return msubscription;
    }

}
