/*
 * Shows a sign-or-pay screen for one delivery order. processData reads the order ids and payStatus
 * from the launching Intent. It restyles the page for status "0" (sign) or any other value
 * (payment), draws a QR code into ivQr, and queues voice prompts. The first completed utterance
 * arms a 12-second timer that opens NavArrivedSendActivity. onPause cancels that timer and
 * onResume posts it again while nextPagePending is set. Between onResume and onPause a sticky
 * PayOrderInfo event shows a toast, then opens ArrivedSendActivity and finishes this screen.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bellavan.logistics.tool.TTSController;
import com.bellavan.logistics.view.waybill.send.ArrivedSendActivity;
import com.bellavan.logistics.widget.dialog.CashDetailDialog;
import com.bellavan.logistics.widget.dialog.SureCashDialog;
import com.bellavan.logistics.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述： 现金、扫码支付
 */
public class NavScanSignActivity extends BaseActivity {

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    @BindView(R.id.tv_please_sign)
    TextView tvPleaseSign;

    @BindView(R.id.iv_qr)
    ImageView ivQr;

    @BindView(R.id.tv_should_cash)
    TextView tvShouldCash;

    @BindView(R.id.tv_status_test)
    TextView tvStatusTest;

    @BindView(R.id.ll_should_cash)
    LinearLayout llShouldCash;

    @BindView(R.id.iv_refresh_circle)
    ImageView ivRefreshCircle;

    @BindView(R.id.ll_refresh_check)
    LinearLayout llRefreshCheck;

    @BindView(R.id.tv_other_receive_mothed)
    TextView tvOtherReceiveMothed;

    @BindView(R.id.tv_item_method_text)
    TextView tvItemMethodText;

    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;

