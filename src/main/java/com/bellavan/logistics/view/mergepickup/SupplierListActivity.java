/*
 * Shows a pull-to-refresh list of suppliers loaded by the injected presenter, with requests
 * carrying the latitude and longitude from the location client. processData builds the adapter
 * over the presenter's list, sets up the refresh header and starts location updates. Requests are
 * made on the first usable location fix, on each pull-down and on every onResume. The presenter
 * reports back through adapterNotify, showProgress/hideProgress and setRedPointShow. Tapping a row
 * opens DiverListActivity with that supplier's orders as JSON and status "0", and the title's
 * right button opens it with status "1".
 */
package com.bellavan.logistics.view.mergepickup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.bellavan.baseutillib.tools.system.GprsUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.SupplierListAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.mergepickup.SupplierListBean;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.presenter.mergepickup.SupplieListContact;
import com.bellavan.logistics.presenter.mergepickup.SupplierListPreImpl;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

/**
 * 描述:商户列表
 */
public class SupplierListActivity extends BaseActivity implements SupplieListContact.ISupplieListView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @Inject
    SupplierListPreImpl presenter;
    @BindView(R.id.trl_supplier_list)
    TwinklingRefreshLayout trlSupplierList;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    /**
     * Built over presenter.getListBeanList(), so its rows reflect that list and only redraw when
     * adapterNotify runs.
     */
    SupplierListAdapter adapter;
    /**
     * Lets only the first usable fix send a request with first argument true; later fixes just
     * update lat and lon for the next refresh or onResume.
     */
    private boolean isFirst = true;
    private MapManager mapManager;
    /**
     * Last usable coordinates; both stay 0.0 until a fix arrives with non-zero latitude and
     * longitude, and every list request sends whatever they hold.
     */
    private double lat = 0.0;
    private double lon = 0.0;
    @Override
    public void initInjector() {
        // Fills the @Inject presenter field; it must run before findId, which reads presenter.
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_supplier_list);
        setShownTitle(R.string.supplier_list_title);
        // The last argument is the red point flag; it starts false, and setRedPointShow later
        // re-sends the same image and text with the flag the presenter reports.
        setRightImgAndText(R.drawable.ic_supplier_list_top_right,getResources().getString(R.string.supplier_list_title_right),false);
        // Binding comes after setContentView because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);

    }

    @Override
    protected void findId() {
        mPresenter = presenter;
        // Attaching lets the presenter's callbacks (adapterNotify, hideProgress and the others)
        // reach this activity.
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        // rl_right_up is not bound in this class; onClick matches it by id to open the status "1"
        // page.
        rl_right_up.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        // The adapter is created before startLocation, so a request triggered by the first fix
        // already has an adapter to notify.
        initAdapter();
        setRefreshLayout();
        startLocation();
        presenter.getRedPointData();
    }

    private void initAdapter() {
        adapter = new SupplierListAdapter(presenter.getListBeanList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 开启定位
     */
    private void startLocation(){
        mapManager = new MapManager(this);
        mapManager.initLocationClient(false, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aLocation) {
                // A fix whose latitude or longitude is exactly 0 is treated as failed. For
                // example, a first fix of (31.2, 121.5) stores both values, requests with true and
                // clears isFirst; a later (31.3, 121.6) only updates the fields.
                if (aLocation.getLatitude()!=0&&aLocation.getLongitude()!=0){
                    lat = aLocation.getLatitude();
                    lon = aLocation.getLongitude();
                    if (isFirst){
                        presenter.getSupplierListData(true,lat,lon);
                        isFirst = false;
                    }
                }else{
                    // On a failed fix the location-off dialog is shown only when GprsUtil reports
                    // it off, but the list is still requested with the stored lat and lon, which
                    // are 0.0 if no usable fix has come yet.
                    if (!GprsUtil.isOPen(SupplierListActivity.this)){
                        SupplierListActivity.this.noGprsShowDialog();
                    }
                    presenter.getSupplierListData(true,lat,lon);
                }
            }
        });
    }

    private void setRefreshLayout() {
        ProgressLayout headerView = new ProgressLayout(this);
        trlSupplierList.setHeaderView(headerView);
        trlSupplierList.setHeaderHeight(60);
        trlSupplierList.setBottomHeight(30);
        //是否启用越界回弹
        trlSupplierList.setEnableOverScroll(false);
        // Load-more is disabled, so the empty onLoadMore below is not expected to run.
        trlSupplierList.setEnableLoadmore(false);
        trlSupplierList.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down reloads with first argument false and the latest coordinates;
                // hideProgress later closes the refresh header.
                presenter.getSupplierListData(false,lat,lon);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the page returns to the foreground, such as after DiverListActivity;
        // before any usable fix this sends 0.0, 0.0.
        presenter.getSupplierListData(false,lat,lon);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the presenter's list, the same list the adapter shows, so row and
        // bean match.
        SupplierListBean supplierListBean = presenter.getListBeanList().get(position);
        // The supplier's mergePickupOrderVOList is serialized with fastjson and passed as the
        // "listJson" string extra.
        String listJson = JSON.toJSONString(supplierListBean.mergePickupOrderVOList);
        Intent intent =new Intent(SupplierListActivity.this, DiverListActivity.class);
        intent.putExtra("supplierName",supplierListBean.supplierName);
        intent.putExtra("status","0");
        intent.putExtra("listJson",listJson);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
        // finishRefreshing runs here so the pull-down header closes whenever any request ends,
        // including ones not started by a pull.
        trlSupplierList.finishRefreshing();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void adapterNotify() {
        // Guards against a call before initAdapter has run.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
        // The empty view is shown when the list is empty and hidden when it has at least one
        // supplier.
        if (presenter.getListBeanList().size()>0){
            llEmptyView.setVisibility(View.GONE);
        }else {
            llEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRedPointShow(boolean isShow) {
        if (isShow){
            setRightImgAndText(R.drawable.ic_supplier_list_top_right,getResources().getString(R.string.supplier_list_title_right),true);
        }else{
            setRightImgAndText(R.drawable.ic_supplier_list_top_right,getResources().getString(R.string.supplier_list_title_right),false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_right_up:
                Intent intent =new Intent(SupplierListActivity.this, DiverListActivity.class);
                intent.putExtra("status","1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client so its listener no longer fires after destroy; the null check
        // covers a destroy before startLocation ran.
        if (mapManager!=null){
            mapManager.destroyClient();
            mapManager = null;
        }
    }
}
