/*
 * Wraps an AMap map, its location client, and its route and POI searches behind one object, for
 * screens that plot pickup and waybill points. Callers first bind a MapView with initAMap or
 * getAMap, then call initUISetting. Until then most map and UI methods do nothing, because they
 * check aMap or mUiSettings for null. Custom markers are built by inflating a layout, filling it
 * in and turning it into a bitmap icon; they are kept in markList so clearMarker can destroy them.
 * Driving-distance queries share one lazily built RouteSearch, whose results arrive in
 * onDriveRouteSearched and go to the listener set by setOnCalcuTwoPointDistanceListener.
 */
package com.bellavan.logistics.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.bean.pickup.WayDetailBean;

import java.util.ArrayList;
import java.util.List;

/****
 @Description: 管理百度地图、高德地图
 ****/
@SuppressWarnings("all")
public class MapManager implements RouteSearch.OnRouteSearchListener {

    /**
     * Only searchDistance uses this context, as the context for its shared RouteSearch; the
     * location client and the styles use MyApplication.getContext() instead.
     */
    private Context mContext;
    /**
     * Set once from the first MapView passed to initAMap or getAMap; later calls with another
     * MapView keep this first map.
     */
    private AMap aMap;
    /**
     * Stays null until initUISetting runs after the map is bound, so every setUI* method is a
     * no-op before that.
     */
    private UiSettings mUiSettings;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    public MapManager(Context context) {
        mContext = context;
    }

