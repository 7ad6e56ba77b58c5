/*
 * Shows one pickup point's bill: a header with waybill number, supplier, expected versus picked
 * counts and driver, followed by a goods table, both filled in when the presenter calls back after
 * processData requests data for the pickupOrderId and version taken from the launching intent. The
 * commit button asks the presenter for supplier confirmation. The presenter's answer either shows
 * a toast, shows a QR dialog that leads to a confirmation dialog and then the photo screen, or
 * moves straight on. A sticky SupplierScanState event received while the screen is resumed moves
 * on the same way. Every onward route depends on whether mergeStatus is non-null and on the isLast
 * flag.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.baseutillib.bean.QrDataBean;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.tools.toast.CustomToastUtil;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.RefreshOrderInfo;
import com.bellavan.logistics.eventbus.bean.SupplierScanState;
import com.bellavan.logistics.presenter.waybill.IPickUpBillContact;
import com.bellavan.logistics.presenter.waybill.PickUpBillPreImpl;
import com.bellavan.logistics.view.mergepickup.SupplierListActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.PickupCompleteActivity;
import com.bellavan.logistics.widget.dialog.PickUpQRDialog;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提货点主单信息界面
 */

public class PickUpBillTerseActivity extends BaseActivity implements IPickUpBillContact.IPickupBillView, View.OnClickListener {


