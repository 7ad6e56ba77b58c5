/*
 * Shows a QR code that another party scans to confirm a pickup or a return, then checks for that
 * confirmation and moves on to the next screen. processData reads the intent extras and chooses
 * the flow: type 0 with a non-null id requests pickup QR data, which returns through
 * showPickQRDialog; anything else requests return QR data, which returns through showQRDialog. The
 * refresh row and the sign-for row branch on the same test, and their results arrive in
 * setRefreshPickStateSuccess or setRefreshState. A sticky PayOrderInfo event, received only
 * between onResume and onPause, is routed into those same two methods.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.baseutillib.animator.AnimatorUtil;
import com.bellavan.baseutillib.tools.qrcode.RxQRCode;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.baseutillib.tools.system.ActivityPageManager;
import com.bellavan.baseutillib.widget.popup.PopupBottom;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.returnofgoods.QrReturnBean;
import com.bellavan.logistics.bean.returnofgoods.RefreshReturnOrderState;
import com.bellavan.logistics.eventbus.bean.PayOrderInfo;
import com.bellavan.logistics.presenter.waybill.IPickUpScanContact;
import com.bellavan.logistics.presenter.waybill.PickUpScanPresenterImpl;
import com.bellavan.logistics.system.PermissionManager;
import com.bellavan.logistics.view.returnof.ReturnFinishActivity;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.returnof.SureReturnNumActivity;
import com.bellavan.logistics.view.waybill.send.ArrivedSendActivity;
import com.bellavan.logistics.widget.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen showing a QR code to be confirmed. With type 0 and an id it runs the pickup flow, which
 * the user confirms. Otherwise it runs the return flow, which the supplier confirms. Refresh and
 * the sign-for row follow the same flow.
 */
