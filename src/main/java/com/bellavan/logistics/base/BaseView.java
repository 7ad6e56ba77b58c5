/*
 * View contract for showing and hiding progress and for showing a message.
 */
package com.bellavan.logistics.base;

/**
 * Description : 基础View 规定view了写操作
 */

public interface BaseView {

    void showProgress();

    void hideProgress();

    void showMsg(String msg);

}
