/*
 * Presenter lifecycle contract; BaseFragment and LazyInjectFragment call onDestroy when they
 * release mPresenter.
 */
package com.bellavan.logistics.base;

/**
 * Description :  Presenter基础接口
 */

public interface IPresenterManager {
    void onCreate();

    void onDestroy();

    void beforeRequest();

    void onError(String error);

    void onSuccess();
}