    @BindView(R.id.rl_sign_for)
    RelativeLayout rlSignFor;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private long deliveryOrderId;
    private long transOrderId;
    private long orderRelId;
    private String sendNum;
    /**
     * processData overwrites this with the Intent extra. "0" selects the sign styling and voice
     * prompt 13_4; any other value selects the payment styling and prompt 13_5.
     */
    private String payStatus = "0";
    /**
     * showWaitPayQRDialog overwrites amount and uuid with the values of the bean it renders.
     */
    private String amount = "300";
    private String uuid;
    /**
     * Makes sure only the first speech completion schedules the page jump; later completions are
     * ignored.
     */
    boolean isfist = true;
    /**
     * A Handler built without a Looper binds to the creating thread, which here is the main
     * thread, so nextPageRunnable runs on the UI thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Stays true from scheduling until the runnable runs. onPause removes the callback but leaves
     * this flag set, so onResume knows to post it again.
     */
    private boolean nextPagePending;
    private final Runnable nextPageRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before navigating, so a later onResume does not post the jump a second time.
            nextPagePending = false;
            intentnextpage();
        }
    };
    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nav_scan_sign);
        setOpenStatusBar(true, R.color.white);
        if (Build.VERSION.SDK_INT >= 23) {
            setStatusBarTextColor(true);
        }
        setShownTitle(R.string.scan_sign_title);
        setBackTextVisible(false);
        setTitleTextColor(R.color.black_text);
        // Binding must come after setContentView, because the generated binding looks up required
        // views in the inflated layout and fails if they are absent.
        ButterKnife.bind(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        // Missing long extras default to 0. A missing payStatus string comes back as null.
        payStatus = getIntent().getStringExtra("payStatus");
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        orderRelId = getIntent().getLongExtra("orderRelId", 0);
        sendNum = getIntent().getStringExtra("sendNum");
        // Runs after payStatus is read, because both the styling and the voice prompt branch on
        // it.
        switchLineOrWaitPay();
        initSpeak();

        // An orderRelId of 0 (extra absent) shows a fixed six-digit code instead of the id.
        if (orderRelId!=0){
            tvOrderId.setText("订单编码（后六位）："+orderRelId);
        }else{
            tvOrderId.setText("订单编码（后六位）："+"146515");
        }

    }

    /**
     * For "0" only the arrow icon changes. Otherwise the status bar, title bar, root and texts
     * switch to the main colour with white text, and the cash amount row is shown. In both cases a
     * QRPayBean with a fixed URL and amount "300" is rendered through showWaitPayQRDialog.
     */
    private void switchLineOrWaitPay() {

        if ("0".equals(payStatus)) {
            ivArrowRight.setBackgroundResource(R.drawable.ic_arrow_right_gray_tow);

        } else {
            setOpenStatusBar(true, R.color.color_main);
            if (Build.VERSION.SDK_INT >= 23) {
                setStatusBarTextColor(false);
            }
            setBaseBackgroundColor(R.color.color_main);
            setBottomLineVisible(false);
            setTitleBackground(R.color.color_main);
            tv_title.setTextColor(getResources().getColor(R.color.white));
            iv_left.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_arrow_white));
            llRoot.setBackgroundColor(getResources().getColor(R.color.color_main));
            tvOtherReceiveMothed.setTextColor(getResources().getColor(R.color.white));
            tvPleaseSign.setText("请付款");
            tvItemMethodText.setText("收取现金");

            tvItemMethodText.setTextColor(getResources().getColor(R.color.white));
            rlSignFor.setBackgroundResource(R.drawable.shape_circle_bg_trans);
            ivArrowRight.setBackgroundResource(R.drawable.ic_right_arrow_white);
            llShouldCash.setVisibility(View.VISIBLE);
            // Appends the int 300 to the rmb_money string, so the text is the currency prefix
            // followed by "300".
            tvShouldCash.setText(getResources().getString(R.string.rmb_money)+300);
            tvStatusTest.setText("付款状态刷新");
        }
        QRPayBean qrPayBean = new QRPayBean();
        qrPayBean.paymentURL = "www.baidu.com";
        qrPayBean.payAmount = "300";
        showWaitPayQRDialog(qrPayBean);
    }

    /**
     * Posts an empty utterance at 100 ms and the status prompt at 500 ms. intentPage registers the
     * completion listener synchronously, before either posted call runs, so the first completion
     * reported after that arms the timer.
     */
    private void initSpeak() {
        xfSpeakInit();
        Handler handler=new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                speakingText("");
            }
        },100);
        if(payStatus.equals("0")){
            Handler handler2=new Handler(Looper.getMainLooper());
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    speakingText(getString(R.string.nav_page_voice_13_4));
                }
            },500);
        }else{
            Handler handler2=new Handler(Looper.getMainLooper());
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    speakingText(getString(R.string.nav_page_voice_13_5));
                }
            },500);
        }
        intentPage();

    }
    /**
     * completeSpeak can fire once per finished utterance. isfist limits scheduling to the first
     * call.
     */
    private void intentPage() {
        setSpeakListener(new TTSController.onCompleteVoiceListener() {

            @Override
            public void completeSpeak() {
                if(isfist) {
                    nextPagePending = true;
                    // 12000 ms is the wait before opening the next page. onResume reuses the same
                    // delay, so resuming restarts the full 12 seconds.
                    mHandler.postDelayed(nextPageRunnable, 12000);
                    isfist=false;
                }

            }
        });
    }


    /**
     * Navigates only when NoDoubleClick.noDoubleClick() returns true. It passes the three ids,
     * sendNum and isFinish "20". FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
     * NavArrivedSendActivity instance. This screen does not finish itself here.
     */
    public void intentnextpage() {
        if (NoDoubleClick.noDoubleClick()) {
            Intent intent = new Intent(this, NavArrivedSendActivity.class);
            intent.putExtra("deliveryOrderId", deliveryOrderId);
            intent.putExtra("transOrderId", transOrderId);
            intent.putExtra("orderRelId", orderRelId);
            intent.putExtra("isFinish", "20");
            intent.putExtra("sendNum", sendNum);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
    }
    @OnClick({R.id.ll_refresh_check, R.id.rl_sign_for})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh_check:
                // The refresh button only runs a rotation animation on the refresh icon. No
                // payment status is fetched here.
                AnimatorUtil.rotationAnim(ivRefreshCircle, 0, 1080, 2000, null);
                break;
            case R.id.rl_sign_for:
                //收现金
                if (payStatus.equals("0")) {

                } else {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Because the event is sticky, one posted before registration is delivered as soon as onResume
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayOrderInfo payOrderInfo) {
        if (payOrderInfo != null) {
            setUserAlreadSure(true);
            // Removing the sticky event stops it from being delivered again on the next
            // registration.
            EventBus.getDefault().removeStickyEvent(payOrderInfo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here pairs with unregistration in onPause. EventBus throws if the same
        // subscriber registers twice, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        if (nextPagePending) {
            mHandler.postDelayed(nextPageRunnable, 12000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Only the callback is removed. nextPagePending stays true so the jump is rescheduled on
        // resume.
        mHandler.removeCallbacks(nextPageRunnable);
    }


    /**
     * The dialog cannot be closed by touching outside, by the back key, or by cancelling. The
     * string it reports is passed with amount and uuid to showSureReceiveDialog.
     */
    private void showSureCashDialog(final String amount, final String uuid) {
        SureCashDialog sureCashDialog = new SureCashDialog(this);
        sureCashDialog.builder().setCash(amount).setSureCashListener(new SureCashDialog.SureCash() {
            @Override
            public void sureCash(String s) {
                showSureReceiveDialog(amount, uuid, s);
            }
        }).setDialogOnTouchClose(false);
        sureCashDialog.setOnBackKeyClose(false);
        sureCashDialog.setCancelable(false);
        sureCashDialog.show();
    }

    private void showSureReceiveDialog(String amount, String uuid, String s) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.builder().setTitle("确认已收现金")
                .setMsg(getResources().getString(R.string.scan_sign_receive_cash_sure_warn))
                .setNegativeTextColor(R.color.black_text_b)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();
    }

    /**
     * Tapping the dialog's acknowledge button leaves for the arrived-send page.
     */
    private void showCashDetail(String a1, String a2, String a3) {
        CashDetailDialog cashDetailDialog = new CashDetailDialog(this);
        cashDetailDialog.builder().setCashInfo(a1, a2, a3).setKnowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentArrivedSendPage();
            }
        }).show();
    }



    /**
     * Passes only transOrderId and deliveryOrderId, not orderRelId or sendNum. It then finishes
     * this activity, so back does not return here.
     */
    private void intentArrivedSendPage() {
        Intent intent = new Intent(this, ArrivedSendActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("transOrderId", transOrderId);
        intent.putExtra("deliveryOrderId", deliveryOrderId);
        startActivity(intent);
        finish();
    }

    /**
     * A non-empty text2 replaces text. For example, toastCustom("a", null) shows "a" and
     * toastCustom("a", "b") shows "b".
     */
    public void toastCustom(String text, String text2) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.item_custom_toast, null);
        TextView tvToastOne = convertView.findViewById(R.id.tv_toast_one);
        tvToastOne.setText(text);
        if (!TextUtils.isEmpty(text2)) {
            tvToastOne.setText(text2);
        }
        CustomToastUtil toast = new CustomToastUtil(this, convertView, Toast.LENGTH_LONG);
        toast.show();
    }

    public void cashPaySuccess(String a1, String a2, String a3) {
        showCashDetail(a1, a2, a3);
    }

    @Override
    protected void findId() {

    }

    public void setCheckStatus(int status) {

    }

    public void showProgress() {
        showLoadingDialog();
    }

    public void hideProgress() {
        hideLoadingDialog();
    }

    public void showMsg(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * Despite the name, no dialog is shown. The QR code is drawn straight into ivQr with side 800,
     * black on white.
     */
    public void showWaitPayQRDialog(QRPayBean payDetail) {
        amount = payDetail.payAmount;
        uuid = payDetail.uuid;
        RxQRCode.builder(payDetail.paymentURL)
                .backColor(getResources().getColor(R.color.white))
                .codeColor(getResources().getColor(R.color.black))
                .codeSide(800)
                .into(ivQr);
    }

    /**
     * Draws the same way as showWaitPayQRDialog but leaves amount and uuid unchanged.
     */
    public void showLineQRDialog(QRPayBean qrPayBean) {
        RxQRCode.builder(qrPayBean.paymentURL)
                .backColor(getResources().getColor(R.color.white))
                .codeColor(getResources().getColor(R.color.black))
                .codeSide(800)
                .into(ivQr);

    }

    /**
     * Status "1" gets the icon toast marked unpaid. Every other value, including "0", gets a text
     * toast saying the user has not confirmed.
     */
    public void setUserNoSure(boolean isConfirm) {
        if(payStatus.equals("1")){
            toastShow(false);
        }else{
            toastCustom("用户还未确认，请稍后重试", null);
        }

    }

    /**
     * Shows the paid icon toast for "1" or the signed text toast otherwise. In both cases it then
     * moves to the arrived-send page and finishes.
     */
    public void setUserAlreadSure(boolean isConfirm) {
        if(payStatus.equals("1")){
            toastShow(true);
        }else{
            toastCustom("用户已签收，正在跳转", null);
        }

        intentArrivedSendPage();
    }

    /**
     * Inflates the pay-result toast layout and sets a success icon with a paid label or a fail
     * icon with an unpaid label.
     */
    private void toastShow(boolean isConfirm) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.item_custom_toast_pay_success, null);
        ImageView icImg = (ImageView) convertView.findViewById(R.id.iv_toast_img);
        TextView icText = (TextView) convertView.findViewById(R.id.tv_toast_text);
        if (isConfirm) {
            icImg.setImageResource(R.drawable.ic_toast_success);
            icText.setText("已付款");
        } else {
            icImg.setImageResource(R.drawable.ic_toast_fail);
            icText.setText("未付款");
        }
        CustomToastUtil toast = new CustomToastUtil(this, convertView, Toast.LENGTH_LONG);
        toast.show();
    }
}
