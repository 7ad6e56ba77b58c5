/*
 * Screen listing the stores of a pick-up bill. processData reads the pickupOrderId, transOrderId
 * and version extras, builds a RecyclerView adapter over the presenter's parent list and asks the
 * presenter to load data for transOrderId. The presenter then drives the screen through callbacks:
 * adapterNotify redraws the list, and the progress callbacks show and hide the base class loading
 * dialog. errorRefreshPageData reopens PickUpBillTerseActivity, while returnBeforePage shows a
 * blocking notice whose button moves to ArrivedPickupActivity. Several view callbacks are
 * implemented empty, so those presenter signals have no effect here.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.baseutillib.bean.QrDataBean;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.PickUpBillStoresAdapter;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.RefreshOrderInfo;
import com.bellavan.logistics.presenter.waybill.IPickUpBillContact;
import com.bellavan.logistics.presenter.waybill.PickUpBillPreImpl;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class PickUpBillStoresActivity extends BaseActivity implements IPickUpBillContact.IPickupBillView , View.OnClickListener {
    @Inject
    PickUpBillPreImpl presenter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private long pickupOrderId;
    private long transOrderId;
    /**
     * Read as a long extra, defaulting to 0, and passed on unchanged as the version extra of the
     * next screen.
     */
    private long version;
    private PickUpBillStoresAdapter adapter;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pick_up_bill_stores);
        setBackIconVisibility(true);
        setLeftIcon(false);
        setShownTitle(getResources().getString(R.string.arrived_pickup_point_plan));
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Stores the presenter in the base class field mPresenter as well as attaching this view
        // to it.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        // Only the base class back icon gets a listener; onClick finishes the activity for it.
        ll_back_icon.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        pickupOrderId = getIntent().getLongExtra("pickupOrderId",0);
        transOrderId = getIntent().getLongExtra("transOrderId",0);
        version = getIntent().getLongExtra("version",0);
        initAdapter();
        // initAdapter runs first because adapterNotify dereferences adapter, which would still be
        // null if the presenter answered before it was built.
        presenter.getBillStoresData(transOrderId);
    }

    private void initAdapter() {
        // adapterNotify passes no data, so later refreshes depend on the adapter reading from this
        // list object returned by the presenter.
        adapter = new PickUpBillStoresAdapter(presenter.getParentList());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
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

    /**
     * setBeseInfo, setTableInfo, the three supplier callbacks and setIsRefresh are left empty, so
     * that data is ignored here.
     */
    @Override
    public void setBeseInfo(BillTerseBean billTerse) {

    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void setTableInfo(List<ArrivedGoods> arrivedGoodses) {

    }

    @Override
    public void setSupplierSureInfo(QrDataBean qrDataBean) {

    }

    @Override
    public void setSupplierNoSure() {

    }

    @Override
    public void setSupplierAlreadSure(RefreshOrderInfo refreshOrderInfo) {

    }

    @Override
    public void errorRefreshPageData() {
        Intent intent = new Intent(this, PickUpBillTerseActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        // With CLEAR_TOP, if PickUpBillTerseActivity is already in the task, the activities above
        // it are removed; this screen then finishes either way.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("pickupOrderId", pickupOrderId);
        intent.putExtra("version", version);
        startActivity(intent);
        finish();
    }

    @Override
    public void returnBeforePage() {
        exceptionDialog();
    }

    @Override
    public void setIsRefresh(boolean isRef) {

    }

    @Override
    public void adapterNotify() {
        adapter.notifyDataSetChanged();
    }

    public void exceptionDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        // setCancelable(false), no back-key close and no touch-outside close leave the button as
        // the only way out; its click goes to toArrivedPickup.
        commonDialog.builder()
                .setTitle("温馨提示")
                .setMsg(getResources().getString(R.string.pick_up_exce_notice_text))
                .setCancelable(false).setPositiveButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toArrivedPickup();
            }
        }).show();
        commonDialog.setOnBackKeyClose(false);
        commonDialog.setDialogOnTouchClose(false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    public void toArrivedPickup(){
        Intent intent = new Intent(this, ArrivedPickupActivity.class);
        intent.putExtra("transOrderId", transOrderId);
        // Follows the same navigation pattern as errorRefreshPageData: it carries the three ids
        // forward to ArrivedPickupActivity with CLEAR_TOP and finishes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("pickupOrderId", pickupOrderId);
        intent.putExtra("version", version);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back_icon:
                finish();
                break;
        }

    }
}
