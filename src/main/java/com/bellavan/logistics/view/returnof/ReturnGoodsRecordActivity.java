/*
 * Lists return records for the goods type given by the "goodsType" extra. loadActivityLayout picks
 * the title from that type and binds the views, and findId attaches the presenter. processData
 * then builds the adapter over the presenter's record list and asks the presenter to load that
 * type. When results arrive, adapterNotify and hideProgress switch between the empty view and the
 * top notice depending on whether the record list is empty.
 */
package com.bellavan.logistics.view.returnof;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.ReturnGoodsRecordAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.presenter.returngoods.IReturnRecordContact;
import com.bellavan.logistics.presenter.returngoods.ReturnRecordPreImpl;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

/**
 * 还货记录
 */
public class ReturnGoodsRecordActivity extends BaseActivity implements IReturnRecordContact.IReturnRecordView {
    @BindView(R.id.tv_top_notice)
    TextView tvTopNotice;
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @Inject
    ReturnRecordPreImpl presenter;
    /**
     * Defaults to 1 when the intent has no "goodsType"; the same value picks the title, the
     * adapter's type and the presenter query.
     */
    int goodsType;
    private ReturnGoodsRecordAdapter adapter;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_goods_record);
        // A missing extra gives 1, which selects the literal 货损记录 title rather than the string
        // resource.
        goodsType = getIntent().getIntExtra("goodsType", 1);
        if(goodsType == 1){
            setShownTitle("货损记录");
        }else {
            setShownTitle(R.string.return_record_title);
        }
        // The views are bound here, so they are already available when findId and processData run.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void processData() {
        initAdapter();
        presenter.getReturnRecord(goodsType);
    }


    private void initAdapter() {
        // The adapter is built over the presenter's record list, and the type is set on its field
        // before it is attached to the RecyclerView.
        adapter = new ReturnGoodsRecordAdapter(presenter.getRecordList());
        adapter.type = goodsType;
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
    }


    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
        // hideProgress also updates the empty state, so the screen is correct even when the
        // presenter finishes without calling adapterNotify.
        if (presenter.getRecordList().size() == 0) {
            llEmptyView.setVisibility(View.VISIBLE);
            tvTopNotice.setVisibility(View.GONE);
        } else {
            llEmptyView.setVisibility(View.GONE);
            tvTopNotice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    public void adapterNotify() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // An empty list hides the top notice and shows the empty view; otherwise the reverse.
        if (presenter.getRecordList().size() == 0) {
            llEmptyView.setVisibility(View.VISIBLE);
            tvTopNotice.setVisibility(View.GONE);
        } else {
            llEmptyView.setVisibility(View.GONE);
            tvTopNotice.setVisibility(View.VISIBLE);
        }
    }
}
