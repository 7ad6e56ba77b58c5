/*
 * Loads unpaid orders: one request fetches the list and another fetches a single order's detail.
 * Each request posts the caller's parameter map, runs on the schedulers from
 * TransformUtils.flowableSchedulers, and hands the parsed result or error message to a presenter
 * callback. Both requests write their subscription handle into the shared msubscription field and
 * return it, so a later request replaces the handle an earlier one stored.
 */
package com.bellavan.logistics.model.order;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.base.MySubscription;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.Orders.UnpaidOrders;
import com.bellavan.logistics.bean.order.UnpaidDetail;
import com.bellavan.logistics.presenter.order.IDontPayOrderContact;
import com.bellavan.logistics.presenter.order.IOrderDetailContact;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class DontPayOrderModelImpl {

    @Inject
    public DontPayOrderModelImpl() {
    }

    /**
     * Used only through getInstance to build each request.
     */
    RetrofitManager mretrofitmanager;
    /**
     * Handle of the most recent request, written by getSubscription; each req method returns
     * whatever it holds once subscribe has returned.
     */
    private Subscription msubscription;

    /**
     * 待付款订单列表
     */
    public Subscription reqUnpaidordersList(IDontPayOrderContact.IDontPayOrderPresenter callBack, WeakHashMap weakHashMap) {

        mretrofitmanager.getInstance().getLoginInfo("api/unpaidOrders/list", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MySubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {
                // Reads orderList as a JSON array string and maps each element to UnpaidOrders, so
                // a reply whose orderList holds two objects gives a list of two.
                List<UnpaidOrders> list = JSONObject.parseArray(object.getString("orderList"), UnpaidOrders.class);
                // A missing orderList parses to null, and is passed on as an empty list.
                if (list != null) {
                    callBack.respondListData(list);
                } else {
                    callBack.respondListData(new ArrayList<UnpaidOrders>());
                }
            }

            @Override
            public void onError(int errecode, String retmsg) {
                // Only the message reaches the presenter; the error code is not passed on.
                callBack.error(retmsg);
            }

            @Override
            public void getSubscription(Subscription s) {
                msubscription = s;
            }

        });

        return msubscription;
    }

    /**
     * 待付款支付单详情
     */
    public Subscription reqUnpaidordersDetail(IOrderDetailContact.IOrderDetailPresenter callBack, WeakHashMap weakHashMap) {

        mretrofitmanager.getInstance().getLoginInfo("api/unpaidOrders/detail", weakHashMap)
                .compose(TransformUtils.flowableSchedulers()).subscribe(new MySubscription(1) {
            @Override
            public void onSuccess(JSONObject object) {
                // Unlike the list, the detail maps the whole response object, re-serialized,
                // rather than one named field; a null result sends nothing to the presenter.
                UnpaidDetail detail = JSONObject.parseObject(object.toJSONString(), UnpaidDetail.class);
                if (detail != null) {
                    callBack.respondDetailData(detail);
                }
            }

            @Override
            public void onError(int errecode, String retmsg) {
                callBack.error(retmsg);
            }

            @Override
            public void getSubscription(Subscription s) {
                msubscription = s;
            }

        });

        return msubscription;
    }
}
