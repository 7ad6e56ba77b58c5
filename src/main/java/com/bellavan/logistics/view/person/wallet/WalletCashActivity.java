/*
 * Shows a withdrawal form for a bank card and passes the requested amount to the presenter. The
 * card name, card number and balance arrive as intent extras. The balance is a long in 分, held in
 * currentAmount, and every amount typed in yuan is compared against it after multiplying by 100
 * and rounding. A text watcher trims the input to two decimals and swaps the hint line between the
 * balance and an over-limit warning, while the commit button repeats the limit check before
 * calling applyWithdrawal. When the withdrawal succeeds, applyWithdrawalViewOk hides the loading
 * dialog, posts a WalletChange event and closes the screen.
 */
package com.bellavan.logistics.view.person.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.logistics.R;
import com.bellavan.logistics.base.BaseActivity;
import com.bellavan.logistics.eventbus.EventBusManager;
import com.bellavan.logistics.eventbus.bean.WalletChange;
import com.bellavan.logistics.presenter.person.wallet.IWalletCashContace;
import com.bellavan.logistics.presenter.person.wallet.WalletCashPresenter;
import com.bellavan.logistics.widget.toast.ToastUtils;
import com.bellavan.logistics.widget.tool.PriceUtil;

import javax.inject.Inject;

/**
 * 钱包 提现
 */
public class WalletCashActivity extends BaseActivity implements IWalletCashContace.iWalletCashView, View.OnClickListener {
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_cash_all)
    TextView tvCashAll;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @Inject
    WalletCashPresenter presenter;

    String bankName;
    String accountNumber;
    /**
     * Balance in 分 from the "currentAmount" extra, 0 when the extra is absent; both the watcher
     * and commitToService compare against it.
     */
    long currentAmount;

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_cash);
        setShownTitle("提现");
    }

    @Override
    protected void findId() {
        ButterKnife.bind(this);

        // Dereferences presenter, so initInjector must already have filled it when this runs.
        mPresenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void addOnListener() {
        tvCashAll.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String s = charSequence.toString();
                // 保留两位小数
                if (s.contains(".")) {
                    // Example: "12.345" has its dot at index 2, so s1 is "345"; with more than two
                    // digits the text is cut at index 5 to "12.34" and the cursor goes after the
                    // last digit. Setting the text fires this watcher again with the shortened
                    // text, which needs no cut.
                    String s1 = s.substring(s.indexOf(".") + 1);
                    if (!TextUtils.isEmpty(s1) && s1.length() > 2) {
                        etInputMoney.setText(s.substring(0, s.indexOf(".") + 3));
                        etInputMoney.setSelection(s.indexOf(".")+3);
                    }
                }
                // 监听输入的金额是否大于当前金额
                double inputAmount = TextUtils.isEmpty(s) || ".".equals(s) ? Double.valueOf(0) :
                        Double.valueOf(s);
                // Compares in 分: "12.34" becomes 1234, so with a balance of 1000 the line turns
                // red with the over-limit message; an empty field or a lone "." counts as 0 and
                // never goes over.
                if (Math.round(inputAmount * 100) > currentAmount) {
                    tvCashMoney.setTextColor(0xFFDB4848);
                    tvCashMoney.setText("超出可提现金额上限");
                } else {
                    tvCashMoney.setTextColor(getResources().getColor(R.color.color_59));
                    tvCashMoney.setText("可提现金额" + PriceUtil.changeF2Y(currentAmount) + "元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cash_all: // 全额提现
                // Fills the field with the whole balance as formatted by PriceUtil.changeF2Y,
                // which also runs the watcher, and puts the cursor at the end of that text.
                etInputMoney.setText(PriceUtil.changeF2Y(currentAmount));
                etInputMoney.setSelection(PriceUtil.changeF2Y(currentAmount).length());
                break;
            case R.id.tv_commit: // 提现
                commitToService();
                break;
        }
    }

    private void commitToService() {
        String s = etInputMoney.getText().toString();
        // An empty field or a lone "." is refused before Double.valueOf would have to parse it.
        if (TextUtils.isEmpty(s) || ".".equals(s)) {
            showMsg("请输入提现金额");
            return;
        }
        // Yuan are converted to whole 分 to match currentAmount, for example "0.01" becomes 1.
        long cashAmount = Math.round(Double.valueOf(s) * 100);
        // The watcher only recolours the hint and does not block the button, so the limit is
        // checked again here.
        if (cashAmount > currentAmount) {
            showMsg("超出可提现金额上限");
            return;
        }
        // On success applyWithdrawalViewOk hides this dialog again.
        showProgress();
        presenter.applyWithdrawal(cashAmount);
    }

    @Override
    protected void processData() {
        // The extras must be read before initView, which shows bankName, the last four characters
        // of accountNumber and the balance.
        getIntentData();
        initView();
    }

    private void initView() {
        // 获取银行卡名称
        tvBankName.setText(bankName);
        // 获取银行卡尾号
        tvAccountNum.setText("尾号" +
                accountNumber.substring(
                        accountNumber.length() - 4,
                        accountNumber.length()) + "储蓄卡");
        // 获取可提现金额，单位是分
        tvCashMoney.setText("可提现金额" + PriceUtil.changeF2Y(currentAmount) + "元");
    }

    private void getIntentData() {
        bankName = getIntent().getStringExtra("bankName");
        accountNumber = getIntent().getStringExtra("accountNumber");
        currentAmount = getIntent().getLongExtra("currentAmount", 0);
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
    public void applyWithdrawalViewOk(String applyInfo) {
        hideProgress();
        //提现成功
        Toast mToast = Toast.makeText(this.getApplicationContext(), "提现成功，将尽快汇至你的银行卡", Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
        // A WalletChange event is posted through EventBusManager before the screen closes.
        EventBusManager.walletChange(new WalletChange());
        finish();
    }
}
