/*
 * Lists history waybills with pull-to-refresh and load-more paging through a
 * TwinklingRefreshLayout. The presenter keeps the current page number and the list the adapter
 * shows. This view resets or advances the page and asks for data, and it receives the
 * adapterNotify, setEmptyView and hideProgress callbacks. Tapping a row opens HWDetailActivity
 * with that waybill's id.
 */
package com.bellavan.logistics.view.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.HistoryWaybillAdapter2;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.history.HistoryListBean;
import com.bellavan.logistics.presenter.history.HistoryWaybillPreImpl;
import com.bellavan.logistics.presenter.history.IHistoryWaybillContact;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class HistoryWaybillActivity extends BaseActivity implements IHistoryWaybillContact.IHistoryWaybillView {

    @BindView(R.id.recycle_view_his)
    RecyclerView recycleViewHis;
    @BindView(R.id.trl_history_waybill)
    TwinklingRefreshLayout trlHistoryWaybill;
    @BindView(R.id.tv_empty_page_text)
    TextView tvEmptyPageText;

    @Inject
    HistoryWaybillPreImpl presenter;

    private HistoryWaybillAdapter2 adapter;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history_waybill);
        setShownTitle(R.string.history_waybill_title);
    }

    @Override
    protected void findId() {
        ButterKnife.bind(this);
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void processData() {
        initAdapter();
        setRefreshLayout();
    }

    private void initAdapter() {
        // Data is requested before the adapter is built on the presenter's list; adapterNotify
        // redraws the adapter once data arrives.
        presenter.getHistoryWaybillList();
        adapter = new HistoryWaybillAdapter2(presenter.getWaybillList(), this);
        recycleViewHis.setLayoutManager(new LinearLayoutManager(this));
        recycleViewHis.setAdapter(adapter);
        adapter.setOnHistoryItemClickListener(new HistoryWaybillAdapter2.OnHistoryItemClickListener() {
            @Override
            public void onItemClick(HistoryListBean.HistoryBillInfoVOListBean obj) {
                Intent intent = new Intent(HistoryWaybillActivity.this, HWDetailActivity.class);
                // The id is sent as a string under "transBillId", the key HWDetailActivity reads;
                // e.g. id 1024 becomes "1024".
                intent.putExtra("transBillId", obj.id + "");
                startActivity(intent);
            }
        });
    }

    private void setRefreshLayout() {
        ProgressLayout headerView = new ProgressLayout(this);
        trlHistoryWaybill.setHeaderView(headerView);
        trlHistoryWaybill.setHeaderHeight(60f);
        trlHistoryWaybill.setBottomHeight(30f);
        // Overscroll is off and load-more is on, so reaching the end of the list with a pull-up
        // gesture triggers onLoadMore below.
        trlHistoryWaybill.setEnableOverScroll(false);
        trlHistoryWaybill.setEnableLoadmore(true);
        trlHistoryWaybill.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, and the page is set before the request so the
                // presenter fetches with the reset number.
                presenter.setPageNo(1);
                presenter.getHistoryWaybillList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page number is advanced before the request, e.g. from 3 to 4, so the
                // presenter fetches the next page.
                int pageNo = presenter.getPageNo() + 1;
                presenter.setPageNo(pageNo);
                presenter.getHistoryWaybillList();
            }
        });
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        // Both the refresh header and the load-more footer are finished, because either gesture
        // may have started the request now ending.
        trlHistoryWaybill.finishRefreshing();
        trlHistoryWaybill.finishLoadmore();
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void adapterNotify() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyView(List<HistoryListBean> lists) {
        // The empty-page text shows for a null or empty list and is hidden otherwise.
        if (lists == null || lists.size() <= 0) {
            tvEmptyPageText.setVisibility(View.VISIBLE);
        } else {
            tvEmptyPageText.setVisibility(View.GONE);
        }
    }
}
