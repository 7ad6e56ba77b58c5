/*
 * Shows a list of drivers for merged pickup in one of two modes, chosen by the "status" intent
 * extra. For status "0" it sends the "listJson" extra to the presenter and shows the supplier
 * name. For any other status it asks the presenter for help-take data and hides that label. The
 * presenter reports back through the view interface: showProgress and hideProgress around each
 * load, and adapterNotify when data is ready, which rebuilds the list from
 * presenter.getList(status). Pull-to-refresh repeats the load that processData started, and
 * tapping a row opens the next screen with that row's pickupOrderId and the same status.
 */
package com.bellavan.logistics.view.mergepickup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.DriverListAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.mergepickup.DriverListBean;
import com.bellavan.logistics.presenter.mergepickup.DriverListContact;
import com.bellavan.logistics.presenter.mergepickup.DriverListPreImpl;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

/**
* 功能简述:合单取货 司机列表页面
*/
public class DiverListActivity extends BaseActivity implements DriverListContact.IDriverListView, BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.tv_supplier_name)
    TextView tvDiverName;
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.trl_supplier_list)
    TwinklingRefreshLayout trlDiverList;

    /**
     * Replaced on every adapterNotify call, so it is null until the presenter's first data
     * callback.
     */
    private DriverListAdapter adapter;
    /**
     * Read once from the intent; only the exact string "0" selects supplier mode, and anything
     * else, null included, selects help-take mode. It is also the key for presenter.getList and is
     * passed on to the next screen.
     */
    private String status;
    private String supplierName;
    /**
     * Only read in status "0" and kept so pull-to-refresh can send the same JSON again; it stays
     * null in the other mode.
     */
    private String listJson;

    @Inject
    DriverListPreImpl presenter;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void findId() {
        // Needs initInjector to have filled presenter first, otherwise attachView throws a
        // NullPointerException. Attaching routes the presenter's callbacks to this activity.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_diver_list);
        // Must follow setContentView, because binding looks the @BindView ids up in the layout
        // just inflated and fails if they are missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        status = getIntent().getStringExtra("status");
        supplierName = getIntent().getStringExtra("supplierName");
        // A missing extra gives null, which fails this test and falls to the help-take branch.
        if (status != null && "0".equals(status)) {
            listJson = getIntent().getStringExtra("listJson");
            setShownTitle(R.string.diver_list_title);
            presenter.getDriverListData(listJson);
            tvDiverName.setVisibility(View.VISIBLE);
            tvDiverName.setText("供应商："+supplierName);
        } else {
            setShownTitle(R.string.take_list_title);
            presenter.getHelpTakeOfData();
            tvDiverName.setVisibility(View.GONE);
        }
        // Set up after the first request has started; the refresh listener reads the same status
        // and listJson fields to repeat that request.
        setRefreshLayout();
    }

    private void initAdapter() {
        // The adapter is given whatever list the presenter returns for the current status at this
        // moment.
        adapter = new DriverListAdapter(presenter.getList(status));
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes presenter.getList(status) at click time, so that list must still
        // line up with the rows the adapter is showing.
        DriverListBean bean = presenter.getList(status).get(position);
        Intent intent;
        // Status "0" opens the pickup screen in merge mode, and every other status opens
        // HelpTakeBillActivity. No transOrderId is known here, so the target reads it as 0.
        if ("0".equals(status)) {
            intent = new Intent(this, ArrivedPickupActivity.class);
            intent.putExtra("mergeStatus","true");
            intent.putExtra("supplierName", supplierName);
        } else {
            intent = new Intent(this, HelpTakeBillActivity.class);
        }

        intent.putExtra("pickupOrderId", bean.pickupOrderId);
        intent.putExtra("status", status);
        startActivity(intent);
    }

    private void setRefreshLayout(){
        ProgressLayout headerView = new ProgressLayout(this);
        trlDiverList.setHeaderView(headerView);
        trlDiverList.setHeaderHeight(60);
        trlDiverList.setBottomHeight(30);
        trlDiverList.setEnableOverScroll(false);
        // Load-more is off, so onLoadMore stays empty and only a pull-down triggers a reload.
        trlDiverList.setEnableLoadmore(false);
        trlDiverList.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (status != null && "0".equals(status)) {
                    presenter.getDriverListData(listJson);
                } else {
                    presenter.getHelpTakeOfData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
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
        // Ends the refresh animation for every load, including the first one from processData, so
        // a pull-down never leaves the header spinning.
        trlDiverList.finishRefreshing();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void adapterNotify() {
        // Each notification builds a new adapter and click listener instead of updating the old
        // adapter.
        initAdapter();
        // The empty view is only switched for status "1". For example, status "1" with 0 items
        // shows it and 3 items hides it; for other statuses it keeps the visibility the layout
        // gives it.
        if ("1".equals(status)) {
            if (presenter.getList(status).size() > 0) {
                llEmptyView.setVisibility(View.GONE);
            } else {
                llEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
