/*
 * Shows the deposit screen. On start it asks the injected presenter for deposit data, and
 * getDepositViewOk fills in the amount and decides whether the single action button offers a
 * refund, a top-up, or nothing. Tapping that button opens a confirm dialog, and its positive
 * button calls presenter.payOrBackDeposit with the withdraw flag and an amount taken from the
 * stored bean. After a refund or payment succeeds, the screen reloads the deposit and posts a
 * WalletChange event. mWalletDetailBean is the state shared between the load callback and the
 * click path.
 */
package com.bellavan.logistics.view.person.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.baseutillib.widget.dialog.CommonDialog;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;
import com.bellavan.logistics.eventbus.EventBusManager;
import com.bellavan.logistics.eventbus.bean.WalletChange;
import com.bellavan.logistics.presenter.person.wallet.DepositManagerPresnter;
import com.bellavan.logistics.presenter.person.wallet.IDepositManagerContact;
import com.bellavan.logistics.widget.toast.ToastUtils;
import com.bellavan.logistics.widget.tool.PriceUtil;

import javax.inject.Inject;

/**
 * Description: 保证金管理
 */
public class DepositManagerActivity extends BaseActivity implements IDepositManagerContact.IDepositManagerView, View.OnClickListener {
    @BindView(R.id.tv_guarantee)
    TextView tvGuarantee;
    @BindView(R.id.tv_need_guarantee)
    TextView tvNeedGuarantee;
    @BindView(R.id.tv_add_extract)
    TextView tvAddExtract;

    @Inject
    DepositManagerPresnter presenter;

    /**
     * Holds the latest result of getDepositViewOk. payOrBackDeposit reads it when it builds the
     * dialog and again when the positive button runs, so a reload in between changes the amount
     * that is sent.
     */
    WalletDetailBean mWalletDetailBean;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_manager);
        setShownTitle("押金详情");
    }

    @Override
    protected void findId() {
        ButterKnife.bind(this);
        // The same presenter instance goes into the inherited mPresenter field and is attached to
        // this view, so its results arrive in the callbacks below.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        getIntentData();
        // Starts the load, and the result comes back through getDepositViewOk.
        presenter.getDeposit();
    }

    private void getIntentData() {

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
    public void getDepositViewOk(WalletDetailBean bean) {
        // The bean is stored before the click listener is attached at the end of this method, so
        // the button handler always finds a bean to read.
        mWalletDetailBean = bean;
        //保证金金额
        tvGuarantee.setText(PriceUtil.chageY2FDouble(bean.guaranteeAmount));
        // canWithdraw 为 true 时可退押金,false 时可补足押金
        if (bean.canWithdraw) {
            if (bean.guaranteeAmount > 0) {
                //可退押金
                tvAddExtract.setVisibility(View.VISIBLE);
                tvAddExtract.setText("退押金");
            } else {
                //无保证金可退
                tvNeedGuarantee.setText("无押金可退");
                tvAddExtract.setVisibility(View.GONE);
            }
        } else {
            // The shortfall is needTotalGuarantee minus guaranteeAmount. For example, 500 required
            // and 500 paid gives 0, so the button hides; 500 required and 200 paid gives 300, so
            // the button offers a top-up.
            if (bean.needTotalGuarantee - bean.guaranteeAmount <= 0) {
                // 已缴纳押金
                tvAddExtract.setVisibility(View.GONE);
                tvNeedGuarantee.setText("已缴足押金");
            } else {
                // 还可以补足
                tvAddExtract.setVisibility(View.VISIBLE);
                tvAddExtract.setText("补足押金");
                tvNeedGuarantee.setText("应缴" + PriceUtil.changeF2Y(bean.needTotalGuarantee) + "元");
            }
        }
        // This runs on every reload, and setting the listener again replaces the earlier one.
        tvAddExtract.setOnClickListener(this);
    }

    @Override
    public void extractDepositViewOk() {
        showMsg("押金已退到余额");
        // Reloads so the amount and button reflect the state after the refund.
        presenter.getDeposit();
        // Subscribers such as the wallet screen, whose onEvent reloads on WalletChange, can
        // refresh their balance.
        EventBusManager.walletChange(new WalletChange());
    }

    @Override
    public void payDepositViewOk() {
        showMsg("押金支付成功");
        // Same reload and broadcast as after a refund, so both screens show the paid deposit.
        presenter.getDeposit();
        EventBusManager.walletChange(new WalletChange());
    }

    @Override
    public void onClick(View v) {
        // Only the action button id is handled, and any other view falls through with no effect.
        switch (v.getId()) {
            case R.id.tv_add_extract:
                payOrBackDeposit();
                break;
        }
    }

    /**
     * The branch follows canWithdraw. If true, the whole guaranteeAmount is refunded. If false,
     * only the shortfall is paid, and only when currentAmount covers it.
     */
    private void payOrBackDeposit() {
        // true 退押金
        if (mWalletDetailBean.canWithdraw) {
            //退押金 应该退回保证金
            new CommonDialog(this).builder()
                    .setTitle("押金将退至钱包余额")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A refund sends the full guaranteeAmount, read from the bean at the
                            // moment the button is pressed.
                            presenter.payOrBackDeposit(mWalletDetailBean.canWithdraw, mWalletDetailBean.guaranteeAmount);
                        }
                    })
                    .setPositiveTextColor(R.color.color_59)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setNegativeTextColor(R.color.color_59)
                    .show();
        } else {
            //缴纳押金
            if (mWalletDetailBean.currentAmount - (mWalletDetailBean.needTotalGuarantee - mWalletDetailBean.guaranteeAmount) >= 0) {
                // Reached when currentAmount minus the shortfall is zero or more. For example, a
                // balance of 300 against a shortfall of 300 gives 0 and shows this dialog.
                new CommonDialog(this).builder()
                        .setTitle("将从钱包扣除" + PriceUtil.changeF2Y(mWalletDetailBean.needTotalGuarantee - mWalletDetailBean.guaranteeAmount) + "元押金")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The shortfall is recomputed at click time from the stored bean,
                                // which matches the title figure unless the bean was reloaded
                                // while the dialog was open.
                                presenter.payOrBackDeposit(mWalletDetailBean.canWithdraw, mWalletDetailBean.needTotalGuarantee - mWalletDetailBean.guaranteeAmount);
                            }
                        })
                        .setPositiveTextColor(R.color.color_59)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setNegativeTextColor(R.color.color_59)
                        .show();
            } else {
                // Reached when the balance is below the shortfall, for example 250 against 300,
                // which gives -50. The dialog only offers dismissal, and no presenter call is
                // made.
                new CommonDialog(this).builder()
                        .setTitle("余额不足，无法扣除押金")
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setNegativeTextColor(R.color.color_59)
                        .show();
            }

        }
    }

}
