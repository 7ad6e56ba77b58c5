/*
 * Lists collection-cash records, refreshes them from the presenter, and lets the user pay an
 * entry. The adapter is built on presenter.byIdRecords, so the presenter fills that shared list
 * and then calls back adapterNotify, setEmptyView, setTotalCashData and the progress methods. Data
 * is fetched on every resume and on pull-to-refresh. A payment starts at the adapter's onPay
 * callback and opens a PopupPay dialog, whose confirm calls presenter.getPay at most once per two
 * seconds; paySuccess then posts a wallet change and opens PaySuccessActivity.
 */
package com.bellavan.logistics.view.person;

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
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.widget.popup.PopupPay;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.CollectionParentAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.person.CollectionCash;
import com.bellavan.logistics.bean.person.CollectionCashChild;
import com.bellavan.logistics.eventbus.EventBusManager;
import com.bellavan.logistics.eventbus.bean.WalletChange;
import com.bellavan.logistics.presenter.person.CollectionCashPreImpl;
import com.bellavan.logistics.presenter.person.ICollectionCashContact;
import com.bellavan.logistics.widget.toast.ToastUtils;
import com.bellavan.logistics.widget.tool.PriceUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 类说明：代收款明细列表
 */

public class CollectionCashActivity extends BaseActivity implements ICollectionCashContact.ICollectionCashView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.trl_collection_cash)
    TwinklingRefreshLayout trlCollectionCash;
    @BindView(R.id.tv_empty_page_text)
    TextView tvEmptyPageText;
    @BindView(R.id.tv_total_cash)
    TextView tvTotalCash;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @Inject
    CollectionCashPreImpl presenter;

    private CollectionParentAdapter madapter;
    /**
     * Replaced on each showPopupWindow call; paySuccess dismisses whichever instance was shown
     * last.
     */
    private PopupPay popupPay;
    /**
     * Time of the last accepted pay confirmation. It starts at construction, so a confirm within
     * two seconds of the activity being created is also ignored.
     */
    private long currentTime= System.currentTimeMillis();
    /**
     * Entry chosen by the latest onPay callback; showPopupWindow reads its amount, and the confirm
     * handler reads its id.
     */
    private CollectionCashChild mCollectionCashChild;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        initTitle();
    }
    private void initTitle() {
        setContentView(R.layout.activity_colllection_moeny);
        setBackIconVisibility(true);
        setShownTitle(getResources().getString(R.string.collection_money_detail));
        ButterKnife.bind(this);
    }
    @Override
    protected void findId() {
        // Hands the injected presenter to the base class as mPresenter and registers this activity
        // as the presenter's view.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        initRecyclerView();
        setRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first display and the return from
        // PaySuccessActivity.
        presenter.getCollectionCashData();
    }

    private void initRecyclerView() {
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the presenter's byIdRecords list instead of holding its own, so list
        // changes appear after adapterNotify.
        madapter = new CollectionParentAdapter(presenter.byIdRecords,this);
        madapter.setOnPayListener(new CollectionParentAdapter.OnPayListener() {
            @Override
            public void onPay(CollectionCashChild item) {
                mCollectionCashChild = item;
                showPopupWindow();
            }
        });
        rlv.setAdapter(madapter);
        madapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
    private void setRefreshLayout() {
        ProgressLayout headerView = new ProgressLayout(this);
        trlCollectionCash.setHeaderView(headerView);
        trlCollectionCash.setHeaderHeight(60);
        trlCollectionCash.setBottomHeight(30);
        //是否开启越界模式
        trlCollectionCash.setEnableOverScroll(false);
        //是否允许加载更多
        trlCollectionCash.setEnableLoadmore(false);
        //添加监听
        trlCollectionCash.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down triggers the same fetch as onResume; hideProgress stops the header
                // spinner.
                presenter.getCollectionCashData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }
    /**
     * Debounced with NoDoubleClick; opens the dialog for the entry currently held in
     * mCollectionCashChild.
     */
    public void onViewClicked() {
        if(NoDoubleClick.noDoubleClick())showPopupWindow();
    }
    private void showPopupWindow() {
        popupPay = new PopupPay(this);
        // moneyAmount is parsed with Long.valueOf, so it must be a numeric string or a
        // NumberFormatException is thrown; the parsed value is formatted by PriceUtil.changeF2Y
        // for display.
        popupPay.showPopupWindow(PriceUtil.changeF2Y(Long.valueOf(mCollectionCashChild.moneyAmount)));
        popupPay.setOnSureListener(new PopupPay.SureOnClick() {
            @Override
            public void sureOnClick(boolean sureOnClick) {
                // 两秒内只允许提交一次支付
                if(System.currentTimeMillis()-currentTime>2000){
                    currentTime = System.currentTimeMillis();
                    popupPay.dismiss();
                    // The dialog's boolean is passed on unchanged, together with the entry id.
                    presenter.getPay(mCollectionCashChild.id,sureOnClick,CollectionCashActivity.this);
                }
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
        // Each hideProgress call stops the pull-to-refresh header as well as the loading dialog.
        trlCollectionCash.finishRefreshing();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void adapterNotify() {
        madapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyView(List<CollectionCash> data) {
        // A null or empty list shows the empty layout; any records hide it.
        if(data==null||data.size()<=0){
            llEmptyView.setVisibility(View.VISIBLE);
        }else{
            llEmptyView.setVisibility(View.GONE);
        }
    }
    @Override
    public void paySuccess() {
        hideProgress();
        popupPay.dismiss();
        //通知余额变化
        EventBusManager.walletChange(new WalletChange());
        startActivity(new Intent(this,PaySuccessActivity.class));
    }
    @Override
    public void setTotalCashData(String cash) {
        tvTotalCash.setText(cash);
    }
}
