/*
 * Shows one transport order's stops in a reorderable list and as numbered pins on a map, with a
 * drag panel that slides the list up and down. The injected presenter owns the stop lists. The
 * activity builds the adapter on the presenter's list and asks the presenter for the order detail
 * once the first usable location fix arrives. Each updateUi call then redraws the rows, the stop
 * counts and the map pins. Edit mode from the drag panel turns on row dragging and a finger hint,
 * and leaving edit mode sends the new order through the presenter.
 */
package com.bellavan.logistics.view.waybill;

import android.Manifest;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.baseutillib.animator.AnimatorUtil;
import com.bellavan.baseutillib.tools.system.DensityUtil;
import com.bellavan.baseutillib.tools.system.GprsUtil;
import com.bellavan.baseutillib.tools.system.ScreenUtils;
import com.bellavan.baseutillib.widget.customview.DragTitleView;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.MyItemTouchHelpCallback;
import com.bellavan.logistics.adapter.MyItemTouchHelper;
import com.bellavan.logistics.adapter.WayDetailDragListAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.WayDetailBean;
import com.bellavan.logistics.bean.pickup.WayDetailGoodsListBean;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.presenter.main.IWayDetailContact;
import com.bellavan.logistics.presenter.main.WayDetailPresenterImpl;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.widget.popup.PopupGoodsList;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 运单详情
 */

