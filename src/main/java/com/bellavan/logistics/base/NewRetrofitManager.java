/*
 * Builds a Retrofit client for VisitService and wraps request parameters in a JSON envelope with a
 * shared head. It posts that envelope as a string through serviceReqPost and returns the
 * Flowable<String> that subscribers consume. getInstance creates the single instance and the
 * static baseMap and bodyMap, so it must run before any request method. baseMap starts with three
 * entries, and the request methods add token and userId from preferences. bodyMap is reused across
 * calls and holds the latest head and body, while one static OkHttpClient outlives resetInit.
 */
package com.bellavan.logistics.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.orhanobut.logger.Logger;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.AppUtil;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.api.HttpConsManager;
import com.bellavan.logistics.bean.returnofgoods.BuyGoodsCommit;
import com.bellavan.logistics.service.VisitService;

import io.reactivex.Flowable;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Description : 网络请求的管理类，
 * 创建带拦截器的OkHttpClient和Retrofit对象，统一组装请求报文的head和body
 */
public class NewRetrofitManager {


    private static NewRetrofitManager mRetrofitManager;

    public NewRetrofitManager() {

        // The base URL is read once per instance; calling resetInit and then getInstance reads it
        // again.
        String serverUrl = new HttpConsManager().getHeadUrl(MyApplication.getContext());
        // Scalars is registered before Gson, so String bodies pass through as raw text; Gson
        // handles all other types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .client(getOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        visitService = retrofit.create(VisitService.class);
    }

    public static NewRetrofitManager getInstance() {

        if (mRetrofitManager == null) {
            NewRetrofitManager retrofitUtil = new NewRetrofitManager();
            mRetrofitManager = retrofitUtil;
            // The size checks below rely on these three entries: a size of 3 means no token or
            // userId yet, and a size of 5 means both have been added.
            baseMap = new WeakHashMap<>();
            baseMap.put("channelId", "");// 渠道
            baseMap.put("platform", "Android");
            baseMap.put("version", AppUtil.getVersionName(MyApplication.getContext()) + "");
            bodyMap = new WeakHashMap<>();
        }
        return mRetrofitManager;
    }

    /**
     * 重置单例，下次获取时重新创建
     */
    public static void resetInit() {
        // Only the instance is dropped. The next getInstance recreates the maps, and the static
        // OkHttpClient is kept.
        mRetrofitManager = null;
    }

    private static Map<String, Object> baseMap;

    private static Map<String, Object> bodyMap;

    private VisitService visitService;

    private static volatile OkHttpClient sOkHttpClient;

    /**
     * Called from the constructor. The interceptor fields are already set at that point, because
     * instance field initializers run before the constructor body.
     */
    private OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            synchronized (NewRetrofitManager.class) {
                if (sOkHttpClient == null) {
                    // Built once per process with 10-second timeouts, and it keeps the
                    // interceptors of the instance that built it.
                    sOkHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .addInterceptor(mLoggingInterceptor)
                            .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                            .build();
                }
            }
        }
        return sOkHttpClient;
    }


    /**
     * 统一设置请求头
     */
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder authorised = originalRequest.newBuilder();
            // Any existing Content-Type is replaced with application/json, and Accept-Language is
            // added.
            authorised.removeHeader("Content-Type")
                    .addHeader("Content-Type", "application/json");
            authorised.addHeader("Accept-Language", " zh-CN,zh;q=0.8");

            Request newRequest = authorised.build();
            // As a network interceptor, this sees the actual connection, so chain.connection() has
            // a value for the log.
            Logger.i(String.format("Sending request %s on %s%n%s", newRequest.url(), chain.connection(), newRequest.headers()));
            return chain.proceed(newRequest);
        }
    };

    private final Interceptor mLoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();
            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            // Nanoseconds are converted to milliseconds, so 12,345,678 ns logs as 12.3ms. The
            // timing covers the whole chain, network interceptors included.
            Logger.i(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));
            return response;
        }
    };

    public Flowable<String> getLoginInfo(String URL, WeakHashMap paramsMap) {
        // More than the three base entries means an earlier call added token or userId to the
        // head. In that case userId and token are removed from the caller's params, while the head
        // keeps them.
        if (baseMap.size() > 3) {
            paramsMap.remove("userId");
            paramsMap.remove("token");
        }
        bodyMap.put("head", baseMap);
        bodyMap.put("body", paramsMap);
        String strJson = JSON.toJSONString(bodyMap);
        return visitService.serviceReqPost(URL, strJson);

    }

    /**
     * 带token的通用请求类
     *
     * @param URL
     * @param paramsMap 请求体
     * @return
     */
    public Flowable<String> getMainInfo(String URL, Object paramsMap) {
        // Fewer than five entries means token or userId is still missing, so preferences are read
        // again. Example: on a first call with both values stored, baseMap reaches 5 entries, and
        // later calls reuse them until resetInit. If userId reads as -1, it stays missing and
        // every call reads again.
        if (baseMap.size() < 5) {
            String token = SharePrefUtil.getString(MyApplication.getContext(), "token");
            if (token != null) {
                baseMap.put("token", token);
            }
            long userId = SharePrefUtil.getLong(MyApplication.getContext(), "userId");
            if (userId != -1L) {
                baseMap.put("userId", userId);
            }
        }
        bodyMap.put("head", baseMap);
        bodyMap.put("body", paramsMap);
        String strJson = JSON.toJSONString(bodyMap);
        return visitService.serviceReqPost(URL, strJson);
    }

    /**
     * 带token的通用请求类
     *
     * @param URL
     * @param paramsMap 请求体
     * @return
     */
    public Flowable<String> getMainInfo(String URL, List<BuyGoodsCommit> paramsMap) {
        if (baseMap.size() < 5) {
            String token = SharePrefUtil.getString(MyApplication.getContext(), "token");
            if (token != null) {
                baseMap.put("token", token);
            }
            long userId = SharePrefUtil.getLong(MyApplication.getContext(), "userId");
            if (userId != -1L) {
                baseMap.put("userId", userId);
            }
        }
        bodyMap.put("head", baseMap);
        bodyMap.put("body", paramsMap);
        // fastjson将JSONObject转为json字符串
        String strJson = JSON.toJSONString(bodyMap, SerializerFeature.DisableCircularReferenceDetect);
        return visitService.serviceReqPost(URL, strJson);
    }

    /**
     * 将head直接放入参数中的请求
     *
     * @param URL
     * @param paramsMap
     * @return
     */
    public Flowable<String> getSimpleInfo(String URL, WeakHashMap paramsMap) {
        if (baseMap.size() < 5) {
            String token = SharePrefUtil.getString(MyApplication.getContext(), "token");
            if (token != null) {
                baseMap.put("token", token);
            }
            long userId = SharePrefUtil.getLong(MyApplication.getContext(), "userId");
            if (userId != -1L) {
                baseMap.put("userId", userId);
            }
        }
        String strJson = null;
        // 参数不为空时直接在参数中加入head
        if (paramsMap != null) {
            // The caller's map is changed: head is added beside its keys, so {"orderId":1} is sent
            // as {"orderId":1,"head":{...}}.
            paramsMap.put("head", baseMap);
            strJson = JSON.toJSONString(paramsMap);
        } else {
            // With no params, the shared bodyMap is sent with the fresh head and no body.
            bodyMap.remove("body");
            bodyMap.put("head", baseMap);
            strJson = JSON.toJSONString(bodyMap);
        }
        return visitService.serviceReqPost(URL, strJson);

    }

    public Map<String, Object> getBaseMap() {
        // Returns the live shared map, so any change a caller makes appears in every later head.
        return baseMap;
    }


}
