/*
 * Runs the home screen of a waybill list. MainPresenterImpl loads orders into a shared list that
 * the adapter shows, and it reports back through the IMainView callbacks. Pull-to-refresh and each
 * return from a screen launched with REQUEST_CODE reload that list. Taps on item buttons are
 * routed by the order's status either to presenter requests or to the pickup and detail screens.
 * The activity also records location fixes into a shared global list, schedules an alarm broadcast
 * for the current day, and reacts to a sticky EventBus event while it is resumed.
 */
package com.bellavan.logistics.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.GprsUtil;
import com.bellavan.baseutillib.tools.system.TimeUtil;
import com.bellavan.baseutillib.widget.ball.DraggableFrameLayout;
import com.bellavan.baseutillib.widget.checkbox.SmoothCheckBox;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.MainListAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.GlobalvariableBean;
import com.bellavan.logistics.bean.main.GoodsBean;
import com.bellavan.logistics.bean.main.LocationBean;
import com.bellavan.logistics.bean.main.MainListBean;
import com.bellavan.logistics.bean.main.MainListChildBean;
import com.bellavan.logistics.broadcast.AlarmBroadcastReceiver;
import com.bellavan.logistics.eventbus.bean.UpXinGeToken;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.presenter.main.IMainContact;
import com.bellavan.logistics.presenter.main.MainPresenterImpl;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.view.mergepickup.SupplierListActivity;
import com.bellavan.logistics.view.novicenavigation.NavFirstPageActivity;
import com.bellavan.logistics.view.person.CollectionCashActivity;
import com.bellavan.logistics.view.person.MyAccountActivity;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.WaybillDetailActivity;
import com.bellavan.logistics.widget.dialog.GuidePictureDialog;
import com.bellavan.logistics.widget.notification.NotifManager;
import com.bellavan.logistics.widget.popup.PopupGoodsList;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener, IMainContact.IMainView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.trl_main)
    TwinklingRefreshLayout trlMain;
    @BindView(R.id.empty_main_page)
    RelativeLayout emptyMainPage;
    @BindView(R.id.btn_dont_pay_order)
    ImageView btnDontPayOrder;
    @Inject
    MainPresenterImpl mainPresenterImpl;
    @BindView(R.id.tv_return_warning)
    TextView tvReturnWarning;
    @BindView(R.id.ll_top_notice)
    LinearLayout llTopNotice;
    @BindView(R.id.rl_unpaid_order_view)
    DraggableFrameLayout rlUnpaidOrderView;
    private MainListAdapter madapter;
    /**
     * Order id of the item tapped most recently; jumpActivity reads it, so it opens whichever
     * order was last touched rather than one passed in.
     */
    private long transOrderId;

    private long exitTime = 0;

    /**
     * One request code shared by every PickUpingActivity launch and the write-settings screen, so
     * onActivityResult cannot tell them apart and reloads the list for any of them.
     */
    private final int REQUEST_CODE = 100;

    private MapManager mapManager;

    /**
     * Lets only the first valid location fix trigger uploadLocation; later fixes are just appended
     * to the points list.
     */
    private boolean isFirst = true;

    /**
     * Built lazily on the first "can not send" tap and reused on later taps, so its buttons and
     * texts are set only once.
     */
    private CommonDialog commonDialog;

    /**
     * Mirrors the "no longer prompt" checkbox so the close button knows whether to store the
     * opt-out flag.
     */
    private boolean isNoLongerPrompt = false;
    /**
     * The alarm manager and pending broadcast are kept so onDestroy can cancel the alarm that
     * startAlarm set.
     */
    AlarmManager manager;
    PendingIntent advBroadcast;

    @Override
    public void initInjector() {
        // Fills mainPresenterImpl, so it has to run before findId, which attaches the view to that
        // presenter.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        initTitle();
    }

    private void initTitle() {
        setContentView(R.layout.activity_main);
        setOpenStatusBar(false, R.color.white);
        setBaseBackgroundColor(R.color.gray_a);
        setBackIconVisibility(false);
        setLeftIcon(true);
        setRightImgAndText(R.drawable.ic_return_box, R.string.return_list_text);
        setShownTitle(getResources().getString(com.bellavan.logistics.R.string.logistics));
        // Binding comes after setContentView because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Hands the presenter to the base class and attaches this activity as its view, so
        // presenter callbacks such as updateUi land here.
        mPresenter = mainPresenterImpl;
        mainPresenterImpl.attachView(this);
    }

    @Override
    protected void addOnListener() {
        rl_left.setOnClickListener(this);
        rl_right_up.setOnClickListener(this);
        btnDontPayOrder.setOnClickListener(this);
    }


    @TargetApi(23)
    void checkPermission() {
        if (!Settings.System.canWrite(this)) {
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            setScrennManualMode();
            getScreenBrightness();
            saveScreenBrightness();

        }
    }

    @Override
    protected void processData() {
        initRecyclerView();
        // Clears the global current order id (-1) before the first load; onActivityResult does the
        // same before each reload.
        GlobalvariableBean.transOrderId = -1L;
        startLocation();
        // The first load passes true, while pull-to-refresh passes false.
        mainPresenterImpl.requestWaybillList(true);
        setRefreshLayout();

        mainPresenterImpl.reqServicePhone();
        mainPresenterImpl.reqIsGetOrder();

    }

    private void initRecyclerView() {
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the presenter's getList(), and onItemChildClick indexes that
        // same getList() by adapter position, so the two must stay in step.
        madapter = new MainListAdapter(mainPresenterImpl.getList());
        rlv.setAdapter(madapter);
        madapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainPresenterImpl.getReturnGoodsData();
        // Registering here and unregistering in onPause keeps the pair balanced across resume
        // cycles. A sticky UpXinGeToken posted earlier is delivered as soon as registration
        // happens.
        EventBus.getDefault().register(this);
        startAlarm();
    }

    private void startAlarm() {
        // Builds today's date plus a fixed 15:00:00 and parses it back into epoch milliseconds for
        // the alarm.
        String time = TimeUtil.getCurrentYMD() + " 15:00:00";
        manager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmBroadcastReceiver.class);
        intent.setAction("com.ppy.alarm");
        // Same context, request code 0 and an equal intent each time, so every resume reuses one
        // PendingIntent and set() replaces the earlier alarm instead of stacking a new one. If
        // 15:00 has already passed today, AlarmManager fires it at once.
        advBroadcast = PendingIntent.getBroadcast(this, 0, intent, 0);
        manager.set(AlarmManager.RTC_WAKEUP, TimeUtil.parseTime(time, "yyyy-MM-dd HH:mm:ss").getTime(), advBroadcast);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSupplierScanStateEvent(UpXinGeToken upXinGeToken) {
        // Removing the sticky event after handling it stops the token upload from running again on
        // the next resume.
        if (upXinGeToken != null) {
            mainPresenterImpl.upXinGeToken();
            EventBus.getDefault().removeStickyEvent(upXinGeToken);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void setRefreshLayout() {
        ProgressLayout header = new ProgressLayout(this);
        trlMain.setHeaderView(header);
        trlMain.setHeaderHeight(60);
        trlMain.setBottomHeight(30);
        trlMain.setEnableOverScroll(false);
        trlMain.setEnableLoadmore(false);
        trlMain.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reloads with false; hideProgress ends the refresh animation when the presenter
                // reports completion.
                mainPresenterImpl.requestWaybillList(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                startActivity(new Intent(this, MyAccountActivity.class));
                // Custom enter and exit animations are used only for the account screen.
                overridePendingTransition(R.anim.activity_mycount_in, R.anim.activity_mycount_out);
                break;
            case R.id.rl_right_up:
                startActivity(new Intent(this, ReturnOfGoodsListActivity.class));
                break;
            case R.id.btn_dont_pay_order:
                startActivity(new Intent(this, SupplierListActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the app to the home screen instead of closing this activity
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(Intent.ACTION_MAIN);

            // Returning true after launching the home intent consumes the key, so the default back
            // handling never finishes this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.addCategory(Intent.CATEGORY_HOME);

            this.startActivity(intent);

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        // Also stops the pull-to-refresh header, because both the dialog-driven load and the
        // refresh end through this one callback.
        trlMain.finishRefreshing();
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the order behind the tapped item and stores its id in the field before branching,
        // so jumpActivity and the dialogs below see the same order.
        transOrderId = ((MainListChildBean) ((MainListBean) mainPresenterImpl.getList().get(position)).t).transOrderId;
        switch (view.getId()) {
            case R.id.tv_list_count:
                mainPresenterImpl.getGoodsList(transOrderId, position);
                break;
            case R.id.tv_pickup:
                // The status codes pick the action: -100 asks the presenter to confirm, 0 starts
                // pickup through the presenter, 200 opens the pickup screen, and 400 opens it with
                // extra "status" = 1. Any other value does nothing.
                switch (((MainListChildBean) ((MainListBean) mainPresenterImpl.getList().get(position)).t).transOrderStatus) {
                    case -100:
                        mainPresenterImpl.getSurePickOrder(transOrderId, position);
                        break;
                    case 0:
                        mainPresenterImpl.requestStartPickup(transOrderId);
                        break;
                    case 200:
                        // NoDoubleClick guards each screen launch so a fast double tap does not
                        // open two pickup screens.
                        if (NoDoubleClick.noDoubleClick()) {
                            Intent pickIntent = new Intent(this, PickUpingActivity.class);
                            pickIntent.putExtra("transOrderId", transOrderId);
                            startActivityForResult(pickIntent, REQUEST_CODE);
                        }
                        break;
                    case 400:
                        if (NoDoubleClick.noDoubleClick()) {
                            Intent intent = new Intent(this, PickUpingActivity.class);
                            intent.putExtra("transOrderId", transOrderId);
                            intent.putExtra("status", 1);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                        break;
                }
                break;
            case R.id.tv_can_not_send:
                {
                    if (commonDialog == null) {
                        // The positive button leads to initPhonePermission to place a call; the
                        // negative button only closes the dialog.
                        commonDialog = new CommonDialog(this).builder().setTitle("无法配送？").setMsg("如果您无法完成此单的配送，请联系客服人员").setMsgGravity(Gravity.START).setPositiveButton("联系客服",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initPhonePermission();
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setNegativeTextColor(R.color.black);
                    }
                    commonDialog.show();
                }
                break;
            case R.id.tv_check:
            // Both the check text and the map icon open the same detail screen for the stored
            // order.
            case R.id.iv_map:
                if (NoDoubleClick.noDoubleClick()) {
                    Intent intent = new Intent(this, WaybillDetailActivity.class);
                    intent.putExtra("transOrderId", transOrderId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void notiEnable() {
        if (!NotifManager.getNotiEnabled(MyApplication.getContext())) {
            String con = SharePrefUtil.getString(this, "noti_is_again_show");
            if (con == null) {
                dialogNotice();
            }
        }
    }

    /**
     * Shows a non-cancelable notice about disabled notifications. The opt-out flag is written only
     * when the box is checked and the close button is pressed; the positive button opens the
     * system settings screen instead.
     */
    private void dialogNotice() {
        CommonDialog msg = new CommonDialog(this);
        msg.builder().setTitle("温馨提示").setNoLongerPrompt(true, new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                isNoLongerPrompt = isChecked;
            }
        }).setMsg("您的通知权限未开启，请到该应用的通知管理打开允许通知应用，否则会影响一些信息提示无法显示").setNegativeButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNoLongerPrompt) {
                    SharePrefUtil.putString(MainActivity.this, "noti_is_again_show", "noti_is_again_show");
                }
            }
        }).setPositiveButton("去打开", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new android.content.Intent("android.settings.SETTINGS");
                startActivity(intent);
            }
        }).setCancelable(false).show();
        msg.setDialogOnTouchClose(false, null);
    }

    private boolean caculTime(long finishTime) {
        // two hours in milliseconds
        long timeStamp = System.currentTimeMillis() + 7200000L;
        return timeStamp > finishTime;
    }

    private void initPhonePermission() {
        // The stored phone is read before the permission request and captured by the callback.
        // When it is null, the number from the setting_contact_phone resource is dialled instead.
        String phone = SharePrefUtil.getString(MyApplication.getContext(), "phone");
        requestRunPermission(new String[]{Manifest.permission.CALL_PHONE}, new PermissionManager.PermissionListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onGranted() {
                if (phone!=null) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getResources().getString(R.string.setting_contact_phone)));
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // A denial and a "don't ask again" refusal go to different base-class dialogs.
                cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.CALL_PHONE});
            }

            @Override
            public void onNoAsked(List<String> permissions) {
                userRefusePermissionsDialog(permissions);
            }
        });
    }

    @Override
    public void updateUi() {
        // Refreshes the whole list after the presenter has changed the data behind getList().
        madapter.notifyDataSetChanged();
    }

    @Override
    public void jumpActivity() {
        Intent intent = new Intent(this, PickUpingActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        // Uses REQUEST_CODE so that returning from pickup resets the global order id and reloads
        // the list.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void setEmptyPageShow(List<MainListBean> list) {
        // The empty page shows only when the presenter's list has no items, and hides again as
        // soon as it has at least one.
        if (list.size() >0) {
            emptyMainPage.setVisibility(View.GONE);
        }else {
            emptyMainPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setGoodsListDialog(List<GoodsBean> data, int position) {
        String title = "";
        // The title joins the item's goodsKind and goodsCount with the two unit words; for
        // example, kind 3 and count 12 give "3种12件".
        title = ((MainListChildBean) ((MainListBean) mainPresenterImpl.getList().get(
                position)).t).goodsKind + "种"+ ((MainListChildBean) ((MainListBean) mainPresenterImpl.getList().get(
                position)).t).goodsCount + "件";
        PopupGoodsList popupGoodsList = new PopupGoodsList(this);
        popupGoodsList.showPopupWindow();
        popupGoodsList.setTitle(title, "");
        popupGoodsList.setData(data);
    }

    @Override
    public void showCollecationCashDialog(String msg) {
        new CommonDialog(this).builder().setTitle("接单提醒").setMsg(msg).setPositiveButton("去支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CollectionCashActivity.class));
            }
        }).setNegativeButton("稍后再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    @Override
    public void setUnpaidOrders(int dataCount) {

    }

    @Override
    public void setIsOrder(boolean isFirstOrder) {
        if (isFirstOrder) {
            newGuideDialog();
        }
    }

    @Override
    public void setReturnListRedPointNum(String count) {
        // A null, empty or "0" count hides the badge on the right button, while a value such as
        // "5" shows it with that text.
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            setRightRedPoint(false, "");
        } else {
            setRightRedPoint(true, count);
        }
    }

    @Override
    public void setReturnWarnShow(String msg) {
        // The bar is shown even for an empty message, in which case it keeps whatever text it had
        // before.
        llTopNotice.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(msg)) {
            tvReturnWarning.setText(msg);
        }
    }

    @Override
    public void setReturnWarnHide() {
        llTopNotice.setVisibility(View.GONE);
    }

    private void newGuideDialog() {
        // A non-null stored flag means the guide was already opened once, so the dialog is
        // skipped. The flag is written only when the guide image is tapped, so dismissing the
        // dialog any other way shows it again later.
        String string = SharePrefUtil.getString(this, "installFlagGuideFlow");
        if (string != null) {
            return;
        }
        GuidePictureDialog guidePictureDialog = new GuidePictureDialog(this);
        guidePictureDialog.builder().setImgOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NavFirstPageActivity.class));
                SharePrefUtil.putString(MainActivity.this, "installFlagGuideFlow", "installFlagGuideFlow");
            }
        }).show();
        // The dialog can be closed neither by back nor by touching outside, so the image tap is
        // its only way forward.
        guidePictureDialog.setCancelable(false);
        guidePictureDialog.setDialogOnTouchClose(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE) {

            // Any return with REQUEST_CODE clears the global order id and does a full reload,
            // whatever the result code.
            GlobalvariableBean.transOrderId = -1;
            mainPresenterImpl.requestWaybillList(true);
        }
    }

    /**
     * Switches the system brightness mode to manual only when it is currently automatic; otherwise
     * it changes nothing. Writing system settings needs the grant that checkPermission checks for.
     */
    public void setScrennManualMode() {
        ContentResolver localContentResolver = getContentResolver();

        int screenMode = 0;

        try {

            screenMode = Settings.System.getInt(localContentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);

            if (screenMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
            {
                Settings.System.putInt(localContentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

            }


        } catch (Settings.SettingNotFoundException localSettingNotFoundException) {

            // If the mode setting does not exist, the error is only printed and the mode stays
            // unchanged.
            localSettingNotFoundException.printStackTrace();

        }

    }

    private int getScreenBrightness() {

        ContentResolver localContentResolver = getContentResolver();

        // Falls back to 125 when the system has no brightness value.
        int screenBrightness = Settings.System.getInt(localContentResolver, Settings.System.SCREEN_BRIGHTNESS, 125);

        return screenBrightness;

    }

    private void saveScreenBrightness() {
        // Brightness is set only after forcing manual mode, since automatic mode would override
        // the fixed value of 255, the top of the range.
        setScrennManualMode();
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    private void startLocation() {
        mapManager = new MapManager(this);
        mapManager.initLocationClient(false, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A fix counts as valid only when both latitude and longitude are non-zero; a fix
                // with either one at zero goes to the GPS check instead.
                if (amapLocation.getLatitude() != 0 && amapLocation.getLongitude() != 0) {
                    // Each valid fix is timestamped with the device clock and appended to the
                    // shared global points list.
                    GlobalvariableBean.points.add(new LocationBean(amapLocation.getLatitude(), amapLocation.getLongitude(), System.currentTimeMillis()));
                    if (isFirst) {
                        mainPresenterImpl.uploadLocation();
                        isFirst = false;
                    }
                } else {
                    if (!GprsUtil.isOPen(MainActivity.this)) {
                        noGprsShowDialog();
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the location client and cancels the pending alarm so neither outlives the
        // activity; the null checks cover the case where startLocation or startAlarm never ran.
        if (mapManager != null) {
            mapManager.destroyClient();
            mapManager = null;
        }
        if (manager != null && advBroadcast != null) {
            manager.cancel(advBroadcast);
        }

    }
}
