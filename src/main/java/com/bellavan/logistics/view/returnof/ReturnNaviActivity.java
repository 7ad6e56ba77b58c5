/*
 * Drives a map-and-navigation screen in two modes chosen by the intent extra type: 0 heads to a
 * pickup point described by intent extras, and any other value heads to a return point whose
 * details arrive through setNaviInfo. The first usable location fix centres the map and either
 * plans the drive route or asks the presenter for the return data. NavigationManager reports a
 * planned route through calSucUpdateBtnUI, which swaps the map for the navigation view, and sends
 * distance to updateDistance. The navigation icon toggles between the two views.
 */
package com.bellavan.logistics.view.returnof;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.bellavan.baseutillib.tools.system.GprsUtil;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.WayDetailBean;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.map.NavigationManager;
import com.bellavan.logistics.presenter.returngoods.IReturnNaviContact;
import com.bellavan.logistics.presenter.returngoods.ReturnNaviPreImpl;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.view.panorama.PanoramaActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class ReturnNaviActivity extends BaseActivity implements IReturnNaviContact.IReturnNaviView, NavigationManager.CalcuSuccessListener, NavigationManager.UpdateDistanceListener, AMap.OnMyLocationChangeListener {

    @BindView(R.id.tv_pickup_points)
    TextView tvPickupPoints;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.iv_panorama)
    ImageView ivPanorama;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_text_name)
    TextView tv_text_name;
    @Inject
    ReturnNaviPreImpl presenter;
    /**
     * Cleared after the first fix with non-zero coordinates, so only that fix centres the camera
     * and starts route planning.
     */
    private boolean isFirstLocation = true;
    /**
     * Holds the latest usable fix, and 0 means there is none yet; the panorama click checks for
     * this before it opens.
     */
    private double locLatitude=0;
    private double locLongitude=0;
    private CommonDialog commonDialog;
    private NavigationManager navigationManager;
    private MapManager mapManager;
    /**
     * Starts true, so the first tap on the navigation icon turns navigation off;
     * setPointAddressDistance plans a route only while this is true.
     */
    private boolean isNavigationing = true;
    /**
     * Holds the mode from the intent, defaulting to 0. Mode 0 uses the store fields from the
     * intent, and any other value uses detailBean and phoneNum.
     */
    private int type;
    private long returnWaybillId;
    private String phoneNum;
    /**
     * Stays null until setNaviInfo runs; route planning, the panorama and the next button in
     * return mode all wait for it.
     */
    private ReturnOfGoodsBean detailBean;
    private String storePhone;
    private double storeLat;
    private double storeLon;
    private String id;
    private int storeNo;
    private String shopName;


    @Override
    public void initInjector() {
        this.activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_navi);
        ButterKnife.bind(this);
        // mapView and mAMapNaviView are set only by ButterKnife.bind, so their onCreate calls must
        // come after it.
        mapView.onCreate(savedInstanceState);
        mAMapNaviView.onCreate(savedInstanceState);
    }

    @Override
    protected void findId() {
        // Hands the injected presenter to the base class and attaches this view; presenter is
        // filled by initInjector, so that call must already have run.
        this.mPresenter = presenter;
        presenter.isNeedLogin(false);
        presenter.attachView(this);
    }

    @Override
    protected void processData() {
        // Missing numeric extras default to 0, so a pickup without lat and lon would pass 0,0 as
        // the route destination.
        type = getIntent().getIntExtra("type", 0);
        returnWaybillId = getIntent().getLongExtra("returnWaybillId", 0);
        storeLon = getIntent().getDoubleExtra("lon", 0);
        storeLat = getIntent().getDoubleExtra("lat", 0);
        storePhone = getIntent().getStringExtra("storePhone");
        id=getIntent().getStringExtra("id");
        shopName=getIntent().getStringExtra("name");
        String addr=getIntent().getStringExtra("addr");
        // In pickup mode every label comes from the intent here. In return mode only the title and
        // label prefix are set, and the rest waits for setNaviInfo.
        if (type == 0) {
            setShownTitle(R.string.return_pick_sure_title);
            tvAddress.setText(addr);
            tvPickupPoints.setText(shopName);
            btnNext.setText("到达："+shopName);
            tv_text_name.setText("取货点：");
        } else {
            setShownTitle(R.string.return_navi_title);
            tv_text_name.setText("退货点：");
        }
        // initNavigation runs first because the location callback registered in initLocationAMap
        // uses navigationManager.
        initNavigation();
        initLocationAMap();
        slideUnlockInit();
    }

    private void initNavigation() {
        navigationManager = NavigationManager.getInstance();
        // NavigationManager is a shared instance; it is wired here to this activity's navi view
        // and listeners, and released in onDestroy.
        navigationManager.initNav(MyApplication.getContext(), mAMapNaviView, true);
        navigationManager.setOnCalcuSuccessListener(this);
        navigationManager.setOnupdateDistanceListener(this);
    }

    private void initLocationAMap() {
        mapManager = new MapManager(this);
        //初始化地图
        mapManager.initAMap(mapView);
        mapManager.initUISetting();
        mapManager.setUIZoom(false);
        mapManager.setUIScale(false);
        mapManager.setLocationAMap(false);
        mapManager.setAMapLocationChangeListener(this);
        mapManager.setUILogo(false);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A fix whose latitude or longitude is exactly 0 counts as no fix; in that case the no-GPS
        // dialog is shown if GPS is off.
        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
            locLatitude = location.getLatitude();
            locLongitude = location.getLongitude();
            if (isFirstLocation) {
                //设置中心点
                mapManager.setChangeCamera(new LatLng(locLatitude, locLongitude));
                //设置策略路径规划计算
                if (type == 0) {
                    // Pickup mode can route at once from the intent coordinates. Return mode has
                    // no destination yet, so it asks the presenter, and routing then happens in
                    // setNaviInfo.
                    navigationManager.setParamsTocalculateDriveRoute(new NaviLatLng(locLatitude, locLongitude), new NaviLatLng
                            (storeLat, storeLon));
                } else {
                    presenter.getNaivData(returnWaybillId);
                }
            }
            // Set after every usable fix, not just the first, so later fixes only refresh
            // locLatitude and locLongitude for the next route or panorama request.
            isFirstLocation = false;
        } else if (!GprsUtil.isOPen(this)) {
            noGprsShowDialog();
        }
    }

    @OnClick({R.id.iv_phone, R.id.iv_navigation, R.id.iv_panorama})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // Pickup mode dials the intent's storePhone and return mode dials the supplier
                // phone from setNaviInfo; nothing happens while the chosen number is null.
                if (type == 0) {
                    if (storePhone != null) {
                        callDialog(storePhone);
                    }
                } else {
                    if (phoneNum != null) {
                        callDialog(phoneNum);
                    }
                }
                break;
            case R.id.iv_navigation:
                // Turning navigation on re-plans from the latest fix, and the switch to the
                // navigation view waits for calSucUpdateBtnUI; turning it off switches the views
                // back at once. In return mode before detailBean is set, the flag still flips on
                // but no route is planned.
                isNavigationing = !isNavigationing;
                if (isNavigationing) {
                    if (type == 0) {
                        navigationManager.setParamsTocalculateDriveRoute(new NaviLatLng(locLatitude, locLongitude), new NaviLatLng
                                (storeLat, storeLon));
                    } else if (detailBean != null) {
                        navigationManager.setParamsTocalculateDriveRoute(new NaviLatLng(locLatitude, locLongitude), new NaviLatLng
                                (detailBean.gdLat, detailBean.gdLon));
                    }
                } else {
                    navigationManager.stopNavigation();
                    mapView.setVisibility(View.VISIBLE);
                    mAMapNaviView.setVisibility(View.GONE);
                    ivNavigation.setImageResource(R.drawable.ic_navigation);
                }
                break;
            case R.id.iv_panorama:
                // Opens only once there is a location fix and, for a return, setNaviInfo has run.
                if ((type == 0 || detailBean != null) && locLatitude != 0) {
                    // The panorama screen gets the current fix as lat and lon and the destination
                    // as userLat and userLon.
                    Intent intent = new Intent(this, PanoramaActivity.class);
                    intent.putExtra("lat", locLatitude);
                    intent.putExtra("lon", locLongitude);
                    if (type == 0) {
                        intent.putExtra("userLat", storeLat);
                        intent.putExtra("userLon", storeLon);
                    } else {
                        intent.putExtra("userLat", detailBean.gdLat);
                        intent.putExtra("userLon", detailBean.gdLon);
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Asks for confirmation first. Only the positive button goes on to request CALL_PHONE and
     * dial, and the negative button's handler does nothing.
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
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    private void setPointAddressDistance() {
        // Called from setNaviInfo. If the user switched navigation off before the data arrived, no
        // route is planned until the icon is tapped again.
        if (isNavigationing && detailBean != null) {
            navigationManager.setParamsTocalculateDriveRoute(new NaviLatLng(locLatitude, locLongitude), new NaviLatLng
                    (detailBean.gdLat, detailBean.gdLon));
        }
    }

    private void changeInfoAndMark(WayDetailBean bean) {
        // The counter is incremented before use, so marker labels run 1, 2, 3 across calls.
        storeNo++;
        mapManager.addBillwayDetailCustomMarkersToMap(this, storeNo + "", bean, bean.pickupPoint,
                bean.latitudeid, bean.longitude);
    }

    @Override
    public void arriveDestination() {

    }

    @Override
    public void closePage() {

    }

    @Override
    public void setNaviInfo(ReturnOfGoodsBean detailBean) {
        // Stores the return-point details, fills the header texts from the supplier fields, then
        // plans the route; detailBean must not be null.
        this.detailBean = detailBean;
        phoneNum = detailBean.supplierContactsPhone;
        tvPickupPoints.setText(detailBean.supplierName);
        tvAddress.setText(detailBean.supplierAddress);
        btnNext.setText("点击到达：" + detailBean.supplierName);
        setPointAddressDistance();
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    // 开启成功
    @Override
    public void calSucUpdateBtnUI() {
        // Runs when route calculation succeeds. It hides the plain map, shows the navigation view
        // and switches the icon to its exit image, all of which the navigation click reverses.
        mapView.setVisibility(View.GONE);
        mAMapNaviView.setVisibility(View.VISIBLE);
        ivNavigation.setImageResource(R.drawable.ic_exit_navigation);
    }

    @Override
    public void initSuccess() {
    }

    @Override
    public void updateDistance(int distance) {
        // Divides by 1000 and rounds half up to two decimals, so 2468 gives 2.47. Converting back
        // to double drops trailing zeros, so 1500 shows as 1.5.
        Double s = (double) distance;
        Double s1 = new BigDecimal(s / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvDistance.setText("距离当前" + s1.toString() + "千米");
    }

    private void setPermission() {
        // Requests fine location on API 23 and later. A denial shows the cancel dialog, a
        // permanent denial shows the refusal dialog, and a grant does nothing further.
        if (Build.VERSION.SDK_INT >= 23) {
            requestRunPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    new PermissionManager.PermissionListener() {
                        @Override
                        public void onGranted() {

                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {
                            cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                        }

                        @Override
                        public void onNoAsked(List<String> deniedPermission) {
                            //勾选了“使用拒绝不在提示”时
                            userRefusePermissionsDialog(deniedPermission);
                        }
                    });
        }
    }

    private void slideUnlockInit() {
        // The next button either opens the pickup check screen with id and type, or in return mode
        // closes this screen once detailBean is loaded; before that a tap does nothing.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(ReturnNaviActivity.this, ReturnPickUpCheckActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("type",type);
                    startActivity(intent);
                } else {
                    if (detailBean != null) {
                        finish();
                    }
                }
            }
        });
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

    private void initPhonePermission(final String phoneNum) {
        // Dials directly with ACTION_CALL only after CALL_PHONE is granted; a denial or permanent
        // denial leads to the same dialogs as the location request.
        requestRunPermission(new String[]{Manifest.permission.CALL_PHONE},
                new PermissionManager.PermissionListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onGranted() {
                        Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +
                                phoneNum));
                        startActivity(intentPhone);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission
                                .CALL_PHONE});
                    }

                    @Override
                    public void onNoAsked(List<String> deniedPermission) {
                        //勾选了“使用拒绝不在提示”时
                        userRefusePermissionsDialog(deniedPermission);
                    }
                });
    }

    // 生命周期管理
    @Override
    protected void onResume() {
        // Each lifecycle step is passed on to both map views, matching the onCreate calls made in
        // loadActivityLayout.
        super.onResume();
        mAMapNaviView.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        mAMapNaviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Navigation is torn down first. The map's cache and contents are then cleared through
        // getMap() while the map still exists, and only then is mapView destroyed.
        mAMapNaviView.onDestroy();
        navigationManager.destroy();
        mapView.getMap().removecache();      //清理地图缓存
        mapView.getMap().clear();
        mapView.onDestroy();
    }
}
