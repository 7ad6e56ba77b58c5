package com.bellavan.logistics.view.novicenavigation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.bellavan.logistics.presenter.novicenavigation.NavSendBillPreImpl;
import com.bellavan.logistics.presenter.waybill.ISendBillContact;
import com.bellavan.logistics.tool.TTSController;
import com.bellavan.logistics.view.waybill.send.LaunchAReturnActivity;
import com.bellavan.logistics.widget.dialog.SendExceptionDailog;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class NavSendBillTerseActivity extends BaseActivity implements ISendBillContact.ISendBillView, View.OnClickListener {

    @BindView(R.id.tv_received_info)
    TextView tvReceivedInfo;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_kind)
    TextView tvPayKind;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.ll_bottom_return)
    LinearLayout llBottomReturn;
    @BindView(R.id.rl_item_return_status)
    RelativeLayout rlItemReturnStatus;
    @BindView(R.id.btn_sure_commit)
    Button btnSureCommit;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R.id.tv_save_status)
    TextView tvSaveStatus;
    @BindView(R.id.tv_refresh_check_status)
    TextView tvRefreshCheckStatus;
    @BindView(R.id.btn_part_return)
    Button btnPartReturn;
    @BindView(R.id.btn_all_refuse)
    Button btnAllRefuse;
    LinearLayout llTopRightView;
    @BindView(R.id.ll_sure_commit)
    LinearLayout llSureCommit;
    private long deliveryOrderId;
    private long transOrderId;
    private String sendNum;
    private long orderRelId;
    private String json;
    @Inject
    NavSendBillPreImpl presenter;


    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nav_send_bill_terse);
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
        presenter.isNeedLogin(false);//设置不需要登录即可使用的功能
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        iv_right.setOnClickListener(this);
        iv_right_tow.setOnClickListener(this);
        btnSureCommit.setOnClickListener(this);
        tvRefreshCheckStatus.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        Intent intent = getIntent();
        deliveryOrderId = intent.getLongExtra("deliveryOrderId", 0);
        transOrderId = intent.getLongExtra("transOrderId",0);
        orderRelId = intent.getLongExtra("orderRelId", 0);
        sendNum = intent.getStringExtra("sendNum");
        json = intent.getStringExtra("json");
        presenter.getBillTableData(sendNum, json);
        if (json==null) {
            if (sendNum.equals("1")) {
                initSendPlanSpeak(getString(R.string.nav_page_voice_8_1) + getString(R.string.nav_page_voice_8_2));
            } else {
                initSendPlanSpeak(getString(R.string.nav_page_voice_8_1) + getString(R.string.nav_page_voice_8_2));
            }
        }else {
            initSendPlanSpeak(getString(R.string.nav_page_voice_12_2));
            llBottomReturn.setVisibility(View.VISIBLE);
        }
    }

    private void initSendPlanSpeak(String speak) {
        xfSpeakInit();
        speakingText(speak);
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
    public void setStoresInfo(BillStoresBean billStoresBean) {

    }

    @Override
    public void setTableInfo(List<ArrivedGoods> data, BillTerseBean billStoresBean) {
        initTable(data);
        tvSaveStatus.setText("拉回供应商");
        tvReceivedInfo.setText(billStoresBean.name + " " + billStoresBean.receiverName + " " + billStoresBean.receiverPhone);

        StringBuilder idListStr = new StringBuilder();
        if (null != billStoresBean.orderIdList) {
            for (int i = 0; i < billStoresBean.orderIdList.size(); i++) {
                if (i != billStoresBean.orderIdList.size() - 1) {
                    idListStr.append(billStoresBean.orderIdList.get(i)).append("、");
                } else {
                    idListStr.append(billStoresBean.orderIdList.get(i));
                }
            }
        }
        tvOrderNum.setText(idListStr.toString());
        if (billStoresBean.isWaitingPay == 50) {
            tvPayKind.setText("货到付款");

        } else {
            tvPayKind.setText("在线支付");

        }
    }

    @Override
    public void initTable(List<ArrivedGoods> arrivedGoods) {
        llTable.removeAllViews();
        for (int i = 0; i < arrivedGoods.size(); i++) {
            ArrivedGoods goods = arrivedGoods.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_send_bill_terse, null);
            LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.ll_table_root);
            TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvDetail = (TextView) view.findViewById(R.id.tv_detail);
            TextView tvShouldAmount = (TextView) view.findViewById(R.id.tv_should_amount);
            TextView tvLastAmount = (TextView) view.findViewById(R.id.tv_last_amount);
            TextView tvReturnAmount = (TextView) view.findViewById(R.id.tv_return_amount);
            View view_bottom_line = (View) view.findViewById(R.id.view_bottom_line);
            if (i == 0) {
                llRoot.setBackgroundColor(getResources().getColor(R.color.table_one_item));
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
            } else {
                tvNumber.setText(goods.goodsId + "");
                tvName.setText(goods.title);
                tvDetail.setText(goods.detail);
                tvShouldAmount.setText(goods.amount + "");
                tvLastAmount.setText(goods.deliveryAmount + "");
                tvReturnAmount.setText(goods.returnTotal + "");
                if (i == arrivedGoods.size() - 1) {
                    tvNumber.setText("合计");
                    view_bottom_line.setVisibility(View.VISIBLE);
                }

            }

            llTable.addView(view);
        }

    }

    @Override
    public void updateTabUi(List<GoodsType> mList) {

    }

    @Override
    public void recycleViewScrollPos(int pos) {

    }

    @Override
    public void setCheckStatus(int status) {

    }

    @Override
    public void setExceptionUpSuccess(int returnBillStatus) {
        if (returnBillStatus == 0) {
            Intent intent = new Intent(this, LaunchAReturnActivity.class);
            intent.putExtra("orderRelId", orderRelId);
            intent.putExtra("deliveryOrderId", deliveryOrderId);
            startActivity(intent);
        } else {
            intentArrivedSendPage();
        }
    }

    @Override
    public void hideBottomBtnNext() {
        btnSureCommit.setBackgroundResource(R.drawable.shape_btn_gray);
        btnSureCommit.setOnClickListener(null);
    }

    @Override
    public void showBottomBtnNext() {
        btnSureCommit.setBackgroundResource(R.drawable.selector_btn_blue_item);
        btnSureCommit.setOnClickListener(this);
    }

    @Override
    public void adapterNotify() {

    }

    @Override
    public void quitBillDialog() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setUserSkipPaySuccess() {
        intentArrivedSendPage();
    }

    private void intentArrivedSendPage() {
        Intent intent = new Intent(this, NavArrivedSendActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        intent.putExtra("sendNum", sendNum);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.rl_item_return_status, R.id.btn_part_return, R.id.btn_all_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_item_return_status:
                if (NoDoubleClick.noDoubleClick()) {

                }
                break;
            case R.id.btn_part_return://部分退货

                Intent partintent = new Intent(this, NavLaunchAReturnActivity.class);
                partintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                partintent.putExtra("sendNum", sendNum);
                partintent.putExtra("deliveryOrderId", deliveryOrderId);
                partintent.putExtra("transOrderId", transOrderId);
                startActivity(partintent);
                break;
            case R.id.btn_all_refuse:
                exceptionDialog();
                initSendPlanSpeak("");
                initSendPlanSpeak(getString(R.string.nav_page_voice_12_3));
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure_commit:
                if (NoDoubleClick.noDoubleClick()) {
                    Intent intent = new Intent(this, NavSendTakePictureActivity.class);
                    intent.putExtra("deliveryOrderId", deliveryOrderId);
                    intent.putExtra("transOrderId", transOrderId);
                    intent.putExtra("orderRelId", orderRelId);
                    intent.putExtra("sendNum", sendNum);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.iv_right_tow:
                callPhoneDialog();
                break;
            case R.id.tv_refresh_check_status:
                if (NoDoubleClick.noDoubleClick()) {
                }
                break;
        }
    }


    private void exceptionDialog() {

        new SendExceptionDailog(this).builder().setTitle("整单拒收").setPosBtnColor(R.color.color_main)
                .setPositiveButton("确定", new SendExceptionDailog.onSelectedListenter() {

                    @Override
                    public void selectedPosition(String title) {
                        Intent intent = new Intent(NavSendBillTerseActivity.this, NavArrivedSendActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("transOrderId", transOrderId);
                        intent.putExtra("deliveryOrderId", deliveryOrderId);
                        intent.putExtra("sendNum", sendNum);
                        intent.putExtra("isFinish", "30");
                        startActivity(intent);

                        finish();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                    }
                }).show();
    }

    public void callPhoneDialog() {
        final String phone = SharePrefUtil.getString(this, "phone");
        CommonDialog dialog = new CommonDialog(this).builder().setTitle("联系客服").setMsg("官方客服：" + phone);
        dialog.setPositiveButton("确定联系", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(NavSendBillTerseActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NavSendBillTerseActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                startActivity(intent);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        }).show();
    }

    boolean filst = true;

    private void initPlanSpeak(String speak) {
        xfSpeakInit();
        speakingText(speak);
        setSpeakListener(new TTSController.onCompleteVoiceListener() {
            @Override
            public void completeSpeak() {
                if (filst) {
                    IntentToNext();
                    filst = false;
                }
            }
        });
    }

    private void IntentToNext() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != sendNum && sendNum.equals("3")) {
                    Intent intent = new Intent(NavSendBillTerseActivity.this, NavPickupCompleteActivity.class);
                    intent.putExtra("status", 1);
                    intent.putExtra("expectedIncome", "430");
                    intent.putExtra("pointCount", "3");
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(NavSendBillTerseActivity.this, NavPickUpingActivity.class);
                    intent.putExtra("sendNum", sendNum);
                    intent.putExtra("status", 1);
                    startActivity(intent);//取货中
                }

            }
        }, 8 * 1000);


    }
}
