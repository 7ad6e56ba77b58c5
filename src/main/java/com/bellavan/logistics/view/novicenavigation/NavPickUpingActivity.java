/*
 * Drives a courier's pickup or delivery screen: it shows the map, numbers a marker for each stop,
 * picks the current stop, shows its name, address, phone and distance, and can plan and show
 * turn-by-turn driving navigation to it. The first valid location fix centers the camera and asks
 * the presenter for data. The presenter's callbacks (refreshUi, updateUi, updateDistance,
 * setStatus) then rebuild markers and labels from its pickup and send lists. The field
 * activityStatus picks which list is used. The shared NavigationManager reports a planned route
 * through calSucUpdateBtnUI, which swaps the plain map for the navigation view. Timed voice
 * prompts start ten seconds after processData.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.bellavan.baseutillib.bean.DialogChangeDistanceBean;
import com.bellavan.baseutillib.tools.system.DoubleUtil;
import com.bellavan.baseutillib.tools.system.GprsUtil;
import com.bellavan.baseutillib.widget.dialog.ChangeDistanceDialog;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.GlobalvariableBean;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.main.LocationBean;
import com.bellavan.logistics.bean.pickup.WayDetailBean;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.map.NavigationManager;
import com.bellavan.logistics.presenter.novicenavigation.NavPickupPresenterImpl;
import com.bellavan.logistics.presenter.waybill.IPickupContact;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.view.panorama.PanoramaActivity;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * describe:运单详情取货
 */
