/*
 * Shows a driver's current waybill stop on an AMap map and moves the driver on to the matching
 * arrival screen. The first valid location fix triggers a detail request to the presenter, and
 * each updateUi callback redraws numbered markers, selects the current target point and requests a
 * driving route to it. activityStatus, set by the presenter through setStatus, chooses between
 * pickup mode (0) and delivery mode (any other value) for target selection, the destination dialog
 * and the next-button path. In pickup mode the next button can first check the distance to the
 * selected pickup point against a limit handled in setDistanceInfo before ArrivedPickupActivity
 * opens.
 */
package com.bellavan.logistics.view.waybill;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bellavan.baseutillib.bean.DialogChangeDistanceBean;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.tools.system.GprsUtil;
import com.bellavan.baseutillib.widget.dialog.ChangeDistanceDialog;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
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
import com.bellavan.logistics.view.mergepickup.HelpTakeBillActivity;
import com.bellavan.logistics.view.panorama.PanoramaActivity;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity;
import com.bellavan.logistics.view.waybill.send.ArrivedSendActivity;
import com.bellavan.logistics.widget.overlay.DrivingRouteOverLay;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for a waybill in progress: the view side of the pickup presenter, the map location
 * listener and the drive-route search listener.
 */
public class PickUpingActivity extends BaseActivity implements IPickupContact.IPickupView, AMap.OnMyLocationChangeListener,
        NavigationManager.UpdateDistanceListener, View.OnClickListener,  RouteSearch.OnRouteSearchListener {

    /**
     * Injected in initInjector and wired as both mPresenter and this view's presenter in findId;
     * it holds the pickup and delivery lists that every selection index here points into.
     */
    @Inject
    PickupPresenterImpl pickupPresenterImpl;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_pickup_points)
    TextView tvPickupPoints;
    @BindView(R.id.tv_shop_id)
    TextView tvShopId;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Only the first valid fix moves the camera and starts the detail request; later fixes just
     * update the coordinates.
     */
    private boolean isFirstLocation = true;
    private String supplierName;
    private MapManager mapManager;
    /**
     * Stays 0 until a valid fix arrives; the panorama button reads 0.0 as "no fix yet".
     */
    private double locLatitude = 0;
    private double locLongitude = 0;
    /**
     * Running marker label counter; updateUi resets it to 0 before markers are rebuilt.
     */
    private int storeNo;
    private String phoneNum;
    /**
     * Index into the presenter's send list, chosen in setPointAddressDistance and read by next and
     * the destination dialog.
     */
    private int sendSelectPostion;
    /**
     * Index into the presenter's pickup list; if no pickup point has an allowed status it keeps
     * its previous value (initially 0).
     */
    private int pickupSelectPostion;
    /**
     * Created once and reused for the "cannot switch destination" dialog.
     */
    private CommonDialog commonDialog;
    /**
     * 0 means pickup in progress, any other value delivery; next() sends to the delivery arrival
     * screen only for the value 1.
     */
    private int activityStatus;
    /**
     * The currently selected pickup or delivery point, shown in the panel and passed to the
     * panorama screen.
     */
    private WayDetailBean detailBean;
    /**
     * True when the selected pickup point has status 30, which sends the next button to the merge
     * pickup screen.
     */
    private boolean isSelectMergePick;
    private boolean isNavigationing = true;

    private boolean canChangeDistance = true;//是否能切换送货点

    /**
     * Read from the launching intent in findId; 0 when the extra is missing.
     */
    private long transOrderId;
    DriveRouteResult mDriveRouteResult;//规划路线
    /**
     * Navigation endpoints for NavigationActivity; both are set together with the route endpoints
     * on each refresh.
     */
    NaviLatLng endPiont;
    NaviLatLng startPiont;
    /**
     * Same endpoints as LatLonPoint, the type the route search takes.
     */
    LatLonPoint startRoutePiont;
    LatLonPoint endRoutePiont;
    /**
     * Kept so the previous route can be removed before a new one is drawn.
     */
    private DrivingRouteOverLay drivingRouteOverlay;

    @Override
    public void initInjector() {
        // Fills pickupPresenterImpl, which findId reads.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        // The layout must be set and views bound before mapView is used, and mapView.onCreate must
        // get the saved state before the map is configured.
        initTitle();
        mapView.onCreate(savedInstanceState);
        initLocationAMap();
    }

    private void initTitle() {
        setContentView(R.layout.activity_pick_uping);
        setBackIconVisibility(true);
        setLeftIcon(false);
        // Binds the @BindView fields; mapView is null before this call.
        ButterKnife.bind(this);
    }

    /**
     * 初始化高德地图信息
     */
    private void initLocationAMap() {
        // Hides the zoom, scale and logo controls and registers this activity for location
        // changes, which drive the whole data flow.
        mapManager = new MapManager(this);
        mapManager.initAMap(mapView);
        //配置UI
        mapManager.initUISetting();
        mapManager.setUIZoom(false);
        mapManager.setUIScale(false);
        mapManager.setLocationAMap(false);
        mapManager.setAMapLocationChangeListener(this);
        mapManager.setUILogo(false);
    }

    @Override
    protected void findId() {
        // The presenter is attached here, so view callbacks such as updateUi and setStatus can
        // reach this activity only after this point.
        mPresenter = pickupPresenterImpl;
        pickupPresenterImpl.isNeedLogin(false);
        pickupPresenterImpl.attachView(this);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        // Also stored in a shared static field, so other screens can read the current transport
        // order.
        GlobalvariableBean.transOrderId = transOrderId;
        // The next-button listener is removed while a destination change is sent and restored in
        // setPointAddressDistance and hideProgress.
        btnNext.setOnClickListener(this);

    }

    @Override
    protected void addOnListener() {
        // The back icon and the hardware back key both return RESULT_OK to the caller.
        ll_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void processData() {
        // Clears the merge flag for a fresh start and asks for fine location on Android M and
        // later.
        isSelectMergePick = false;
        setPermission();
    }

    @OnClick({R.id.tv_panorama, R.id.tv_change, R.id.tv_phone, R.id.btn_navi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_navi:
                // Navigation is blocked only while both endpoints are still null;
                // setPointAddressDistance sets both at once after the first detail load.
                if (startPiont == null && endPiont == null) {
                    showMsg("请等待数据加载完成");
                    return;
                }
                jumpToNavigation();
                break;
            //拨打电话
            case R.id.tv_phone:
                if (phoneNum != null) {
                    callDialog(phoneNum);
                }
                break;
            case R.id.tv_change:
                changeDistanceDialog();
                break;
            case R.id.tv_panorama:
                // The panorama needs both a selected point and a real fix; otherwise the tap does
                // nothing.
                if (detailBean == null || locLatitude == 0.0) {
                    return;
                }
                Intent intent = new Intent(this, PanoramaActivity.class);
                intent.putExtra("lat", locLatitude);
                intent.putExtra("lon", locLongitude);
                intent.putExtra("userLat", detailBean.latitudeid);
                intent.putExtra("userLon", detailBean.longitude);
                intent.putExtra("storeInfo", detailBean);
                startActivity(intent);
                break;

        }
    }

    /**
     * 跳转到导航
     */
    private void jumpToNavigation() {
        // The NaviLatLng endpoints travel as intent extras; the start is the fix at the last
        // refresh, not a live position.
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("startPiont", startPiont);
        intent.putExtra("endPiont", endPiont);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // NoDoubleClick filters rapid repeat taps, so one tap starts one transition.
                if (NoDoubleClick.noDoubleClick()) {
                    next();
                }
                break;

        }
    }

    /**
     * Three routes: a merge pickup opens the merge screen; delivery mode with a non-empty send
     * list opens the delivery arrival screen; every other case asks the presenter for the allowed
     * distance before the pickup arrival screen.
     */
    private void next() {
        if (isSelectMergePick) {
            Intent mergeIntent = new Intent(this, HelpTakeBillActivity.class);
            mergeIntent.putExtra("transOrderId", transOrderId);
            // Uses the pickup index even though the merge flag may have been set from the
            // destination dialog; the merge screen is told to start with status "0".
            mergeIntent.putExtra("pickupOrderId", pickupPresenterImpl.getPickupList().get(pickupSelectPostion).id);
            mergeIntent.putExtra("status", "0");
            startActivity(mergeIntent);
        } else {
            if (activityStatus == 1 && pickupPresenterImpl.getSendList().size() > 0) {
                Intent intent = new Intent(this, ArrivedSendActivity.class);
                intent.putExtra("transOrderId", transOrderId);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing arrival screen in the back stack
                // instead of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("deliveryOrderId", pickupPresenterImpl.getSendList().get(sendSelectPostion).id);
                startActivity(intent);
            } else {
                //判断当前距离是否超过指定距离
                pickupPresenterImpl.getDistanceInfo();
            }
        }
    }

    /**
     * The call is placed only after the user confirms and CALL_PHONE is granted; cancelling does
     * nothing.
     */
    public void callDialog(final String phoneNum) {
        new CommonDialog(PickUpingActivity.this).builder().setTitle("拨打提示")
                .setMsg("确定拨打:" + phoneNum + "?")
                .setPositiveButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //申请相关权限
                        initPhonePermission(phoneNum);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * Builds one dialog row per point in the current mode's list, in list order, so a row position
     * is also the index into the presenter list. selectState "1" marks the current target, "2" a
     * selectable point and "3" a point whose status is outside the allowed set. For example,
     * pickup statuses [10, 0, 30] with pickupSelectPostion 1 give states "3", "1", "2", and the
     * third row is flagged as a merge pickup.
     */
    private void changeDistanceDialog() {
        ArrayList<DialogChangeDistanceBean> dialogChangeDistanceBeanArrayList = new ArrayList<>();
        if (activityStatus == 0) { //取货点  取货中

            for (int i = 0; i < pickupPresenterImpl.getPickupList().size(); i++) {

                DialogChangeDistanceBean dialogChangeDistanceBean = new DialogChangeDistanceBean();
                // Pickup points stay selectable only in status 0, 20 or 30.
                if (pickupPresenterImpl.getPickupList().get(i).status != 0 && pickupPresenterImpl.getPickupList().get(i).status != 20 && pickupPresenterImpl.getPickupList().get(i).status != 30) {
                    dialogChangeDistanceBean.selectState = "3";
                } else {
                    if (pickupSelectPostion == i) {
                        dialogChangeDistanceBean.selectState = "1";
                    } else {
                        dialogChangeDistanceBean.selectState = "2";
                    }
                    if (pickupPresenterImpl.getPickupList().get(i).status == 30) {
                        dialogChangeDistanceBean.isMergePick = true;
                    }
                }
                dialogChangeDistanceBean.address = pickupPresenterImpl.getPickupList().get(i).address;
                dialogChangeDistanceBean.storeName = pickupPresenterImpl.getPickupList().get(i).pickupPoint;
                // type is set to true only for pickup rows; delivery rows keep the bean's default.
                dialogChangeDistanceBean.type = true;
                dialogChangeDistanceBeanArrayList.add(dialogChangeDistanceBean);
            }
            showChangeDistanceDialog(dialogChangeDistanceBeanArrayList);
        } else {  //送货点 配送中
            // canChangeDistance is false only when setPointAddressDistance found a delivery point
            // in status 20.
            if (canChangeDistance) {
                for (int i = 0; i < pickupPresenterImpl.getSendList().size(); i++) {
                    DialogChangeDistanceBean dialogChangeDistanceBean = new DialogChangeDistanceBean();
                    // Delivery points stay selectable only in status 0 or 20; status 30 is not
                    // treated specially here.
                    if (pickupPresenterImpl.getSendList().get(i).status != 0 && pickupPresenterImpl.getSendList().get(i).status != 20) {
                        dialogChangeDistanceBean.selectState = "3";
                    } else if (sendSelectPostion == i) {
                        dialogChangeDistanceBean.selectState = "1";
                    } else {
                        dialogChangeDistanceBean.selectState = "2";
                    }
                    dialogChangeDistanceBean.address = pickupPresenterImpl.getSendList().get(i).address;
                    dialogChangeDistanceBean.storeName = pickupPresenterImpl.getSendList().get(i).pickupPoint;
                    dialogChangeDistanceBeanArrayList.add(dialogChangeDistanceBean);
                }
                showChangeDistanceDialog(dialogChangeDistanceBeanArrayList);
            } else {
                if (commonDialog == null) {
                    commonDialog = new CommonDialog(PickUpingActivity.this);
                }
                // With the destination locked, the only offer is to open the delivery arrival
                // screen for the locked status-20 point.
                commonDialog.builder().setTitle("无法切换目的地")
                        .setMsg("确定调转送货点继续确认订单")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PickUpingActivity.this, ArrivedSendActivity.class);

                                intent.putExtra("transOrderId", transOrderId);
                                intent.putExtra("deliveryOrderId", pickupPresenterImpl.getSendList().get(sendSelectPostion).id);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        }
    }

    /**
     * 切换目的地
     *
     * @param dialogChangeDistanceBeanArrayList 需要展示的数据集合
     */
    private void showChangeDistanceDialog(final ArrayList<DialogChangeDistanceBean> dialogChangeDistanceBeanArrayList) {
        // On confirm, the chosen row's merge flag is copied and the mode, order and row position
        // go to the presenter's uploadreachOrder. The next button is detached until
        // setPointAddressDistance or hideProgress puts it back, so it cannot act on the old
        // selection during the change.
        new ChangeDistanceDialog(this).builder(0)
                .setTitle("请选择要切换的目的地")
                .setCountList(dialogChangeDistanceBeanArrayList)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确认", new ChangeDistanceDialog.onSelectedListenter() {
                    @Override
                    public void selectedPosition(int position) {
                        // The position is the dialog row index, which matches the presenter list
                        // index because rows were built one per list item.
                        DialogChangeDistanceBean dialogChangeDistanceBean = dialogChangeDistanceBeanArrayList.get(position);
                        isSelectMergePick = dialogChangeDistanceBean.isMergePick;
                        pickupPresenterImpl.uploadreachOrder(activityStatus, transOrderId, position);
                        btnNext.setOnClickListener(null);
                        canChangeDistance = true;
                    }
                })
                .show();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A null fix or a zero coordinate counts as no fix; the no-GPS dialog appears only if GPS
        // is switched off, and the update is dropped either way.
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            if (!GprsUtil.isOPen(this)) {
                noGprsShowDialog();
            }
            return;
        }
        locLatitude = location.getLatitude();
        locLongitude = location.getLongitude();
        // Every valid fix is appended to the shared track list with its timestamp; cucalDistance
        // only checks whether this list is empty.
        GlobalvariableBean.points.add(new LocationBean(locLatitude, locLongitude, System.currentTimeMillis()));
        if (isFirstLocation) {
            mapManager.setChangeCamera(new LatLng(locLatitude, locLongitude));
            // The detail request carries this first fix, so the route start and the distance check
            // begin from it.
            pickupPresenterImpl.requestDetail(transOrderId, locLatitude, locLongitude);
        }
        // Cleared after every valid fix, so a later fix never repeats the camera move or detail
        // request.
        isFirstLocation = false;
    }

    /**
     * Required by NavigationManager.UpdateDistanceListener; distance updates are ignored.
     */
    @Override
    public void updateDistance(int distance) {
    }

    @Override
    public void refreshUi() {
        // Refreshes with the latest recorded fix rather than waiting for a new one.
        pickupPresenterImpl.requestDetail(transOrderId, locLatitude, locLongitude);

    }

    @Override
    public void updateUi() {
        // Markers are rebuilt from scratch, pickup points first and then delivery points. With 2
        // pickups and 3 deliveries the labels are 1 and 2, then 3, 4 and 5.
        storeNo = 0;
        mapManager.clearMarker();
        // Nothing is drawn or selected unless both lists are non-empty, so the panel, route and
        // next button keep their previous state.
        if (pickupPresenterImpl.getPickupList().size() > 0 && pickupPresenterImpl.getSendList().size() > 0) {
            for (int i = 0; i < pickupPresenterImpl.getPickupList().size(); i++) {
                changeInfoAndMark(pickupPresenterImpl.getPickupList().get(i));
            }
            for (int i = 0; i < pickupPresenterImpl.getSendList().size(); i++) {
                changeInfoAndMark(pickupPresenterImpl.getSendList().get(i));
            }
            setPointAddressDistance();
        }
    }

    /**
     * 设置目的地附近距离等
     */
    private void setPointAddressDistance() {
        // Pickup mode selects the first pickup point in status 0, 20 or 30; if none matches, the
        // previous index is kept and the bounds check below guards it.
        if (activityStatus == 0) { //取货点  取货中
            for (int i = 0; i < pickupPresenterImpl.getPickupList().size(); i++) {
                if (pickupPresenterImpl.getPickupList().get(i).status == 0 || pickupPresenterImpl.getPickupList().get(i).status == 20 || pickupPresenterImpl.getPickupList().get(i).status == 30) {
                    pickupSelectPostion = i;
                    break;
                }
            }
            // The title follows the mode on every refresh.
            setShownTitle(getResources().getString(R.string.pickuping));
            if (pickupPresenterImpl.getPickupList().size() > 0 && pickupPresenterImpl.getPickupList().size() > pickupSelectPostion) {
                detailBean = pickupPresenterImpl.getPickupList().get(pickupSelectPostion);
                phoneNum = detailBean.phoneNumber;
                tvPickupPoints.setText("取货点:" + detailBean.pickupPoint);
                tvShopId.setVisibility(View.GONE);
                // Recomputed from the selected point, which overrides any flag set from the
                // destination dialog.
                isSelectMergePick = detailBean.status == 30;
                if (!TextUtils.isEmpty(detailBean.agentDriverName)) {
                    tvDriverName.setVisibility(View.VISIBLE);
                    tvDriverName.setText("代取司机：" + detailBean.agentDriverName + " " + detailBean.agentDriverPhone);
                } else {
                    tvDriverName.setVisibility(View.GONE);
                }
                tvAddress.setText(detailBean.address);
                // The presenter works out the distance from the current fix to the selected point.
                pickupPresenterImpl.calculateMapDistance(locLatitude, locLongitude, detailBean.latitudeid, detailBean.longitude);

                // The route starts at the fix held at refresh time; locLatitude is still 0 if no
                // fix arrived before the refresh.
                startPiont = new NaviLatLng(locLatitude, locLongitude);
                endPiont = new NaviLatLng(detailBean.latitudeid, detailBean.longitude);
                startRoutePiont = new LatLonPoint(locLatitude, locLongitude);
                endRoutePiont = new LatLonPoint(detailBean.latitudeid, detailBean.longitude);

                drivingRoute();
            }
        } else { //送货点 配送中
            // A delivery point in status 20 takes priority over any status 0 point. Finding one
            // locks destination switching. The lock is worked out again on every refresh.
            canChangeDistance = true;
            for (int i = 0; i < pickupPresenterImpl.getSendList().size(); i++) {
                if (pickupPresenterImpl.getSendList().get(i).status == 20) {
                    sendSelectPostion = i;
                    canChangeDistance = false;
                    break;
                }
            }
            if (canChangeDistance) {
                for (int i = 0; i < pickupPresenterImpl.getSendList().size(); i++) {
                    if (pickupPresenterImpl.getSendList().get(i).status == 0) {
                        sendSelectPostion = i;
                        break;
                    }
                }
            }
            setShownTitle(getResources().getString(R.string.send_goods));
            // If the delivery list is empty or no point matches, the panel and route keep their
            // previous content.
            if (pickupPresenterImpl.getSendList().size() > 0 && pickupPresenterImpl.getSendList().size() > sendSelectPostion) {
                detailBean = pickupPresenterImpl.getSendList().get(sendSelectPostion);
                phoneNum = detailBean.phoneNumber;
                tvPickupPoints.setText("送货点:" + detailBean.pickupPoint);
                tvShopId.setVisibility(View.VISIBLE);
                tvShopId.setText("店铺ID:" + detailBean.shopId);
                tvAddress.setText(detailBean.address);
                pickupPresenterImpl.calculateMapDistance(locLatitude, locLongitude, detailBean.latitudeid, detailBean.longitude);

                startPiont = new NaviLatLng(locLatitude, locLongitude);
                endPiont = new NaviLatLng(detailBean.latitudeid, detailBean.longitude);
                startRoutePiont = new LatLonPoint(locLatitude, locLongitude);
                endRoutePiont = new LatLonPoint(detailBean.latitudeid, detailBean.longitude);

                drivingRoute();
            }
        }
        // Re-enables the next button detached in showChangeDistanceDialog, now that the selection
        // is current.
        btnNext.setOnClickListener(this);
    }

    private void drivingRoute() {
        // Passes this activity as the route listener, so the result arrives in
        // onDriveRouteSearched.
        mapManager.setDrivingRoute(this, startRoutePiont, endRoutePiont, null, 0, this);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Removes the previous route before the new route is drawn.
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        // Only errorCode 1000 with at least one path draws a route; every other outcome shows the
        // same failure toast and leaves the map without a route.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn.
                    DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    drivingRouteOverlay = new DrivingRouteOverLay(
                            PickUpingActivity.this, mapView.getMap(), drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    // Draws the route in colours that reflect traffic congestion.
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Moves the camera so the whole route fits on screen.
                    drivingRouteOverlay.zoomToSpan();

                } else {
                    showMsg("路径规划失败");
                }
            } else {
                showMsg("路径规划失败");
            }
        } else {
            showMsg("路径规划失败");
        }

    }


    private void changeInfoAndMark(WayDetailBean wayDetailBean) {
        // Incremented before use, so labels start at "1" for the first point after each reset.
        storeNo++;
        mapManager.addBillwayDetailCustomMarkersToMap(this, storeNo + "", wayDetailBean, wayDetailBean.pickupPoint, wayDetailBean.latitudeid, wayDetailBean.longitude);
    }

    @Override
    public void againUpdateData() {
        // Reloads the detail with the last known fix, like refreshUi.
        pickupPresenterImpl.requestDetail(transOrderId, locLatitude, locLongitude);
    }

    @Override
    public void setStatus(int activityStatus) {
        // setPointAddressDistance, changeDistanceDialog and next all branch on this value, so it
        // decides the mode for the next refresh and tap.
        this.activityStatus = activityStatus;
    }

    //权限申请
    private void setPermission() {
        // Below Android M location permission is granted at install, so nothing is requested;
        // granting needs no action because the location listener is already registered.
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

    @Override
    public void setDistanceInfo(CommonDataDic commonDataDic) {
        // A missing or empty limit lets the driver through without a distance check.
        if (commonDataDic == null || TextUtils.isEmpty(commonDataDic.dataValue)) {
            intentNextPage();
            return;
        }
        int distance = cucalDistance();
        // A limit of 0 disables the check. With a limit of "500", a distance of 320 opens the
        // arrival screen and 800 shows the notice; a non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        if (distance <= Integer.parseInt(commonDataDic.dataValue) || Integer.parseInt(commonDataDic.dataValue) == 0) {
            intentNextPage();
        } else {
            dialogNotice(distance);
        }
    }

    public void intentNextPage() {
        // Opens the pickup arrival screen only when the selected pickup index is inside the list;
        // otherwise the tap has no effect.
        if (pickupPresenterImpl.getPickupList().size() > 0 && pickupPresenterImpl.getPickupList().size() > pickupSelectPostion) {
            Intent intent = new Intent(this, ArrivedPickupActivity.class);
            intent.putExtra("transOrderId", transOrderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("supplierName", pickupPresenterImpl.getPickupList().get(pickupSelectPostion).pickupPoint);
            intent.putExtra("pickupOrderId", pickupPresenterImpl.getPickupList().get(pickupSelectPostion).id);
            intent.putExtra("supplierId", pickupPresenterImpl.getPickupList().get(pickupSelectPostion).supplierId);
            startActivity(intent);
        }
    }

    /**
     * 计算当前位置到取货点的距离
     */
    private int cucalDistance() {
        // With no recorded fix the distance is 0, which passes any limit in setDistanceInfo.
        if (GlobalvariableBean.points.size() == 0) {
            return 0;
        }
        if (pickupPresenterImpl.getPickupList().size() > 0 && pickupPresenterImpl.getPickupList().size() > pickupSelectPostion) {
            // Uses the current fix, not the last track point, against the selected pickup point.
            LatLng p1 = new LatLng(locLatitude, locLongitude);
            double midLatitudeid = pickupPresenterImpl.getPickupList().get(pickupSelectPostion).latitudeid;
            double midLongitude = pickupPresenterImpl.getPickupList().get(pickupSelectPostion).longitude;
            LatLng p2 = new LatLng(midLatitudeid, midLongitude);
            // Straight-line distance in metres, truncated to an int, so 499.9 m becomes 499.
            int dis = (int) AMapUtils.calculateLineDistance(p1, p2);
            return dis;
        }
        return 0;
    }

    /**
     * 不在允许距离内的提示
     */
    private void dialogNotice(int distance) {
        // The notice only informs the driver; dismissing it leaves them on this screen.
        new CommonDialog(PickUpingActivity.this).builder().setTitle("温馨提示")
                .setMsg("当前距离供应商较远，请到达后再进行此操作")
                .setPositiveButton("知道了", new View.OnClickListener() {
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
        // Also restores the next button, so a finished request re-enables it even when no refresh
        // follows.
        btnNext.setOnClickListener(this);
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }


    private void initPhonePermission(final String phoneNum) {
        // The call intent starts only after CALL_PHONE is granted; a denial shows the base
        // activity's permission dialogs instead.
        requestRunPermission(new String[]{Manifest.permission.CALL_PHONE}, new PermissionManager.PermissionListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onGranted() {
                // ACTION_CALL dials at once instead of opening the dialer.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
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
    protected void onResume() {
        super.onResume();
        // The MapView lifecycle calls must follow the activity's, or the map stops rendering or
        // keeps resources.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears map cache and overlays before the MapView is destroyed.
        mapView.getMap().removecache();
        mapView.getMap().clear();
        mapView.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled on key down so the caller gets RESULT_OK, matching the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only driving routes are requested, so the bus, ride and walk callbacks are left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
