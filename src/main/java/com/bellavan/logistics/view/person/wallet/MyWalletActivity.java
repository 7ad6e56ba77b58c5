/*
 * Shows the wallet home. It loads wallet details through the injected presenter, shows the balance
 * and whether the deposit is fully paid, and sends taps to details, rules, deposit management or
 * withdrawal. Withdrawal fetches bank info directly only when the deposit shortfall is zero or
 * less and there is no receivable; otherwise a choice popup offers paying the deposit, the
 * collection code, or a deduction prompt. Bank info arrives in getBankInfoView and opens a popup:
 * its confirm starts WalletCashActivity, and its edit path returns through onActivityResult. Any
 * WalletChange event triggers a reload.
 */
package com.bellavan.logistics.view.person.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.bean.wallet.BankInfoBean;
import com.bellavan.logistics.bean.wallet.WalletDetailBean;
import com.bellavan.logistics.eventbus.EventBusManager;
import com.bellavan.logistics.eventbus.bean.WalletChange;
import com.bellavan.logistics.presenter.person.wallet.IWalletAccountContact;
import com.bellavan.logistics.presenter.person.wallet.WalletAccountPresenerImpl;
import com.bellavan.logistics.view.person.CollectionCashActivity;
import com.bellavan.logistics.view.web.WebActivity;
import com.bellavan.logistics.widget.dialog.LookBankInfoPop;
import com.bellavan.logistics.widget.dialog.PresentationMoneyPop;
import com.bellavan.logistics.widget.toast.ToastUtils;
import com.bellavan.logistics.widget.tool.PriceUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:我的钱包
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener, IWalletAccountContact.iWalletAccountView {
    /**
     * The request code for the bank-info edit screen, matched in onActivityResult.
     */
    public static final int UPDATEINFOCODE = 11010;
    @BindView(R.id.tv_cash_money)
    TextView mTvCashMoney;
    @Inject
    WalletAccountPresenerImpl presenter;
    @BindView(R.id.ll_deposit_manger)
    LinearLayout mLlDepositManger;
    @BindView(R.id.tv_wallet_amuount)
    TextView mTvWalletAmount;
    @BindView(R.id.tv_guarantee_amount)
    TextView mTvGuaranteeAmount;
    @BindView(R.id.tv_rule)
    TextView mTvRule;

    /**
     * Null until the first getWalletViewInfo. The withdraw tap checks for null, and the popup
     * callbacks read it afterwards.
     */
    WalletDetailBean mWalletDetailBean;
    LookBankInfoPop mLookBankInfoPop;
    /**
     * Set by getBankInfoView or by an edited result, and read when the bank popup confirms.
     */
    BankInfoBean mBankInfoBean;
    PresentationMoneyPop mPresentationMoneyPop;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet);
        setShownTitle("我的钱包");
        setRightText("明细");
        // The right-hand title text set above is made visible here, and its taps go to onClick,
        // which opens the details screen.
        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void findId() {
        ButterKnife.bind(this);
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        mTvCashMoney.setOnClickListener(this);
        mLlDepositManger.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        mTvRule.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_deposit_manger:
                jumpToDepostiManager();
                break;
            case R.id.tv_cash_money:
                /** 去提现*/
                if (mWalletDetailBean == null) {
                    showMsg("请等待数据加载完成在操作");
                    return;
                }
                cashMoney();
                break;
            case R.id.tv_right:
                //钱包明细
                startActivity(new Intent(this, WalletDetailsActivity.class));
                break;
            case R.id.tv_rule:
                jumpToRule();
                break;
        }
    }

    private void jumpToRule() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "规则说明");
        intent.putExtra("url", "https://h5.example/appRule.html");
        startActivity(intent);
    }

    /**
     * 押金管理
     */
    private void jumpToDepostiManager() {
        startActivity(new Intent(this, DepositManagerActivity.class));
    }

    private void cashMoney() {
        // For example, 500 needed, 500 paid and no receivable gives 0 <= 0, so bank info is
        // fetched. With 200 paid, the shortfall is 300 and the choice popup is shown.
        if (mWalletDetailBean.needTotalGuarantee - mWalletDetailBean.guaranteeAmount <= 0 && !mWalletDetailBean.hasReceivable) {
            presenter.getBankInfo();
        } else {
            //押金未缴足或有待收款
            mPresentationMoneyPop.setWalletDetailBean(mWalletDetailBean);
            mPresentationMoneyPop.show(mTvCashMoney);

        }
    }

    @Override
    protected void processData() {
        // Registration happens before the first load. Because the subscription is sticky, a sticky
        // WalletChange already held by the bus is delivered at registration and causes an extra
        // reload.
        EventBus.getDefault().register(this);
        mLookBankInfoPop = new LookBankInfoPop(this);
        mLookBankInfoPop.setOnBankInfoListener(new LookBankInfoPop.OnBankInfoListener() {
            @Override
            public void commit() {
                mLookBankInfoPop.dismiss();
                // Passes the bank name, account number and currentAmount to the cash screen.
                // mBankInfoBean is set in getBankInfoView before this popup is shown.
                Intent intent = new Intent(MyWalletActivity.this, WalletCashActivity.class);
                intent.putExtra("bankName", mBankInfoBean.bankName);
                intent.putExtra("accountNumber", mBankInfoBean.accountNumber);
                intent.putExtra("currentAmount", mWalletDetailBean.currentAmount);
                //可提现金额
                startActivity(intent);
            }

            @Override
            public void updateInfo(BankInfoBean bankInfoBean) {
                //跳转到修改账号信息页面
                Intent intent = new Intent(MyWalletActivity.this, BankCardInfoFixActivity.class);
                intent.putExtra("bankInfo", JSON.toJSONString(bankInfoBean));
                // The edited info comes back in onActivityResult under UPDATEINFOCODE.
                startActivityForResult(intent, UPDATEINFOCODE);
            }

        });
        mPresentationMoneyPop = new PresentationMoneyPop(this);
        mPresentationMoneyPop.setOnRelectMoneyListener(new PresentationMoneyPop.OnRelectMoneyListener() {
            @Override
            public void commit(int position) {
                mPresentationMoneyPop.dismiss();
                // Position 1 pays the shortfall. Position 2 opens the collection code. Position 3
                // shows the popup again with the shortfall and whether the balance covers it. Any
                // other value only dismisses the popup.
                if (position == 1) {
                    /** 缴纳保证金*/
                    presenter.payGuarantee(mWalletDetailBean.needTotalGuarantee - mWalletDetailBean.guaranteeAmount);
                } else if (position == 2) {
                    /** 去收款码*/
                    startActivity(new Intent(MyWalletActivity.this, CollectionCashActivity.class));
                } else if (position == 3) {
                    /** 扣除保证金提现*/
                    mPresentationMoneyPop.setPayMoney(PriceUtil.changeF2Y(mWalletDetailBean.needTotalGuarantee - mWalletDetailBean.guaranteeAmount), (mWalletDetailBean.currentAmount - (mWalletDetailBean.needTotalGuarantee - mWalletDetailBean.guaranteeAmount) >= 0 ? true : false));
                    // The flag passed above is true when currentAmount minus the shortfall is zero
                    // or more; for example, a balance of 250 against a shortfall of 300 gives
                    // false.
                    mPresentationMoneyPop.show(mTvCashMoney);
                }
            }
        });
        // Initial load, whose result arrives in getWalletViewInfo.
        sendToSer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit that returns data is applied. A cancel or another request code
        // leaves the stored bank info unchanged.
        if (requestCode == UPDATEINFOCODE && resultCode == RESULT_OK && data != null) {
            String bankInfo = data.getStringExtra("updateInfo");
            if (bankInfo != null) {
                BankInfoBean tempBankInfoBean = JSON.parseObject(bankInfo, BankInfoBean.class);
                if (tempBankInfoBean != null) {
                    // The field and the popup are updated together, so the next confirm passes the
                    // edited account to the cash screen.
                    if (mLookBankInfoPop != null) {
                        mBankInfoBean = tempBankInfoBean;
                        mLookBankInfoPop.setBankInfo(tempBankInfoBean);
                    }
                }
            }
        }
    }

    private void sendToSer() {
        // The loading dialog is shown for every reload, including those triggered by onEvent.
        showProgress();
        /** 获取钱包详情*/
        presenter.getWalletDetail();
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
    public void getWalletViewInfo(WalletDetailBean walletDetailBean) {
        mWalletDetailBean = walletDetailBean;
        //可提现 金额
        mTvWalletAmount.setText(PriceUtil.changeF2Y(walletDetailBean.currentAmount));
        //保证金缴纳状态
        if (walletDetailBean.needTotalGuarantee - walletDetailBean.guaranteeAmount <= 0) {
            mTvGuaranteeAmount.setText("已缴纳");

        } else {
            mTvGuaranteeAmount.setText("请及时缴纳");
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WalletChange walletChange) {
        // Any non-null event reloads, whether it came from payGuaranteeViewOk here or from the
        // deposit screen.
        if (walletChange != null) {
            sendToSer();
        }

    }

    @Override
    public void getBankInfoView(BankInfoBean data) {
        mBankInfoBean = data;
        mLookBankInfoPop.setBankInfo(data);
        mLookBankInfoPop.show(mTvCashMoney);
    }

    @Override
    public void payGuaranteeViewOk() {
        // There is no direct reload here; onEvent reloads when a WalletChange arrives.
        EventBusManager.walletChange(new WalletChange());
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in processData, so no more events are delivered to this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
