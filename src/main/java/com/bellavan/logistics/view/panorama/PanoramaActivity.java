/*
 * Shows a street-level panorama around a destination and marks it with an icon and a straight-line
 * distance label. processData reads the user's and the destination's coordinates from the
 * launching intent and converts both from GCJ-02 with the SDK converter. It then opens the
 * panorama at the converted destination and places both markers. When the panorama finishes
 * loading, the listener replaces the distance label using the panorama's own reported position.
 * The SDK manager is initialized in loadActivityLayout before the layout is inflated, and the
 * view's pause, resume and destroy follow the activity lifecycle.
 */
package com.bellavan.logistics.view.panorama;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.lbsapi.panoramaview.ImageMarker;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.lbsapi.panoramaview.TextMarker;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.baidu.trace.model.LatLng;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.WayDetailBean;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.widget.toast.ToastUtils;

/**
 * 功能:全景页面
 */

public class PanoramaActivity extends BaseActivity {

    @BindView(R.id.panorama)
    PanoramaView mPanoView;

    /**
     * Created and initialized by initBMapManager; a failed init only shows a toast and the
     * activity carries on.
     */
    public BMapManager mBMapManager = null;
    private WayDetailBean storeInfo;
    /**
     * Raw user coordinates from the intent extras; they are 0 when an extra is missing, which is
     * what the zero checks in processData test.
     */
    public double lon, lat;
    /**
     * Raw destination coordinates from the intent extras, defaulting to 0 like lat and lon.
     */
    private double userLon, userLat;
    private ImageMarker imgMark; // 图片标注
    /**
     * Kept so the load listener can remove the first distance label before adding the refreshed
     * one; each addTextMark call overwrites it.
     */
    private TextMarker textMark;
    /**
     * Converted destination, with x as longitude and y as latitude, matching the new Point(lon,
     * lat) it is built from.
     */
    private Point endResultPointLL;
    private Point startResultPointLL;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        // Runs before setContentView, so the SDK manager exists before the layout's PanoramaView
        // is created.
        initBMapManager();  // 对SDK进行初始化
        initPhonePermission();
        setContentView(R.layout.activity_panorama);
        setShownTitle(getResources().getString(R.string.panorama_title_text));
        ButterKnife.bind(this);
    }

    /**
     * Places the location icon at the given converted point; it is added once, from processData,
     * and is not replaced when the label is refreshed.
     */
    private void addImageMark(Point endPoint) {
        imgMark = new ImageMarker();
        imgMark.setMarkerPosition(endPoint);
        Drawable dr = getResources().getDrawable(R.drawable.ic_icon_location);
        imgMark.setMarker(dr);
        imgMark.setMarkerHeight(1);
        mPanoView.addMarker(imgMark);
    }

    /**
     * Adds a label at endPoint showing a fixed prefix followed by MapManager.getDistance between
     * the two LatLng values; the marker is stored in textMark so the load listener can remove it
     * before adding a new one.
     */
    private void addTextMark(LatLng latLngMe, LatLng latLngUser, Point endPoint) {
        textMark = new TextMarker();
        textMark.setMarkerPosition(endPoint);
        textMark.setFontColor(Color.WHITE);
        String textTemp = "与您直线相距：" + MapManager.getDistance(latLngMe, latLngUser);
        textMark.setText(textTemp);
        textMark.setFontSize(12);
        textMark.setPadding(2, 3, 3, 55);
        textMark.setBgColor(Color.TRANSPARENT);
        textMark.setMarkerHeight(1);
        mPanoView.addMarker(textMark);
    }

    @Override
    protected void processData() {
        // 起点其实就是当前用户的坐标
        lat = getIntent().getDoubleExtra("lat",0);
        lon = getIntent().getDoubleExtra("lon",0);
        // Only the latitude is tested, and a zero value just warns; the point is still built and
        // used.
        if (lat == 0)
            ToastUtils.showShortToast("您的个人定位信息未获取到");
        // Point takes longitude first (x = lon, y = lat), so every LatLng built later swaps them
        // back as (y, x).
        Point startPoint = new Point(lon, lat);
        startResultPointLL = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02, startPoint);
        // 终点其实就是当前供应商或者便利店的位置
        userLat = getIntent().getDoubleExtra("userLat",0);
        userLon = getIntent().getDoubleExtra("userLon",0);
        // As with the start point, only the latitude is checked, and processing continues after
        // the toast.
        if (userLat == 0)
            ToastUtils.showShortToast("获取供应商或便利店经纬度有问题");
        Point endPoint = new Point(userLon, userLat);
        endResultPointLL = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02, endPoint);
        mPanoView.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onLoadPanoramaBegin() {
                Log.i("Panorama", "onLoadPanoramaStart...");
            }

            @Override
            public void onLoadPanoramaEnd(String json) {

                // The callback's JSON carries the loaded panorama's position as Mercator X and Y;
                // a null parse result ends the callback and leaves the initial label in place.
                JSONObject resultObject = JSONObject.parseObject(json);
                if (resultObject == null) return;
                double x = resultObject.getDouble("X"); // 墨卡托X坐标
                double y = resultObject.getDouble("Y"); // 墨卡托Y坐标
                // A zero in either coordinate is taken as no position, so the initial label stays.
                if(x != 0 && y != 0){
                    Point baiduPoint = CoordinateConverter.MCConverter2LL(x,y);
                    Log.i("Panorama","百度经纬度坐标:\nLatitude: " + baiduPoint.y + "\nLongitude: " + baiduPoint.x);
                    // The old label is removed first so that only one distance label is shown
                    // after the refresh.
                    mPanoView.removeMarker(textMark);
                    LatLng latLngMe = new LatLng(startResultPointLL.y, startResultPointLL.x);
                    // The distance is now measured to the position the panorama actually loaded,
                    // while the label stays anchored at endResultPointLL.
                    LatLng latLngUser = new LatLng(baiduPoint.y, baiduPoint.x);
                    Point userPoint = new Point(endResultPointLL.x, endResultPointLL.y);
                    addTextMark(latLngMe, latLngUser, userPoint);
                }
            }


            @Override
            public void onLoadPanoramaError(String error) {
                Log.i("Panorama", "onLoadPanoramaError : " + error);
            }

            @Override
            public void onDescriptionLoadEnd(String json) {
                Log.i("Panorama", "onLoadPanoramaError : " + json);
            }

            @Override
            public void onMessage(String msg, int what) {

            }

            @Override
            public void onCustomMarkerClick(String key) {

            }

            @Override
            public void onMoveStart() {

            }

            @Override
            public void onMoveEnd() {

            }

    });
        mPanoView.setPanoramaZoomLevel(5); // 设置默认比例尺等级
        mPanoView.setShowTopoLink(true); // 设置空间链接的可见性
        mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh); // 设置加载全景图的清晰度
        // Requests the panorama at the converted destination; the listener set above reports when
        // loading begins and ends.
        mPanoView.setPanorama(endResultPointLL.x, endResultPointLL.y, 2);

        // The initial label uses the distance between the two converted intent points; the
        // listener may replace it once the panorama loads.
        LatLng latLngMe = new LatLng(startResultPointLL.y, startResultPointLL.x);
        LatLng latLngUser = new LatLng(endResultPointLL.y, endResultPointLL.x);
        // 初始化终点
        Point userPoint = new Point(endResultPointLL.x, endResultPointLL.y);
        addImageMark(userPoint);
        addTextMark(latLngMe, latLngUser, userPoint);
    }

    /**
     * 初始化百度地图
     */
    private void initBMapManager() {
        // The null test keeps an existing manager, but init is called on every invocation either
        // way.
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(MyApplication.getContext());
        }
        if (!mBMapManager.init(new MyGeneralListener())) {
            ToastUtils.showShortToast("初始化错误!");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the panorama view after the activity's own handling.
        mPanoView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPanoView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPanoView.destroy();
    }

    /**
     * Receives the SDK's permission result; any nonzero error code is shown in a toast with the
     * code appended, and zero is silent.
     */
    public static class MyGeneralListener implements MKGeneralListener {
        @Override
        public void onGetPermissionState(int iError) {
            if (iError != 0) {
                ToastUtils.showShortToast("请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！error: " + iError);
            }
        }
    }

    private void initPhonePermission() {
    }

    @Override
    protected void findId() {

    }

    @Override
    protected void addOnListener() {

    }
}