public class NavPickUpingActivity extends BaseActivity implements IPickupContact.IPickupView, AMap.OnMyLocationChangeListener,
        NavigationManager.CalcuSuccessListener
        , NavigationManager.UpdateDistanceListener, View.OnClickListener {


    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_pickup_points)
    TextView tvPickupPoints;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    private long transOrderId;
    private MapManager mapManager;
    /**
     * Read from the "status" extra and replaceable later by setStatus; most branches test for 0
     * and treat any other value as delivery, but slideUnlockInit tests for 1 instead.
     */
    private int activityStatus; //0: 取貨  1：送货
    /**
     * True until the first location fix with non-zero coordinates; only that fix centers the
     * camera and triggers the presenter's first data request.
     */
    private boolean isFirstLocation = true;//第一次定位
    /**
     * Stays 0 until a valid fix arrives; the panorama click checks for 0 to mean no position yet.
     */
    private double locLatitude = 0;//当前定位纬度
    private double locLongitude = 0;//当前定位经度
    @Inject
    NavPickupPresenterImpl pickupPresenterImpl;
    private WayDetailBean detailBean;
    /**
     * Index into the presenter's pickup list. It keeps its last value (0 at start) when
     * setPointAddressDistance finds no stop with status 0 or 20.
     */
    private int pickupSelectPostion;//要去取货点的下标默认第一个
    private String pickUpNum;
    private String sendNum;
    /**
     * Running marker counter; updateUi resets it to 0 and changeInfoAndMark increments it before
     * use, so markers are labelled 1, 2, 3 and onward.
     */
    private int storeNo;
    private String firstpage;//判断从哪个activity过来的
    private String phoneNum;
    private NavigationManager navigationManager;
    /**
     * Starts true, so routes are planned automatically when stops load; the first tap on the
     * navigation icon turns navigation off.
     */
    private boolean isNavigationing = true;
    /**
     * Bound to the main looper so the delayed speech callbacks run on the UI thread; onDestroy
     * clears this handler's pending callbacks.
     */
    private final Handler speakHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        // initTitle must run first because it inflates the layout and binds the ButterKnife
        // fields; mapView and mAMapNaviView are null before that.
        initTitle();
        mapView.onCreate(savedInstanceState);
        mAMapNaviView.onCreate(savedInstanceState);
        initLocationAMap();
        initNavigation();

    }



    /**
     * 初始化导航
     */
    private void initNavigation() {
        // NavigationManager is obtained as a shared instance, so this activity registers itself as
        // both route-calculated and distance listener and releases it in onDestroy.
        navigationManager = NavigationManager.getInstance();
        // Uses the application context rather than the activity for the navigation engine, with
        // the bound navigation view as its display.
        navigationManager.initNav(MyApplication.getContext(), mAMapNaviView, true);
        navigationManager.setOnCalcuSuccessListener(this);
        navigationManager.setOnupdateDistanceListener(this);
    }

    private void initTitle() {
        setContentView(R.layout.activity_nav_pick_uping);
        setBackIconVisibility(true);
        setLeftIcon(false);
        ButterKnife.bind(this);
    }

    private void initLocationAMap() {
        mapManager = new MapManager(this);
        mapManager.initAMap(mapView);
        mapManager.initUISetting();
        mapManager.setUIZoom(false);//不显示缩放大小
        mapManager.setUIScale(false);//不显示比例尺
        mapManager.setLocationAMap(false);//禁止路面的放大缩小
        // Location updates from the map are delivered to onMyLocationChange, which is where data
        // loading begins.
        mapManager.setAMapLocationChangeListener(this);
        mapManager.setUILogo(false);
    }

    @Override
    protected void findId() {
        // The injected presenter is also stored in the base class field and attached to this view,
        // so its callbacks reach the IPickupView methods below.
        mPresenter = pickupPresenterImpl;
        pickupPresenterImpl.isNeedLogin(false);
        pickupPresenterImpl.attachView(this);

        // transOrderId defaults to 0 and activityStatus defaults to pickup (0) when the starting
        // intent lacks these extras.
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        activityStatus = getIntent().getIntExtra("status", 0);
        pickUpNum = getIntent().getStringExtra("pickUpNum");
        sendNum = getIntent().getStringExtra("sendNum");
        firstpage = getIntent().getStringExtra("firstpage");

        // Routes back-icon taps to onClick below; addOnListener assigns another listener to the
        // same view, and whichever is set last is the one that stays.
        ll_back_icon.setOnClickListener(this);
    }

    @Override
    protected void addOnListener() {
        ll_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports RESULT_OK to the caller before closing, unlike onBackPressed, which
                // finishes without setting a result.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void processData() {
        // Asks for fine location first; the voice prompts are only scheduled after that, ten
        // seconds later, on speakHandler so onDestroy can cancel them.
        setPermission();
        speakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activityStatus == 0) {
                    initSpeak();
                } else {
                    initSendPlanSpeak();
                }
            }
        }, 10 * 1000);
    }

    /**
     * 语音提示初始化
     */
    private void initSpeak() {
        // The speech engine is set up before any speakingText call. The following posts with equal
        // delays run in the order they were posted, so the prompts play in sequence.
        xfSpeakInit();
        // Each prompt uses a new main-looper Handler rather than speakHandler, so
        // removeCallbacksAndMessages in onDestroy does not cancel these.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText("");
            }
        }, 10);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText(getString(R.string.nav_page_voice_2_1)
                        + getString(R.string.nav_page_voice_2_2));

            }
        }, 500);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText(getString(R.string.nav_page_voice_2_3));

            }
        }, 500);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText(getString(R.string.nav_page_voice_2_4));

            }
        }, 500);

    }

    /**
     * 语音提示初始化配送计划
     */

    private void initSendPlanSpeak() {
        // Same pattern as initSpeak, with a single delivery-plan prompt queued after the empty
        // call.
        xfSpeakInit();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText("");
            }
        }, 10);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText(getString(R.string.nav_page_voice_5_3));

            }
        }, 10);

    }

    @OnClick({R.id.iv_panorama, R.id.iv_navigation, R.id.iv_phone, R.id.ll_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation://导航
                // The toggle flips first, so the branch below runs for the new state: true plans a
                // route from the current fix, false tears navigation down.
                isNavigationing = !isNavigationing;
                if (isNavigationing) {
                    if (activityStatus == 0) {
                        // The bounds check prevents an IndexOutOfBoundsException when the list is
                        // empty or still unloaded. Nothing is planned in that case, and the icon
                        // still counts as toggled on.
                        if (pickupSelectPostion < pickupPresenterImpl.getPickupList().size()) {
                            // The success callback calcuSucUpdateBtnUI, rather than this call, is
                            // what switches to the navigation view.
                            navigationManager.setParamsTocalculateDriveRoute(new NaviLatLng(locLatitude, locLongitude), new NaviLatLng(pickupPresenterImpl.getPickupList().get(pickupSelectPostion).latitudeid, pickupPresenterImpl.getPickupList().get(pickupSelectPostion).longitude));
                        }
                    } else if (sendSelectPostion < pickupPresenterImpl.getSendList().size()) {
                        navigationManager.setParamsTocalculateDriveRoute(new NaviLatLng(locLatitude, locLongitude), new NaviLatLng(pickupPresenterImpl.getSendList().get(sendSelectPostion).latitudeid, pickupPresenterImpl.getSendList().get(sendSelectPostion).longitude));
                    }

                } else {
                    // Going back to the plain map hides the navigation view and restores the
                    // navigation icon that calSucUpdateBtnUI replaced.
                    navigationManager.stopNavigation();
                    mapView.setVisibility(View.VISIBLE);
                    mAMapNaviView.setVisibility(View.GONE);
                    ivNavigation.setImageResource(R.drawable.ic_navigation);

                }
                break;
            case R.id.iv_panorama://全景图
                // Requires both a selected stop and a location fix; locLatitude of 0 is the marker
                // for no fix yet.
                if (detailBean != null && locLatitude != 0) {
                    Intent intent = new Intent(this, PanoramaActivity.class);
                    intent.putExtra("lat", locLatitude);//本人的经纬度
                    intent.putExtra("lon", locLongitude);
                    intent.putExtra("userLat", detailBean.latitudeid);//目标的经纬度
                    intent.putExtra("userLon", detailBean.longitude);
                    startActivity(intent);
                }
                break;
            case R.id.iv_phone:
                if (phoneNum != null) {
                    // The number comes from the current stop's phoneNumber and is set in
                    // setPointAddressDistance. The call itself only starts after the dialog's
                    // confirm button and the CALL_PHONE permission.
                    callDialog(phoneNum);
                }
                break;
            case R.id.ll_change:
                changeDistanceDialog();
                break;
        }
    }

    /**
     * Confirmation dialog before dialing; the negative button only dismisses.
     */
    public void callDialog(final String phoneNum) {
        new CommonDialog(this).builder()
                .setTitle("拨打提示")
                .setMsg("确定拨打:" + phoneNum + "?")
                .setPositiveButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPhonePermission(phoneNum);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    private CommonDialog commonDialog;

    /**
     * Index into the presenter's send list, chosen in setPointAddressDistance.
     */
    private int sendSelectPostion;
    /**
     * Cleared when a delivery stop has status 20 and never set back to true in this class, so
     * switching destinations stays blocked for the rest of the activity.
     */
    private boolean canChangeDistance = true;

    /**
     * 切换目的地
     */
    private void changeDistanceDialog() {
        ArrayList<DialogChangeDistanceBean> changeBeanList = new ArrayList<>();//改变距离的对象
        // Each stop becomes one row. A stop with status 0 is "1" if it is the current index and
        // "2" otherwise. Any other status gives "3". For example, statuses [1, 0, 0] with index 1
        // give "3", "1", "2".
        if (activityStatus == 0) {//取货
            for (int i = 0; i < pickupPresenterImpl.getPickupList().size(); i++) {
                DialogChangeDistanceBean dialogBean = new DialogChangeDistanceBean();
                if (pickupPresenterImpl.getPickupList().get(i).status == 0) {
                    if (pickupSelectPostion == i) {
                        dialogBean.selectState = "1";//選中
                    } else {
                        dialogBean.selectState = "2";//未選中
                    }
                } else {
                    dialogBean.selectState = "3";//已完成
                }
                dialogBean.address = pickupPresenterImpl.getPickupList().get(i).address;
                dialogBean.storeName = pickupPresenterImpl.getPickupList().get(i).pickupPoint;
                changeBeanList.add(dialogBean);
            }
            showChangeDistanceDialog(changeBeanList);
        } else {//送货
            // When a delivery is already under way, an explanatory dialog replaces the destination
            // list.
            if (canChangeDistance) {
                for (int i = 0; i < pickupPresenterImpl.getSendList().size(); i++) {
                    DialogChangeDistanceBean dialogBean = new DialogChangeDistanceBean();
                    if (pickupPresenterImpl.getSendList().get(i).status == 0) {
                        if (sendSelectPostion == i) {
                            dialogBean.selectState = "1";//選中
                        } else {
                            dialogBean.selectState = "2";//未選中
                        }
                    } else {
                        dialogBean.selectState = "3";//已完成
                    }
                    dialogBean.address = pickupPresenterImpl.getSendList().get(i).address;
                    dialogBean.storeName = pickupPresenterImpl.getSendList().get(i).pickupPoint;
                    changeBeanList.add(dialogBean);
                }
                showChangeDistanceDialog(changeBeanList);

            } else {
                if (commonDialog == null) {
                    commonDialog = new CommonDialog(this);
                }
                commonDialog.builder()
                        .setTitle("无法切换目的地")
                        .setMsg("确定调转送货点继续确认订单")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        }
    }

    private void showChangeDistanceDialog(ArrayList<DialogChangeDistanceBean> changeBeanList) {
        new ChangeDistanceDialog(this).builder(0)
                .setTitle("请选择要切换的目的地")
                .setCountList(changeBeanList)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确认", new ChangeDistanceDialog.onSelectedListenter() {
                    @Override
                    public void selectedPosition(int position) {
                    }
                }).show();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Fixes at exactly 0 latitude or longitude are treated as invalid, so they never overwrite
        // the last good position.
        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
            locLatitude = location.getLatitude();
            locLongitude = location.getLongitude();
            // Every valid fix is appended to the static GlobalvariableBean.points list, which
            // grows for as long as updates arrive.
            GlobalvariableBean.points.add(new LocationBean(locLatitude, locLongitude, System.currentTimeMillis()));
            if (isFirstLocation) {
                mapManager.setChangeCamera(new LatLng(locLatitude, locLongitude));
                // Data is requested with the first fix so that distances and routes start from a
                // real position rather than 0,0.
                pickupPresenterImpl.requestData(activityStatus, pickUpNum, sendNum, locLatitude, locLongitude);
            }
            // Set after the check so the first valid fix alone does the camera move and data
            // request.
            isFirstLocation = false;
        } else {
            // An invalid fix alone does not prompt the user; the GPS dialog appears only when
            // GprsUtil.isOPen returns false.
            if (!GprsUtil.isOPen(this)) {
                noGprsShowDialog();
            }
        }
    }


    @Override
    public void refreshUi() {
        // Reloads the order detail around the latest known position, which is 0,0 if no valid fix
        // has arrived yet.
        pickupPresenterImpl.requestDetail(transOrderId, locLatitude, locLongitude);

    }

    /**
     * 更新detail UI后marker
     */
    @Override
    public void updateUi() {
        // Markers are rebuilt from scratch: the counter resets, old markers are removed, and
        // pickup stops are numbered before send stops. For example, 2 pickups and 3 deliveries
        // give labels 1–2 then 3–5.
        storeNo = 0;
        mapManager.clearMarker();//移除了标记
        for (int i = 0; i < pickupPresenterImpl.getPickupList().size(); i++) {//更新marker,底部详情状态
            changeInfoAndMark(pickupPresenterImpl.getPickupList().get(i));
        }
        for (int i = 0; i < pickupPresenterImpl.getSendList().size(); i++) {//更新marker,底部详情状态
            changeInfoAndMark(pickupPresenterImpl.getSendList().get(i));
        }
        setPointAddressDistance();
        // Re-registers the bottom button's click handler so it acts on the indices just chosen.
        slideUnlockInit();//底部按钮跳转至下一个页面
    }

    /**
     * 设置地址，距离
     */
    private void setPointAddressDistance() {
        if (activityStatus == 0) {//判断取货点在那个页面
            // Picks the first pickup stop whose status is 0 or 20; the loop breaks on the first
            // match, so earlier stops win.
            for (int i = 0; i < pickupPresenterImpl.getPickupList().size(); i++) {//第一个取货点订单正在执行
                if (pickupPresenterImpl.getPickupList().get(i).status == 0
                        || pickupPresenterImpl.getPickupList().get(i).status == 20) {
                    pickupSelectPostion = i;
                    break;
                }
            }
            setShownTitle(getResources().getString(R.string.pickuping));
            // With an empty list nothing below runs, and detailBean and phoneNum keep earlier
            // values, which may be null.
            if (pickupPresenterImpl.getPickupList().size() > 0) {
                detailBean = pickupPresenterImpl.getPickupList().get(pickupSelectPostion);
                phoneNum = detailBean.phoneNumber;//设置电话号码
                tvPickupPoints.setText("去取货点:" + detailBean.pickupPoint);
                String posi = "到达取货点:" + detailBean.pickupPoint;
                // Shrinks the button text as the label grows. The prefix is 6 characters, so a
                // 12-character point name gives length 18 and size 14, a 14-character name gives
                // 20 and size 12, and 10 characters or fewer keep the layout's size.
                if (posi.length() > 16 && posi.length() <= 19) {
                    btnNext.setTextSize(14);
                } else if (posi.length() > 19) {
                    btnNext.setTextSize(12);
                }
                btnNext.setText(posi);
                tvAddress.setText(detailBean.address);
                // The straight-line distance is computed by the presenter and shown later through
                // updateDistance.
                pickupPresenterImpl.calculateMapDistance(locLatitude, locLongitude, detailBean.latitudeid, detailBean.longitude);
                if (isNavigationing) {
                    //计算路线
                    navigationManager.stopNavigation();
                    navigationManager.setParamsTocalculateDriveRoute(new NaviLatLng(locLatitude, locLongitude), new NaviLatLng(detailBean.latitudeid, detailBean.longitude));
                }
            }
        } else {
            for (int i = 0; i < pickupPresenterImpl.getSendList().size(); i++) {//正在执行的送货点
                // A delivery stop with status 20 takes priority over any status-0 stop and locks
                // the selection by clearing canChangeDistance.
                if (pickupPresenterImpl.getSendList().get(i).status == 20) {
                    sendSelectPostion = i;
                    canChangeDistance = false;
                    break;
                }

            }
            if (canChangeDistance) {
                // Only when no stop is locked does the first status-0 delivery become current;
                // otherwise sendSelectPostion keeps its previous value.
                for (int i = 0; i < pickupPresenterImpl.getSendList().size(); i++) {//第一个未完成的送货点
                    if (pickupPresenterImpl.getSendList().get(i).status == 0) {
                        sendSelectPostion = i;
                        break;
                    }
                }
            }
            setShownTitle(getResources().getString(R.string.send_goods));
            if (pickupPresenterImpl.getSendList().size() > 0) {
                detailBean = pickupPresenterImpl.getSendList().get(sendSelectPostion);
                phoneNum = detailBean.phoneNumber;//设置电话号码
                tvPickupPoints.setText("去送货点:" + detailBean.pickupPoint);
                // Same sizing rule as the pickup label, with a 5-character prefix, so names up to
                // 11 characters keep the default size.
                String posi = "右滑到达:" + detailBean.pickupPoint;
                if (posi.length() > 16 && posi.length() <= 19) {
                    btnNext.setTextSize(14);
                } else if (posi.length() > 19) {
                    btnNext.setTextSize(12);
                }
                btnNext.setText(posi);
                tvAddress.setText(detailBean.address);
                pickupPresenterImpl.calculateMapDistance(locLatitude, locLongitude, detailBean.latitudeid, detailBean.longitude);
                if (isNavigationing) {
                    //计算路线
                    navigationManager.stopNavigation();
                    navigationManager.setParamsTocalculateDriveRoute(new NaviLatLng(locLatitude, locLongitude), new NaviLatLng(detailBean.latitudeid, detailBean.longitude));
                }
            }

        }

    }


    private void changeInfoAndMark(WayDetailBean wayDetailBean) {
        storeNo++;
        // storeNo is incremented before use, so the first marker gets "1".
        mapManager.addBillwayDetailCustomMarkersToMap(this, storeNo+"",wayDetailBean, wayDetailBean.pickupPoint, wayDetailBean.latitudeid, wayDetailBean.longitude);
    }

    @Override
    public void calSucUpdateBtnUI() {
        // Called by NavigationManager once a route is calculated; it is the only place that
        // reveals the navigation view.
        mapView.setVisibility(View.GONE);
        mAMapNaviView.setVisibility(View.VISIBLE);
        ivNavigation.setImageResource(R.drawable.ic_exit_navigation);
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    // 装货中和最后的跳转到下一个页面
    private void slideUnlockInit() {



        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delivery mode opens the arrival screen with the sendNum and an isFinish of "10";
                // FLAG_ACTIVITY_NEW_TASK is set on that intent.
                if (activityStatus == 1) {
                    Intent intent = new Intent(NavPickUpingActivity.this, NavArrivedSendActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("sendNum", sendNum);//提交sendNum
                    intent.putExtra("isFinish", "10");
                    startActivity(intent);
                } else if (pickupSelectPostion < pickupPresenterImpl.getPickupList().size()) {
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing arrival screen in the task
                    // instead of stacking another copy.
                    Intent intent = new Intent(NavPickUpingActivity.this, NavArrivedPickupActivity.class);
                    intent.putExtra("transOrderId", transOrderId);//提交运单ID
                    intent.putExtra("pickUpNum", pickUpNum);//提交pickUpNum
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("pickupOrderId", pickupPresenterImpl.getPickupList().get(pickupSelectPostion).id);
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * 跳转到下一个页面
     */
    public void intentNextPage() {

        // Unlike the button handler, this only checks that the list is non-empty, not that
        // pickupSelectPostion is inside it.
        if (pickupPresenterImpl.getPickupList().size() > 0) {
            Intent intent = new Intent(this, ArrivedPickupActivity.class);
            intent.putExtra("transOrderId", transOrderId);//提交运单ID
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("pickupOrderId", pickupPresenterImpl.getPickupList().get(pickupSelectPostion).id);
            startActivity(intent);
        }
    }

    /**
     * 计算两点之间距离
     */
    private int cucalDistance() {
        if (GlobalvariableBean.points.size() == 0) {
            return 0;
        }
        LocationBean locationBean = GlobalvariableBean.points.get(GlobalvariableBean.points.size() - 1);//获取最后一个元素
        LatLng startLocation = new LatLng(locationBean.latitude, locationBean.longitude);
        LatLng endLocation = new LatLng(pickupPresenterImpl.getPickupList().get(pickupSelectPostion).latitudeid, pickupPresenterImpl.getPickupList().get(pickupSelectPostion).longitude);
        int distance = (int) AMapUtils.calculateLineDistance(startLocation, endLocation);
        return distance;
    }

    private void dialogNotice(int pickupOrdersize) {
        final CommonDialog dialog = new CommonDialog(NavPickUpingActivity.this);
        dialog.builder().setTitle("温馨提示")
                .setMsg("当前距离供应商较远，请到达后再进行此操作")
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * 修改UI
     *
     * @param distance
     */
    @Override
    public void updateDistance(int distance) {
        // Above 1000 m the value is shown in kilometres. For example, 1500 becomes 1.5, which goes
        // to DoubleUtil.roundToStr with 2 and then gets "km". Exactly 1000 still shows "1000m".
        if (distance > 1000) {
            tvDistance.setText(DoubleUtil.roundToStr(distance / 1000.0, 2) + "km");
        } else {
            tvDistance.setText(distance + "m");
        }
    }


    /**
     * 定位权限
     */
    private void setPermission() {
        // Runtime permission requests only exist from Android 6.0 on; older versions grant at
        // install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRunPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    new PermissionManager.PermissionListener() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {

                            // A plain denial goes to cancelPermissionDialog; a denial the system
                            // will no longer prompt for goes to userRefusePermissionsDialog
                            // instead.
                            cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                        }

                        @Override
                        public void onNoAsked(List<String> deniedPermission) {
                            userRefusePermissionsDialog(deniedPermission);
                        }
                    });

        }
    }

    @Override
    public void againUpdateData() {
        // Same reload as refreshUi, using the latest known position.
        pickupPresenterImpl.requestDetail(transOrderId, locLatitude, locLongitude);
    }

    @Override
    public void initSuccess() {

    }

    @Override
    public void setDistanceInfo(CommonDataDic data) {
        
    }

    @Override
    public void setStatus(int i) {
        // Lets the presenter switch between pickup and delivery mode after the intent value was
        // read; later branching uses the new value.
        this.activityStatus = i;
    }

    @Override
    public void arriveDestination() {

    }

    /**
     * The lint warning is silenced because ACTION_CALL is started only from onGranted, after
     * CALL_PHONE has been granted.
     */
    @SuppressLint("MissingPermission")
    private void initPhonePermission(final String phoneNum) {
        requestRunPermission(new String[]{Manifest.permission.CALL_PHONE}, new PermissionManager.PermissionListener() {
            @Override
            public void onGranted() {
                // ACTION_CALL dials immediately without the dialer's confirmation, which is why
                // the confirmation dialog comes first in callDialog.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));//调用系统自带电话，方法
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.CALL_PHONE});
            }

            @Override
            public void onNoAsked(List<String> deniedPermission) {
                userRefusePermissionsDialog(deniedPermission);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both map views follow the activity lifecycle, as the AMap views require onCreate,
        // onResume, onPause, onSaveInstanceState and onDestroy forwarding.
        mAMapNaviView.onResume();
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        mAMapNaviView.onPause();
        // firstpage is cleared whenever the screen goes to the background.
        firstpage = null;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each map view saves its own state into the same bundle that onCreate later passes back
        // in loadActivityLayout.
        mapView.onSaveInstanceState(outState);
        mAMapNaviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending 10-second voice prompt so it cannot start after the activity is
        // gone.
        speakHandler.removeCallbacksAndMessages(null);
        mAMapNaviView.onDestroy();
        // Releases the shared navigation instance that initNavigation registered this activity
        // with.
        navigationManager.destroy();
        // The map's cache and overlays are cleared before mapView.onDestroy, while the map object
        // is still usable.
        mapView.getMap().removecache();
        mapView.getMap().clear();
        mapView.onDestroy();
    }

    @Override
    public void closePage() {
    }

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    public void onBackPressed() {

        // Closes without setting a result, so the caller sees the default result rather than
        // RESULT_OK.
        finish();

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back-icon taps arrive here when this activity is the registered listener from
            // findId, and they simply close the screen.
            case R.id.ll_back_icon://返回
                finish();
                break;
        }
    }

}
