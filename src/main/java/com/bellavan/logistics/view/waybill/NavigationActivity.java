/*
 * Shows a full-screen AMap turn-by-turn navigation view and plans a driving route between two
 * points passed in the launching Intent. The layout supplies an AMapNaviView, and the activity
 * forwards its own creation, resume, pause and destroy steps to that view. The shared
 * NavigationManager is bound to the view and reports back through the two listener interfaces
 * implemented here. When the manager signals initSuccess, the stored start and end points are
 * handed to it for route planning. Arrival or a close request ends the activity.
 */
package com.bellavan.logistics.view.waybill;

import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.map.NavigationManager;

/**
 * describe:自定义高德导航界面
 */

public class NavigationActivity extends BaseActivity implements NavigationManager.CalcuSuccessListener, NavigationManager.UpdateDistanceListener {
    AMapNaviView mAMapNaviView;
    NavigationManager navigationManager;
    /**
     * Both points come from Intent extras in processData and stay null if the caller omitted them;
     * initSuccess passes them on without a check.
     */
    NaviLatLng startPiont;
    NaviLatLng endPiont;

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_navigation);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);

        //显示地图,必须有这一步
        mAMapNaviView.onCreate(savedInstanceState);
        // Runs after the view's onCreate, so the manager is given a view that has already been
        // created.
        initNavigation();
        setTitleBarIsShow(false);
        setShownTitle("导航");
    }

    @Override
    protected void addOnListener() {

    }

    private void initNavigation() {
        // Registering this activity for both callbacks is what lets initSuccess, arriveDestination
        // and closePage reach it.
        navigationManager = NavigationManager.getInstance();
        navigationManager.initNav(MyApplication.getContext(), mAMapNaviView, false);
        navigationManager.setOnCalcuSuccessListener(this);
        navigationManager.setOnupdateDistanceListener(this);
    }

    @Override
    protected void findId() {

    }

    @Override
    protected void processData() {
        startPiont = getIntent().getParcelableExtra("startPiont");
        endPiont = getIntent().getParcelableExtra("endPiont");
    }

    @Override
    public void initInjector() {

    }

    // 导航初始化完成后开始规划驾车路线
    @Override
    public void initSuccess() {
        navigationManager.setParamsTocalculateDriveRoute(startPiont, endPiont);
    }

    @Override
    public void calSucUpdateBtnUI() {
    }

    @Override
    public void arriveDestination() {
        finish();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void updateDistance(int distance) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        //可视化导航的界面在onResume里恢复//必须有这一步
        mAMapNaviView.onResume();
    }

    /**
     * 可视化导航的界面在onPause里暂停//必须有这一步
     */
    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    /**
     * 可视化导航的界面在onDestroy里销毁//必须有这一步
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        navigationManager.destroy();
    }
}
