/*
 * A goods list that reuses the pickup list's layout, adapter and presenter, but is hosted by
 * SendBillStoresActivity. No row click listener is set, and most presenter callbacks do nothing
 * here. setType must come before initViews, since openEdit is read when the adapter is built.
 * onLazy loads the goods for goodsType from the host activity into the presenter, and
 * adapterNotify redraws the list.
 */
package com.bellavan.logistics.view.waybill.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.PickUpListAdapter;
import com.bellavan.logistics.base.LazyFragment;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.presenter.waybill.IPickUpListContact;
import com.bellavan.logistics.presenter.waybill.PickUpListPreImpl;
import com.bellavan.logistics.view.waybill.send.SendBillStoresActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 送货单列表
 */
public class SendBillListFragment extends LazyFragment implements IPickUpListContact.IPickupListView {

    @Inject
    PickUpListPreImpl presenter;
    private RecyclerView recyclerView;
    private String goodsType = null;
    private PickUpListAdapter adapter;
    /**
     * Read once, when processData builds the adapter.
     */
    private boolean openEdit = true;

    public static SendBillListFragment newInstance() {
        SendBillListFragment fragment = new SendBillListFragment();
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
        // findId must run before processData, which uses recyclerView, and the presenter is
        // attached before the adapter is built from its list.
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
        // No item child click listener is registered, so taps on row buttons reach no handler in
        // this class.
        adapter = new PickUpListAdapter(presenter.getGoodsList(), openEdit);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onLazy() {
        if (goodsType != null) {
            // The host must be SendBillStoresActivity, or this cast throws. A null goodsType skips
            // loading.
            presenter.setGoodsList(((SendBillStoresActivity) mContext).getGoodsList(goodsType));
        }
    }


    @Override
    public void setListCheckFinish(List<ArrivedGoods> list) {

    }

    @Override
    public void setListNoCheckFinish() {

    }

    @Override
    public void adapterCheckToBlueNotify(boolean b) {

    }

    @Override
    public void adapterCheckToEditNotify(boolean b) {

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

    }

    @Override
    public void adapterNotify() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void adapterNotifyItem(int position) {

    }

    @Override
    public void errorRefreshPageData() {

    }

    @Override
    public void returnBeforePage() {

    }
}