public class WaybillDetailActivity extends BaseActivity implements DragTitleView.onEditRevListener, DragTitleView.onDrageListenter, AMap.OnMyLocationChangeListener, IWayDetailContact.IWayDetailView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.drag_view)
    DragTitleView dragView;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_anim)
    LinearLayout llAnim;
    @BindView(R.id.ll_finger)
    LinearLayout llFinger;
    private MapManager mapManager;
    private WayDetailDragListAdapter madapter;
    private MyItemTouchHelper itemTouchHelper;
    /**
     * Running pin label: reset in updateUi and raised once per stop, so labels count up through
     * pickups and then deliveries.
     */
    private int storeNo;
    private long transOrderId;
    /**
     * Stays true until the first fix with nonzero coordinates; only that fix moves the camera and
     * sends the first detail request.
     */
    private boolean isFirstLocation = true;
    /**
     * Last valid coordinates, reused by refreshUi and againGetData; they stay 0 until a valid fix
     * arrives, so an earlier refresh sends 0 and 0.
     */
    private double locLongitude, locLatitude;
    /**
     * Three quarters of the screen height in pixels, set in findId; it is both the content block
     * height and the slide distance of the panel animations.
     */
    private int heightLayout;

    @Inject
    WayDetailPresenterImpl wayDetailPresenterImpl;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {

        // initTitle sets the content view and binds the views, so it must run before
        // initRecyclerView touches rlv.
        initTitle();

        // initRecyclerView reads the presenter's list, so injection must already have filled
        // wayDetailPresenterImpl.
        initRecyclerView();

        mapView.onCreate(savedInstanceState);
    }


    private void initTitle(){
        setContentView(R.layout.activity_waybill_detial);
        setOpenStatusBar(false, R.color.white);

        setBackIconVisibility(true);
        setLeftIcon(false);
        setShownTitle(getResources().getString(R.string.waybilldetail));
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        mPresenter = wayDetailPresenterImpl;
        wayDetailPresenterImpl.attachView(this);

        // Defaults to 0 when the starting intent has no such extra; the id goes unchanged into
        // every presenter request.
        transOrderId = getIntent().getLongExtra("transOrderId", 0);

        // Multiplying before dividing keeps the integer result close: a 1921-pixel screen gives
        // 5763 / 4 = 1440.
        heightLayout = ScreenUtils.getHeight(this) * 3 / 4;
        // LinearLayout params are used, so rlContent's parent must be a LinearLayout for them to
        // apply.
        rlContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightLayout));
    }

    @Override
    protected void addOnListener() {
        dragView.setOnDrageListener(this);
        dragView.setOnEditRevListener(this);
    }

    @Override
    protected void processData() {
        //处理业务逻辑
        setPermission();
        // Map setup starts right after the request, without waiting for a grant, since onGranted
        // does nothing.
        initLocationAMap();
    }

    /**
     * 初始化权限
     */
    private void setPermission() {
        // Runtime permission requests exist only from API 23; below that, the permission is held
        // from install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /*********定位为高德核心权限**************/
            requestRunPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionManager.PermissionListener() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    //单选需要权限时
                    cancelPermissionDialog(deniedPermissions, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                }

                @Override
                public void onNoAsked(List<String> noAskedPermission) {
                    userRefusePermissionsDialog(noAskedPermission);
                }
            });
        }
    }

    private void initRecyclerView(){

        rlv.setLayoutManager(new LinearLayoutManager(this));
        madapter = new WayDetailDragListAdapter(wayDetailPresenterImpl.getList());
        itemTouchHelper = new MyItemTouchHelper(onItemTouchCallbackListener);
        itemTouchHelper.attachToRecyclerView(rlv);
        // Swiping and dragging both start off; editRecyclerView switches dragging on only while in
        // edit mode.
        itemTouchHelper.setSwipeEnable(false);
        itemTouchHelper.setDragEnable(false);
        rlv.setAdapter(madapter);
        madapter.setOnItemChildClickListener(this);
    }

    /**
     * 查看清单
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both buttons ask the presenter for the goods list of the tapped row, with the flag
        // telling it whether the return list is wanted; the answer comes back through
        // setGoodsListDialog with the same position.
        switch (view.getId()){
            case R.id.tv_return_kind://退货清单
                wayDetailPresenterImpl.getGoodsList(true, position);
                break;
            case R.id.tv_count_kind://出库清单
                wayDetailPresenterImpl.getGoodsList(false, position);
                break;
        }
    }

    private void initLocationAMap() {

        mapManager = new MapManager(this);
        mapManager.initAMap(mapView);
        mapManager.initUISetting();
        mapManager.setUIZoom(false);
        mapManager.setUIScale(false);
        mapManager.setLocationAMap(false);
        // 设置定位监听
        mapManager.setAMapLocationChangeListener(this);

        mapManager.setUILogo(true);
    }

    @Override
    public void editRecyclerView(boolean isEdit) {
        // Entering edit mode enables dragging, puts the adapter in its drag pattern, redraws every
        // row so the change shows, and then reveals the finger hint.
        if (isEdit) {

            //手指引导
            itemTouchHelper.setDragEnable(true);
            madapter.setDragPatterm(true);
            madapter.notifyDataSetChanged();
            if (llFinger.getVisibility() == View.GONE) {
                llFinger.setVisibility(View.VISIBLE);
            }
        } else {

            //取消编辑模式
            if (llFinger.getVisibility() == View.VISIBLE) {
                llFinger.setVisibility(View.GONE);
            }
            // Leaving edit mode undoes the same steps and then sends the current order of the
            // presenter's list, passing -1 as the first and last arguments.
            itemTouchHelper.setDragEnable(false);
            madapter.setDragPatterm(false);
            madapter.notifyDataSetChanged();

            //提交排序顺序到服务器
            wayDetailPresenterImpl.uploadreachOrder(-1, transOrderId, -1);
        }
    }

    @Override
    public void startUpAnimation() {
        // Slides llAnim from 80 dp to 80 dp plus heightLayout over 300 ms; at density 3 with
        // heightLayout 1440 that is 240 to 1680 pixels. startDownAnimation runs the same range
        // backwards.
        AnimatorUtil.valueAnimator(llAnim, DensityUtil.dip2px(this, 80), DensityUtil.dip2px(this, 80) + heightLayout, 300);
    }

    @Override
    public void startDownAnimation() {
        AnimatorUtil.valueAnimator(llAnim, DensityUtil.dip2px(this, 80) + heightLayout, DensityUtil.dip2px(this, 80), 300);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A null fix, or one whose latitude or longitude is exactly zero, counts as no fix.
        if (null != location && location.getLatitude() != 0 && location.getLongitude() != 0) {
            locLatitude = location.getLatitude();
            locLongitude = location.getLongitude();
            // Only the first valid fix centres the camera and requests the detail; later fixes
            // just update the stored coordinates.
            if (isFirstLocation) {
                mapManager.setChangeCamera(new LatLng(locLatitude, locLongitude));
                isFirstLocation = false;

                //gps now
                wayDetailPresenterImpl.requestDetail(transOrderId, locLatitude, locLongitude);
            }

        } else {
            // With no valid fix, a dialog appears only when GprsUtil.isOPen reports false;
            // otherwise the bad fix is simply ignored.
            if (!GprsUtil.isOPen(this)) {
                noGprsShowDialog();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle step of the activity is passed on to the map view so the map pauses,
        // resumes and saves its state with it.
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
        //call removecache, clear mapdata cache before mapview.onDestroy()
        mapView.getMap().removecache();
        mapView.getMap().clear();
        mapView.onDestroy();
    }

    /**
     * 初始化拖拽的实例
     */
    private MyItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new MyItemTouchHelpCallback.OnItemTouchCallbackListener() {

        /**
         * 拖拽
         *
         * @param srcPosition
         * @param targetPosition
         * @return
         */
        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            // The swap edits the presenter's list in place before the row moves on screen, keeping
            // data and rows in the same order; the move is reported as done even when the list is
            // null.
            if (wayDetailPresenterImpl.getList() != null) {
                // 更新数据源
                Collections.swap(wayDetailPresenterImpl.getList(), srcPosition, targetPosition);
                // 更新UI
                madapter.notifyItemMoved(srcPosition, targetPosition);
            }
            return true;
        }

        /**
         * 侧滑
         *
         * @param position
         */
        @Override
        public void onSwiped(int position) {
        }

        @Override
        public void hideFinger() {
            // Hides the finger hint as soon as the touch callback asks, with the same visibility
            // check as edit mode.
            if (llFinger.getVisibility() == View.VISIBLE) {
                llFinger.setVisibility(View.GONE);
            }
        }
    };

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
    public void refreshUi() {
        // Re-requests the detail with the last stored coordinates; againGetData does the same.
        wayDetailPresenterImpl.requestDetail(transOrderId, locLatitude, locLongitude);
    }

    @Override
    public void updateUi() {
        // Redraws every row, then updates the drag panel's pickup and delivery counts.
        madapter.notifyDataSetChanged();
        dragView.setPickupLinehauls(wayDetailPresenterImpl.getPickupList().size(), wayDetailPresenterImpl.getSendList().size());

        // Passes the index of the last pickup row: 3 pickups give 2, and none give -1.
        itemTouchHelper.setMoveLimitPosition(wayDetailPresenterImpl.getPickupList().size() - 1);

        // Numbering restarts and old pins are removed so repeated updates don't stack; 2 pickups
        // and 3 deliveries give labels 1 to 5, with deliveries at 3 to 5.
        storeNo = 0;
        mapManager.clearMarker();
        //提货
        for (int i = 0; i < wayDetailPresenterImpl.getPickupList().size(); i++) {
            changeInfoAndMark(wayDetailPresenterImpl.getPickupList().get(i));
        }
        //送货
        for (int i = 0; i < wayDetailPresenterImpl.getSendList().size(); i++) {
            changeInfoAndMark(wayDetailPresenterImpl.getSendList().get(i));
        }
    }

    @Override
    public void againGetData() {
        wayDetailPresenterImpl.requestDetail(transOrderId, locLatitude, locLongitude);
    }

    /**
     * 填充商品清单弹框
     */
    @Override
    public void setGoodsListDialog(boolean isReturn, WayDetailGoodsListBean goodsListBean, int position) {
        // The position comes from onItemChildClick and must still be valid in the presenter's list
        // when the answer arrives.
        WayDetailBean wayDetailBean = wayDetailPresenterImpl.getList().get(position);
        String infoTitle = "退货清单：";

        // Type 0 gives the pickup title, type 1 the delivery title, and type 2 keeps the return
        // title. Type 3 keeps the return title when isReturn is true; otherwise status 0 gives
        // pickup and any other status gives delivery, so type 3 with status 1 and isReturn false
        // shows delivery. Any other type picks return or delivery by isReturn.
        switch (wayDetailBean.type) {
            case 0:
                infoTitle = "取货清单：";
                break;
            case 1:
                infoTitle = "送货清单：";
                break;
            case 2:
                break;
            case 3:
                if (!isReturn) {
                    if (wayDetailBean.status == 0) {
                        infoTitle = "取货清单：";
                    } else {
                        infoTitle = "送货清单：";
                    }
                }
                break;
            default:
                infoTitle = isReturn ? "退货清单：" : "送货清单：";
                break;
        }

        // Builds the count line from the number of goods kinds and the total number of pieces.
        String num = "共" + goodsListBean.goodsTypeAmount + "种" + goodsListBean.goodsAmount + "件";
        PopupGoodsList popupGoodsList = new PopupGoodsList(this);
        // The popup is shown first and then filled with its title and rows.
        popupGoodsList.showPopupWindow();
        popupGoodsList.setTitle(num, infoTitle);
        popupGoodsList.setData(goodsListBean.transOrderGoodsVOList);
    }

    private void changeInfoAndMark(WayDetailBean bean) {
        // Pre-incrementing makes the first label 1; the label goes to the map as text along with
        // the stop's pickup point and coordinates.
        storeNo++;
        //大头针
        mapManager.addBillwayDetailCustomMarkersToMap(this, storeNo + "", bean, bean.pickupPoint, bean.latitudeid, bean.longitude);
    }

}
