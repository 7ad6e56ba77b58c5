/*
 * Shows an order's QR code at delivery and leads the courier either to a signature screen or to
 * cash collection. processData reads three ids from the intent and asks the presenter for the QR.
 * The presenter answers with showLineQRDialog, which puts the screen in sign mode (payStatus "0"),
 * or showWaitPayQRDialog, which puts it in payment mode (payStatus "1") and recolours the screen.
 * The click handler and the confirmation callbacks branch on payStatus. The activity moves on to
 * ArrivedSendActivity and finishes after the user confirms, after a cash payment succeeds, or when
 * a sticky PayOrderInfo event arrives.
 */
package com.bellavan.logistics.view.waybill.send;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.baseutillib.animator.AnimatorUtil;
import com.bellavan.baseutillib.tools.btn.NoDoubleClick;
import com.bellavan.baseutillib.tools.qrcode.RxQRCode;
import com.bellavan.baseutillib.tools.toast.CustomToastUtil;
import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.pickup.QRPayBean;
import com.bellavan.logistics.eventbus.bean.PayOrderInfo;
import com.bellavan.logistics.presenter.waybill.IScanSignContact;
import com.bellavan.logistics.presenter.waybill.ScanSignPresenterImpl;
import com.bellavan.logistics.widget.dialog.CashDetailDialog;
import com.bellavan.logistics.widget.dialog.SureCashDialog;
import com.bellavan.logistics.widget.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanSignActivity extends BaseActivity implements IScanSignContact.IScanSignView {


    @Inject
    ScanSignPresenterImpl presenter;
    @BindView(R.id.iv_refresh_circle)
    ImageView ivRefreshCircle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_should_cash)
    TextView tvShouldCash;
    @BindView(R.id.ll_should_cash)
    LinearLayout llShouldCash;
    @BindView(R.id.tv_please_sign)
    TextView tvPleaseSign;
    @BindView(R.id.tv_other_receive_mothed)
    TextView tvOtherReceiveMothed;
    @BindView(R.id.tv_status_test)
    TextView tvStatusTest;
    @BindView(R.id.tv_item_method_text)
    TextView tvItemMethodText;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.rl_sign_for)
    RelativeLayout rlSignFor;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_refresh_check)
    LinearLayout llRefreshCheck;

    private long orderRelId;
    private long deliveryOrderId;
    private long transOrderId;
    /**
     * Compared with equals against the strings above. It starts at "0", so a tap made before the
     * presenter answers opens the signature screen.
     */
    private String payStatus = "0";// 0：签收二维码  1：待付款
    /**
     * amount and uuid hold the values from the latest QR response and stay null until one arrives;
     * the cash dialog receives them.
     */
    private String amount;
    private String uuid;


    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        // Starts with a white bar and dark bar text; switchLineOrWaitPay later changes these same
        // settings to the main colour.
        setOpenStatusBar(true, R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarTextColor(true);
        }
        setContentView(R.layout.activity_scan_sign);
        setShownTitle(R.string.scan_sign_title);
        setBaseBackgroundColor(R.color.bg_main_2);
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

    }

    @Override
    protected void processData() {
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        orderRelId = getIntent().getLongExtra("orderRelId", 0);
        presenter.requestQR(orderRelId);
    }


    /**
     * Two targets share this handler: the refresh row rechecks the state, and the sign row acts
     * according to payStatus.
     */
    @OnClick({R.id.ll_refresh_check, R.id.rl_sign_for})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh_check:
                // Spins the refresh icon three full turns over 2000 ms while the presenter
                // rechecks the sign state for this order.
                AnimatorUtil.rotationAnim(ivRefreshCircle, 0f, 3 * 360f, 2000, null);
                presenter.reqRefreshSignState(false, orderRelId);
                break;
            case R.id.rl_sign_for:
                // In sign mode, this opens the signature screen with all three ids. In payment
                // mode, it opens the cash confirmation using the amount and uuid stored from the
                // QR response.
                if (payStatus.equals("0")) {
                    // The signature screen is started only when noDoubleClick returns true.
                    if (NoDoubleClick.noDoubleClick()) {
                        Intent intent = new Intent(this, SignDrawActivity.class);
                        intent.putExtra("deliveryOrderId", deliveryOrderId);
                        intent.putExtra("transOrderId", transOrderId);
                        intent.putExtra("orderRelId", orderRelId);
                        // CLEAR_TOP brings an existing signature screen in this task to the top
                        // and closes the activities above it, instead of stacking a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.startActivity(intent);
                    }
                } else {
                    showSureCashDialog(amount, uuid);
                }

                break;
        }
    }

    /*支付成功事件：提示并跳转到送达页面*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayOrderInfo payOrderInfo) {
        if (payOrderInfo != null) {
            setUserAlreadSure(true);
            EventBus.getDefault().removeStickyEvent(payOrderInfo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the pair balanced; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    /**
     * First of two steps. This dialog shows the expected amount and passes the entered cash to the
     * confirmation dialog, which is the only place requestCashPay is called. Touching outside,
     * pressing back and cancelling are all turned off, so the dialog closes only through its own
     * controls.
     */
    private void showSureCashDialog(final String amount, final String uuid) {
        SureCashDialog sureCashDialog = new SureCashDialog(this);
        sureCashDialog.builder().setCash(amount).setSureCashListener(new SureCashDialog.SureCash() {
            @Override
            public void sureCash(String cash) {
                showSureReceiveDialog(amount, uuid, cash);
            }
        }).setDialogOnTouchClose(false);
        sureCashDialog.setOnBackKeyClose(false);
        sureCashDialog.setCancelable(false);
        sureCashDialog.show();
    }

    private void showSureReceiveDialog(final String amount, final String uuid, final String cash) {
        new CommonDialog(this).builder().setTitle("确认已收现金").
                setMsg(this.getResources().getString(R.string.scan_sign_receive_cash_sure_warn))
                .setNegativeTextColor(R.color.black_text_b).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the cash value entered in the first dialog, not the stored amount, along
                // with orderRelId. A success comes back through cashPaySuccess.
                presenter.requestCashPay(orderRelId, cash);

            }
        }).show();
    }

    /**
     * Shows amount, uuid and cash in a detail dialog; its acknowledge button leads to the arrived
     * page.
     */
    private void showCashDetail(final String amount, final String uuid, final String cash) {
        new CashDetailDialog(this).builder()
                .setCashInfo(amount, uuid, cash)
                .setKnowListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentArrivedSendPage();
                    }
                })
                .show();
    }

    /**
     * Passes the trans and delivery ids to the arrived page, then finishes so that going back does
     * not return to this QR screen.
     */
    private void intentArrivedSendPage() {
        Intent intent = new Intent(ScanSignActivity.this, ArrivedSendActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        ScanSignActivity.this.startActivity(intent);
        finish();
    }

    /**
     * Shows changeContent when it is non-empty and defaultContent otherwise, e.g. ("A", null)
     * shows A and ("A", "B") shows B.
     */
    public void toastCustom(String defaultContent, String changeContent) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_custom_toast, null);
        TextView tvToastOne = (TextView) view.findViewById(R.id.tv_toast_one);
        tvToastOne.setText(defaultContent);
        if (!TextUtils.isEmpty(changeContent)) {
            tvToastOne.setText(changeContent);
        }
        new CustomToastUtil(this, view, 1).show();
    }


    /**
     * Does the same navigation as intentArrivedSendPage, after a short success toast.
     */
    @Override
    public void cashPaySuccess() {
        ToastUtils.showShortToast("现金收取成功");
        Intent intent = new Intent(ScanSignActivity.this, ArrivedSendActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        startActivity(intent);
        finish();
    }

    /**
     * Recolours the status bar, title and body to the main colour, shows the amount row and
     * relabels texts for payment. showLineQRDialog does not undo any of these changes.
     */
    private void switchLineOrWaitPay() {
        setOpenStatusBar(true, R.color.color_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarTextColor(false);
        }
        setBaseBackgroundColor(R.color.color_main);
        setBottomLineVisible(false);
        setTitleBackground(R.color.color_main);
        setTitleTextColor(R.color.white);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_arrow_white));
        llRoot.setBackgroundColor(getResources().getColor(R.color.color_main));

        tvOtherReceiveMothed.setTextColor(getResources().getColor(R.color.white));
        tvPleaseSign.setText("请付款");
        tvItemMethodText.setText("收取现金");
        tvItemMethodText.setTextColor(getResources().getColor(R.color.white));
        rlSignFor.setBackgroundResource(R.drawable.shape_circle_bg_trans);
        ivArrowRight.setBackgroundResource(R.drawable.ic_right_arrow_white);
        llShouldCash.setVisibility(View.VISIBLE);

        tvStatusTest.setText("付款状态刷新");
    }

    @Override
    public void showWaitPayQRDialog(QRPayBean bean) {
        // payStatus is set before anything else, so a tap from here on goes to cash collection.
        payStatus = "1";
        switchLineOrWaitPay();
        tvShouldCash.setText(this.getResources().getString(R.string.rmb_money) + bean.payAmount);
        tvOrderId.setText("订单编码(后六位)：" + bean.orderNo);
        amount = bean.payAmount;
        uuid = bean.uuid;
        // Encodes paymentURL as a black-on-white QR with a side of 1000 and draws it into ivQr.
        RxQRCode.builder(bean.paymentURL)
                .backColor(getResources().getColor(R.color.white))
                .codeColor(getResources().getColor(R.color.black))
                .codeSide(1000)
                .into(ivQr);
    }

    @Override
    public void showLineQRDialog(QRPayBean bean) {
        // Sign mode only swaps the arrow and resets payStatus; the colours stay as they are.
        ivArrowRight.setBackgroundResource(R.drawable.ic_arrow_right_gray_tow);
        payStatus = "0";
        tvOrderId.setText("订单编码(后六位)：" + bean.orderNo);
        amount = bean.payAmount;
        uuid = bean.uuid;
        RxQRCode.builder(bean.paymentURL)
                .backColor(getResources().getColor(R.color.white))
                .codeColor(getResources().getColor(R.color.black))
                .codeSide(1000)
                .into(ivQr);
    }

    @Override
    public void setCheckStatus(int status) {

    }

    /**
     * In payment mode, shows the not-paid image toast; otherwise shows the not-confirmed text
     * toast.
     */
    @Override
    public void setUserNoSure(boolean sure) {
        if (payStatus.equals("1")) {
            toastShow(false);
        } else {
            toastCustom("用户还未确认，请稍后重试", null);
        }
    }

    /**
     * Also called from onPayResultEvent. The toast depends on payStatus, but the navigation to the
     * arrived page happens in both modes.
     */
    @Override
    public void setUserAlreadSure(boolean sure) {
        if (payStatus.equals("1")) {
            toastShow(true);
        } else {
            toastCustom("用户已签收，正在跳转", null);
        }
        intentArrivedSendPage();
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
    public void showMsg(String content) {
        ToastUtils.showShortToast(content);
    }

    /**
     * Picks the success or fail image and text according to isPaid, and shows the custom layout as
     * the toast.
     */
    private void toastShow(boolean isPaid) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_custom_toast_pay_success, null);
        ImageView iv_toast_img = (ImageView) view.findViewById(R.id.iv_toast_img);
        TextView tv_toast_text = (TextView) view.findViewById(R.id.tv_toast_text);
        if (isPaid) {
            iv_toast_img.setImageResource(R.drawable.ic_toast_success);
            tv_toast_text.setText("已付款");
        } else {
            iv_toast_img.setImageResource(R.drawable.ic_toast_fail);
            tv_toast_text.setText("未付款");
        }
        new CustomToastUtil(this, view, 1).show();
    }

}
