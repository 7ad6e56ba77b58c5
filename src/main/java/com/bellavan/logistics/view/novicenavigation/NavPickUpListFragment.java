/*
 * Shows one goods list in a RecyclerView. Row clicks for minus, plus, edit, modify and select are
 * passed by position to an injected presenter, which answers through the view methods here to
 * refresh the adapter or to hand results up to the host activity. The host must be a
 * NavArrivedPickupActivity, because onLazy and three callbacks cast mContext to it. setType should
 * run before the views are built, since processData reads openEdit once when it creates the
 * adapter. speedCheckControl is shared state: presenter callbacks set it and the click handler
 * reads it.
 */
package com.bellavan.logistics.view.novicenavigation;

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
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class NavPickUpListFragment extends LazyFragment implements BaseQuickAdapter.OnItemChildClickListener, IPickUpListContact.IPickupListView {

    @Inject
    PickUpListPreImpl presenter;

    private PickUpListAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * While null, onLazy asks the host activity for nothing and the presenter's list is left as it
     * is.
     */
    private String goodsType = null;

    private boolean openEdit = true;

    /**
     * While false, checkbox clicks are dropped; only adapterCheckToEditNotify and
     * adapterCheckToBlueNotify change it.
     */
    private boolean speedCheckControl = true;

    @Override
    protected void initInjector() {
        mfragmentComponent.inject(this);
    }

    @Override
    protected View initViews(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle args) {
        View view = layoutInflater.inflate(R.layout.fragment_pick_up_list, viewGroup, false);
        // Order matters here. findId must set recyclerView and addOnListener must attach this view
        // before processData uses both. The presenter must already be injected, or addOnListener
        // throws a NullPointerException.
        findId(view);
        addOnListener();
        processData();
        return view;
    }

    public static NavPickUpListFragment newInstance(){
        NavPickUpListFragment navPickUpListFragment = new NavPickUpListFragment();
        return navPickUpListFragment;
    }

    /**
     * openEdit only reaches the adapter if this runs before initViews, because processData passes
     * the value once to the PickUpListAdapter constructor.
     */
    public void setType(String types, boolean openEdit) {
        this.goodsType = types;
        this.openEdit = openEdit;
    }

    public void findId(View view) {
        recyclerView = view.findViewById(R.id.recycle_list);
    }

    public void addOnListener() {
        // Also stores the presenter in the inherited mPresenter field, so the base class works
        // with the same instance.
        mPresenter = presenter;
        presenter.isNeedLogin(false);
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
        // Gets this fragment's list from the host activity by goodsType and gives it to the
        // presenter. A host that is not a NavArrivedPickupActivity causes a ClassCastException.
        if (null != goodsType)
            presenter.setGoodsList(((NavArrivedPickupActivity) mContext).getGoodsList(goodsType));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_minus://减
                presenter.goodsMinus(position);
                break;
            case R.id.iv_plus://加
                presenter.goodsPlus(position);
                break;
            case R.id.iv_edit://编辑
                presenter.editItem(position);
                break;
            // Handled the same way as iv_edit: both ids open editing for the row at that position.
            case R.id.tv_btn_modify:
                presenter.editItem(position);
                break;
            case R.id.checkbox_select://选择
                // Select clicks are ignored while the presenter has turned speedCheckControl off.
                if (speedCheckControl){
                    presenter.checkItem(position);
                }
                break;
            default:
                break;
        }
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
    public void setListNoCheckFinish() {
    }

    @Override
    public void setListCheckFinish(List<ArrivedGoods> calGoods) {
        ((NavArrivedPickupActivity) mContext).setListCheckFinish(calGoods);
    }

    @Override
    public void errorRefreshPageData() {
        ((NavArrivedPickupActivity) mContext).errorRefreshPageData();
    }

    @Override
    public void returnBeforePage() {
        ((NavArrivedPickupActivity) mContext).returnBeforePage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any loading dialog still showing when the view is torn down.
        hideLoadingDialog();
    }

    @Override
    public void adapterCheckToEditNotify(boolean speedCheckControl) {
        // Stores the flag that onItemChildClick reads, then redraws every row.
        this.speedCheckControl = speedCheckControl;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void adapterCheckToBlueNotify(boolean speedCheckControl) {
        this.speedCheckControl = speedCheckControl;
        adapter.notifyDataSetChanged();
    }
}
