/*
 * Checks for an app update and handles it through dialogs rather than a view. getUpdateInfo asks
 * the update model for version info, and respondUpdateInfo decides whether to prompt. The prompt's
 * button opens a download dialog, which then receives progress, completion and error callbacks
 * from the same model. isMustDownload, set when the prompt is shown, decides how a download error
 * is presented, and mContext must be an Activity on the forced error path because it is cast
 * there.
 */
package com.bellavan.logistics.presenter.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.bellavan.baseutillib.tools.system.AppUtil;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.baseutillib.widget.dialog.DownloadDialog;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.bean.update.UpdateBean;
import com.bellavan.logistics.model.update.UpdateModelImpl;

import java.util.WeakHashMap;

public class AppDownPresenter implements IUpdateContact.IUpdatePresenter {
  
  private Context mContext;
  
  private DownloadDialog downloadDialog;
  
  private UpdateModelImpl updateModel;
  
  /**
   * Set in findNewVersion from the flag "1" and read in respondDownError.
   */
  private boolean isMustDownload = false;
  
  public AppDownPresenter(Context context) {
    mContext = context;
    updateModel = new UpdateModelImpl();
  }
  
  public void getUpdateInfo() {
    WeakHashMap<String, Object> hashParams = new WeakHashMap<>();
    updateModel.reqVersionInfo(hashParams, this);
    
  }
  
  @Override
  public void error(String msg) {
  }
  
  @Override
  public void respondUpdateInfo(final UpdateBean upDateBean) {
    // A null bean, an empty flag or the flag "2" ends the check silently; otherwise a prompt
    // appears only when the installed version name differs from the reported version, in either
    // direction.
    if (upDateBean == null) {
      return;
    }
    if (TextUtils.isEmpty(upDateBean.flag)) {
      return;
    }
    if (upDateBean.flag.equals("2")) {
      return;
    }
    if (!AppUtil.getVersionName(MyApplication.getContext()).equals(upDateBean.version)) {
      //更新
      findNewVersion(upDateBean);
    }
  }
  
  /**
   * describe:发现新版本处理
   */
  private void findNewVersion(final UpdateBean versionInfo) {
    final CommonDialog dialog = new CommonDialog(mContext);
    dialog.builder().setPositiveButton("立即更新", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        downloadDialog(versionInfo);
        dialog.dismissDialog();
      }
    }).setTitle("已检测到新版本" + versionInfo.version).setMsg(versionInfo.remark).show();
    // For flag "1" the dialog cannot be closed by an outside touch and the back-key callback does
    // nothing; any other flag lets an outside touch cancel it and the back key dismiss it.
    if (versionInfo.flag != null && versionInfo.flag.equals("1")) {
      isMustDownload = true;
      //强制下载
      dialog.setDialogOnTouchClose(false, null);
      dialog.setOnBackKeyQuitApp(new CommonDialog.DialogOnBacQuitApp() {
        @Override
        public void passOnBackKeyQuitApp() {
        }
      });
    } else {
      isMustDownload = false;
      dialog.setDialogOnTouchClose(true, new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
        }
      });
      dialog.setOnBackKeyInterApp(new CommonDialog.DialogOnBackInterApp() {
        @Override
        public void passOnBackKeyInterApp() {
          dialog.dismissDialog();
        }
      });
    }
  }
  
  private void downloadDialog(final UpdateBean versionInfo) {
    // The first call builds the dialog, blocks touch and back-key closing, hides the retry button
    // and starts the download; the retry button requests the same url and version again with this
    // presenter as the callback.
    if (downloadDialog == null) {
      downloadDialog = new DownloadDialog(mContext);
      downloadDialog.builder().setMsg("拼便宜app下载").setAgainUpdateBtn("重新下载", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          updateModel.reqDownLoadApp(MyApplication.getContext(), versionInfo.url, versionInfo.version, AppDownPresenter.this);
        }
      }).show();
      downloadDialog.setDialogOnTouchClose(false);
      downloadDialog.setOnBackKeyClose(false);
      downloadDialog.setAgainUpdateBtnShow(false);
      updateModel.reqDownLoadApp(MyApplication.getContext(), versionInfo.url, versionInfo.version, this);
    } else {
      // A call while a dialog reference exists only drops that reference, so the next call builds
      // a new dialog.
      downloadDialog = null;
    }
  }
  
  
  @Override
  public void respondDownCompleted(final String apkFile) {
    // Callbacks that arrive after the reference is cleared are ignored.
    if (downloadDialog != null) {
      downloadDialog.setBottomStatusText("下载成功", false);
      downloadDialog.setShowDownloadOk(apkFile, new DownloadDialog.DownloadAllComplete() {
        @Override
        public void downloadComplete() {
          // Clearing the reference lets a later prompt build a fresh download dialog.
          downloadDialog = null;
        }
      });
    }
  }
  
  @Override
  public void respondDownError() {
    if (downloadDialog != null) {
      if (isMustDownload) {
        // Forced updates use the forced error display and pass it the context cast to Activity;
        // optional ones clear the reference when the back key leaves the error display.
        downloadDialog.setDownloadErrorForce("重新下载", (Activity) mContext);
      } else {
        downloadDialog.setShowDownloadError("重新下载", new DownloadDialog.DownloadOnBackKey() {
          @Override
          public void downloadOnBackKey() {
            downloadDialog = null;
          }
        });
      }
    }
  }
  
  @Override
  public void respondDownProgress(int total, int read) {
    if (downloadDialog != null) {
      // The argument order flips here: the model reports total then read, and the dialog takes
      // read then total.
      downloadDialog.setUpDateProgress(read, total);
    }
  }
}
