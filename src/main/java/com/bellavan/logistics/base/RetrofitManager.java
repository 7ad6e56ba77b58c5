/*
 * Posts JSON bodies to a Retrofit-built VisitService. getInstance lazily creates the instance and
 * a static base map of channelId, platform and version. getLoginInfo and getMainInfo each nest
 * that one map under "base" in the caller's map, serialize it with fastjson and post it to the
 * given URL. Login calls strip userId and token from the base map, while business calls add them
 * from shared preferences, so the map's contents depend on which call ran last. The OkHttpClient
 * is static, built once with both interceptors, and survives resetInit.
 */
package com.bellavan.logistics.base;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.AppUtil;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.api.HttpConsManager;
import com.bellavan.logistics.service.VisitService;

import io.reactivex.Flowable;

import java.io.IOException;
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

public class RetrofitManager {
    private static RetrofitManager mRetrofitManager;
    private VisitService visitService;
    private static volatile OkHttpClient sOkHttpClient;

    private static Map<String, Object> baseMap;

    public static RetrofitManager getInstance() {
        if (mRetrofitManager == null) {
            mRetrofitManager = new RetrofitManager();
            // The base map is rebuilt only together with a new instance, for example on the first
            // getInstance after resetInit.
            baseMap = new WeakHashMap<>();
            baseMap.put("channelId", "");
            baseMap.put("platform", "Android");
            baseMap.put("version", AppUtil.getVersionName(MyApplication.getContext()) + "");
        }
        return mRetrofitManager;
    }

    /**
     * Forces the next getInstance to build a new instance, which rereads the base URL and starts a
     * fresh base map; the static OkHttpClient is reused.
     */
    public static void resetInit() {
        mRetrofitManager = null;
    }

    public Map<String, Object> getBaseMap() {
        return baseMap;
    }

    /**
     * The base URL is read here, so a changed URL takes effect only through a new instance.
     * Scalars is registered before Gson, so String bodies and String results go through the
     * scalars converter as plain text.
     */
    public RetrofitManager() {
        //获取retrofit的实例
        HttpConsManager httpConsManager = new HttpConsManager();
        String headUrl = httpConsManager.getHeadUrl(MyApplication.getContext());
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(headUrl)//设置网络请求baseUrl
                .client(getOkHttpClient())//设置使用okhttp网络请求
                .addConverterFactory(ScalarsConverterFactory.create())//解析方法
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//解析方法
                .build();

        //创建访问API的请求
        visitService = retrofit.create(VisitService.class);
    }


    /**
     * 日志拦截器
     */
    private final Interceptor mLoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.nanoTime();
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            // The nanosecond difference is divided by 1e6 to give milliseconds, e.g. 12,345,678 ns
            // is logged as 12.3ms.
            Logger.i(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));
            return response;
        }
    };


    /**
     * 请求头拦截器
     */
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder rebuilder = chain.request().newBuilder();

            // Removing any existing Content-Type first leaves exactly one header,
            // application/json, on every request.
            rebuilder.removeHeader("Content-Type");
            rebuilder.addHeader("Content-Type", "application/json");
            rebuilder.addHeader("Accept-Language", " zh-CN,zh;q=0.8");

            Request build = rebuilder.build();

            // This interceptor is registered with addNetworkInterceptor, so chain.connection() is
            // the live connection, and the logging interceptor's timer already covers this step.
            Logger.i(String.format("Sending request %s on %s%n%s", build.url(), chain.connection(), build.headers()));

            return chain.proceed(build);
        }
    };

    /**
     * Double-checked locking on a volatile field builds the client once and shares it with every
     * RetrofitManager instance.
     */
    private OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (sOkHttpClient == null) {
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

    //获取登录的map
    public Flowable<String> getLoginInfo(String url, WeakHashMap map) {
        // The base map starts with three entries, so more than three means getMainInfo added token
        // or userId. For example, five entries drop back to three.
        if (baseMap.size() > 3) {
            baseMap.remove("userId");
            baseMap.remove("token");
        }
        // The same static map object goes into every request map, so later edits to it show in any
        // map still holding it.
        map.put("base", baseMap);
        String jsonObject = JSON.toJSONString(map);
        return visitService.serviceReqPost(url, jsonObject);

    }

    //获取业务的map
    public Flowable<String> getMainInfo(String url, WeakHashMap map) {
        // Fewer than five entries means token or userId is missing, so preferences are read again.
        // Once both are present they are not refreshed until getLoginInfo removes them.
        if (baseMap.size() < 5) {
            String token = SharePrefUtil.getString(MyApplication.getContext(), "token");
            if (token != null) {
                baseMap.put("token", token);
            }
            long userId = SharePrefUtil.getLong(MyApplication.getContext(), "userId");
            // A stored value of -1 is skipped, so userId is left out of the base map.
            if (userId != -1) {
                baseMap.put("userId", userId);
            }
        }
        map.put("base", baseMap);
        String jsonObject = JSON.toJSONString(map);
        return visitService.serviceReqPost(url, jsonObject);

    }

}
