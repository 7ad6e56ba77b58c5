/*
 * Lists arrived goods of one type inside ArrivedPickupActivity and lets the user edit, check and
 * change item quantities. The host sets the type with setType before the views are built.
 * initViews then finds the RecyclerView, attaches the injected presenter and builds the adapter
 * over the presenter's goods list. When the page becomes visible, onLazy loads that type's goods
 * from the activity into the presenter. Row-button taps are forwarded to the presenter by
 * position, and the presenter answers through the view callbacks to refresh rows, gate checking
 * and report back to the activity.
 */
package com.bellavan.logistics.view.waybill.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.PickUpListAdapter;
import com.bellavan.logistics.base.LazyFragment;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.presenter.waybill.IPickUpListContact;
import com.bellavan.logistics.presenter.waybill.PickUpListPreImpl;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class PickUpListFragment extends LazyFragment implements BaseQuickAdapter.OnItemChildClickListener, IPickUpListContact.IPickupListView {
    @Inject
    PickUpListPreImpl presenter;
    private RecyclerView recyclerView;
    private String goodsType = null;
    private PickUpListAdapter adapter;
    /**
     * Edit mode handed to the adapter. It is read only when processData builds the adapter, so
     * setType must run before initViews for a change to show.
     */
    private boolean openEdit = true;
    /**
     * Gate for checkbox taps. The presenter switches it through adapterCheckToBlueNotify and
     * adapterCheckToEditNotify, and while it is false, checkbox taps are ignored.
     */
    private boolean speedCheckControl=true;

    public static PickUpListFragment newInstance() {
        PickUpListFragment fragment = new PickUpListFragment();
        return fragment;
    }

    @Override
    protected void initInjector() {
        mfragmentComponent.inject(this);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_up_list, container, false);
        findId(view);
        addOnListener();
        // The order matters: processData needs recyclerView from findId, and the presenter must be
        // attached before the adapter is built from its list so its callbacks reach this view.
        processData();
        return view;
    }

    public void setType(String s, boolean openEdit) {
        this.goodsType = s;
        this.openEdit = openEdit;
    }

    public void findId(View view) {
        recyclerView = view.findViewById(R.id.recycle_list);
    }

    public void addOnListener() {
        mPresenter = presenter;
        presenter.attachView(this);
    }

    public void processData() {
        adapter = new PickUpListAdapter(presenter.getGoodsList(), openEdit);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onLazy() {
        if (goodsType != null) {
            // mContext is cast to ArrivedPickupActivity, so the fragment works only under that
            // host. If goodsType was never set, nothing is loaded.
            presenter.setGoodsList(((ArrivedPickupActivity) mContext).getGoodsList(goodsType));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_btn_modify:
            case R.id.iv_edit:
                presenter.editItem(position);
                break;
            case R.id.checkbox_select:
                // When the gate is closed, the tap is dropped rather than queued; it is not
                // replayed when the gate reopens.
                if (speedCheckControl) {
                    presenter.checkItem(position);
                }
                break;
            case R.id.iv_minus:
                presenter.goodsMinus(position);
                break;
            case R.id.iv_plus:
                presenter.goodsPlus(position);
                break;
        }
    }

    @Override
    public void setListCheckFinish(List<ArrivedGoods> list) {
        ((ArrivedPickupActivity) mContext).setListCheckFinish(list);
    }

    @Override
    public void setListNoCheckFinish() {

    }

    @Override
    public void adapterCheckToBlueNotify(boolean b) {
        this.speedCheckControl=b;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void adapterCheckToEditNotify(boolean b) {
        this.speedCheckControl=b;
        adapter.notifyDataSetChanged();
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
    public void adapterNotify() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void adapterNotifyItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void errorRefreshPageData() {
        ((ArrivedPickupActivity) mContext).errorRefreshPageData();
    }

    @Override
    public void returnBeforePage() {
        ((ArrivedPickupActivity) mContext).returnBeforePage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoadingDialog();
    }
}
