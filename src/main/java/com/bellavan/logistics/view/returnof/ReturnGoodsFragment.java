/*
 * Shows a paged, pull-to-refresh list of return items in one of two modes, chosen by the "type"
 * argument. Type 0 loads pick-up data with the search bar hidden; any other value loads
 * return-goods data and allows keyword search. initViews binds the views, attaches the presenter
 * and sets up the list and refresh control, and onLazy makes the first request. Each request first
 * sets the presenter's refresh or load-more flag and a page number, then calls a presenter fetch.
 * The presenter reports back through adapterNotify and hideProgress.
 */
package com.bellavan.logistics.view.returnof;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.bellavan.baseutillib.tools.widget.EditTextClearUtils;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.ReturnOfListAdapter;
import com.bellavan.logistics.base.LazyFragment;
import com.bellavan.logistics.bean.returnofgoods.ReturnOfGoodsBean;
import com.bellavan.logistics.presenter.returngoods.IReturnGoodsListContact;
import com.bellavan.logistics.presenter.returngoods.ReturnGoodsListPreImpl;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

/**
 * 还货列表
 */
public class ReturnGoodsFragment extends LazyFragment implements BaseQuickAdapter.OnItemChildClickListener, IReturnGoodsListContact.IReturnGoodsListView, TextWatcher, View.OnKeyListener, View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.iv_search_fdj)
    ImageView ivSearchFdj;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_search_et)
    LinearLayout llSearchEt;
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @Inject
    ReturnGoodsListPreImpl presenter;
    private int type; //type: 0 拣配    1：还货
    /**
     * Set from the arguments; when non-null, onLazy searches for it instead of loading the full
     * list.
     */
    private String key;   //还货页面搜索关键字
    private ReturnOfListAdapter mAdapter;

    @Override
    protected void initInjector() {
        mfragmentComponent.inject(this);
    }

    /**
     * Stores type and key in the fragment arguments, where processData reads them back.
     */
    public static ReturnGoodsFragment getInstance(int type, String key) {
        ReturnGoodsFragment fragment = new ReturnGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_goods, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The presenter must already be injected here, because findId attaches it and initAdaper
        // reads its list.
        findId(view);
        processData();
        return view;
    }


    private void findId(View view) {
        mPresenter = presenter;
        presenter.attachView(this);
        etSearchInput.addTextChangedListener(this);
        etSearchInput.requestFocus();
        etSearchInput.setFocusable(true);
        etSearchInput.setFocusableInTouchMode(true);
        etSearchInput.setCursorVisible(true);
        etSearchInput.setOnKeyListener(this);
        ivClear.setOnClickListener(this);
    }

    private void processData() {
        EditTextClearUtils.editTextInputOnListener(ivClear, etSearchInput);
        Bundle bundle = getArguments();
        // Without arguments, type stays 0 and key stays null, so the fragment acts as the pick-up
        // list.
        if (bundle != null) {
            type = bundle.getInt("type");
            key = bundle.getString("key");
            if (type == 0) {
                rlSearch.setVisibility(View.GONE);
            } else {
                rlSearch.setVisibility(View.VISIBLE);
            }
        }
        initRefresh();
        initAdaper();
    }

    /**
     * Only the pick-up mode reloads; for other types this call does nothing.
     */
    public void reSetRequest() {
        if (type == 0) {
            presenter.setHeaderRefresh(true);
            presenter.setPageNo(1);
            presenter.getReturnPickUpData();
        }
    }

    @Override
    protected void onLazy() {
        // Pick-up mode shows progress, resets to page 1 and sends the request after a 500 ms
        // delay.
        if (type == 0) {
            showProgress();
            presenter.setHeaderRefresh(true);
            presenter.setPageNo(1);
            //延迟请求
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getReturnPickUpData();
                }
            }, 500);
        } else {
            if (key == null) {
                // This call sets neither the refresh flag nor the page number, so it uses whatever
                // the presenter currently holds.
                presenter.getReturnGoodsData();
            } else {
                // Setting non-empty text triggers afterTextChanged, which ignores non-empty text,
                // so only the explicit search below runs.
                etSearchInput.setText(key);
                presenter.setHeaderRefresh(true);
                presenter.setSearchPageNo(1);
                presenter.searchReturnListData(key);
            }
        }
    }

    /**
     * 设置adapter
     */
    private void initAdaper() {
        // onItemChildClick indexes presenter.getReturnGoodsList() by the adapter position, so the
        // adapter's rows must follow that list's order.
        mAdapter = new ReturnOfListAdapter(type, presenter.getReturnGoodsList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        ProgressLayout head = new ProgressLayout(mContext);
        trlRefresh.setHeaderView(head);
        trlRefresh.setHeaderHeight(60);
        trlRefresh.setBottomHeight(30);
        //设置不要iOS 弹性效果
        trlRefresh.setEnableOverScroll(false);
        //设置加载更多
        trlRefresh.setEnableLoadmore(true);
        //设置刷新回调
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                presenter.setHeaderRefresh(true);
                if (type == 0) {
                    presenter.setPageNo(1);
                    presenter.getReturnPickUpData();
                } else {
                    // In return mode the current search text decides which listing to restart:
                    // non-empty text restarts the search at page 1, empty text restarts the plain
                    // list at page 1.
                    String key = etSearchInput.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        presenter.setSearchPageNo(1);
                        presenter.searchReturnListData(key);
                    } else {
                        presenter.setPageNo(1);
                        presenter.getReturnGoodsData();
                    }
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The next page follows the page last asked for: a value of 2 requests page 3.
                presenter.setFootLoadMore(true);
                // Search and the plain listing keep separate page counters, so paging one does not
                // move the other.
                if (type == 0) {
                    int pageNo = presenter.getPageNo() + 1;
                    presenter.setPageNo(pageNo);
                    presenter.getReturnPickUpData();
                } else {
                    final String key = etSearchInput.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        int pageNo = presenter.getSearchPageNo() + 1;
                        presenter.setSearchPageNo(pageNo);
                        presenter.searchReturnListData(key);
                    } else {
                        int pageNo = presenter.getPageNo() + 1;
                        presenter.setPageNo(pageNo);
                        presenter.getReturnGoodsData();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null; this is why adapterNotify and hideProgress check
        // views before using them.
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on tv_to_return do anything; other child views fall through the switch.
        ReturnOfGoodsBean bean = presenter.getReturnGoodsList().get(position);
        switch (view.getId()) {
            case R.id.tv_to_return:
                // Pick-up mode opens navigation with the shop's id, coordinates, phone, name and
                // address. Other modes open SureReturnNumActivity with the item's waybill id.
                if (type == 0) {
                    Intent intent1 = new Intent(mContext, ReturnNaviActivity.class);
                    intent1.putExtra("id", bean.id);
                    intent1.putExtra("lon", bean.longitude);
                    intent1.putExtra("lat", bean.latitude);
                    intent1.putExtra("storePhone", bean.phoneNumber);
                    intent1.putExtra("type", type);
                    intent1.putExtra("name", bean.shopName);
                    intent1.putExtra("addr", bean.shopAddress);
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(mContext, SureReturnNumActivity.class);
                    intent.putExtra("returnWaybillId", bean.returnWaybillId);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void adapterNotify() {
        mAdapter.notifyDataSetChanged();
        // A presenter callback that arrives after onDestroyView still notifies the adapter, then
        // stops here because the views are gone.
        if (llEmptyView == null) {
            return;
        }
        if (presenter.getReturnGoodsList().size() == 0) {
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            llEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
        if (trlRefresh != null) {
            // Both the load-more and the refresh indicators are stopped, whichever one started the
            // request.
            trlRefresh.finishLoadmore();
            trlRefresh.finishRefreshing();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // mAdapter is null if the views were never built, so the timers are cancelled only
            // when an adapter exists.
            mAdapter.cancelAllTimers();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptied text reloads the full list from page 1 after 1000 ms. Any other text change does
        // nothing, because searching starts only on Enter.
        if (s.toString().length() == 0) {
            //清空操作
            presenter.setHeaderRefresh(true);
            presenter.setPageNo(1);
            //延迟请求
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getReturnGoodsData();
                }
            }, 1000);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on key-up runs one search per Enter press; returning false lets the EditText
        // handle the key as well.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
            presenter.setHeaderRefresh(true);
            presenter.setSearchPageNo(1);
            //延迟请求
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The text is read when the delayed task runs, not when Enter was pressed.
                    presenter.searchReturnListData(etSearchInput.getText().toString());
                }
            }, 500);
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing resets to page 1 and reloads the plain list after 500 ms.
                EditTextClearUtils.clearAccountInfo(ivClear, etSearchInput);
                presenter.setHeaderRefresh(true);
                presenter.setPageNo(1);
                //延迟请求
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getReturnGoodsData();
                    }
                }, 500);
                break;
        }
    }
}
