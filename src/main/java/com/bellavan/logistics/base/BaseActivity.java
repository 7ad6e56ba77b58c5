/*
 * Base for the app's screens: onCreate builds the dependency component, lets the subclass inject
 * its presenter, installs a shared layout with a configurable title bar and a content area,
 * applies status-bar color and text settings, then runs the subclass hooks loadActivityLayout,
 * findId, addOnListener and processData in that order. Subclass layouts passed to setContentView
 * go into the base_content container instead of replacing the window, so the title-bar fields stay
 * valid for the many setters that show, hide or fill title-bar views. The class also owns shared
 * dialogs (no network, no location, permission prompts, one loading dialog), passes runtime
 * permission results to the last listener given, and drives an optional text-to-speech controller.
 * onPause, onResume and onDestroy keep the page manager, analytics, presenter, loading dialog and
 * speech controller in step with the lifecycle.
 */
package com.bellavan.logistics.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bellavan.baseutillib.network.NetWorkObservable;
import com.bellavan.baseutillib.tools.immersivebar.StatusBarUtil;
import com.bellavan.baseutillib.tools.loading.ProgressDialog;
import com.bellavan.baseutillib.tools.system.ActivityPageManager;
import com.bellavan.baseutillib.tools.system.AppStatusManager;
import com.bellavan.baseutillib.tools.system.AppUtil;
import com.bellavan.baseutillib.widget.dialog.DialogAlertView;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.di.component.ActivityComponent;
import com.bellavan.logistics.di.component.DaggerActivityComponent;
import com.bellavan.logistics.di.module.ActivityModule;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.system.TextSizeUtil;
import com.bellavan.logistics.tool.TTSController;
import com.bellavan.logistics.view.SplashActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * BaseActivity类
 * 所有activity的基类
 */

public abstract class BaseActivity<T extends IPresenterManager> extends FragmentActivity {
    /*读写外置SD卡*/
    protected static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    /*无网络提示dialog*/
    private DialogAlertView dialogAlertView;
    /*无GPRS提示dialog*/
    private DialogAlertView gprsDialogAlertView;
    /*网络是否恢复链接*/
    private boolean isRecoveryNetWork = false;
    /*是否显示titleBar*/
    private boolean isShowTitleBar = true;
    /*是否全屏*/
    private boolean isAllowFullScreen = false;
    /*是否要防止遮盖顶部状态栏*/
    private boolean fitsSystemWindows = true;
    /**
     * Container inside activity_base that holds the subclass's content view; both setContentView
     * overrides put views here, and setBaseBackgroundColor paints it.
     */
    private LinearLayout base_content;
    /**
     * The single loading dialog shared by both showLoadingDialog overloads; it is null whenever no
     * dialog exists, because hideLoadingDialog clears it after dismissing.
     */
    private ProgressDialog dialog;
    /*子类xml加入的view*/
    protected View inflate;
    /*titleBar左边的返回点击*/
    protected ImageView img_back;
    /*titleBar左边的返回点击*/
    protected LinearLayout rl_left;
    /*titleBar左边的返回icon*/
    protected ImageView iv_left;
    /*重写左边文字*/
    protected TextView tv_left;
    /*可切换成titleBar右边的箭头*/
    protected ImageView iv_right;
    /*可切换成titleBar的保存操作*/
    protected TextView tv_right;
    /*titleBar的小图标*/
    protected ImageView tv_title_icon;
    /*titleBar文字显示的文字*/
    protected TextView tv_title;
    /*网络连接提示*/
    protected RelativeLayout rl_net_notice;
    /*网络状态监听*/
    private NetWorkObservable.NetWorkObserver netWorkObserver;
    /*标题左边按钮点击变成返回*/
    protected TextView tv_back;
    /*标题右边箭头*/
    protected ImageView iv_right_warp;
    /*title下边的文字*/
    protected TextView tv_title_blow_text;
    /*第二个右侧保存按钮布局*/
    protected LinearLayout ll_right_one;
    /*第二个右侧保存按钮*/
    protected TextView tv_right_one;
    /*第三个右侧图标按钮*/
    protected ImageView iv_right_up;
    /*第三个内容*/
    protected TextView tv_right_up;
    /*第三个右侧按钮显示红点*/
    protected TextView tv_red_point;
    /*titileBar左边的返回点击*/
    protected LinearLayout ll_back_icon;
    /*第三个右侧按钮显示红点view*/
    protected View view_red_point;
    /*第三个右侧图标按钮布局*/
    protected LinearLayout rl_right_up;
    /*组合图标*/
    protected ImageView iv_group_left;
    /**
     * Right-hand image of the icon group whose container ll_group_img is shown or hidden by
     * setRightGroupImg.
     */
    protected ImageView iv_group_right;
    /**
     * This image, the text below it and their container ll_other_content make up the extra title
     * row filled by setOtherContent.
     */
    protected ImageView iv_other_img;
    protected TextView tv_other_text;
    protected LinearLayout ll_other_content;
    protected LinearLayout ll_group_img;
    /*第四个右侧图标按钮*/
    protected ImageView iv_right_tow;
    /*第四个右侧图标文字*/
    protected TextView tv_right_tow;
    /*第四个右侧布局*/
    protected LinearLayout ll_right_tow;
    /**
     * Whole title bar; hidden by setTitleBarIsShow(false) and by full-screen mode, and recolored
     * by setTitleBackground.
     */
    protected RelativeLayout rl_title;
    protected LinearLayout ll_title;
    /*横线*/
    protected View view_line_break_up;
    /*注入Presenter*/
    public T mPresenter;
    protected boolean isOpenLandscape = true;


