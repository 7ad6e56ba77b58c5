/*
 * Subscriber for responses whose status fields sit at the top level rather than under "base".
 * onNext parses the text, reads statusCode and msg into HeadRespond and routes to onSuccess or
 * onError. onSubscribe gives the subscription to getSubscription before requesting requestCount
 * items.
 */
package com.bellavan.logistics.base;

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
public abstract class NewBaseSubscriber implements Subscriber<String> {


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
     * 返回网络请求成功回调
     *
     * @param str
     */
    @Override
    public void onNext(String str) {
        // Uses BaseSubscriber's parser, so text it cannot parse becomes onError(-1, ...).
        JSONObject jsonObject = BaseSubscriber.parseResponse(str);
        if (jsonObject == null) {
            onError(-1, "网络异常，请稍后再试");
            return;
        }
        // The whole object is serialized again and read as HeadRespond, so only its top-level
        // fields fill the header.
        HeadRespond headRespond = JSONObject.parseObject(jsonObject.toJSONString(), HeadRespond.class);
        if (headRespond != null) {
            // Only 2000 counts as success. For example, {"statusCode":4001,"msg":"m"} runs
            // ssoJudge and then onError(4001, "m"), and 4002 does the same. Any other code goes
            // straight to onError.
            if (headRespond.statusCode == 2000) {
                onSuccess(jsonObject);
            } else {//服务器拦截
                String info = headRespond.msg;
                if (headRespond.statusCode == 4001 || headRespond.statusCode == 4002) {
                    SSOManager.getInstance().ssoJudge();
                }
                onError(headRespond.statusCode, info);
            }
        } else {
            //返回接口异常
            onError(-1, "网络异常，请稍后再试");
        }
        Log.e("httpData", jsonObject.toJSONString());
    }

    @Override
    public void onError(Throwable t) {
        // Stream failures map to code -1.
        onError(-1, "网络异常，请稍后再试");
    }

    @Override
    public void onComplete() {

    }

}
