/*
 * Wraps the AMap navigation SDK as one shared instance that drives a single start-to-end driving
 * navigation. initNav gets the SDK engine, registers this object as both engine and view listener,
 * and configures the navigation view. The SDK then calls onInitNaviSuccess, which sets
 * canNavigation and notifies the CalcuSuccessListener. Only after that does
 * setParamsTocalculateDriveRoute request a route. A successful route result starts navigation, and
 * each progress update forwards the remaining distance to the UpdateDistanceListener. Both
 * listeners must be registered before these callbacks arrive, because the callbacks call them
 * directly; destroy tears the engine down and clears canNavigation.
 */
package com.bellavan.logistics.map;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.orhanobut.logger.Logger;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the single receiver for every engine and view callback, so SDK events reach the app's
 * listeners only through the methods below.
 */
public class NavigationManager implements AMapNaviListener, AMapNaviViewListener {
    private Context context;
    /**
     * Assigned only in initNav from the SDK's shared instance; every other method here uses it, so
     * initNav must run first.
     */
    private AMapNavi mAMapNavi;
    // 起点列表
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    // 终点列表
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();

   //  计算路径监听
    private CalcuSuccessListener calcuSuccessListener;
    /**
     * Receives the remaining path distance on every navigation info update.
     */
    private  UpdateDistanceListener updateDistanceListener;

   // 导航是否初始化成功
    private boolean canNavigation;

    /**
     * Holder is loaded on the first call only, so the instance is created lazily, and the JVM's
     * class initialization makes that creation happen once even across threads.
     */
    public static NavigationManager getInstance() {
        return NavigationManager.Holder.Instance;
    }

    SparseArray array = new SparseArray();

    /**
     * Private so the Holder field is the only way to get an instance.
     */
    private NavigationManager() {
    }

    /**
     * 单例Holder
     */
    private static class Holder {

        private static NavigationManager Instance = new com.bellavan.logistics.map.NavigationManager();

    }

    /**
     * 停止导航
     */
    public void stopNavigation() {
        // 停止语音
        mAMapNavi.stopSpeak();
        // Stops the voice and then the navigation but keeps the engine alive, so a new route can
        // still be calculated afterwards, unlike destroy.
        mAMapNavi.stopNavi();

    }


    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void initNav(final Context context, AMapNaviView naviView, boolean matchMaking) {
        // With no view there is nothing to configure, so context and the engine stay unset and the
        // SDK never reports init success.
        if (naviView == null) {
            return;
        }

        this.context = context;
        // Registering this object as the engine listener is what later produces onInitNaviSuccess,
        // which unlocks route calculation.
        mAMapNavi = AMapNavi.getInstance(context);
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.setUseInnerVoice(true);
       // 导航界面监听
        naviView.setAMapNaviViewListener(this);
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        options.setTilt(0);
        // 设置路口放大图是否显示
        options.setModeCrossDisplayShow(true);
        options.setAutoLockCar(true);
        options.setLeaderLineEnabled(Color.RED);  //设置牵引线颜色

        //设置导航界面UI显示
        if (!matchMaking) {
            options.setLayoutVisible(true);
            options.setTrafficBarEnabled(true);
            options.setAutoDisplayOverview(false);
            options.setRouteListButtonShow(false);
        }else {
            options.setLayoutVisible(false);
        }

        options.setCameraInfoUpdateEnabled(true);  //设置摄像头显示
        options.setTrafficInfoUpdateEnabled(true);  //设置交通播报信息
        options.setTrafficLayerEnabled(true);       //设置路况图层
        // This runs after the branch, so the traffic bar flag is set to true in both modes.
        options.setTrafficBarEnabled(true);         //设置路况条


        // The options take effect only once applied to the view here; changing the options object
        // after this line has no effect unless it is set again.
        naviView.setViewOptions(options);

        naviView.setNaviMode(0);
    }

    /**
     * 路径规划
     * @param mAMapNavi
     * @param sList 起点列表
     * @param eList 终点列表
     * @param mPoints 途经点列表
     */
    public static void setCalculateDriveRoute(AMapNavi mAMapNavi,List<NaviLatLng> sList,
                                       List<NaviLatLng> eList,List<NaviLatLng> mPoints){
          // Static helper that routes on the caller's engine with the caller's waypoints. If
          // strategyConvert throws, strategy stays 0 and is still passed on.
          int strategy = 0;
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            strategy=mAMapNavi.strategyConvert(false, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAMapNavi != null) {
           mAMapNavi.calculateDriveRoute(sList,eList,mPoints,strategy);

        }
    }


