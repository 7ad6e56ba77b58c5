/*
 * Reactive Streams subscriber that turns a JSON response string into onSuccess or onError calls.
 * onSubscribe gives the subscription to getSubscription and then requests requestCount items.
 * onNext parses the text, reads a nested "base" header and routes the result on its code. Stream
 * failures map to code -1.
 */
package com.bellavan.logistics.base;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.bean.HeadRespond;
import com.bellavan.logistics.sso.SSOManager;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Description : 请求接口返回解析类
 */
public abstract class BaseSubscriber implements Subscriber<String> {


    /**
     * 保存请求的数量
     */
    int requestCount = 1;

    /**
     * 设置请求数量
     *
     * @param requestCount
     */
    public void setRequestCount(int requestCount) {
        // Must be set before subscribing, because onSubscribe reads it once; the default is 1.
        this.requestCount = requestCount;
    }

    /**
     * 返回远程数据的订阅
     *
     * @param s
     */
    public abstract void getSubscription(Subscription s);


    /**
     * 远程的请求数据成功的时候回回调
     *
     * @param object
     */
    public abstract void onSuccess(JSONObject object);

    /**
     * 远程请求失败了，或者说成功了，但是可能网络被拦截了
     *
     * @param errorMsg
     */
    public abstract void onError(int code, String errorMsg);

    /**
     * 订阅网络请求回调
     *
     * @param s
     */
    @Override
    public void onSubscribe(Subscription s) {
        getSubscription(s);
        s.request(requestCount);
    }

    /**
     * The response text as JSON, or null when it is empty or not JSON.
     */
    static JSONObject parseResponse(String str) {
        try {
            return JSON.parseObject(str);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 返回网络请求成功回调
     *
     * @param str
     */
    @Override
    public void onNext(String str) {
        JSONObject jsonObject = parseResponse(str);
        if (jsonObject == null) {
            onError(-1, "网络异常，请稍后再试");
            return;
        }
        String baseResponse = jsonObject.getString("base");
        // A response without a base field reaches neither callback; it is only logged.
        if (!TextUtils.isEmpty(baseResponse)) {
            HeadRespond headRespond = JSONObject.parseObject(baseResponse, HeadRespond.class);
            if (headRespond != null) {
                // Any positive code counts as success, while zero and negative codes go to onError
                // with the header's detail. For example, base {"code":-6001,"detail":"d"} first
                // runs ssoJudge and then onError(-6001, "d").
                if (headRespond.code > 0) {
                    onSuccess(jsonObject);
                } else {//服务器拦截
                    String info = headRespond.detail;
                    if (headRespond.code == -6001) {
                        SSOManager.getInstance().ssoJudge();
                    }
                    onError(headRespond.code, info);
                }
            } else {
                //返回接口异常
                onError(-1, "网络异常，请稍后再试");
            }
        }

        Log.e("httpData", jsonObject.toJSONString());
    }

    @Override
    public void onError(Throwable t) {
        // Transport and stream failures get code -1 and the same message as unparsable responses.
        onError(-1, "网络异常，请稍后再试");
    }

    @Override
    public void onComplete() {

    }

}
