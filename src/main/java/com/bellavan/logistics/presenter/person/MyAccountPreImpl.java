/*
 * Drives the personal account screen. Request methods give a parameter map and this presenter to
 * MyAccountModelImpl or UpdateModelImpl. The models answer through the res/respond callbacks,
 * which hide progress and pass results to mView. The callbacks keep shared state: the last account
 * response lands in myAccount with isRequestSuccess set, and the last version result lands in
 * bean. getUpdateDownApp needs bean, so a download starts only after checkUpdate has produced a
 * non-null result.
 */
package com.bellavan.logistics.presenter.person;

import android.text.TextUtils;

import com.bellavan.baseutillib.tools.system.AppUtil;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.person.DriverInfo;
import com.bellavan.logistics.bean.person.MyAccount;
import com.bellavan.logistics.bean.update.UpdateBean;
import com.bellavan.logistics.model.person.MyAccountModelImpl;
import com.bellavan.logistics.model.update.UpdateModelImpl;
import com.bellavan.logistics.presenter.update.IUpdateContact;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 *  我的
 */

public class MyAccountPreImpl extends PresenterManager<IMyAccountContact.IMyAccountView> implements IMyAccountContact.IMyAccountPresenter, IUpdateContact.IUpdatePresenter {

    // 模型
    private MyAccountModelImpl model;
    private UpdateModelImpl updateModel;
    /**
     * Holds the last non-null result from respondUpdateInfo. It is stored even when no newer
     * version is found, and it stays null until then.
     */
    private UpdateBean bean;
    // 个人信息
    public MyAccount myAccount;
    // 是否请求成功
    public boolean isRequestSuccess;

    @Inject
    public MyAccountPreImpl(MyAccountModelImpl model,UpdateModelImpl updateModel) {
        this.model = model;
        this.updateModel = updateModel;
    }

    /**
     * 获取个人信息
     */
    public void getMyAccountInfoData() {
        // The map is sent empty, so the account request carries no parameters.
        WeakHashMap map = new WeakHashMap();
        beforeRequest();
        model.reqMyAccountInfo(map,this);

    }

    /**
     * 获取司机信息
     */
    public void getDirverInfoData() {
        WeakHashMap map = new WeakHashMap();
        model.reqDriverInfo(map,this);
    }

    public void checkUpdate() {
        WeakHashMap map = new WeakHashMap();
        beforeRequest();
        updateModel.reqVersionInfo(map,this);
    }

    /**
     * Does nothing until respondUpdateInfo has stored a bean. The download uses that bean's url
     * and version, and progress, completion and failure come back through the respondDown
     * callbacks.
     */
    public void getUpdateDownApp() {
        if (bean!=null) {
            updateModel.reqDownLoadApp(MyApplication.getContext(),bean.url,bean.version,this);
        }
    }

    @Override
    public void resMyAccount(MyAccount account) {
        mView.hideProgress();
        this.myAccount = account;
        mView.setMyAccount(myAccount);
        // Set to true only here, after the view has the account; nothing in this class sets it
        // back to false.
        isRequestSuccess = true;
    }

    @Override
    public void resDirver(DriverInfo driver) {
        mView.hideProgress();
        mView.setDirverInfo(driver);
    }

    @Override
    public void error(String message) {
        onError(message);
    }

    @Override
    public void respondUpdateInfo(UpdateBean bean) {
        mView.hideProgress();
        if (bean==null)
            return;
        // 服务器上版本号
        this.bean = bean;
        String serviceVersion = bean.version;
        // 当前应用的版本号
        String currentVersion = AppUtil.getVersionName(MyApplication.getContext());
        // Versions are compared as whole strings for equality, not by order. Any non-empty server
        // version that differs from the installed one is offered as new, and an empty server
        // version counts as no update.
        if (TextUtils.isEmpty(serviceVersion)||currentVersion.equals(serviceVersion)) {
            mView.noFindNewVersion();
            return;
        }
        mView.findNewVersion(bean);
    }

    @Override
    public void respondDownCompleted(String path) {
        mView.setDownCompleted(path);
        mView.hideProgress();
    }

    @Override
    public void respondDownError() {
        mView.setDownError();
        mView.showMsg("更新信息获取失败，稍后再试");
    }

    @Override
    public void respondDownProgress(int curent,int total) {
        mView.setDownProgress(curent,total);
    }

    /**
     * 客服--获取司机信息
     * @param driverId
     */
    public void getDriverInfoQiyu(int driverId) {
        // Sends the driver id to the model. The reply arrives in the String overload of
        // getDriverInfoQiyu, which passes it straight to the view.
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", driverId);
        model.getDriverInfoQiyu(map, this);
        mView.showProgress();
    }

    @Override
    public void getDriverInfoQiyu(String info) {
        mView.getDriverInfoQiyu(info);
    }
}
