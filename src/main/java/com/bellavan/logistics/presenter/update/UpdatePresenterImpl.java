/*
 * Passes update results to an injected view. getUpdateInfo requests version info, and
 * respondUpdateInfo keeps the latest bean and tells the view whether a new version exists.
 * getDownloadApp later downloads from that saved bean's url. Progress, completion and errors from
 * the model reach the view unchanged.
 */
package com.bellavan.logistics.presenter.update;

import android.text.TextUtils;

import com.bellavan.baseutillib.tools.system.AppUtil;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.base.PresenterManager;
import com.bellavan.logistics.bean.update.UpdateBean;
import com.bellavan.logistics.model.update.UpdateModelImpl;

import java.util.WeakHashMap;

import javax.inject.Inject;

public class UpdatePresenterImpl extends PresenterManager<IUpdateContact.IUpdateView> implements IUpdateContact.IUpdatePresenter {
  
  private UpdateModelImpl updateModel;
  
  /**
   * Holds the last non-null version info; getDownloadApp does nothing until one has arrived.
   */
  private UpdateBean bean;
  
  @Inject
  public UpdatePresenterImpl(UpdateModelImpl updateModel) {
    this.updateModel = updateModel;
  }
  
  /**
   * Builds its own model for use outside injection.
   */
  public UpdatePresenterImpl() {
    this.updateModel = new UpdateModelImpl();
  }
  
  public void getUpdateInfo() {
    WeakHashMap<String, Object> hashParams = new WeakHashMap<>();
    updateModel.reqVersionInfo(hashParams, this);
    
  }
  
  public void getDownloadApp() {
    if (bean != null) {
      updateModel.reqDownLoadApp(MyApplication.getContext(), bean.url, bean.version, this);
    }
  }
  
  @Override
  public void error(String msg) {
    mView.showMsg(msg);
    mView.hideProgress();
  }
  
  @Override
  public void respondUpdateInfo(UpdateBean upDateBean) {
    if (upDateBean == null) {
      mView.noFindNewVersion();
      return;
    }
    // Saved before the flag checks, so even a response judged as no new version supplies the url
    // and version for getDownloadApp.
    this.bean = upDateBean;
    if (TextUtils.isEmpty(upDateBean.flag)) {
      mView.noFindNewVersion();
      return;
    }
    // Any flag other than empty or "2" is reported as a new version, unless the installed version
    // name already equals the reported version.
    if (upDateBean.flag.equals("2")) {
      mView.noFindNewVersion();
      return;
    }
    // TextUtils.equals accepts null on either side, and String.valueOf turns a null version into
    // the text "null" instead of throwing.
    if (TextUtils.equals(AppUtil.getVersionName(MyApplication.getContext()), String.valueOf(upDateBean.version))) {
      mView.noFindNewVersion();
      return;
    }
    //更新
    mView.findNewVersion(upDateBean);
  }
  
  @Override
  public void respondDownCompleted(String apkFile) {
    mView.setDownCompleted(apkFile);
  }
  
  @Override
  public void respondDownError() {
    mView.setDownError();
  }
  
  @Override
  public void respondDownProgress(int total, int read) {
    mView.setDownProgress(total, read);
  }
}