    /**
     * Listener from the most recent requestRunPermission call; onRequestPermissionsResult and the
     * retry button in cancelPermissionDialog both reuse it, so a later request replaces an earlier
     * request's listener.
     */
    private PermissionManager.PermissionListener mListener;
    /**
     * Dagger component built in initActivityComponent from the application component plus an
     * ActivityModule for this activity; it is set before initInjector runs.
     */
    public ActivityComponent activityComponent;

    /**
     * Subclass hook called after loadActivityLayout, so the subclass's content view already exists
     * when its views are looked up.
     */
    protected abstract void findId();

    /**
     * Subclass hook called first by initView; it is expected to call setContentView, which places
     * the layout into base_content.
     */
    protected abstract void loadActivityLayout(Bundle savedInstanceState);//初始化界面

    /**
     * Called after findId, so listeners can be attached to the views it found.
     */
    protected abstract void addOnListener();//处理事件监听

    /**
     * Called last among the hooks, once views and listeners are ready; the network notice bar is
     * hidden only after it returns.
     */
    protected abstract void processData();//处理数据

    /**
     * Replaced by a new instance on each setStatusBar call; holds the tint settings for the status
     * bar.
     */
    private StatusBarUtil statusBarUtil;

    /**
     * The order matters: the component must exist before initInjector, the no-title feature must
     * be requested before any content view is added, and the base layout must be installed before
     * initView because subclass setContentView calls write into base_content. The process-restart
     * check runs last, after all hooks have already run.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initActivityComponent();
        initInjector();//初始化mPresenter相关
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTopTitleBar();//默认只设置TitleBar
        // White by default; this only takes effect on API 23 and above, see setOpenStatusBar.
        setOpenStatusBar(true, R.color.white);//设置状态栏
        // Passes true to StatusBarUtil.setStatusTextColor, again only on API 23 and above;
        // subclasses can call it again with false.
        setStatusBarTextColor(true);/*设置白色图标*/
        initView(savedInstanceState);
        TextSizeUtil.setSlideTextSize();
        // Portrait is requested on every creation, after the subclass hooks, so an orientation
        // requested inside those hooks is overridden here.
        setScreenOrientation(true);
        initAppStatus();
    }

    private void setTopTitleBar() {
        // Calls the superclass directly because this class's own setContentView overloads redirect
        // into base_content, which can only be found after this layout is set.
        super.setContentView(R.layout.activity_base);//基础布局
        fl_main_root = (FrameLayout) super.findViewById(R.id.fl_main_root);
        base_content = (LinearLayout) super.findViewById(R.id.base_content);
        ll_back_icon = (LinearLayout) super.findViewById(R.id.ll_back_icon);
        rl_net_notice = (RelativeLayout) super.findViewById(R.id.rl_net_notice);
        img_back = (ImageView) super.findViewById(R.id.img_back);
        rl_left = (LinearLayout) findViewById(R.id.rl_left);
        tv_left = (TextView) super.findViewById(R.id.tv_left);
        iv_left = (ImageView) super.findViewById(R.id.iv_left);
        rl_right_up = (LinearLayout) super.findViewById(R.id.rl_right_up);
        view_red_point = (View) super.findViewById(R.id.view_red_point);
        tv_right_up = (TextView) super.findViewById(R.id.tv_right_up);
        tv_right = (TextView) super.findViewById(R.id.tv_right);
        iv_right_up = (ImageView) super.findViewById(R.id.iv_right_up);
        iv_right = (ImageView) super.findViewById(R.id.iv_right);
        iv_right_tow = (ImageView) super.findViewById(R.id.iv_right_tow);
        tv_right_tow = (TextView) super.findViewById(R.id.tv_right_tow);
        tv_right_one = (TextView) super.findViewById(R.id.tv_right_one);
        iv_right_warp = (ImageView) super.findViewById(R.id.iv_right_warp);
        ll_right_tow = (LinearLayout) super.findViewById(R.id.ll_right_tow);
        ll_right_one = (LinearLayout) super.findViewById(R.id.ll_right_one);
        rl_title = (RelativeLayout) super.findViewById(R.id.rl_title);
        ll_title = (LinearLayout) super.findViewById(R.id.ll_title);
        tv_title = (TextView) super.findViewById(R.id.tv_title);
        tv_title_icon = (ImageView) super.findViewById(R.id.tv_title_icon);
        tv_title_blow_text = (TextView) super.findViewById(R.id.tv_title_blow_text);
        ll_other_content = (LinearLayout) super.findViewById(R.id.ll_other_content);
        tv_other_text = (TextView) super.findViewById(R.id.tv_other_text);
        iv_other_img = (ImageView) super.findViewById(R.id.iv_other_img);
        tv_back = (TextView) super.findViewById(R.id.tv_back);
        tv_red_point = (TextView) super.findViewById(R.id.tv_red_point);
        view_line_break_up = (View) super.findViewById(R.id.view_line_break_up);
        ll_group_img = (LinearLayout) findViewById(R.id.ll_group_img);
        iv_group_left = (ImageView) super.findViewById(R.id.iv_group_left);
        iv_group_right = (ImageView) super.findViewById(R.id.iv_group_right);
        // The back area finishes the activity; subclasses can hide it with setBackIconVisibility
        // or set another listener on ll_back_icon.
        ll_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 设置屏幕方向
     * @param isPortrait 是否竖屏
     */
    public void setScreenOrientation(boolean isPortrait){
        // true maps to SCREEN_ORIENTATION_PORTRAIT and false to SCREEN_ORIENTATION_LANDSCAPE;
        // onCreate passes true.
        if(isPortrait){
            this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void initView(@Nullable Bundle savedInstanceState) {
        loadActivityLayout(savedInstanceState);
        findId();
        addOnListener();
        processData();
        // Runs after processData, so any visibility the hooks gave the notice bar is reset to
        // hidden.
        rl_net_notice.setVisibility(View.GONE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the root layout params from the XML are not applied; the
        // view is kept in inflate for subclasses and then passed to setContentView(View).
        inflate = getLayoutInflater().inflate(layoutResID, null);
        setContentView(inflate);
    }

    @Override
    public void setContentView(View view) {
        // Clears base_content first, so each call replaces the previous content instead of
        // stacking it; the title bar outside base_content is untouched.
        base_content.removeAllViews();
        base_content.addView(view);
    }

    private void initActivityComponent() {
        // Relies on MyApplication already holding its application component; the ActivityModule
        // receives this activity.
        activityComponent = DaggerActivityComponent.builder().applicationComponent(MyApplication.getInstance().getApplicationComponent()).
                activityModule(new ActivityModule(this)).build();
    }


    /**
     * Mirror of onPause: the activity is popped from ActivityPageManager when it comes to the
     * front and pushed when it is paused, and the MobclickAgent page-statistics calls are paired
     * the same way.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ActivityPageManager.getInstance().popActivity(BaseActivity.this);
        MobclickAgent.onResume(this);//坑位统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityPageManager.getInstance().pushActivity(this);
        MobclickAgent.onPause(this);//坑位统计
        // Speech is stopped on pause but the controller is kept; it is released only in onDestroy.
        if (manager != null) {
            manager.stopSpeaking();
        }
    }

    /**
     * 进程被回收后重新从启动页进入
     */
    public void initAppStatus() {
        // A status of -1 from AppStatusManager is treated as the process having been recreated;
        // the activity then restarts the app at SplashActivity and finishes itself.
        if (AppStatusManager.getInstance().getAppStatus() == -1) {// 进程被回收
            Intent intent = new Intent(this, SplashActivity.class);
            this.startActivity(intent);
            finish();
        }
    }

    /**
     * 显示未连接网络的dialog
     */
    public void noNetWorkShowDialog(boolean available) {
        if (!available) {
            // When AppUtil reports the MIUI system, only a short toast is shown, on every call,
            // and no dialog is built.
            if (AppUtil.getSystem().equals("sys_miui")) {
                ToastUtils.showShortToast("请去设置开启网络，否则无法正常使用");
            } else if (dialogAlertView == null) {
                // Double-checked creation keeps a single no-network dialog; while it exists,
                // further calls with available false do nothing.
                synchronized (ProgressDialog.class) {
                    if (dialogAlertView == null) {
                        isRecoveryNetWork = true;
                        dialogAlertView = new DialogAlertView(this);
                        dialogAlertView.builder();
                        dialogAlertView.setTitle("无网络状态");
                        // Touching outside does not close it, so the user has to pick a button.
                        dialogAlertView.setDialogOnTouchClose(false);
                        dialogAlertView.setPositiveButton("去设置", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 跳转到系统设置界面
                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setMsg("请去设置开启网络，否则无法正常使用").show();
                    }
                }
            }
        } else {
            // The field is cleared after dismissing, so the next loss of network shows a new
            // dialog.
            if (dialogAlertView != null) {
                dialogAlertView.dismissDialog();
                dialogAlertView = null;
            }
        }

    }

    /**
     * 显示未打开gps的dialog
     */
    public void noGprsShowDialog() {
        // This dialog has its own field, apart from the network dialog's.
        if (gprsDialogAlertView == null) {
            // Built once and reused: unlike the network dialog, this field is never set back to
            // null in this class.
            synchronized (ProgressDialog.class) {
                if (gprsDialogAlertView == null) {
                    isRecoveryNetWork = true;
                    gprsDialogAlertView = new DialogAlertView(this);
                    gprsDialogAlertView.builder();
                    gprsDialogAlertView.setTitle("无GPRS");
                    gprsDialogAlertView.setDialogOnTouchClose(false);
                    gprsDialogAlertView.setPositiveButton("去打开", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 跳转到系统的定位设置界面
                            Intent intent = new Intent();
                            // Opens the system location source settings screen.
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).setMsg("请去设置开启GPRS，否则无法正常使用");
                }
            }
        }
        // Runs on every call, whether the dialog was just built or already existed.
        gprsDialogAlertView.show();

    }


    /******************************************************加载布局增加和修改有关******************************************************/
    /*****是否判断状态栏*****/
    public void setStatusTopIsShow(Boolean isFits) {
        // The flag is stored and applied to fl_main_root; with true the root is padded for the
        // status bar, which matters because setStatusBarColor lets the layout draw behind it.
        fitsSystemWindows = isFits;
        fl_main_root.setFitsSystemWindows(fitsSystemWindows);
    }

    /**
     * 是否隐藏标题栏
     */
    public void setTitleBarIsShow(boolean isShow) {
        isShowTitleBar = isShow;
        if (isShowTitleBar) {
            rl_title.setVisibility(View.VISIBLE);
        } else {
            rl_title.setVisibility(View.GONE);
        }
    }

    /**
     * 是否隐藏标题栏右边两种图标和文字的组合
     */
    public void setRightGroupImg(boolean isShow) {
        if (isShow) {
            ll_group_img.setVisibility(View.VISIBLE);
        } else {
            ll_group_img.setVisibility(View.GONE);
        }
    }

    /**
     * 是否隐藏标题栏左图标和文字
     */
    public void setLeftIcon(boolean isShow) {
        // Does nothing if rl_left was not found in activity_base; the other setters with a null
        // check behave the same way for their view.
        if (rl_left != null) {
            if (isShow) {
                rl_left.setVisibility(View.VISIBLE);
            } else {
                rl_left.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题右边红点是否显示及内容
     */
    public void setRightRedPoint(boolean isShow, String count) {
        // The count text is replaced whether or not the badge is shown, so hiding it keeps the
        // newest text for the next show.
        if (isShow) {
            tv_red_point.setVisibility(View.VISIBLE);
        } else {
            tv_red_point.setVisibility(View.GONE);
        }
        tv_red_point.setText(count);
    }

    /**
     * 是否隐藏标题右边的图标和文字
     */
    public void setRightUpIcon(boolean isShow) {
        if (rl_right_up != null) {
            if (isShow) {
                rl_right_up.setVisibility(View.VISIBLE);
            } else {
                rl_right_up.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题右边图标和文字
     */
    public void setRightImgAndText(int imgId, String text) {
        if (iv_right_up != null) {
            // Shows the container before setting icon and text, so one call makes the right-hand
            // button visible even after setRightUpIcon(false).
            rl_right_up.setVisibility(View.VISIBLE);
            iv_right_up.setImageResource(imgId);
            tv_right_up.setText(text);
        }
    }

    /**
     * 设置标题右边图标和文字,第三个是否显示红点view
     */
    public void setRightImgAndText(int imgId, String text, boolean isShow) {
        if (iv_right_up != null) {
            rl_right_up.setVisibility(View.VISIBLE);
            iv_right_up.setImageResource(imgId);
            tv_right_up.setText(text);
            // Only this overload touches view_red_point; the other two leave it as it was.
            if (isShow) {
                view_red_point.setVisibility(View.VISIBLE);
            } else {
                view_red_point.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题右边图标和文字
     */
    public void setRightImgAndText(int imgId, int text) {
        if (iv_right_up != null) {
            rl_right_up.setVisibility(View.VISIBLE);
            iv_right_up.setImageResource(imgId);
            // Here text is a string resource id, resolved by TextView.setText(int).
            tv_right_up.setText(text);
        }
    }

    /**
     * 设置返回按钮是否显示
     *
     * @param isShow
     */
    public void setBackIconVisibility(boolean isShow) {
        if (ll_back_icon != null) {
            if (isShow) {
                ll_back_icon.setVisibility(View.VISIBLE);
            } else {
                ll_back_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题小图片
     *
     * @param drawalbe
     */
    public void setTitleIcon(int drawalbe) {
        tv_title_icon.setVisibility(View.VISIBLE);
        tv_title_icon.setImageResource(drawalbe);
    }


    /**
     * 标题右边箭头
     *
     * @param imgId
     */
    public void setRightImgWarp(int imgId) {
        iv_right_warp.setVisibility(View.VISIBLE);
        iv_right_warp.setImageResource(imgId);
    }

    /**
     * 标题业务显示修改
     *
     * @param text 需要加入的文本
     */
    public void setTitleBlowText(String text) {
        // Both setTitleBlowText overloads make the line visible; setTitleBlowVisible is the way to
        // hide it again.
        tv_title_blow_text.setVisibility(View.VISIBLE);
        tv_title_blow_text.setText(text);
    }


    /**
     * 标题继续业务是否显示不显示
     *
     * @param isShow 显示隐藏
     */
    public void setTitleBlowVisible(boolean isShow) {
        if (isShow) {
            tv_title_blow_text.setVisibility(View.VISIBLE);
        } else {
            tv_title_blow_text.setVisibility(View.GONE);
        }
    }

    /**
     * 业务标题设置内容
     *
     * @param isShow 显示隐藏
     * @param resId  图标
     * @param text   文本
     */
    public void setOtherContent(boolean isShow, int resId, int text) {
        // When hidden, resId and text are ignored; when shown, text must be a string resource id.
        if (isShow) {
            ll_other_content.setVisibility(View.VISIBLE);
            iv_other_img.setImageResource(resId);
            tv_other_text.setText(text);
        } else {
            ll_other_content.setVisibility(View.GONE);
        }
    }

    /**
     * 标题业务显示修改
     *
     * @param text 需要加入的文本
     */
    public void setTitleBlowText(int text) {
        tv_title_blow_text.setVisibility(View.VISIBLE);
        tv_title_blow_text.setText(text);
    }

    /**
     * 自定义标题页左上角图片
     */
    public void setBackIconResource(int imgId) {
        img_back.setImageResource(imgId);
    }
    /**
     * 自定义标题页左上角图片是否显示
     */
    public void setBackIconVisible(boolean isShow) {
        if (isShow) {
            img_back.setVisibility(View.VISIBLE);
        } else {
            img_back.setVisibility(View.GONE);
        }
    }

    /**
     * 自定义标题页左上角的返回字符串
     */
    public void setBackTvText(String text) {
        tv_back.setText(text);
    }

    /**
     * 是否显示自定义标题页左上角的返回字符串
     */
    public void setBackTextVisible(boolean isShow) {
        tv_back.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题页底部横线是否显示
     * @param isShow 显示隐藏
     */
    public void setBottomLineVisible(boolean isShow) {
        if (isShow) {
            view_line_break_up.setVisibility(View.VISIBLE);
        } else {
            view_line_break_up.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否显示文字
     */
    public void setRightTextVisibility(boolean isVisble) {
        if (tv_right != null) {
            if (isVisble) {
                tv_right.setVisibility(View.VISIBLE);
            } else {
                tv_right.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 修改标题显示的文字
     */
    public void setShownTitle(String title_text) {
        tv_title.setText(title_text);
    }

    /**
     * 修改标题显示的文字
     */
    public void setShownTitle(int text) {
        tv_title.setText(text);
    }

    /**
     * 修改标题颜色
     */
    public void setTitleTextColor(int color) {
        // color is a color resource id looked up through getResources().getColor, not a packed
        // ARGB value.
        tv_title.setTextColor(getResources().getColor(color));
    }


    /**
     * 设置baseActivity背景颜色修改白色背景为其他
     *
     * @param resId 资源id
     */
    public void setBaseBackgroundColor(int resId) {
        // Takes a drawable or color resource id and applies it to the content area only, not to
        // the title bar.
        base_content.setBackgroundResource(resId);
    }

    /**
     * 修改保存按钮的文字内容
     */
    public void setRightText(String text) {
        // Unlike the int overload, this one leaves iv_right's visibility as it is.
        tv_right.setText(text);
    }


    /**
     * 修改保存按钮的文字内容
     */
    public void setRightText(int text) {
        // Hides the right icon so the text takes its place.
        iv_right.setVisibility(View.GONE);
        tv_right.setText(text);
    }

    /**
     * 修改保存按钮的字体颜色
     */
    public void setRightTextColor(int color) {
        tv_right.setTextColor(getResources().getColor(color));
    }

    /**
     * 设置是右边第一个图标
     */
    public void setRightTowImage(int drawalbe) {
        // The tow views form the first right-hand slot; this overload leaves tv_right_tow as it
        // was.
        iv_right_tow.setVisibility(View.VISIBLE);
        iv_right_tow.setImageResource(drawalbe);
    }

    /**
     * 设置是右边第一个图标和文字
     */
    public void setRightTowImage(int drawalbe, String text) {
        iv_right_tow.setVisibility(View.VISIBLE);
        iv_right_tow.setImageResource(drawalbe);
        tv_right_tow.setVisibility(View.VISIBLE);
        tv_right_tow.setText(text);
    }

    /**
     * 设置是右边第二个图标
     */
    public void setRightImage(int drawalbe) {
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(drawalbe);
    }

    /**
     * 设置是右边第二个图标和文字
     */
    public void setRightImage(int drawalbe, String text) {
        // iv_right together with tv_right_one forms the second right-hand slot.
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(drawalbe);
        tv_right_one.setVisibility(View.VISIBLE);
        tv_right_one.setText(text);
    }

    /**
     * 修改右侧保存操作图标是否显示
     */
    public void setRightImageVisibility(boolean isVisble) {
        if (isVisble) {
            iv_right.setVisibility(View.VISIBLE);
        } else {
            iv_right.setVisibility(View.GONE);
        }
    }


    /**
     * 修改TitleBar的背景内容，大背景色
     */
    public void setTitleBackground(int color) {
        // Takes a drawable or color resource id.
        rl_title.setBackgroundResource(color);
    }


    /******************************************************加载布局增加和修改有关******************************************************/
    /******************************************************状态栏与全屏控制******************************************************/
    /**
     * 是否全屏显示布局（不管是否有titleBar）TitleBar显示与隐藏
     *
     * @param isAllowFullScreen
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setAllowFullScreen(boolean isAllowFullScreen) {
        // Full-screen mode uses a transparent status bar, hides the title bar and sets
        // FLAG_FULLSCREEN; passing false only makes the title bar visible again.
        this.isAllowFullScreen = isAllowFullScreen;
        if (this.isAllowFullScreen) {
            setOpenStatusBar(true, R.color.transparent);//设置状态栏
            rl_title.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            rl_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 沉浸式状态栏
     *
     * @param isOpenStatusBar
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setOpenStatusBar(boolean isOpenStatusBar, int colorId) {
        if (isOpenStatusBar) {
            // Below API 23 nothing happens, so the status bar keeps whatever the window already
            // had.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                setStatusBar(colorId);
            }
        }
    }


    /**
     * 暗色变成亮色字体 或者相反
     * @param isLight true 为浅色
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarTextColor(boolean isLight) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusTextColor(isLight,this);
        }
    }

    /**
     * colorId is a color resource id; it is used as the tint resource and, resolved to a color
     * value, as the window's status bar color. Example: R.color.white from onCreate goes through
     * getResources().getColor before reaching setStatusBarColor.
     */
    private void setStatusBar(int colorId) {
        //设置透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatus(true);
        }
        statusBarUtil = new StatusBarUtil(this);
        statusBarUtil.setStatusBarTintEnabled(true);
        int color = colorId;
        statusBarUtil.setStatusBarTintResource(color);
        setStatusBarColor(getResources().getColor(color));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears just this bit, leaving the other window flags unchanged, then writes the
        // attributes back so they take effect.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    protected void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏透明
            Window window = getWindow();
            // Translucent status is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added because
            // Window.setStatusBarColor only has effect under those flags; the layout flags let
            // content extend under the status bar, which fl_main_root's fitsSystemWindows then
            // pads.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(color);
        }
    }

    /******************************************************状态栏与全屏控制******************************************************/
    /******************************************************权限获取与申请 ******************************************************/
    /**
     * 权限申请标记
     */
    protected static final String CALL_PHONE = Manifest.permission.CALL_PHONE; //呼叫电话
    protected static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION; //模糊定位
    protected static final String CAMERA = Manifest.permission.CAMERA; //照相机

    /**
     * The listener is stored even below API 21, where no request is made and the listener is not
     * called from here; on 21 and above PermissionManager performs the request.
     */
    public void requestRunPermission(String[] permission, PermissionManager.PermissionListener listener) {
        this.mListener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PermissionManager.requestRunPermission(permission, listener, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to PermissionManager with the stored listener, so only the listener
        // of the latest request hears about it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(this, requestCode,
                permissions, grantResults, mListener);

    }

    /**
     * 开启权限弹框显示
     */
    public void cancelPermissionDialog(List<String> permissionCancelArr, final String[] permission) {
        // Built fresh on each call. The dialog has only a confirm button, which repeats the
        // request for the same permissions with the stored listener.
        try {
            final DialogAlertView dialogAlertView = new DialogAlertView(this);
            dialogAlertView.builder();
            dialogAlertView.setTitle("权限申请");
            dialogAlertView.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestRunPermission(permission, mListener);
                }
            }).setMsg("需要开启" + permissionCancelStr(permissionCancelArr) + "权限才能使用此应用功能，确定开启");
            dialogAlertView.show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // 在运行Activity关闭过程中activity上的dialog报错处理
        }
    }

    /**
     * 用户拒绝权限后提示去设置开启
     *
     * @param permissionCancelArr 没打开的权限
     */
    protected void userRefusePermissionsDialog(List<String> permissionCancelArr) {
        try {
            final DialogAlertView dialogAlertView = new DialogAlertView(this);
            dialogAlertView.builder();
            dialogAlertView.setTitle("无权限申请");
            dialogAlertView.setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The action string equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS; the
                    // package URI built from getPackageName points that screen at this app.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).setMsg("需要开启" + permissionCancelStr(permissionCancelArr) + "权限才能使用此功能，否则无法正常使用");
            dialogAlertView.show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // 在运行Activity关闭过程中activity上的dialog报错处理
        }

    }

    /**
     * Builds the bracketed label list used in both permission messages. Each entry is compared
     * with the four known constants and any other permission adds nothing; an empty list gives an
     * empty string. Example: CAMERA then CALL_PHONE yields [照相机][呼叫电话]. A null list or a null
     * entry throws NullPointerException.
     */
    protected String permissionCancelStr(List<String> permissionCancelArr) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < permissionCancelArr.size(); i++) {
            if (permissionCancelArr.get(i).equals(READ_EXTERNAL_STORAGE)) {
                builder.append("[读写手机存储]");
            } else if (permissionCancelArr.get(i).equals(ACCESS_COARSE_LOCATION)) {
                builder.append("[定位]");
            } else if (permissionCancelArr.get(i).equals(CAMERA)) {
                builder.append("[照相机]");
            } else if (permissionCancelArr.get(i).equals(CALL_PHONE)) {
                builder.append("[呼叫电话]");
            }
        }
        return builder.toString();
    }
    /******************************************************权限获取与申请******************************************************/
    /******************************************************进入页面loading******************************************************/

    /**
     * 开启加载loading效果
     */
    public void showLoadingDialog() {
        // Only one loading dialog exists at a time: a first call creates and shows it, later calls
        // show the same instance again until hideLoadingDialog clears the field.
        if (dialog == null) {
            synchronized (ProgressDialog.class) {
                if (dialog == null) {
                    dialog = new ProgressDialog(this);
                    dialog.show();
                }
            }
        } else {
            dialog.show();
            Log.e("ImageViewActivity", "loadingDialog show Onerror:" + "已经存在，但是没有show出来");
        }
    }

    /**
     * 开启加载是显示的文字
     *
     * @param loadingText 加载文字
     * @return 返回Dialog
     */
    public ProgressDialog showLoadingDialog(String loadingText) {
        // Same reuse rule as the no-argument overload, but the text is updated on each call; the
        // returned instance is the one hideLoadingDialog later dismisses.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setText(loadingText);
            dialog.show();
        } else {
            dialog.setText(loadingText);
            dialog.show();
        }
        return dialog;
    }

    /**
     * dialog显示对返回是否关闭dialog操作
     *
     * @param back true back键时不消失 false 可以消失
     */
    public void forbidCancelDialog(boolean back) {
        // Only affects a dialog that already exists; called before showLoadingDialog it does
        // nothing, and a dialog created later starts with ProgressDialog's own setting.
        if (dialog != null) {
            dialog.setOnBackKeyClose(back);
        }
    }

    /**
     * 隐藏加载loading效果
     */
    public void hideLoadingDialog() {
        // Clearing the field makes the next showLoadingDialog create a fresh dialog; with no
        // dialog this does nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /******************************************************进入页面loading******************************************************/


    @Override
    protected void onDestroy() {
        // Releases in order: the network observer, the page manager entry, the presenter (its
        // onDestroy runs, then the reference is dropped), the loading dialog, and the speech
        // controller if xfSpeakInit created one.
        super.onDestroy();
        MyApplication.getInstance().unregisterNetWorkObserver(netWorkObserver);
        ActivityPageManager.getInstance().destoryActivity(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        hideLoadingDialog();
        if (manager != null) {
            manager.destroy();
        }
    }

    /**
     * 初始化注入
     */
    public abstract void initInjector();

    /**
     * Null until xfSpeakInit runs; onPause, onDestroy, speakingText and setSpeakListener all check
     * for null, so speech is opt-in per activity.
     */
    public TTSController manager;

    /**
     * Gets the controller from TTSController.getInstance with this activity and calls init; it
     * must run before speakingText or setSpeakListener have any effect.
     */
    public void xfSpeakInit() {
        manager = TTSController.getInstance(this);
        manager.init();
    }


    /**
     * Short toast through the system Toast directly, separate from the ToastUtils used in
     * noNetWorkShowDialog.
     */
    public void ToastUtil(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }


    /**
     * Does nothing unless xfSpeakInit was called first.
     */
    public void speakingText(String text) {
        if (manager != null) {
            manager.startSpeaking(text);
        }
    }

    /**
     * Same null rule as speakingText; the listener is only handed to an existing controller.
     */
    public void setSpeakListener(TTSController.onCompleteVoiceListener listener){
        if (manager != null) {
            manager.setCompleteSpeakListener(listener);
        }
    }

    /**
     * 全屏填充父布局，包括顶部状态栏的空间
     */
    public FrameLayout fl_main_root;

}
