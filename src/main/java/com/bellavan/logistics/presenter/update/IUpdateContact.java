/*
 * Pairs the update screen's view callbacks with the presenter callbacks the update model invokes,
 * so a presenter can pass version, progress, completion and error results on to the view.
 */
package com.bellavan.logistics.presenter.update;

import com.bellavan.logistics.base.BasePresenter;
import com.bellavan.logistics.base.BaseView;
import com.bellavan.logistics.bean.update.UpdateBean;

public interface IUpdateContact {
  
  interface IUpdateView extends BaseView {
    
    void noFindNewVersion();            //无新版本
    
    void findNewVersion(UpdateBean upDateBean); //有新版本
    
    void setDownProgress(int total, int read);  //下载进度
    
    void setDownCompleted(String apkFile);    //下载完成返回apk路径
    
    void setDownError();
    
  }
  
  interface IUpdatePresenter extends BasePresenter {
    void respondUpdateInfo(UpdateBean upDateBean); //有新版本
    
    void respondDownProgress(int total, int read);  //下载进度
    
    void respondDownCompleted(String apkFile);    //下载完成返回apk路径
    
    void respondDownError();
    
  }
}
