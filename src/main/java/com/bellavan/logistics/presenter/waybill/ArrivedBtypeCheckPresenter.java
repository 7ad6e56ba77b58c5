/*
 * Loads a B-side merchant's pickup order detail and sends the driver's pickup confirmation,
 * reporting each outcome to the view supplied at construction. Both requests go through
 * NewRetrofitManager.getMainInfo with a parameter map, run on the schedulers from
 * TransformUtils.flowableSchedulers, and read a "body" string from the response with fastjson. The
 * only state held is the view. Callers normally fetch the detail first, then confirm using beans
 * taken from that detail.
 */
package com.bellavan.logistics.presenter.waybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.bean.pickup.ArrivedBtypeCheckBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscription;

/**
 *
 * 到货取货
 */

public class ArrivedBtypeCheckPresenter {

    /**
     * Receives every result and message from both requests; it is set once and never null-checked.
     */
    private IArrivedBtypeCheckView mView;

    public ArrivedBtypeCheckPresenter(IArrivedBtypeCheckView view) {
        mView = view;
    }

    /**
     * 获取到B端商户 的送货详情
     * @param pickupOrderId
     */
    public void getPickupOrderInfo(long pickupOrderId) {
        // The only request parameter is the pickup order id, boxed to a Long.
        Map<String, Object> map = new HashMap<>();
        map.put("pickupOrderId", pickupOrderId);
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/getPickupOrderInfo", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    // The Subscription handle is not kept, so the request cannot be cancelled from
                    // this class.
                    @Override
                    public void getSubscription(Subscription sub) {

                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        // A missing "body" field gives null and shows the generic "数据异常" message;
                        // otherwise the whole body string is mapped onto ArrivedBtypeCheckBean.
                        String body = json.getString("body");
                        if(body == null) {
                            mView.showMsg("数据异常");
                        } else {
                            ArrivedBtypeCheckBean bean = JSONObject.parseObject(body, ArrivedBtypeCheckBean.class);
                            mView.getPickupOrderInfoOK(bean);
                        }
                    }

                    // The error code is ignored and only the message reaches the view; no progress
                    // was shown for this request, so none is hidden.
                    @Override
                    public void onError(int code, String msg) {
                        mView.showMsg(msg);
                    }
                });
    }

    /**
     * 到货扫码-B端-确认取货
     * @param buyUserName
     * @param shopDetailListBeans
     * @param orderIdList
     * @param pickupOrderId
     */
    public void confirmPickOrderByDriver(String buyUserName, List<ArrivedBtypeCheckBean.ShopDetailListBean> shopDetailListBeans, List<String> orderIdList, long pickupOrderId) {
        Map<String, Object> map = new HashMap<>();
        // agentDriver depends only on whether buyUserName is null, so an empty string still sends
        // true.
        if (buyUserName!=null){
            map.put("agentDriver", true);
        }else {
            map.put("agentDriver", false);
        }
        // Flattens the goods of every shop into one list of amount/goodsId/subOrderNo maps; for
        // example, two shops with 2 and 3 goods give five entries. A null outer or inner list
        // throws NullPointerException here.
        List<Map<String, Object>> goodsList=new ArrayList<>();
        for (ArrivedBtypeCheckBean.ShopDetailListBean bean :shopDetailListBeans) {
            for (ArrivedBtypeCheckBean.ShopDetailListBean.ShopGoodsDetailVOListBean bean1: bean.shopGoodsDetailVOList) {
                Map<String, Object> map1 = new HashMap<>();
                 map1.put("amount",bean1.pickupGoodsNum);
                 map1.put("goodsId",bean1.goodsId);
                 map1.put("subOrderNo",bean1.subOrderNo);
                goodsList.add(map1);
            }
        }
        map.put("goodsList", goodsList);
        map.put("orderIdList", orderIdList);
        map.put("pickupOrderId", pickupOrderId);
        // Every showProgress here is matched by hideProgress in both onSuccess and onError, so
        // either outcome dismisses it.
        mView.showProgress();
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/pickup/confirmPickOrderByDriver",map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void getSubscription(Subscription sub) {

                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        mView.hideProgress();
                        String body = json.getString("body");
                        if(body == null) {
                            mView.showMsg("数据异常");
                        } else {
                            // Only confirmVersion is read from the parsed body; if it is absent or
                            // null, the same "数据异常" message is shown instead of reporting success.
                            JSONObject object= JSON.parseObject(body);
                            Long confirmVersion = object.getLong("confirmVersion");
                            if (confirmVersion!=null){
                                mView.confirmPickOrderByDriverOK(confirmVersion);
                            }else {
                                mView.showMsg("数据异常");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mView.hideProgress();
                        mView.showMsg(msg);
                    }
                });
    }

}
