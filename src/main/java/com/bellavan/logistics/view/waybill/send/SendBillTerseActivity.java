package com.bellavan.logistics.view.waybill.send;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.ArrivedGoods;
import com.bellavan.logistics.bean.pickup.BillStoresBean;
import com.bellavan.logistics.bean.pickup.BillTerseBean;
import com.bellavan.logistics.bean.pickup.GoodsType;
import com.bellavan.logistics.presenter.waybill.ISendBillContact;
import com.bellavan.logistics.presenter.waybill.SendBillPreImpl;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.widget.dialog.SendExceptionDailog;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class SendBillTerseActivity extends BaseActivity  implements ISendBillContact.ISendBillView, View.OnClickListener {
    @BindView(R.id.tv_received_info)
    TextView tvReceivedInfo;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_kind)
    TextView tvPayKind;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R.id.tv_save_status)
    TextView tvSaveStatus;
    @BindView(R.id.rl_look_other_send)
    RelativeLayout rlLookOtherSend;
    @BindView(R.id.btn_part_return)
    Button btnPartReturn;
    @BindView(R.id.btn_all_refuse)
    Button btnAllRefuse;
    @BindView(R.id.btn_sure_commit)
    TextView btnSureCommit;
    @BindView(R.id.rl_item_return_status)
    RelativeLayout rlItemReturnStatus;
    @BindView(R.id.ll_bottom_return)
    LinearLayout llBottomReturn;

    private long deliveryOrderId;
    private long transOrderId;
    // 是否允许提交，是则进入拍摄页面
    private boolean isCommit=true;
    private long orderRelId;
    @Inject
    SendBillPreImpl presenter;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_bill_terse);
        setShownTitle(getResources().getString(R.string.send_point_bill_title));
        setRightImage(R.drawable.ic_switch, getResources().getString(R.string.scan_sign_switch_text));
        setRightTowImage(R.drawable.ic_custom_service, getResources().getString(R.string.scan_sign_service_text));
        setBackTextVisible(false);
        setTitleTextColor(R.color.black_text);

        ButterKnife.bind(this);
    }


    @Override
    protected void findId() {
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        ll_right_tow.setOnClickListener(this);
        ll_right_one.setOnClickListener(this);
        btnSureCommit.setOnClickListener(this);

    }

    @Override
    protected void processData() {
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        orderRelId = getIntent().getLongExtra("orderRelId", 0);

        presenter.getBillTableData(orderRelId);
    }

    @Override
    public void updateTabUi(List<GoodsType> mDatas) {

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
    public void showMsg(String error) {
        ToastUtils.showShortToast(error);
    }

    @Override
    public void adapterNotify() {

    }

    @Override
    public void setTableInfo(List<ArrivedGoods> infoBeans , BillTerseBean billTerseBean) {
        initTable(infoBeans);
        setCheckStatus(billTerseBean.returnState);

        tvSaveStatus.setText(billTerseBean.handleMethod);

        tvReceivedInfo.setText(billTerseBean.name+" "+billTerseBean.receiverName+" "+billTerseBean.receiverPhone);
        tvOrderNum.setText(""+billTerseBean.displayOrderNo);
        // 50：货到付款，其余按在线支付显示
        if (billTerseBean.isWaitingPay==50){
            tvPayKind.setText("货到付款");
        }else {
            tvPayKind.setText("在线支付");
        }
        if (billTerseBean.hasSplitCar){
            rlLookOtherSend.setVisibility(View.VISIBLE);
            rlLookOtherSend.setOnClickListener(this);
        }else {
            rlLookOtherSend.setVisibility(View.GONE);
            rlLookOtherSend.setOnClickListener(null);
        }
    }

    @Override
    public void setStoresInfo(BillStoresBean billStoresBean) {

    }

    @Override
    public void recycleViewScrollPos(int pos) {

    }

    @Override
    public void initTable(List<ArrivedGoods> infoBeans) {
        llTable.removeAllViews();
        for (int i = 0; i < infoBeans.size(); i++) {
            ArrivedGoods bean = infoBeans.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_send_bill_terse, null);
            LinearLayout llTableRoot = view.findViewById(R.id.ll_table_root);
            TextView tvNumber = view.findViewById(R.id.tv_number);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvDetail = view.findViewById(R.id.tv_detail);
            TextView tvShouldAmount = view.findViewById(R.id.tv_should_amount);
            TextView tvLastAmount = view.findViewById(R.id.tv_last_amount);
            TextView tvReturnAmount = view.findViewById(R.id.tv_return_amount);
            View viewBottomLine = view.findViewById(R.id.view_bottom_line);
            if (i==0){
                llTableRoot.setBackgroundColor(getResources().getColor(R.color.table_one_item));
                tvNumber.setText("id");
                tvNumber.setTextSize(13);
                tvName.setText("商品");
                tvName.setTextSize(13);
                tvDetail.setText("规格");
                tvDetail.setTextSize(13);
                tvShouldAmount.setText("下单数");
                tvShouldAmount.setTextSize(13);
                tvLastAmount.setText("送达数");
                tvLastAmount.setTextSize(13);
                tvReturnAmount.setText("退货数");
                tvReturnAmount.setTextSize(13);
            }else {
                tvNumber.setText(""+bean.goodsId);
                tvName.setText(bean.title);
                tvDetail.setText(bean.detail);
                tvShouldAmount.setText(""+bean.amount);
                tvLastAmount.setText(""+bean.deliveryAmount);
                tvReturnAmount.setText(""+bean.returnTotal);
                if (i==(infoBeans.size()-1)){
                    tvNumber.setText("合计");
                    viewBottomLine.setVisibility(View.VISIBLE);
                }
            }
            llTable.addView(view);
        }
    }

    @Override
    public void setCheckStatus(int status) {
        switch (status){
            case 0:
                llBottomReturn.setVisibility(View.GONE);
                btnSureCommit.setBackgroundResource(R.drawable.selector_btn_blue_item);
                btnSureCommit.setOnClickListener(this);
                break;
            case 10:
                llBottomReturn.setVisibility(View.VISIBLE);
                tvCheckStatus.setText("客服审核中");
                tvCheckStatus.setTextColor(getResources().getColor(R.color.color_main_yellow_pri));
                btnSureCommit.setBackgroundResource(R.drawable.shape_btn_gray);
                btnSureCommit.setOnClickListener(null);
                break;
            case 20:
                llBottomReturn.setVisibility(View.VISIBLE);
                tvCheckStatus.setText("审核通过");
                tvCheckStatus.setTextColor(getResources().getColor(R.color.color_main));
                btnSureCommit.setBackgroundResource(R.drawable.selector_btn_blue_item);
                btnSureCommit.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void hideBottomBtnNext() {
        isCommit=false;
    }

    @Override
    public void showBottomBtnNext() {
        isCommit=true;
    }

    @Override
    public void quitBillDialog() {
        haveQuitGoodsDialog();
    }

    @Override
    public void setUserSkipPaySuccess() {
        intentArrivedSendPage();
    }

    @Override
    public void setExceptionUpSuccess(int type) {
        intentArrivedSendPage();
    }

    private void intentArrivedSendPage(){
        Intent intent = new Intent(this, ArrivedSendActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.btn_part_return, R.id.btn_all_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_part_return:
                Intent intent1 = new Intent(this, LaunchAReturnActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("orderRelId", orderRelId);
                intent1.putExtra("deliveryOrderId", deliveryOrderId);
                intent1.putExtra("transOrderId", transOrderId);
                startActivity(intent1);
                break;
            case R.id.btn_all_refuse:
                exceptionDialog();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_one:

                Intent intent = new Intent(this, SendBillStoresActivity.class);
                intent.putExtra("deliveryOrderId", deliveryOrderId);
                intent.putExtra("transOrderId", transOrderId);
                intent.putExtra("orderRelId", orderRelId);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.ll_right_tow:
                callPhoneDialog();
                break;
            case R.id.rl_look_other_send:
                Intent intentTo = new Intent(this, PartCarDetailActivity.class);
                intentTo.putExtra("transOrderId", transOrderId);
                if (presenter.getTerseBean()!=null) {
                    intentTo.putExtra("fatherOrderNo", presenter.getTerseBean().orderNo);
                }
                startActivity(intentTo);
                break;
            case R.id.btn_sure_commit:
                if (isCommit){
                    if (NoDoubleClick.noDoubleClick()) {
                        Intent intentTiap = new Intent(this, SendTakePictureActivity.class);
                        intentTiap.putExtra("deliveryOrderId", deliveryOrderId);
                        intentTiap.putExtra("transOrderId", transOrderId);
                        intentTiap.putExtra("orderRelId", orderRelId);
                        intentTiap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentTiap);
                    }
                }else {
                    ToastUtils.showLongToast("请选择【整单拒收】并备注拒收原因");
                }

                break;
        }
    }
    private void exceptionDialog() {
        new SendExceptionDailog(this).builder().setTitle("整单拒收").setPosBtnColor(R.color.color_main).setPositiveButton("确定", new SendExceptionDailog.onSelectedListenter() {
            @Override
            public void selectedPosition(String content) {
                presenter.getExceptionUpReason(1, orderRelId, content);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * 拨打电话弹出框
     */
    public void callPhoneDialog() {
        String phone = SharePrefUtil.getString(this, "phone");
        new CommonDialog(this).builder().setTitle("联系客服").setMsg("官方客服：" + phone).setPositiveButton("确定联系", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(SendBillTerseActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SendBillTerseActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                startActivity(intent);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }
    /**
     * 退货提示框
     */
    public void haveQuitGoodsDialog() {
        new CommonDialog(this).builder().setTitle("退货清单").setMsg("您有退货待退回该供应商，请及时处理").setPositiveTextColor(R.color.color_main).setPositiveButton("立即处理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendBillTerseActivity.this, ReturnOfGoodsListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }).setNegativeTextColor(R.color.color_59).setNegativeButton("稍后再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();

    }
}
