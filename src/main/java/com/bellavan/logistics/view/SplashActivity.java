/*
 * Runs the launch screen: it sets the app status, closes itself if it was brought to the front,
 * animates the logo, requests storage, location and camera permissions on Android M and above, and
 * then has the injected update presenter check for a new version. The presenter reports back
 * through the IUpdateView callbacks. No update, a message, or a dismissed optional update
 * schedules needIntentPage on handlerOvertime, which opens MainActivity or LoginActivity. A found
 * update shows a dialog that can start a download, tracked by downloadDialog and a timeout
 * runnable. onResume resumes the flow after returning from system settings or the installer, and
 * onDestroy cancels all pending handler work.
 */
package com.bellavan.logistics.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.baseutillib.animator.AnimatorUtil;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.AppStatusManager;
import com.bellavan.baseutillib.tools.system.DensityUtil;
import com.bellavan.baseutillib.tools.system.TimeUtil;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.baseutillib.widget.dialog.DialogAlertView;
import com.bellavan.baseutillib.widget.dialog.DownloadDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.update.UpdateBean;
import com.bellavan.logistics.presenter.update.IUpdateContact;
import com.bellavan.logistics.presenter.update.UpdatePresenterImpl;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.widget.toast.ToastUtils;
import com.bellavan.logistics.xinge.XinGePushManager;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class  SplashActivity  extends BaseActivity implements IUpdateContact.IUpdateView {

    @BindView(R.id.iv_logo)
    ImageView ivLogo ;
    @BindView(R.id.ll_img_bg)
    LinearLayout llImgBg ;

    @Inject
    UpdatePresenterImpl presenter;
    /**
     * One handler is shared by the animation delay, the page-jump delays and the download timeout,
     * so onDestroy can drop every pending one with a single removeCallbacksAndMessages(null).
     */
    private Handler handlerOvertime = new Handler();
    /**
     * Set from the update flag in updateDialogShow. When it is true, a completed download finishes
     * the activity and a download error uses the forced error view.
     */
    private boolean isMustDownload = false;
    private boolean isUninstallReturn = false;  //是否从安装卸载返回的的
    private boolean isSetPermission = false;  //是否去设置权限返回的的

    /**
     * Non-null only while a download dialog is live; the progress, error, completion and timeout
     * callbacks check it and do nothing once it is cleared.
     */
    private DownloadDialog downloadDialog;
    /**
     * Kept in a field so it can be removed before a new timeout is posted and again when the
     * download completes.
     */
    private Runnable downloadTimeoutRunnable;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        // This runs before the brought-to-front check, so the status is set even when the activity
        // finishes at once.
        AppStatusManager.getInstance().setAppStatus(1);
        // 已在任务中运行时被带到前台，直接关闭启动页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        setAllowFullScreen(true);
        // Binding must follow setContentView so that iv_logo and ll_img_bg exist in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        mPresenter = presenter;
        presenter.isNeedLogin(false);
        // Registers this activity as the IUpdateView that receives the update and download
        // callbacks below.
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
    }
    @Override
    protected void processData() {
        // The permission request, and through it the update check, starts at once; the animation
        // is posted 100 ms later on handlerOvertime, so onDestroy can cancel it.
        initNeedPermission();
        handlerOvertime.postDelayed(new Runnable() {
            @Override
            public void run() {
                initAnimation();
            }
        }, 100);
    }

    private void initAnimation() {
        // Guards against views that were never bound, as happens when loadActivityLayout returns
        // before ButterKnife.bind.
        if (ivLogo != null && llImgBg != null) {
            ivLogo.setVisibility(View.VISIBLE);
            llImgBg.setVisibility(View.VISIBLE);

            //从上到下的动画
            AnimatorUtil.translationYLogo(ivLogo, 0, DensityUtil.dip2px(SplashActivity.this, 240), 1500, null);
            AnimatorUtil.AlphaBg(llImgBg, 2500);
        }
    }

    /**
     * 当所有权限获取完成后，进行是否更新查询
     */
    private void initNeedPermission() {
        //先判断是否要动态申请授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // This array must stay in step with the one passed to cancelPermissionDialog below. A
            // full grant starts the update check, a partial denial goes to cancelPermissionDialog,
            // and a never-ask denial goes to permissionDialog.
            requestRunPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.CAMERA},
                    new PermissionManager.PermissionListener() {
                        @Override
                        public void onGranted() {
                            // 全部允许
                            presenter.getUpdateInfo();

                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {
                            //某些同意

                            cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.CAMERA});

                        }

                        @Override
                        public void onNoAsked(List<String> noAskPermission) {
                            // 拒绝授权，用户点击了不再询问
                            permissionDialog(noAskPermission);

                        }
                    });

        } else {
            // Below Android M, permissions are granted at install time, so the update check starts
            // straight away.
            presenter.getUpdateInfo();
        }
    }


    /**
     * 定时进行下一个页面的跳转
     *
     * @param time 毫秒
     */
    private void interAppDelayed(int time) {
        // Every route to the next page goes through this post, so a jump still pending when the
        // activity is destroyed is dropped by onDestroy.
        handlerOvertime.postDelayed(new Runnable() {
            @Override
            public void run() {
                needIntentPage();
            }
        }, time);
    }

    /**
     *  跳转到登陆或者首页
     */
    private void needIntentPage() {
        // Only a null token or a userId of 0 sends the user to LoginActivity; otherwise the main
        // page opens.
        if (SharePrefUtil.getString(SplashActivity.this, "token") != null &&
                SharePrefUtil.getLong(SplashActivity.this, "userId") != 0) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TOP removes any activities above an existing LoginActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The splash screen finishes on both branches, so pressing back on the next page does not
        // return here.
        finish();
    }


    /**
     * 是否开启权限的提示的弹窗
     *
     * @param permissions
     */
    private void permissionDialog(List<String> permissions) {
        try {
            final DialogAlertView alertView = new DialogAlertView(this);
            alertView.builder();
            alertView.setTitle("权限申请");
            alertView.setPositiveButton("去设置",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // Opens this app's detail page in system settings. isSetPermission
                            // makes onResume rerun the permission request when the user comes
                            // back.
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                            isSetPermission = true;
                        }
                    });
            alertView.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining leaves the required permissions missing, so the splash screen
                    // simply closes.
                    finish();
                }
            });

            alertView.setMsg("需要开启" + permissionCancelStr(permissions) + "权限才能使用此功能，否则无法正常使用").show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        //从安装页面返回后在这里再跳转一次
        if (isUninstallReturn) {
            isUninstallReturn = false;
            interAppDelayed(500);
        }

        //从权限设置页面返回以在这里启动一次
        if (isSetPermission) {
            // Rerunning the request rechecks every permission; a full grant then starts the update
            // check.
            isSetPermission = false;
            initNeedPermission();
        }

        XinGePushManager.setReOpenLaucherQuestion(this);
    }

    @Override
    public void showMsg(String msg) {

        // A message from the presenter ends the wait: the next page opens after 2000 ms whether or
        // not there is text to toast.
        interAppDelayed(2000);

        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(msg);
        }
    }

    @Override
    public void findNewVersion(UpdateBean updateBean) {
        updateDialogShow(updateBean);
    }

    /**
     * 发现新版本弹窗
     *
     * @param updateBean updateBean
     */
    public void updateDialogShow(final UpdateBean updateBean) {
        // With flag "0" the dialog appears at most once per calendar day. For example, a check
        // stored earlier today formats to the same yyyy-MM-dd as now, so the dialog is skipped and
        // the next page opens after 2000 ms. The default of 0 formats as the epoch date and never
        // matches today.
        if ("0".equals(updateBean.flag)) {
            long updateCheckTime = SharePrefUtil.getLong(getApplication(), "update_check_time", 0);
            String currentData = TimeUtil.formatDate(new Date(), "yyyy-MM-dd");
            String checkData = TimeUtil.formatDate(new Date(updateCheckTime), "yyyy-MM-dd");
            if (currentData.equals(checkData)) {
                interAppDelayed(2000);
                return;
            }
        }
        // Reached for any other flag, or on a new day, and records the current time as the last
        // check.
        SharePrefUtil.putLong(getApplication(), "update_check_time", System.currentTimeMillis());

        final CommonDialog dialog = new CommonDialog(this);
        dialog.builder()
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadDialog();
                        dialog.dismissDialog();
                    }
                })
                .setTitle("已检测到新版本" + updateBean.version)
                .setMsg(updateBean.remark)
                .show();
        // A flag of "1" makes the update mandatory: outside taps do not close the dialog and back
        // finishes the activity. Any other flag, null included, lets cancel or back continue to
        // the next page after 1000 ms.
        if (updateBean.flag != null && updateBean.flag.equals("1")) {
            isMustDownload = true;
            dialog.setDialogOnTouchClose(false, null);
            dialog.setOnBackKeyQuitApp(new CommonDialog.DialogOnBacQuitApp() {
                @Override
                public void passOnBackKeyQuitApp() {
                    dialog.dismissDialog();
                    finish();
                }
            });
        } else {
            isMustDownload = false;
            dialog.setDialogOnTouchClose(true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    interAppDelayed(1000);
                }
            });
            dialog.setOnBackKeyInterApp(new CommonDialog.DialogOnBackInterApp() {
                @Override
                public void passOnBackKeyInterApp() {
                    dialog.dismissDialog();
                    interAppDelayed(1000);
                }
            });
        }
    }

    /**
     * 开始进行下载
     */
    private void downloadDialog() {
        // The first tap builds the dialog, hides the retry button, blocks outside taps and the
        // back key, and starts the download through the presenter.
        if (downloadDialog == null) {
            downloadDialog = new DownloadDialog(SplashActivity.this);
            downloadDialog.builder().setMsg("拼便宜app下载").setAgainUpdateBtn("重新下载", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A retry restarts the download and arms the 30-second timeout.
                    presenter.getDownloadApp();
                    downloadOverTime();
                }
            }).show();
            downloadDialog.setDialogOnTouchClose(false);
            downloadDialog.setOnBackKeyClose(false);
            downloadDialog.setAgainUpdateBtnShow(false);
            presenter.getDownloadApp();
        } else {
            downloadDialog = null;
        }
    }

    /**
     * 下载超时
     */
    private void downloadOverTime() {
        try {
            // Removing the previous runnable first keeps at most one timeout pending when retry is
            // pressed repeatedly.
            handlerOvertime.removeCallbacks(downloadTimeoutRunnable);
            downloadTimeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    // A completed download cancels the timeout and an abandoned one has cleared
                    // the field, so the timeout does nothing then.
                    if (downloadDialog != null) {
                        downloadDialog.setDownloadErrorForce("下载时间变得漫长了", SplashActivity.this);
                    }
                }
            };
            // 30 * 1000 gives 30000 ms.
            handlerOvertime.postDelayed(downloadTimeoutRunnable, 30 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void noFindNewVersion() {
        interAppDelayed(2000);
    }

    @Override
    public void setDownCompleted(String fileUrl) {
        if (downloadDialog != null) {
            // Cancelling the timeout here stops it from reporting an error on a download that has
            // finished.
            handlerOvertime.removeCallbacks(downloadTimeoutRunnable);
            downloadDialog.setBottomStatusText("下载成功", false);
            //下载成功显示的dialog
            downloadDialog.setShowDownloadOk(fileUrl, new DownloadDialog.DownloadAllComplete() {
                @Override
                public void downloadComplete() {
                    // Clearing the field turns later progress, error and timeout callbacks into
                    // no-ops. A mandatory update then finishes the activity, while an optional one
                    // lets onResume continue after the installer.
                    downloadDialog = null;
                    if (isMustDownload) {
                        finish();
                    } else {
                        isUninstallReturn = true;
                    }
                }
            });
        }
    }

    @Override
    public void setDownProgress(int MaxProgres, int progress) {
        if (downloadDialog != null) {
            // The argument order flips here: the dialog takes the progress first and the maximum
            // second.
            downloadDialog.setUpDateProgress(progress, MaxProgres);
        }
    }


    @Override
    public void setDownError() {
        if (downloadDialog != null) {
            // Mandatory updates get the forced error view. Optional ones get an error view whose
            // back key clears the dialog and moves on after 1000 ms.
            if (isMustDownload) {
                downloadDialog.setDownloadErrorForce("重新下载", SplashActivity.this);
            } else {
                downloadDialog.setShowDownloadError("重新下载", new DownloadDialog.DownloadOnBackKey() {
                    @Override
                    public void downloadOnBackKey() {
                        downloadDialog = null;
                        interAppDelayed(1000);
                    }
                });
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.downloadDialog != null) {
            // Dropping the reference makes late presenter callbacks see null and skip the dialog.
            this.downloadDialog = null;
        }

        // Cancels the pending animation, page jumps and download timeout so none of them run on a
        // destroyed activity.
        handlerOvertime.removeCallbacksAndMessages(null);
    }
}