    /**
     * 导航界面模式
     * @param naviMode
     */
    @Override
    public void onNaviMapMode(int naviMode) {
        Logger.e(naviMode + "");
    }

//    导航界面取消导航
    @Override
    public void onNaviCancel() {
        // A cancel from the navigation view only stops guidance; the engine is not destroyed.
        stopNavigation();

    }
    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onLockMap(boolean isLock) {
        Logger.e(isLock + "");
    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    @Deprecated
    public void onNaviInfoUpdated(AMapNaviInfo arg0) {
    }

    @Override
    public void onNaviViewLoaded() {
        Log.d("wlx", "导航页面加载成功");
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }



    @Override
    public boolean onNaviBackClick() {
        // The page is closed by the listener, and returning true tells the view the back click was
        // handled.
        calcuSuccessListener.closePage();
        return true;
    }

    /*结束导航*/
    public void destroy() {

        // 停止语音
        mAMapNavi.stopSpeak();
        // Voice and navigation are stopped before the engine is destroyed. Clearing canNavigation
        // makes later route requests show the failure toast until a new init succeeds.
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
        canNavigation = false;
    }

    //    路径规划
    public void setParamsTocalculateDriveRoute(NaviLatLng navi_start, NaviLatLng navi_end) {
      // canNavigation is only set by onInitNaviSuccess and is reset by destroy.
      if (canNavigation)  {
          if (mAMapNavi == null){
              return;
          }
            // Speaking is restarted here because stopNavigation and destroy both stop it.
            mAMapNavi.startSpeak();
            mAMapNavi.setEmulatorNaviSpeed(75);
            // Both lists are cleared first, so each request has exactly one start and one end,
            // however often this is called.
            sList.clear();
            sList.add(navi_start);
            eList.clear();
            eList.add(navi_end);

          int strategy = 0;
          try {
              //最后一个参数为true时代表多路径，否则代表单路径
              strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
          } catch (Exception e) {
              e.printStackTrace();
          }
          // An empty waypoint list is passed. The result arrives later through
          // onCalculateRouteSuccess(int[]) or onCalculateRouteFailure(int).
          mAMapNavi.calculateDriveRoute(sList, eList, new ArrayList<NaviLatLng>(), strategy);
        }else {
          // Reached whenever init has not yet succeeded, or after destroy.
          ToastUtils.showShortToast("导航失败，请检查网络和GPS");
      }

    }

//初始化导航失败
    @Override
    public void onInitNaviFailure() {
        // Uses the context saved by initNav.
        Toast.makeText(context,"init navi Failed",Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onInitNaviSuccess() {
        // The flag is set before the listener is notified, so initSuccess can call
        // setParamsTocalculateDriveRoute immediately and pass its check.
        canNavigation = true;
        calcuSuccessListener.initSuccess();
    }
    //模拟导航结束
    @Override
    public void onEndEmulatorNavi() {
        ToastUtils.showShortToast("导航结束");
    }
    //到达目的地
    @Override
    public void onArriveDestination() {
        ToastUtils.showShortToast("已到达目的地");
        // Shows the arrival toast, then hands control to the listener.
        calcuSuccessListener.arriveDestination();
    }
    //偏航后重新计算路线回调
    @Override
    public void onReCalculateRouteForYaw() {

    }
    //拥堵后重新计算路线回调
    @Override
    public void onReCalculateRouteForTrafficJam() {

    }
    @Override
    public void onArrivedWayPoint(int i) {

    }
    //转向播报

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }
    //显示转向提示
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }
    //隐藏转向提示
    @Override
    public void hideCross() {

    }
    //显示车道信息
    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }
    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {

    }
    //隐藏车道信息
    @Override
    public void hideLaneInfo() {

    }
    //计算路径成功
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }
    //计算路径失败
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
    }
//    声音播报
    @Override
    public void onGetNavigationText(int i, String s) {
    }

    @Override
    public void onPlayRing(int i) {

    }


    /**
     * 计算路线成功后开始导航
     * @param ints
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Navigation starts as soon as any route is calculated, and then the listener updates its
        // buttons. The AMapCalcRouteResult overload above does nothing.
        mAMapNavi.startNavi(1);
        calcuSuccessListener.calSucUpdateBtnUI();


    }




    @Override
    public void onCalculateRouteFailure(int error) {
        //错误码请参照http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/
        Log.e("dm", "--------------------------------------------");
        // A failure is only logged, with the message looked up through ErrorInfo.getError. No
        // listener is told, so the UI sees no change.
        Log.i("dm", "路线计算失败：错误码=" + error + ",Error Message= " + ErrorInfo.getError(error));
        Log.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        Log.e("dm", "--------------------------------------------");

    }
    //更新导航信息回调
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Forwards getPathRetainDistance on each update, so the distance display follows the
        // engine's update rate.
        updateDistanceListener.updateDistance(naviInfo.getPathRetainDistance());

    }
    /**
     * 设置计算路线监听
     * 包含计算路线成功 ，初始化导航成功
     */
    public void  setOnCalcuSuccessListener(CalcuSuccessListener calcuSuccessListener){
        // Must be set before initNav, since init success, back click, arrival and route success
        // all call this listener.
        this.calcuSuccessListener=calcuSuccessListener;
    }
// 更新导航距离监听
   public void  setOnupdateDistanceListener(UpdateDistanceListener updateDistanceListener){
        // Must be set before navigation starts, because onNaviInfoUpdate calls it on every update.
        this.updateDistanceListener=updateDistanceListener;
   }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    /**
     * 主辅路状态通知
     * @param color 0 主辅路过渡，1 主路，2 辅路
     */
    @Override
    public void notifyParallelRoad(int color) {
        // Each known state is logged and returns; any value other than 0, 1 or 2 is ignored.
        if (color == 0) {
            Log.d("wlx", "当前在主辅路过渡");
            return;
        }
        if (color == 1) {
            Log.d("wlx", "当前在主路");
            return;
        }
        if (color == 2) {
            Log.d("wlx", "当前在辅路");
        }
    }



    /**
     * 计算路线监听
     */
    public interface CalcuSuccessListener {
        /**
         * 更新导航及退出导航按钮UI
         */
        void calSucUpdateBtnUI();

        /**
         * 关闭导航界面
         */
        void closePage();

        /**
         * 导航初始化成功
         */
        void initSuccess();

        /**
         * 到达目的地
         */
        void arriveDestination();

    }
    /**
     * 更新导航距离
     */
    public interface UpdateDistanceListener {

        /**
         * Called with the remaining path distance from each navigation info update.
         */
        void updateDistance( int len);
    }





}
