/*
 * Draws a driving route on an AMap MapView from the start, end, waypoints and point list that
 * HWDetailActivity puts in the launching intent. processData first sets up the map and location
 * client, then reads the extras and asks MapManager for a driving route. The search callback draws
 * the first returned path with a DrivingRouteOverlay and zooms to fit it. The activity forwards
 * its lifecycle calls to the MapView, and onDestroy also clears the map and stops the location
 * client.
 */
package com.bellavan.logistics.view.history;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.history.DriveRouteInfo;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.map.overlay.DrivingRouteOverlay;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HWDetailLineActivity extends BaseActivity {

    /**
     * Found and given savedInstanceState in loadActivityLayout; initAMap and the route overlay
     * both depend on it being set by then.
     */
    MapView map;

    private MapManager mapManager;

    private LatLonPoint start;
    private LatLonPoint end;
    private ArrayList<LatLonPoint> wayLists;
    private ArrayList<DriveRouteInfo> pointList;

    @Override
    public void initInjector() {

    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hwdetail_line);
        setShownTitle("配送线路");
        map = (MapView) findViewById(R.id.map);
        map.onCreate(savedInstanceState);
    }

    @Override
    protected void findId() {

    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        // initAMap must come first: getIntentData calls setPointWayRouteView, which uses
        // mapManager and would hit a null reference otherwise.
        initAMap();
        getIntentData();
    }

    private void getIntentData() {
        // Keys must match those HWDetailActivity puts in the bundle; a missing key yields null
        // here, and missing endpoints are then caught in setPointWayRouteView.
        Bundle bundle = getIntent().getExtras();
        start = bundle.getParcelable("start");
        end = bundle.getParcelable("end");
        wayLists = bundle.getParcelableArrayList("wayLists");
        pointList = bundle.getParcelableArrayList("pointList");
        setPointWayRouteView(start, end, wayLists, pointList);
    }

    private void initAMap() {
        mapManager = new MapManager(this);
        mapManager.initAMap(map);
        mapManager.setLocationAMap(true);
        mapManager.initUISetting();
        mapManager.setUIMyLocation(false);
        mapManager.setUIZoom(false);
        mapManager.initLocationClient(true, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A longitude or latitude of exactly 0 counts as a failed fix: the camera stays
                // put and the user gets a toast.
                if (location.getLongitude()!=0&&location.getLatitude()!=0) {
                    mapManager.setChangeCamera(new LatLng(location.getLatitude(), location.getLongitude()));
                } else {
                    ToastUtils.showShortToast("获取地图信息错误，请稍后再试！");
                    hideLoadingDialog();
                }
            }
        });
    }

    public void setPointWayRouteView(LatLonPoint start, LatLonPoint end, List<LatLonPoint> lists, List<DriveRouteInfo> pointList) {
        // Returns early when either endpoint is null, so the route search always gets both
        // endpoints.
        if (start == null || end == null) {
            ToastUtils.showShortToast("起终点数据错误，请稍后再试");
            return;
        }
        // The listener below runs when the search answers; only the drive result is handled, and
        // the bus, ride and walk callbacks do nothing.
        mapManager.setDrivingRoute(this, start, end, lists, 2, new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                // A null result, or one with no paths, draws nothing and shows no message.
                if (driveRouteResult != null && driveRouteResult.getPaths() != null
                        && !driveRouteResult.getPaths().isEmpty()) {
                    driveRouteResult.getTaxiCost();
                    // Only the first path is drawn; pointList here is the method's argument, which
                    // shadows the field of the same name.
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            HWDetailLineActivity.this, map.getMap(),
                            driveRouteResult.getPaths().get(0),
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(),
                            pointList);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Moves the camera so the whole drawn route fits on screen.
                    drivingRouteOverlay.zoomToSpan();
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // AMap's MapView must receive the activity's lifecycle calls so it can save and restore
        // its state, pause rendering and release resources.
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is cleared while the MapView is still alive, before map.onDestroy releases it;
        // the location client is stopped last.
        map.getMap().removecache();
        map.getMap().clear();
        map.onDestroy();
        mapManager.destroyClient();
    }
}