public class PickUpScanActivity extends BaseActivity implements IPickUpScanContact.IPickUpScanView {
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_please_sign)
    TextView tvPleaseSign;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_should_cash)
    TextView tvShouldCash;
    @BindView(R.id.ll_should_cash)
    LinearLayout llShouldCash;
    @BindView(R.id.iv_refresh_circle)
    ImageView ivRefreshCircle;
    @BindView(R.id.tv_status_test)
    TextView tvStatusTest;
    @BindView(R.id.ll_refresh_check)
    LinearLayout llRefreshCheck;
    @BindView(R.id.tv_other_receive_mothed)
    TextView tvOtherReceiveMothed;
    @BindView(R.id.tv_item_method_text)
    TextView tvItemMethodText;
    @BindView(R.id.tv_sender_name)
    TextView tvSenderName;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.rl_sign_for)
    RelativeLayout rlSignFor;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Filled by activityComponent.inject in initInjector. Every QR request and refresh request
     * goes through it.
     */
    @Inject
    PickUpScanPresenterImpl presenter;
    /**
     * Falls back to 0 when the extra is absent, and the return flow still sends that 0 to the
     * presenter.
     */
    private long returnWaybillId;
    private String amount;
    private String uuid;
    private String payStatus = "0";
    private String id;
    /**
     * Together with id, this chooses the flow. The extra falls back to 0, so an intent with an id
     * but no type runs the pickup flow.
     */
    private int type;
    private long deliveryOrderId;
    private long transOrderId;
    private String commitList;
    /**
     * Only checked for emptiness. If it is non-empty, a confirmed pickup returns to
     * ArrivedSendActivity; otherwise it goes to ReturnOfGoodsListActivity.
     */
    private String arrivePage;
    private String version;

    /**
     * findId dereferences presenter, so presenter must be filled here before findId runs.
     */
    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        // Guarded because changing the status bar text colour needs API 23 (M) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarTextColor(true);
        }
        setContentView(R.layout.activity_pick_up_scan);
        setShownTitle(R.string.scan_sure_title);
        setBaseBackgroundColor(R.color.bg_main_2);
        setBackTextVisible(false);
        setTitleTextColor(R.color.black_text);
        // Must follow setContentView, because the binder looks views up in the inflated layout.
        // All @BindView fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void findId() {
        presenter.attachView(this);
    }

    @Override
    protected void processData() {
        // A missing extra falls back to 0 for number fields and to null for string fields.
        type = getIntent().getIntExtra("type", 0);
        returnWaybillId = getIntent().getLongExtra("returnWaybillId", 0);
        commitList = getIntent().getStringExtra("commitList");
        id = getIntent().getStringExtra("id");
        arrivePage = getIntent().getStringExtra("arrivePage");
        version = getIntent().getStringExtra("version");
        deliveryOrderId = getIntent().getLongExtra("deliveryOrderId", 0);
        transOrderId = getIntent().getLongExtra("transOrderId", 0);
        // Pickup flow. Only null is tested, so an empty id string still selects this branch.
        if (type == 0 && id != null) {
            tvItemMethodText.setText("确认签字");
            tvPleaseSign.setText("请让用户扫码确认退货清单");
            presenter.getPickQrData(id);
        } else {
            tvPleaseSign.setText("请让供应商扫描确认");
            tvItemMethodText.setText("联系主管");
            presenter.getQrData(returnWaybillId, commitList);
        }

    }

    @OnClick({R.id.ll_refresh_check, R.id.rl_sign_for})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh_check:
                // Spins the refresh icon three full turns (360 × 3 = 1080 degrees) over 2000 ms
                // while the state query runs.
                AnimatorUtil.rotationAnim(ivRefreshCircle, 0.0f, 360.0f * 3, 2000, null);
                // Uses the same test as processData, so the refresh checks the same flow as the QR
                // code on screen.
                if (type == 0 && id != null) {
                    presenter.refreshPickState(id);
                } else {
                    presenter.refreshReturnGoodsState(returnWaybillId);
                }
                break;
            case R.id.rl_sign_for:
                if (type == 0 && id != null) {
                    // Passes the pickup context on to PickDrawActivity. This screen stays open
                    // underneath it.
                    Intent intent = new Intent(this, PickDrawActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("version", version);
                    intent.putExtra("arrivePage", arrivePage);
                    intent.putExtra("deliveryOrderId", deliveryOrderId);
                    intent.putExtra("transOrderId", transOrderId);
                    startActivity(intent);
                } else {
                    // Only a null value stops here. An empty stored number still opens the popup.
                    String servicePhone = SharePrefUtil.getString(MyApplication.getContext(), "servicemanagerphone");
                    if (servicePhone == null) {
                        ToastUtils.showShortToast("电话为空，到我们账户去打");
                        return;
                    }
                    bottomPopup("联系主管", servicePhone);
                }

                break;
        }

    }

    /**
     * Shows a one-item bottom popup. Tapping the item requests CALL_PHONE and, once it is granted,
     * dials servicePhone directly. The popup is dismissed right after the request is made,
     * whatever the user answers.
     */
    private void bottomPopup(String itemText, String servicePhone) {
        PopupBottom mPopup = new PopupBottom(this);
        mPopup.setItemText(itemText);
        mPopup.showPopupWindow();
        mPopup.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                requestRunPermission(new String[]{Manifest.permission.CALL_PHONE}, new PermissionManager.PermissionListener() {
                    @Override
                    public void onGranted() {
                        // 用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone));
                        // Checked again because starting ACTION_CALL without CALL_PHONE throws a
                        // SecurityException.
                        if (ActivityCompat.checkSelfPermission(PickUpScanActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        cancelPermissionDialog(deniedPermissions, new String[]{Manifest.permission.CALL_PHONE});
                    }

                    @Override
                    public void onNoAsked(List<String> permission) {
                        userRefusePermissionsDialog(permission);
                    }
                });
                mPopup.dismiss();
            }
        });
    }

    /**
     * Return-flow result. The header number comes from the intent's returnWaybillId rather than
     * from the bean, and the QR code encodes confirmUrl at 1000 px per side.
     */
    @Override
    public void showQRDialog(QrReturnBean qrReturnBean) {
        tvOrderId.setText("退货单编号：" + returnWaybillId);
        tvSenderName.setVisibility(View.VISIBLE);
        tvSenderName.setText("配送员：" + qrReturnBean.driverName);
        tvOtherReceiveMothed.setVisibility(View.GONE);
        //构建
        RxQRCode.builder(qrReturnBean.confirmUrl)
                .backColor(getResources().getColor(R.color.white))
                .codeColor(getResources().getColor(R.color.black))
                .codeSide(1000)
                .into(ivQr);
    }

    /**
     * Pickup-flow result. The header shows aftersaleId and the QR code encodes url instead of
     * confirmUrl; the sender name row is hidden.
     */
    @Override
    public void showPickQRDialog(QrReturnBean qrReturnBean) {
        tvOrderId.setText("取货单编号：" + qrReturnBean.aftersaleId);
        tvSenderName.setVisibility(View.GONE);
        tvOtherReceiveMothed.setVisibility(View.VISIBLE);
        RxQRCode.builder(qrReturnBean.url)
                .backColor(getResources().getColor(R.color.white))
                .codeColor(getResources().getColor(R.color.black))
                .codeSide(1000)
                .into(ivQr);
    }

    //粘性事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayOrderInfo info) {
        // Because the event is sticky, one posted before registration is delivered when onResume
        // registers. Type "4" in pickup mode counts as a confirmed pickup. Any other event is
        // treated as a return with status 40, which setRefreshState handles the same way as 30.
        // Only type is tested here, not id.
        if (info != null) {
            if ("4".equals(info.type) && type == 0) {
                setRefreshPickStateSuccess(true);
            } else {
                RefreshReturnOrderState refreshReturnOrderState = new RefreshReturnOrderState();
                refreshReturnOrderState.returnStatus = 40;
                setRefreshState(refreshReturnOrderState);
            }
            // Removing the sticky event stops it from being delivered again on the next onResume.
            EventBus.getDefault().removeStickyEvent(info);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the screen is in the foreground. Non-sticky events posted while it
        // is paused are lost.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setRefreshPickStateSuccess(boolean success) {
        if (success) {
            showMsg("用户扫码确认成功");
            if (!TextUtils.isEmpty(arrivePage)) {
                Intent intent = new Intent(this, ArrivedSendActivity.class);
                intent.putExtra("deliveryOrderId", deliveryOrderId);
                intent.putExtra("transOrderId", transOrderId);
                // CLEAR_TOP brings back an existing instance of the target and drops the screens
                // above it. The finish below also closes this screen when no such instance exists.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ReturnOfGoodsListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        } else {
            showMsg("用户还未确认");
        }
    }

    /**
     * 设置确认状态   暂时没有确认状态
     */
    @Override
    public void setCheckStatus(int checkStatus) {
    }

    @Override
    public void setRefreshState(RefreshReturnOrderState refreshInfo) {
        // Status codes other than 10, 20, 30 and 40 lead to no action.
        switch (refreshInfo.returnStatus) {
            case 10://未确认
                showMsg("供应商还未确认");
                break;
            case 20://确认数量异常
                finish();
                showMsg("退货异常");
                break;
            case 30://供应商全部确认成功
            case 40:
                // isSurplusGoods 0 or 1 opens ReturnFinishActivity with that value as state. A
                // value of 2 reopens the return list, and any other value does nothing. Each of
                // these three branches closes SureReturnNumActivity through ActivityPageManager as
                // well as this screen.
                if (refreshInfo.isSurplusGoods == 0) {
                    Intent intent = new Intent(this, ReturnFinishActivity.class);
                    intent.putExtra("state", refreshInfo.isSurplusGoods);//退货完成
                    intent.putExtra("returnWaybillId", refreshInfo.returnWaybillId);
                    startActivity(intent);
                    finish();
                    ActivityPageManager.getInstance().finhActivityclass(SureReturnNumActivity.class);
                    showMsg("供应商扫码确认成功");
                } else if (refreshInfo.isSurplusGoods == 1) {
                    Intent intent = new Intent(this, ReturnFinishActivity.class);
                    intent.putExtra("state", refreshInfo.isSurplusGoods);
                    intent.putExtra("returnWaybillId", refreshInfo.returnWaybillId);
                    startActivity(intent);
                    ActivityPageManager.getInstance().finhActivityclass(SureReturnNumActivity.class);
                    finish();
                    showMsg("供应商扫码确认成功");
                } else if (refreshInfo.isSurplusGoods == 2) {//还有货未退完
                    finish();
                    ActivityPageManager.getInstance().finhActivityclass(SureReturnNumActivity.class);
                    showMsg("供应商扫码确认成功,还有货未退完请继续操作");
                    startActivity(new Intent(this, ReturnOfGoodsListActivity.class));
                }
                break;
        }
    }

    @Override
    public void setUserAlreadSure(boolean alreadSure) {
    }

    @Override
    public void setUserNoSure(boolean noSure) {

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
}
