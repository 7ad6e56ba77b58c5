package com.bellavan.logistics.base;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 请求订阅回调
 */
public abstract class MyNewSubscription extends NewBaseSubscriber {


    /**
     * count is what onSubscribe passes to request(). Without this call it stays 1.
     */
    public MyNewSubscription(int count) {
        setRequestCount(count);
    }

    /**
     * Only delegates to the parent setter.
     */
    @Override
    public void setRequestCount(int count) {
        super.setRequestCount(count);
    }

    /**
     * 返回成功的回调数据
     *
     * @param object
     */
    @Override
    public abstract void onSuccess(JSONObject object);


    /**
     * 回调错误信息
     *
     * @param errorMsg
     */
    @Override
    public abstract void onError(int code, String errorMsg);


    @Override
    public abstract void getSubscription(Subscription s);

    /**
     * The response's "body" array as a list of type. A missing body gives an empty list.
     */
    protected static <T> List<T> bodyList(JSONObject object, Class<T> type) {
        JSONArray body = object.getJSONArray("body");
        return body == null ? new ArrayList<T>() : JSONObject.parseArray(body.toJSONString(), type);
    }
}
