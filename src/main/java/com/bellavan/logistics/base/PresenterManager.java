/*
 * Base presenter that drives a view of type T through a request's life cycle. attachView stores
 * the view and then reads the saved userId and token, telling the view to log in again when either
 * is missing and login is required. beforeRequest shows progress only once until
 * isShowDialog(true) re-arms it; onSuccess and onError hide it, and onDestroy cancels the held
 * subscription. attachView must run before any other call that reaches mView.
 */
package com.bellavan.logistics.base;

import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.logistics.MyApplication;

import org.reactivestreams.Subscription;

public class PresenterManager<T extends BaseView> implements IPresenterManager {
    protected Subscription mSubscription;
    protected T mView;//view接口，View层实现了这个接口
    //是否需要登陆才能请求
    protected boolean isNeedLogin = true;
    protected String token = null;
    protected Long userId = null;

    /**
     * 是否需要在访问网络时，给出加载网络进度条
     */
    public boolean isFirstShow = true;

    /**
     * 设置是否不需要登陆就能请求
     */
    public void isNeedLogin(boolean needLogin) {
        isNeedLogin = needLogin;
    }

    public void isShowDialog(boolean isEnable) {
        isFirstShow = isEnable;
    }

    public void attachView(T baseView) {
        mView = baseView;

        // Runs after mView is set because getSessionId may call mView.showMsg; when isNeedLogin is
        // false it reads nothing and token and userId stay null.
        getSessionId();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void beforeRequest() {
        if (isFirstShow) {
            mView.showProgress();
            // Clearing the flag means later requests skip the progress indicator until
            // isShowDialog(true) sets it again.
            isFirstShow = false;
        }
    }

    @Override
    public void onSuccess() {
        mView.hideProgress();
    }

    public void getSessionId() {
        if (isNeedLogin) {
            userId = SharePrefUtil.getLong(MyApplication.getContext(), "userId", 0L);
            token = SharePrefUtil.getString(MyApplication.getContext(), "token");
            // userId is read with a default of 0L, so 0 stands for no saved id, just as a null
            // token means none saved.
            if (token == null || userId == 0) {
                mView.showMsg("登录失效，请重新登录");
            }
        }
    }


    @Override
    public void onError(String msg) {
        mView.hideProgress();
        mView.showMsg(msg);
    }

    /**
     * 销毁时取消订阅
     */
    @Override
    public void onDestroy() {
        cancelSubscription(mSubscription);
    }

    public static void cancelSubscription(Subscription subscription) {
        if (subscription != null) {
            subscription.cancel();
        }
    }
}
