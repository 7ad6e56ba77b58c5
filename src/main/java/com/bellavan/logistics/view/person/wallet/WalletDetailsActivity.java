/*
 * Lists the wallet's transaction history in a RecyclerView with pull-to-refresh and load-more, and
 * opens WalletDetailsInfoActivity for a tapped row. The adapter is built on
 * presenter.mWalletExchangeHistoryBeans, and exchangeHistoryViewOk only calls notifyDataSetChanged
 * instead of handing it new data. Paging is kept in presenter.pageNum: a refresh sets it to 1 and
 * a load-more adds one, each before calling exchangeHistory. processData requests the first page
 * behind the loading dialog. exchangeHistoryViewOk ends both refresh animations and shows the
 * empty view when the returned list is empty.
 */
package com.bellavan.logistics.view.person.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.WalletDetailsAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.wallet.WalletExchangeHistoryBean;
import com.bellavan.logistics.presenter.person.wallet.IWalletCashContact;
import com.bellavan.logistics.presenter.person.wallet.WalletDetailsPresenter;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

/**
    钱包明细
 */
public class WalletDetailsActivity extends BaseActivity implements View.OnClickListener, IWalletCashContact.IWalletCashView, WalletDetailsAdapter.OnWalletItemClickListener {
    @BindView(R.id.tkl_refresh)
    TwinklingRefreshLayout tklFefresh;
    @BindView(R.id.rl_wallet_history)
    RecyclerView rlWalletHistory;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @Inject
    WalletDetailsPresenter presenter;
    WalletDetailsAdapter mAdapter;
    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_details);
        setShownTitle("钱包明细");
    }

    @Override
    protected void findId() {
        ButterKnife.bind(this);
        // Dereferences presenter, so initInjector must already have filled it when this runs.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the info screen with no extras, unlike onItemClick, which passes the tapped
            // row's bean.
            case R.id.ll_detail_info:
                startActivity(new Intent(this,WalletDetailsInfoActivity.class));
                break;
            default:
                break;

        }
    }

    @Override
    protected void processData() {
        initViews();
        // 请求接口，获取交易记录
        showProgress();
        // exchangeHistoryViewOk hides the dialog shown just before this call.
        presenter.exchangeHistory();
    }

    private void initViews() {
        // 刷新控件设置
        ProgressLayout progressLayout = new ProgressLayout(this);
        tklFefresh.setHeaderView(progressLayout);
        // 头部刷新初始高度
        tklFefresh.setHeaderHeight(60);
        // 尾部刷新初始高度
        tklFefresh.setBottomHeight(30);
        // 设置是否能滑动
        tklFefresh.setEnableOverScroll(false);
        // 是否能加载更多
        tklFefresh.setEnableLoadmore(true);
        // 添加刷新监听
        tklFefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // 初始化数据
                presenter.pageNum = 1;
                presenter.exchangeHistory();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request so that it asks for the next page; whether rows
                // are appended or replaced is up to the presenter.
                presenter.pageNum++;
                // 请求数据
                presenter.exchangeHistory();
            }
        });
        // recycleView设置布局
        rlWalletHistory.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WalletDetailsAdapter(presenter.mWalletExchangeHistoryBeans);
        rlWalletHistory.setAdapter(mAdapter);
        mAdapter.setOnWalletItemClickListener(this);
    }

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
    public void exchangeHistoryViewOk(List<WalletExchangeHistoryBean> walletExchangeHistoryBeans) {
        hideProgress();
        mAdapter.notifyDataSetChanged();
        // Both finish calls are made because the reply does not say whether a refresh or a
        // load-more asked for it.
        tklFefresh.finishLoadmore();
        tklFefresh.finishRefreshing();
        // Emptiness is judged on the list passed in, not on the adapter's contents.
        if (walletExchangeHistoryBeans.size() == 0) {
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            llEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(WalletExchangeHistoryBean itemData) {
        Intent intent = new Intent(this, WalletDetailsInfoActivity.class);
        Bundle bundle = new Bundle();
        // The row's bean is stored as a Serializable extra under the key
        // "WalletExchangeHistoryBean", so the info screen has to read it back with that key.
        bundle.putSerializable("WalletExchangeHistoryBean",itemData);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