    /********* 高德地图start *********/
    /**
     * 初始化地图
     *
     * @param mapView
     */
    public void initAMap(MapView mapView) {
        // Bound only once, so calling this again with the same view on a later lifecycle pass does
        // not replace the map.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    /**
     * 初始化地图UI设置
     */
    public void initUISetting() {
        // Must run after initAMap or getAMap; if the map is still null, mUiSettings stays null and
        // the setUI* calls are ignored.
        if (aMap != null) {
            mUiSettings = aMap.getUiSettings();
        }
    }
    public AMap getAMap(MapView mapView) {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        return aMap;
    }
    /**
     * Enables the location layer through aMap.getUiSettings() directly, so the location button
     * appears even if initUISetting was never called.
     */
    public void setLocationAMap(boolean isFollowLocationModel) {
        if (aMap != null) {
            aMap.setMyLocationStyle(getLocationStyle(isFollowLocationModel));
            aMap.getUiSettings().setMyLocationButtonEnabled(true);//显示默认的定位按钮
            aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        }
    }

    public void setAMapLocationChangeListener(AMap.OnMyLocationChangeListener onMyLocationChangeListener) {
        if (aMap != null) {
            aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
        }

    }

    /**
     * 初始化GPS的获取，定位辅助路程点记录,等相关
     */
    public void initLocationClient(boolean isOnceLocation, AMapLocationListener mLocationListener) {
        // Builds and starts the client only on the first call; later calls, including ones with a
        // different listener or once-flag, are ignored until destroyClient resets the field to
        // null.
        if (mLocationClient == null) {
            mLocationOption = new AMapLocationClientOption();
            //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //可选，设置是否需要地址信息，默认返回地址信息
            mLocationOption.setNeedAddress(true);
            //可选，设置是否主动刷新WiFi
            mLocationOption.setWifiActiveScan(false);
            //可选，设置是否单次定位。默认是false
            mLocationOption.setOnceLocation(isOnceLocation);
            //可选，设置是否使用缓存定位，默认为true
            mLocationOption.setLocationCacheEnable(false);
            //可选，设置是否等待设备wifi刷新，默认为false
            mLocationOption.setOnceLocationLatest(false);
            //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
            mLocationOption.setHttpTimeOut(30000);
            //可选，设置定位间隔。默认为10秒
            mLocationOption.setInterval(10000);
            //设置定位协议为HTTPS
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
            // The client uses the application context, so it does not hold the caller's Activity
            // or the context given to the constructor.
            mLocationClient = new AMapLocationClient(MyApplication.getContext());
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            // Location starts right away, so the listener can be called as soon as this method
            // returns; with isOnceLocation false, the 10000 ms interval above sets how often it
            // repeats.
            mLocationClient.startLocation();
        }
    }

    /**
     * 设置自定义定位蓝点
     *
     * @return
     */
    public MyLocationStyle getLocationStyle(boolean isFollowLocationModel) {
        // A new style is built on each call; only the location type depends on the flag, while the
        // icon, stroke and fill colours are the same either way.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        if (isFollowLocationModel) {
            myLocationStyle.myLocationType(6);
        } else {
            myLocationStyle.myLocationType(5);
        }
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_gps_locked));// 设置小蓝点的图标
        myLocationStyle.strokeColor(MyApplication.getContext().getResources().getColor(R.color.color_main_title));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(MyApplication.getContext().getResources().getColor(R.color.trans_blue));// 设置圆形的填充颜色
        return myLocationStyle;
    }

    /**
     * 删除所有的标记
     */
    public void clearMarker() {
        if (aMap != null) {
            // markList holds the markers added by addPickupingCustomMarkersToMap and
            // addBillwayDetailCustomMarkersToMap. Markers from addMarkersToMap are not removed here.
            for (int i = 0; i < markList.size(); i++) {
                markList.get(i).destroy();
            }
            markList.clear();
        }
    }

    /**
     * 设置地图可视范围变化的监听
     *
     * @param onCameraChangeListener
     */
    public void setMapDragCameraChangeListener(AMap.OnCameraChangeListener onCameraChangeListener) {
        if (aMap != null) {
            //设置可视范围变化时的回调的接口方法
            aMap.setOnCameraChangeListener(onCameraChangeListener);
        }
    }

    public void setChangeCamera(LatLng latLng) {
        // Moves the camera at once, with no animation, to a fixed zoom of 12 centred on the point;
        // unlike most methods here it has no null check on aMap.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
    }

    /**
     * 添加默认定制的标记
     *
     * @param lat
     * @param lon
     */
    public void addMarkersToMap(double lat, double lon, int drawableRes) {
        if (aMap != null) {
            MarkerOptions markerOption = new MarkerOptions();
            LatLng latLng = new LatLng(lat, lon);
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(drawableRes);
            markerOption.icon(bd);
            markerOption.position(latLng);
            markerOption.draggable(false);
            // The returned Marker is not stored, so markers added here stay on the map after
            // clearMarker.
            aMap.addMarker(markerOption);
        }
    }
    /**
     * 添加运单详情的自定义点
     *
     * @param context
     * @param pointNumText
     * @param type
     * @param descriptionText
     * @param lat
     * @param lon
     */
    public void addBillwayDetailCustomMarkersToMap(Context context, String pointNumText, WayDetailBean type, String descriptionText, double lat, double lon) {
        if (aMap != null) {
            LatLng latLng = new LatLng(lat, lon);
            // The layout is inflated without a parent and only used to render a bitmap, so it is
            // never attached to a window.
            View view = LayoutInflater.from(context).inflate(R.layout.map_point, null);
            TextView tvPointNum = (TextView) view.findViewById(R.id.tv_point_num);
            TextView tvDescription = (TextView) view.findViewById(R.id.tv_store_name);
            // Values 0, 1/3 and 2 each choose a description icon and a number background; any
            // other value leaves the layout's own defaults.
            switch (type.type) {
                case 0:
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_icon_gong);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDescription.setCompoundDrawables(drawable, null, null, null);
                    tvPointNum.setBackground(context.getResources().getDrawable(R.drawable.ic_oval_yellow));
                    break;
                case 1:
                case 3:
                    Drawable pinDrawable = context.getResources().getDrawable(R.drawable.ic_icon_pin);
                    pinDrawable.setBounds(0, 0, pinDrawable.getMinimumWidth(), pinDrawable.getMinimumHeight());
                    tvDescription.setCompoundDrawables(pinDrawable, null, null, null);
                    tvPointNum.setBackground(context.getResources().getDrawable(R.drawable.ic_oval_blue));
                    break;
                case 2:
                    Drawable returnFlag = context.getResources().getDrawable(R.drawable.ic_return_flag);
                    returnFlag.setBounds(0, 0, returnFlag.getMinimumWidth(), returnFlag.getMinimumHeight());
                    tvDescription.setCompoundDrawables(returnFlag, null, null, null);
                    tvPointNum.setBackground(context.getResources().getDrawable(R.drawable.ic_location_green));
                    break;
            }
            tvPointNum.setText(pointNumText);
            tvDescription.setText(descriptionText);
            // The view is snapshotted into a bitmap here, so every text and drawable change must
            // happen before this line to show on the marker.
            BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
            MarkerOptions markerOptions = new MarkerOptions().icon(bd).position(latLng).draggable(false);
            // Keeping the marker in markList is what lets clearMarker remove it later.
            markList.add(aMap.addMarker(markerOptions));
        }
    }

    /**
     * Holds only markers from the two custom-marker methods; clearMarker destroys them and empties
     * the list.
     */
    private List<Marker> markList = new ArrayList<Marker>();

    /**
     * 添加自定义的点
     *
     * @param context         上下文句柄
     * @param pointNumText    点数序号
     * @param type            代表当前位置是中心点还是仓库
     * @param descriptionText 描述文字
     * @param lat             纬度
     * @param lon             经度
     */
    public void addPickupingCustomMarkersToMap(Context context, String pointNumText, boolean type, String descriptionText, double lat, double lon) {
        if (aMap != null) {
            LatLng latLng = new LatLng(lat, lon);
            View view = LayoutInflater.from(context).inflate(R.layout.map_point, null);
            TextView tvPointNum = (TextView) view.findViewById(R.id.tv_point_num);
            TextView tvDescription = (TextView) view.findViewById(R.id.tv_store_name);
            // True draws the ic_icon_gong icon on a location background and blanks the number;
            // false draws the pin on a blue oval with pointNumText as the number.
            if (type) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_icon_gong);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDescription.setCompoundDrawables(drawable, null, null, null);
                tvPointNum.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_icon_location));
                tvPointNum.setText("");
            } else {
                Drawable pinDrawable = context.getResources().getDrawable(R.drawable.ic_icon_pin);
                pinDrawable.setBounds(0, 0, pinDrawable.getMinimumWidth(), pinDrawable.getMinimumHeight());
                tvDescription.setCompoundDrawables(pinDrawable, null, null, null);
                tvPointNum.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_oval_blue));
                tvPointNum.setText(pointNumText);
            }
            tvDescription.setText(descriptionText);
            BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
            MarkerOptions markerOptions = new MarkerOptions().icon(bd).position(latLng).draggable(false);
            Marker marker = aMap.addMarker(markerOptions);
            markList.add(marker);
        }
    }
    /**
     * 添加标记的监听
     *
     * @param onMarkerClickListener
     */
    public void setMarkerOnClickListener(AMap.OnMarkerClickListener onMarkerClickListener) {
        if (aMap != null) {
            aMap.setOnMarkerClickListener(onMarkerClickListener);
        }
    }


    /**
     * 点击跳动的点
     *
     * @param marker
     */
    public void setMarkerJumpPoint(final Marker marker) {
        // The Handler binds to the calling thread's Looper, so this must be called on a Looper
        // thread such as the main thread, where the marker updates then run.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point startPoint = proj.toScreenLocation(markerLatlng);
        // Screen y grows downward, so an offset of -100 places the start point 100 pixels above
        // the marker on screen; converting back gives the LatLng the bounce starts from.
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Elapsed time is scaled by 800 ms; for example, 400 ms gives an input of 0.5, and
                // the BounceInterpolator turns that into the eased fraction t.
                float t = interpolator.getInterpolation((float) elapsed / 800);
                // Linear blend between the raised start (t = 0) and the marker's original position
                // (t = 1), so the marker drops back and bounces on its real spot.
                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;

                marker.setPosition(new LatLng(lat, lng));
                // The runnable reposts itself every 10 ms while t is below 1.0, so each frame
                // captures start, the two positions and the marker.
                if (t < 1.0) {
                    handler.postDelayed(this, 10);
                }
            }
        });
    }

    /************ 高德地图end ************/


    /**
     * -------------------- 地图UI设置 start --------------------
     */

    /**
     * 设置比例尺控件
     *
     * @param show ture show false hide
     */
    public void setUIScale(boolean show) {
        if (mUiSettings != null) {
            mUiSettings.setScaleControlsEnabled(show);
        }
    }

    /**
     * 设置定位按钮是否显示
     *
     * @param show ture show false hide
     */
    public void setUILogo(boolean show) {
        // Toggles the same my-location button as setUIMyLocation; both methods have the same
        // effect.
        if (mUiSettings != null) {
            mUiSettings.setMyLocationButtonEnabled(show);
        }
    }

    /**
     * 设置指南针
     *
     * @param show ture show false hide
     */
    public void setUICompass(boolean show) {
        if (mUiSettings != null) {
            mUiSettings.setCompassEnabled(show);
        }
    }

    /**
     * 设置缩放
     *
     * @param show ture show false hide
     */
    public void setUIZoom(boolean show) {
        if (mUiSettings != null) {
            mUiSettings.setZoomControlsEnabled(show);
        }
    }

    /**
     * 设置缩放控件的位置
     */
    public void setUIZoomPosition() {
        if (mUiSettings != null) {
            mUiSettings.setZoomPosition(1);
        }
    }

    /**
     * 设置定位按钮是否显示
     *
     * @param show
     */
    public void setUIMyLocation(boolean show) {
        if (mUiSettings != null) {
            mUiSettings.setMyLocationButtonEnabled(show);
        }
    }


    /**
     * -------------------- 高德地图 start --------------------
     */
    //外给的监听方法
    public interface OnCalcuTwoPointDistanceListener {
        /**
         * distance is the driving distance from the first path, or -1 when the search returns a
         * code other than 1000; the ids are the strings put on the query.
         */
        public abstract void twoPointDistance(String startPoidId, String endPoidId, int distance);
    }

    /**
     * Created on the first searchDistance call and reused, with this manager as its listener, so
     * all distance results come through onDriveRouteSearched.
     */
    private RouteSearch routeSearch;
    /**
     * Must be set before a distance result arrives, since onDriveRouteSearched calls it without
     * checking for null.
     */
    private OnCalcuTwoPointDistanceListener twoPointListener;

    /**
     * 获取两个点之间格式化后的直线距离.
     *
     * @param startPoint
     * @param endPoint
     * @return
     */
    public static String getDistance(com.baidu.trace.model.LatLng startPoint,
                                     com.baidu.trace.model.LatLng endPoint) {
        // Degrees are turned into radians because Math.sin and Math.cos take radians.
        double lat1 = startPoint.latitude * (Math.PI / 180);
        double lat2 = endPoint.latitude * (Math.PI / 180);
        double lon1 = startPoint.longitude * (Math.PI / 180);
        double lon2 = endPoint.longitude * (Math.PI / 180);
        double R = 6371;  //地球半径
        double distance;
        // Spherical law of cosines with an earth radius of 6371 km; the cosine is clamped to [-1,
        // 1] because rounding can push it just past 1 for identical or very close points, and acos
        // would then return NaN.
        distance = Math.acos(Math.max(-1, Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)))) * R;
        // Below one kilometre the result is truncated to whole metres, so 0.4567 km becomes "456m"
        // and identical points give "0m".
        if (distance < 1) {
            //不足一公里时换算成米
            return (int) (distance * 1000) + "m";
        } else {
            // Otherwise two decimals in kilometres, so 12.345 km gives "12.35km"; String.format
            // uses the default locale, so the decimal separator can differ.
            return String.format("%.2f", distance) + "km";
        }
    }

    /**
     * 初始化RouteSearch并计算两点之间的驾车距离
     */
    public void searchDistance(double startLat, double startLon, double endLat, double endLon, final int startPoiId, final int endPoiId) {
        // Double-checked creation under the class lock, so concurrent first calls still build only
        // one RouteSearch and register the listener once.
        if (routeSearch == null) {
            synchronized (MapManager.class) {
                if (routeSearch == null) {
                    routeSearch = new RouteSearch(mContext);
                    routeSearch.setRouteSearchListener(this);
                }
            }
        }
        LatLonPoint startLatlon = new LatLonPoint(startLat, startLon);
        LatLonPoint endLatlon = new LatLonPoint(endLat, endLon);
        RouteSearch.FromAndTo startFromAndTo = new RouteSearch.FromAndTo(startLatlon, endLatlon);
        // The POI ids go onto the query as strings, for example 7 becomes "7", and come back on
        // the result so the listener can tell which pair a distance belongs to.
        startFromAndTo.setStartPoiID("" + startPoiId);
        startFromAndTo.setDestinationPoiID("" + endPoiId);
        RouteSearch.DriveRouteQuery startQuery = new RouteSearch.DriveRouteQuery(startFromAndTo, 6, null, null, "");
        routeSearch.calculateDriveRouteAsyn(startQuery);// 异步路径规划驾车模式查询
    }

    /**
     * 驾车模式
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // The ids are read back from the query that the result carries; with a null result they
        // are null.
        String startPoiId = result != null ? result.getDriveQuery().getFromAndTo().getStartPoiID() : null;
        String endPoiId = result != null ? result.getDriveQuery().getFromAndTo().getDestinationPoiID() : null;
        // Only code 1000 is handled as success; every other code reports -1 to the listener.
        if (rCode == 1000) {
            // A success code with no paths makes no callback at all, so a caller waiting on every
            // pair does not hear about this one.
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                DrivePath drivePath = result.getPaths().get(0);
                // Only the first path is used, and its distance is cast to int, dropping any
                // fraction.
                int dis = (int) drivePath.getDistance();
                result.getTargetPos();
                // 返回的结果是最佳驾驶距离
                twoPointListener.twoPointDistance(startPoiId, endPoiId, dis);
            }
        } else {
            // A null result still reaches this branch if the code is not 1000, and then both ids
            // passed on are null.
            twoPointListener.twoPointDistance(startPoiId, endPoiId, -1);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Replaces any earlier listener; one manager reports all distance results to a single
     * listener.
     */
    public void setOnCalcuTwoPointDistanceListener(OnCalcuTwoPointDistanceListener twoPointDistanceListener) {
        twoPointListener = twoPointDistanceListener;
    }

    /**
     * 获取搜索范围内的点集合
     *
     * @param latLonPoint
     * @param keyWord
     * @param city
     * @param listener    需要结果的回调请在onPoiSearched返回
     */
    public void getPOISearchData(Context context, LatLonPoint latLonPoint, String keyWord, String city, PoiSearch.OnPoiSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "190000", city);
        // 第一个参数表示poi搜索关键字，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查询页码
        query.requireSubPois(true);//设置是否返回子POI列表
        query.setCityLimit(true);   //设置是否只返回指定城市的数据


        // 距离排序
        query.setDistanceSort(true);

        // A new PoiSearch is made on each call, so separate searches do not share state and each
        // reports to its own listener.
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setQuery(query);
        // 设置搜索区域为以lp点为圆心，其周围3000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 3000, true));
        // 设置poi搜索监听者,回调搜索结果
        poiSearch.setOnPoiSearchListener(listener);
        // 异步搜索
        poiSearch.searchPOIAsyn();
    }

    /**
     * 根据id获取点
     *
     * @param context
     * @param id
     * @param listener
     */
    public void getByIdPOIData(Context context, String id, PoiSearch.OnPoiSearchListener listener) {
        // No keyword query is needed for lookup by id; the result comes back asynchronously
        // through the listener's callbacks.
        PoiSearch poiSearch = new PoiSearch(context, null); // 默认POIID空的查询
        // 设置poi搜索监听者,回调搜索结果
        poiSearch.setOnPoiSearchListener(listener);
        // 根据ID异步检索POI点
        poiSearch.searchPOIIdAsyn(id);
    }

    /**
     * 路线规划
     *
     * @param activity
     * @param startLatlng
     * @param endLatlon
     * @param routeSearchListener
     */
    public void setDrivingRoute(Activity activity, LatLonPoint startLatlng, LatLonPoint endLatlon, List<LatLonPoint> busWayPointList, int routePathType, RouteSearch.OnRouteSearchListener routeSearchListener) {
        // Unlike searchDistance, a new RouteSearch is made each time; if routeSearchListener is
        // null, no listener is set and the result is not delivered anywhere.
        RouteSearch routeSearch = new RouteSearch(activity);
        if (routeSearchListener != null) {
            routeSearch.setRouteSearchListener(routeSearchListener);
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startLatlng, endLatlon);
        // routePathType and busWayPointList pass straight to the query, so the caller picks the
        // driving mode and the waypoints the route must pass through.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, routePathType, busWayPointList, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * 删除地图缓存
     */
    public void removeMapCache() {
        if (aMap != null) {
            aMap.removecache();
        }
    }

    /**
     * 销毁资源
     */
    public void destroyClient() {
        // Stops, then destroys, then nulls the client, so a later initLocationClient call builds
        // and starts a new one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * -------------------- 高德地图end --------------------
     */
}
