/*
 * Shows a map of the pickup points of one transport order and can switch to turn-by-turn driving
 * navigation toward the selected point. The first valid location fix centers the camera and asks
 * the presenter for the order details. The presenter then calls updateUi, which redraws numbered
 * markers and picks the current target in setPointAddressDistance. Routes are calculated by the
 * NavigationManager singleton, whose success callback swaps the map for the navigation view and
 * whose distance callback updates the distance label. The latest fix is kept in locLatitude and
 * locLongitude and is shared by route, distance, panorama and refresh requests; it stays 0,0 until
 * a first fix arrives.
 */
package com.bellavan.logistics.view.mergepickup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.bellavan.logistics.presenter.waybill.IPickupContact;
import com.bellavan.logistics.presenter.waybill.PickupPresenterImpl;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.view.panorama.PanoramaActivity;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, the map's location listener and the navigation manager's
 * calculation and distance listener, and all of these roles read and write the same selection and
 * location fields.
 */
public class MergeNaviActivity extends BaseActivity implements IPickupContact.IPickupView, AMap.OnMyLocationChangeListener, NavigationManager.CalcuSuccessListener,NavigationManager.UpdateDistanceListener {
    @BindView(R.id.tv_pickup_points)
    TextView tvPickupPoints;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.btn_sure_commit)
    Button btnSureCommit;
    @Inject
    PickupPresenterImpl pickupPresenterImpl;
    /**
     * The pickup item currently targeted. It is null until setPointAddressDistance runs with a
     * non-empty list, and the panorama button checks for that.
     */
    private WayDetailBean detailBean;
    /**
     * True until the first nonzero fix; only that fix centers the camera and requests the order
     * details.
     */
    private boolean isFirstLocation = true;
    private long transOrderId;//运单id
    /**
     * Latest valid fix. A latitude of 0 means no fix yet, and the panorama button treats that case
     * as unavailable.
     */
    private double locLatitude = 0,locLongitude = 0;
    private CommonDialog commonDialog;
    private MapManager mapManager;
    /**
     * Indexes into the presenter's pickup and send lists. The navigation button uses the pickup
     * index when activityStatus is 0 and the send index otherwise.
     */
    private int pickupSelectPostion,sendSelectPostion;
    private String phoneNum;
    //地址编号
    private int storeNo ;

    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;//导航视图
    /**
     * Shared singleton obtained in initNavigation and destroyed in onDestroy.
     */
    private NavigationManager navigationManager;
    /**
     * Starts true, so the first tap on the navigation button stops guidance. While it stays true,
     * setPointAddressDistance recalculates the route on each data update.
     */
    private boolean isNavigationing = true;//是否开启导航
    private boolean canChangeDistance = true;//是否能切换距离
    /**
     * Set by the presenter through setStatus; 0 selects the pickup list for routing, any other
     * value the send list.
     */
    private int activityStatus;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        // Must run first because it sets the layout and binds the views; mapView and mAMapNaviView
        // are null until then.
        initTitle();
        mapView.onCreate(savedInstanceState);
        // 地图创建
        mAMapNaviView.onCreate(savedInstanceState);
        // 定位
        initLocationAMap();
        //导航初始化
        initNavigation();
    }

    /**
     * 导航初始化
     */
    private void initNavigation() {
        // Registers this activity for route-success and distance updates, which arrive in
        // calSucUpdateBtnUI and updateDistance.
        navigationManager = NavigationManager.getInstance();
        navigationManager.initNav(MyApplication.getContext(),mAMapNaviView,true);
        navigationManager.setOnCalcuSuccessListener(this);
        navigationManager.setOnupdateDistanceListener(this);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        setContentView(R.layout.activity_merge_navi);
        setShownTitle(R.string.merge_pick_up_title);
        ButterKnife.bind(this);
    }

    /**
     * 初始化定位
     */
    private void initLocationAMap() {
        // Location updates come back through onMyLocationChange. Zoom controls, scale bar and logo
        // are hidden.
        mapManager = new MapManager(this);
        mapManager.initAMap(mapView);
        mapManager.initUISetting();
        mapManager.setUIZoom(false);
        mapManager.setUIScale(false);
        mapManager.setLocationAMap(false);
        mapManager.setAMapLocationChangeListener(this);
        mapManager.setUILogo(false);
    }

    @Override
    protected void findId() {
        mPresenter = pickupPresenterImpl;
        pickupPresenterImpl.isNeedLogin(false);
        pickupPresenterImpl.attachView(this);
        // Defaults to 0 when the intent carries no extra. The value is also copied into the static
        // GlobalvariableBean field.
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        GlobalvariableBean.transOrderId = transOrderId;
    }

    @Override
    protected void addOnListener() {
        // The title back icon finishes with RESULT_OK, the same result the hardware back key gives
        // in onKeyDown.
        ll_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult( Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void processData() {
        // Asks only for fine location, and only on Android 6.0 and up. A grant triggers nothing
        // here, since location updates are already set up in initLocationAMap.
        setPermission();
    }

    @OnClick({R.id.iv_phone, R.id.ll_change, R.id.iv_navigation, R.id.iv_panorama, R.id.btn_sure_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_phone://电话按钮
                // phoneNum stays null until setPointAddressDistance selects a pickup item, so the
                // button does nothing before data has loaded.
                if (phoneNum != null) {
                    callDialog(phoneNum);
                }
                break;
            case R.id.ll_change://切换按钮
                changeDistanceDialog();
                break;
            case R.id.iv_navigation://导航
                // The flag toggles before acting. Turning it on recalculates a route from the
                // latest fix to the selected point, and the navigation view appears only when
                // calSucUpdateBtnUI reports success. Turning it off stops guidance and restores
                // the plain map at once.
                isNavigationing = !isNavigationing;
                if (isNavigationing) {
                    if (activityStatus == 0) {
                        // Checking the index against the list size makes an empty or shorter list
                        // skip routing instead of throwing.
                        if (pickupSelectPostion < pickupPresenterImpl.getPickupList().size()) {
                            navigationManager.setParamsTocalculateDriveRoute(new NaviLatLng(locLatitude,locLongitude),new NaviLatLng(pickupPresenterImpl.getPickupList().get(pickupSelectPostion).latitudeid,pickupPresenterImpl.getPickupList().get(pickupSelectPostion).longitude));
                        }
                    } else if (sendSelectPostion < pickupPresenterImpl.getSendList().size()) {
                        // Non-zero activityStatus routes to the send list entry at
                        // sendSelectPostion, with the same size guard.
                        navigationManager.setParamsTocalculateDriveRoute(new NaviLatLng(locLatitude,locLongitude),new NaviLatLng(pickupPresenterImpl.getSendList().get(sendSelectPostion).latitudeid,pickupPresenterImpl.getSendList().get(sendSelectPostion).longitude));
                    }
                } else {
                    navigationManager.stopNavigation();
                    mapView.setVisibility(View.VISIBLE);
                    mAMapNaviView.setVisibility(View.GONE);
                    ivNavigation.setImageResource(R.drawable.ic_navigation);
                }
                break;
            case R.id.iv_panorama:
                // Needs a selected item and a nonzero latitude, that is, at least one location
                // fix.
                if(detailBean != null && locLatitude != 0) {
                    Intent intent = new Intent(this, PanoramaActivity.class);
                    intent.putExtra("lat", locLatitude);
                    intent.putExtra("lon", locLongitude);
                    intent.putExtra("userLat", detailBean.latitudeid);
                    intent.putExtra("userLon", detailBean.longitude);
                    intent.putExtra("storeInfo",detailBean);
                    startActivity(intent);
                }
                break;
            case R.id.btn_sure_commit:
                intentNextPage();
                break;
        }
    }

    public void callDialog(final String phoneNum) {

        // The call is placed only after the positive button is pressed and CALL_PHONE is granted;
        // the negative button just closes the dialog.
        new CommonDialog(this).builder().setTitle("拨打提示").setMsg("确定拨打:" + phoneNum + "?").setPositiveButton("拨打", new View.OnClickListener() {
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

    /**
     * 改变距离的dialog
     */
    private void changeDistanceDialog() {

        // Builds one row per pickup item in list order. Status 0 rows are selectable, the row at
        // pickupSelectPostion is marked selected, and any other status is disabled. For statuses
        // [20, 0, 0] with index 2 selected, the states come out as "3", "2", "1".
        ArrayList<DialogChangeDistanceBean> changeDistanceBeans = new ArrayList<>();
        for (int i = 0; i < pickupPresenterImpl.getPickupList().size(); i++) {
            DialogChangeDistanceBean changeDistanceBean = new DialogChangeDistanceBean();
            if (pickupPresenterImpl.getPickupList().get(i).status == 0) {
                if (pickupSelectPostion == i) {
                    changeDistanceBean.selectState = "1";//选中的状态
                } else {
                    changeDistanceBean.selectState = "2";//可选的状态
                }
            } else {
                changeDistanceBean.selectState = "3";//不可选的状态
            }

            changeDistanceBean.address = pickupPresenterImpl.getPickupList().get(i).address;
            changeDistanceBean.storeName = pickupPresenterImpl.getPickupList().get(i).pickupPoint;
            changeDistanceBeans.add(changeDistanceBean);
        }
        showChangeDistanceDialog(changeDistanceBeans);
    }

    /**
     * 显示切换Dialog
     * @param changeDistanceBeans
     */
    private void showChangeDistanceDialog(ArrayList<DialogChangeDistanceBean> changeDistanceBeans) {
        // The negative button only closes the dialog.
        new ChangeDistanceDialog(this).builder(0).setTitle("请选择要切换的目的地").setCountList(changeDistanceBeans).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确认", new ChangeDistanceDialog.onSelectedListenter() {
            @Override
            public void selectedPosition(int position) {
                // The chosen row index goes unchanged to the presenter together with
                // activityStatus and transOrderId; pickupSelectPostion is not changed here.
                pickupPresenterImpl.uploadreachOrder(activityStatus, transOrderId, position);
            }
        }).show();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A fix with either coordinate exactly 0 counts as invalid. A valid fix updates the stored
        // location and is appended with a timestamp to the shared points list, and the first one
        // also centers the camera and loads the order details.
        if (location!=null&&(location.getLatitude()!= 0)&&(location.getLongitude() != 0)){
            locLatitude = location.getLatitude();
            locLongitude = location.getLongitude();
            GlobalvariableBean.points.add(new LocationBean(locLatitude, locLongitude, System.currentTimeMillis()));
            if (isFirstLocation) {
                mapManager.setChangeCamera(new LatLng(locLatitude, locLongitude));
                pickupPresenterImpl.requestDetail(transOrderId, locLatitude, locLongitude);
            }
            // Cleared after any valid fix, so later fixes only update the stored location.
            isFirstLocation = false;
        }else {
            // For an invalid fix, a dialog appears only when GPS is reported off; with GPS on, the
            // fix is simply ignored.
            if (GprsUtil.isOPen(this)) {

            } else {
                noGprsShowDialog();
            }
        }
    }

    @Override
    public void refreshUi() {
        // Reloads the details using the latest fix, which is still 0,0 if no valid fix has
        // arrived.
        pickupPresenterImpl.requestDetail(transOrderId,locLatitude, locLongitude);
    }

    @Override
    public void updateUi() {
        // Resetting the counter and clearing the markers first keeps labels starting at 1 and
        // stops repeated updates from stacking duplicate markers.
        storeNo = 0;
        mapManager.clearMarker();
        for(int i = 0 ;i <pickupPresenterImpl.getPickupList().size();i++){
            changeInfoAndMark(pickupPresenterImpl.getPickupList().get(i));
        }
        setPointAddressDistance();
    }

    /**
     * 设置送货点和提货点和距离的状态和数据
     */
    private void setPointAddressDistance() {
        // Selects the first item whose status is 0, 20 or 30. If none matches, pickupSelectPostion
        // keeps its previous value, which is 0 at start.
        for(int i = 0 ;i < pickupPresenterImpl.getPickupList().size() ;i++){
            if(pickupPresenterImpl.getPickupList().get(i).status == 0 || pickupPresenterImpl.getPickupList().get(i).status == 20 || pickupPresenterImpl.getPickupList().get(i).status == 30){
                pickupSelectPostion = i;
                break;
            }
        }
        setShownTitle(getResources().getString(R.string.pickuping));
        // An empty list leaves the selected item, labels and route unchanged; only the title is
        // set.
        if (pickupPresenterImpl.getPickupList().size() > 0) {
            detailBean = pickupPresenterImpl.getPickupList().get(pickupSelectPostion);
            phoneNum = detailBean.phoneNumber;
            tvPickupPoints.setText("去取货点:" + detailBean.pickupPoint);
            String tabHost = "到达取货点:" + detailBean.pickupPoint;
            // The label puts six characters before the point name. Names of 11 to 13 characters
            // give lengths 17 to 19 and a 14sp font, and longer names give 12sp. Shorter labels
            // leave the size as it already was.
            if(tabHost.length() > 16 && tabHost.length() <= 19){
                btnSureCommit.setTextSize(14);
            }else if(tabHost.length() > 19){
                btnSureCommit.setTextSize(12);
            }
            btnSureCommit.setText(tabHost);
            tvAddress.setText(detailBean.address);
            // The presenter computes the distance from the latest fix to the selected point.
            pickupPresenterImpl.calculateMapDistance(locLatitude,locLongitude,detailBean.latitudeid,detailBean.longitude);
            if(isNavigationing){
                // Any running guidance is stopped before the route is recalculated toward the
                // newly selected point.
                navigationManager.stopNavigation();
                navigationManager.setParamsTocalculateDriveRoute(new NaviLatLng(locLatitude,locLongitude),new NaviLatLng(detailBean.latitudeid,detailBean.longitude));
            }
        }
    }


    private void changeInfoAndMark(WayDetailBean bean){
        // Incremented before use, so the first marker is labeled "1".
        storeNo++;
        mapManager.addBillwayDetailCustomMarkersToMap(this, "" + storeNo,bean ,bean.pickupPoint, bean.latitudeid, bean.longitude);
    }

    @Override
    public void calSucUpdateBtnUI() {
        // Runs only after a route has been calculated. The navigation view replaces the map and
        // the button switches to its exit icon.
        mapView.setVisibility(View.GONE);
        mAMapNaviView.setVisibility(View.VISIBLE);
        ivNavigation.setImageResource(R.drawable.ic_exit_navigation);
    }

    @Override
    public void updateDistance(int distance) {
        // Distances above 1000 m are shown in km with two decimals; for example, 1534 passes 1.534
        // and 2 to roundToStr. Exactly 1000 is still shown as "1000m".
        if(distance >1000){
            tvDistance.setText(DoubleUtil.roundToStr(distance/1000.0,2)+"km" );
        }else{
            tvDistance.setText(distance+"m" );
        }
    }


    @Override
    public void againUpdateData() {
        // Issues the same detail request as refreshUi, using the latest fix.
        pickupPresenterImpl.requestDetail(transOrderId,locLatitude, locLongitude);
    }

    @Override
    public void setStatus(int status) {
        activityStatus = status;
    }

    @Override
    public void arriveDestination() {

    }

    @Override
    public void initSuccess() {

    }

    /**
     * 跳转到达取货点页面
     */
    public void intentNextPage() {
        // Uses the same selected index as the labels and does nothing for an empty list.
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing ArrivedPickupActivity
        // in the task rather than adding another one above them.
        if (pickupPresenterImpl.getPickupList().size() > 0) {
            Intent intent = new Intent(this, ArrivedPickupActivity.class);
            intent.putExtra("transOrderId", transOrderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("pickupOrderId", pickupPresenterImpl.getPickupList().get(pickupSelectPostion).id);
            startActivity(intent);
        }
    }

    private void setPermission() {
        // Runtime permission requests apply only from Android 6.0; earlier versions grant at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRunPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionManager.PermissionListener() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                }

                @Override
                public void onNoAsked(List<String> noAskedPermission) {

                    userRefusePermissionsDialog(noAskedPermission);

                }
            });

        }
    }


    private int cucalDistance() {

        // Returns the straight-line distance in meters, truncated to int, from the last logged fix
        // to the selected pickup point, or 0 when no fix has been logged.
        if (GlobalvariableBean.points.size() == 0) {
            return 0;
        } else {
            LocationBean nowPosition =
                    GlobalvariableBean.points.get(GlobalvariableBean.points.size() - 1);
            LatLng pon1 = new LatLng(nowPosition.latitude, nowPosition.longitude);
            LatLng pon2 = new LatLng(pickupPresenterImpl.getPickupList().get
                    (pickupSelectPostion).latitudeid, pickupPresenterImpl.getPickupList().get
                    (pickupSelectPostion).longitude);
            float dis = AMapUtils.calculateLineDistance(pon1, pon2);
            return (int) dis;
        }
    }

    private void dialogNotice(int faDis) {
        new CommonDialog(this).builder().setTitle("温馨提示").setMsg("当前距离供应商较远，请到达后再进行此操作").setPositiveButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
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

    @Override
    public void closePage() {

    }

    private void initPhonePermission(final String phonenum) {
        requestRunPermission(new String[]{Manifest.permission.CALL_PHONE}, new PermissionManager.PermissionListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onGranted() {
                // ACTION_CALL dials directly without a confirmation screen, which is why
                // CALL_PHONE is requested first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenum));
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.CALL_PHONE});
            }

            @Override
            public void onNoAsked(List<String> noAskedPermission) {
                userRefusePermissionsDialog(noAskedPermission);

            }
        });
    }

    @Override
    public void setDistanceInfo(CommonDataDic dataDic) {


    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()，实现地图生命周期管理
        mAMapNaviView.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
        mAMapNaviView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时必须调用mMapView. onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
        mAMapNaviView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView. onDestroy ()，实现地图生命周期管理
        mAMapNaviView.onDestroy();
        // The navigation view and manager are destroyed before the map, and getMap() is used while
        // mapView is still alive.
        navigationManager.destroy();
        mapView.getMap().removecache();
        mapView.getMap().clear();
        mapView.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press finishes with RESULT_OK and consumes the event; any other key goes to
        // the default handling.
        if (keyCode == event.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult( Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