    /**
     * Filled through activityComponent in initInjector and attached to this view in findId. Both
     * must run before processData uses it.
     */
    @Inject
    PickUpBillPreImpl presenter;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.btn_sure_commit)
    Button btnSureCommit;
    /**
     * Read from the intent in processData and defaults to 0 when the extra is missing. It is used
     * by the presenter calls and forwarded to every onward screen.
     */
    private long pickupOrderId;

    /**
     * When this is 0, processData hides the right-hand plan link, because that link forwards this
     * id.
     */
    private long transOrderId;

    /**
     * Passed to the data, recheck and commit requests and forwarded to the stores and photo
     * screens.
     */
    private long version;
    /**
     * Built once by qrDialog and reused afterwards, so the listeners set on the first build stay
     * in place.
     */
    private PickUpQRDialog dialog;
    /**
     * Only null versus non-null matters here: a non-null value sends both next-page routes to
     * SupplierListActivity. The value itself is forwarded to ArrivedPickupActivity.
     */
    private String mergeStatus;

    private long exitTime = 0;


    @BindView(R.id.tv_trans_no)
    TextView tvTransNo;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_text)
    TextView tvDriverText;



    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pick_up_bill_terse);
        setBackIconVisibility(true);
        setShownTitle(getResources().getString(R.string.arrived_pickup_point_bill));
        setRightTextVisibility(true);
        setRightText(getResources().getString(R.string.arrived_pickup_point_plan));
        // Binding must come after setContentView because each bound view is looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Hands the injected presenter to the base class field before attaching this view to it.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        ll_back_icon.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        btnSureCommit.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        tv_back.setVisibility(View.VISIBLE);
        tv_back.setText(getResources().getString(R.string.arrived_pickup_point_bill_return));
        // Each missing extra becomes 0 (or null for mergeStatus). The request below is still sent
        // with those values.
        pickupOrderId = getIntent().getLongExtra("pickupOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        version = getIntent().getLongExtra("version", 0);
        mergeStatus = getIntent().getStringExtra("mergeStatus");
        // The request runs asynchronously in the presenter, and its results arrive later through
        // setBeseInfo and setTableInfo.
        presenter.getBillTableData(pickupOrderId, version);
        if(transOrderId ==0){
            setRightTextVisibility(false);
        }
    }

    @Override
    public void setBeseInfo(BillTerseBean viewModel) {
        // A null model leaves the header views unchanged.
        if(viewModel!=null){
            tvTransNo.setText(viewModel.displayId+"");
            tvSupplierName.setText(viewModel.name);
            // For example, typeAmount 3, amount 10, realTypeAmount 2 and realAmount 8 give
            // "应取3种10件,实取2种8件".
            tvGoodsNum.setText("应取"+viewModel.typeAmount+"种"+viewModel.amount+"件,实取"+viewModel.realTypeAmount+"种"+
                    viewModel.realAmount+"件");
            tvDriverName.setText(viewModel.driverName+" "+viewModel.driverPhone);
        }
    }

    @Override
    public void setTableInfo(List<ArrivedGoods> arrivedGoods) {
        initTable(arrivedGoods);
    }

    /**
     * Appends one inflated row per list element to llTable without clearing it first, so calling
     * this a second time adds the rows again. A null list throws at size().
     */
    private void initTable(List<ArrivedGoods> mDatas){
        for (int i = 0; i < mDatas.size(); i++) {
            final ArrivedGoods test = mDatas.get(i);
            // Inflated with no parent, so the item's root layout params are not applied from a
            // parent; the row is attached by addView below.
            View tableItem = LayoutInflater.from(this)
                    .inflate(R.layout.item_pick_up_bill_terse, null);
            LinearLayout llRoot = (LinearLayout) tableItem.findViewById(R.id.ll_table_root);
            TextView tvNumber = (TextView) tableItem.findViewById(R.id.tv_number);
            TextView tvName = (TextView) tableItem.findViewById(R.id.tv_name);
            TextView tvDetail = (TextView) tableItem.findViewById(R.id.tv_detail);
            TextView tvShouldAmount = (TextView) tableItem.findViewById(R.id.tv_should_amount);
            TextView tvLastAmount = (TextView) tableItem.findViewById(R.id.tv_last_amount);
            View viewBottomLine = (View)tableItem.findViewById(R.id.view_bottom_line);

            // Element 0 is drawn as the column header, so its own goods data is never shown. A
            // one-element list therefore shows only the header.
            if (i == 0) {
                //第一项为表头，设置表头背景色
                llRoot.setBackgroundColor(getResources().getColor(R.color.table_one_item));
                tvNumber.setText("id");;
                tvNumber.setTextSize(13);
                tvName.setText("商品");
                tvName.setTextSize(13);
                tvDetail.setText("规格");
                tvDetail.setTextSize(13);
                tvShouldAmount.setText("应取数量");
                tvShouldAmount.setTextSize(12);
                tvLastAmount.setText("取货数量");
                tvLastAmount.setTextSize(12);
            } else {
                tvNumber.setText(test.goodsId+"");
                tvName.setText(test.title);
                tvDetail.setText(test.detail);
                tvShouldAmount.setText(test.amount+"");
                tvLastAmount.setText(test.pickAmount+"");
                // Highlights the picked quantity whenever it differs from the expected quantity.
                if(test.amount!=test.pickAmount ){
                    tvLastAmount.setTextColor(getResources().getColor(R.color.color_main_yellow_pri));
                }
                // The closing line is shown only under the final data row.
                if(i==mDatas.size()-1){
                    viewBottomLine.setVisibility(View.VISIBLE);
                }
            }
            llTable.addView(tableItem);
        }
    }

    /**
     * Because the event is sticky, one posted while this screen was paused is still delivered when
     * onResume registers. It is removed after handling so that a later resume does not act on it
     * again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSupplierScanStateEvent(SupplierScanState state) {
        if (state != null) {
            toNextSendPage(state);
            EventBus.getDefault().removeStickyEvent(state);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering only while resumed limits event delivery to the foreground, and onPause
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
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
    public void errorRefreshPageData() {

    }

    /**
     * The presenter uses this to send the user back through exceptionDialog.
     */
    @Override
    public void returnBeforePage() {
        exceptionDialog();
    }

    @Override
    public void setSupplierNoSure() {
        // Shown with no second line because the second argument is null.
        toastCustom("供应商未确认，请稍后重试",null);
    }

    @Override
    public void setSupplierAlreadSure(RefreshOrderInfo info) {
        toNextPage(info);
    }

    @Override
    public void setSupplierSureInfo(QrDataBean bean) {
        qrDialog(bean);
    }

    @Override
    public void adapterNotify() {

    }

    /**
     * Chooses the next screen after the presenter reports that the supplier confirmed, then
     * finishes this screen on every path. info is read only when mergeStatus is null.
     */
    public void toNextPage(RefreshOrderInfo info) {
        if (mergeStatus != null) {
            toastCustom("供应商已确认","正在为您跳转界面");
            Intent intent = new Intent(this, SupplierListActivity.class);
            // With CLEAR_TOP, an existing SupplierListActivity in the task is brought forward, and
            // the activities above it are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            toastCustom("供应商已确认","正在为您跳转下一个界面");
            // When this is the last pickup point, the complete screen opens with status 1.
            // Otherwise the flow returns to the picking list for this transOrderId.
            if(info.isLast){
                Intent intent = new Intent(this, PickupCompleteActivity.class);
                intent.putExtra("transOrderId", transOrderId);
                intent.putExtra("pickupOrderId", pickupOrderId);
                intent.putExtra("status", 1);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, PickUpingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("transOrderId", transOrderId);
                startActivity(intent);
            }
        }
        finish();
    }

    /**
     * Same routing as toNextPage, but it is driven by the scan event's isLast. In the merge case
     * it also passes status as the string "0".
     */
    public void toNextSendPage(SupplierScanState state) {
        if (mergeStatus != null) {
            toastCustom("供应商已确认","正在为您跳转界面");
            Intent intent = new Intent(this, SupplierListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("status", "0");
            startActivity(intent);
        } else {
            toastCustom("供应商已确认","正在为您跳转下一个界面");
            if(state.isLast){
                Intent intent = new Intent(this, PickupCompleteActivity.class);
                intent.putExtra("transOrderId", transOrderId);
                intent.putExtra("pickupOrderId", pickupOrderId);
                intent.putExtra("status", 1);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, PickUpingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("transOrderId", transOrderId);
                startActivity(intent);
            }
        }
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_icon:
                // Each NoDoubleClick check stops a fast second tap from sending a duplicate
                // request.
                if (NoDoubleClick.noDoubleClick()) {
                    // The back icon does not simply close the screen. The presenter's recheck
                    // result arrives in setIsRefresh, which either navigates or finishes.
                    presenter.reqReCheckInfo(version);
                }
                break;
            case R.id.btn_sure_commit:
                if (NoDoubleClick.noDoubleClick()) {
                    // The result comes back as setSupplierNoSure, setSupplierAlreadSure or
                    // setSupplierSureInfo.
                    presenter.reqCommitSupplierSure(version);
                }
                break;
            case R.id.tv_right:
                // The plan link opens the stores view for the same order and version. This screen
                // stays on the stack unless CLEAR_TOP finds an existing instance.
                Intent intent = new Intent(this, PickUpBillStoresActivity.class);
                intent.putExtra("transOrderId",transOrderId);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("pickupOrderId", pickupOrderId);
                intent.putExtra("version", version);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setIsRefresh(boolean isRefresh) {
        // true reopens ArrivedPickupActivity with CLEAR_TOP, which closes this screen if it sits
        // above that activity. false just finishes.
        if(isRefresh){
            Intent intent = new Intent(this, ArrivedPickupActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("transOrderId", transOrderId);
            intent.putExtra("pickupOrderId", pickupOrderId);
            intent.putExtra("mergeStatus", mergeStatus);
            startActivity(intent);
        }else {
            finish();
        }

    }

    public void qrDialog(QrDataBean bean) {
        // Changes the caller's bean in place. For example, url "abc" becomes "confirmVersion:abc",
        // and passing the same bean again would add the prefix twice.
        bean.url = "confirmVersion" + ":" + bean.url;
        if (dialog == null) {
            dialog = new PickUpQRDialog(this);
            dialog.builder(11).setData(bean)
                    .setDialogOnTouchClose(false)
                    .setRefreshStateListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks the presenter for the supplier state again; its answer returns
                            // through the same view callbacks.
                            presenter.reqRefreshState(pickupOrderId);
                        }
                    })
                    .setToNextListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The QR dialog is closed before the confirmation dialog opens, so
                            // only one of them is visible at a time.
                            dialog.dismissDialog();
                            intentToTakePicture();
                        }
                    })
                    .show();
        } else {
            dialog.setData(bean);
            dialog.show();
        }
    }


    /**
     * Asks the driver to confirm before the photo step. The positive button starts the photo
     * screen with both ids and version, and this activity is not finished.
     */
    public void intentToTakePicture() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.builder()
                .setTitle("提醒")
                .setMsg(getResources().getString(R.string.pick_up_notice_text))
                .setCancelable(false)
                .setPositiveButton("确认无误", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PickUpBillTerseActivity.this, PickUpTakePictureActivity.class);
                        intent.putExtra("pickupOrderId", pickupOrderId);
                        intent.putExtra("transOrderId", transOrderId);
                        intent.putExtra("version", version);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
        // Back key and outside touch are both disabled, so only the buttons can close the dialog.
        dialog.setOnBackKeyClose(false);
        dialog.setDialogOnTouchClose(false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * Tells the driver that the pickup cannot continue. Acknowledging returns to
     * ArrivedPickupActivity with mergeStatus and finishes this screen.
     */
    public void exceptionDialog() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.builder()
                .setTitle("温馨提示")
                .setMsg(getResources().getString(R.string.pick_up_exce_notice_text))
                .setCancelable(false)
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PickUpBillTerseActivity.this, ArrivedPickupActivity.class);
                        intent.putExtra("transOrderId", transOrderId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("mergeStatus", mergeStatus);
                        intent.putExtra("pickupOrderId", pickupOrderId);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
        dialog.setOnBackKeyClose(false);
        dialog.setDialogOnTouchClose(false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * 自定义toast
     * @param msgOne
     * @param msgTwo
     */
    public void toastCustom(String msgOne,String msgTwo) {
        // The second line stays hidden when msgTwo is null or empty, as in setSupplierNoSure.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.item_custom_toast, null);
        TextView tvToastOne = (TextView) view.findViewById(R.id.tv_toast_one);
        tvToastOne.setText(msgOne);
        if(!TextUtils.isEmpty(msgTwo)){
            TextView tvToastTwo = (TextView) view.findViewById(R.id.tv_toast_two);
            tvToastTwo.setVisibility(View.VISIBLE);
            tvToastTwo.setText(msgTwo);
        }
        CustomToastUtil toast = new CustomToastUtil(this, view, 1);
        toast.show();
    }

}
