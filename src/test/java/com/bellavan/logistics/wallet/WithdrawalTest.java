/*
 * Covers withdrawal from the wallet. A withdrawal to the card must lower the server balance. The
 * page applies its own limit, and the server applies its own when the balance has fallen. A lone
 * decimal point counts as no amount, and popups send the driver to pay the deposit or repay owed
 * money first. Amounts on screen are in yuan; the server's balance is in fen.
 */
package com.bellavan.logistics.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bellavan.logistics.R;
import com.bellavan.logistics.view.person.CollectionCashActivity;
import com.bellavan.logistics.view.person.wallet.WalletCashActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WithdrawalTest extends WalletTestBase {

    @Test
    public void withdrawsToTheCardAndTheBalanceFalls() throws Exception {
        Activity wallet = openCardPopup();
        tap(popup(), "确认无误");

        Activity cash = follow(wallet);
        assertEquals(WalletCashActivity.class, cash.getClass());
        assertTrue(texts(root(cash)).contains("尾号3334储蓄卡"));
        tap(root(cash), "全部提现");
        // The withdraw-all button fills in the full 1020.00, and a smaller amount is then typed
        // over it.
        assertEquals("1020.00", ((EditText) cash.findViewById(R.id.et_input_money)).getText().toString());
        ((EditText) cash.findViewById(R.id.et_input_money)).setText("0.29");
        cash.findViewById(R.id.tv_commit).performClick();

        waitFor("the withdrawal", cash::isFinishing);
        // 102000 fen less 29 fen is 101971, shown as 1019.71.
        assertEquals(101971, wallet().getLongValue("balance"));
        waitFor("the new balance", () -> texts(root(wallet)).contains("1019.71"));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() throws Exception {
        // The page is opened directly with 152000 fen, so its limit is 1520.00 and 1520.01 fails
        // the page's own check before any request is made.
        Activity cash = openCash(152000L);
        EditText amount = cash.findViewById(R.id.et_input_money);
        amount.setText("1520.01");
        assertTrue(texts(root(cash)).contains("超出可提现金额上限"));
        cash.findViewById(R.id.tv_commit).performClick();
        assertEquals("超出可提现金额上限", ShadowToast.getTextOfLatestToast());

        // The balance fell since the page opened: the server refuses what the page allowed.
        call("ppy-logis-driver-api/drivers/wallet/payDeposit", "{\"guaranteeAmount\":50000}");
        // The server now holds 152000 - 50000 = 102000 fen, so 1520.00 passes the page's check,
        // but the server refuses it and the balance stays unchanged.
        amount.setText("1520.00");
        cash.findViewById(R.id.tv_commit).performClick();
        waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("超出可提现余额"));
        assertFalse(cash.isFinishing());
        assertEquals(102000, wallet().getLongValue("balance"));
    }

    @Test
    public void aLoneDecimalPointAsksForAnAmountAndTheWholeBalanceInYuanPasses() {
        Activity cash = openCash(110L);
        EditText amount = cash.findViewById(R.id.et_input_money);
        // 110 fen shows as 1.10 yuan, and a lone point counts as no amount.
        amount.setText(".");
        assertTrue(texts(root(cash)).contains("可提现金额1.10元"));
        cash.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        amount.setText("1.1");
        // 1.1 equals 1.10, so it is not over the limit.
        assertFalse(texts(root(cash)).contains("超出可提现金额上限"));
    }

    /** WalletCashActivity as the card popup opens it, for a balance in fen. */
    private Activity openCash(long currentAmount) {
        return open(new Intent(context, WalletCashActivity.class)
                .putExtra("bankName", "中国工商银行").putExtra("accountNumber", "6222021001112223334")
                .putExtra("currentAmount", currentAmount));
    }

    @Test
    public void aMissingDepositIsPaidFromTheWalletInsteadOfWithdrawing() {
        server.completeCashPayment(96001);
        Activity wallet = openWallet("1520.00");
        wallet.findViewById(R.id.tv_cash_money).performClick();
        // With the cash settled but the deposit short, the withdraw button shows the deposit popup
        // instead of the card.
        assertTrue(texts(popup()).contains("补足押金，才能进行提现"));
        tap(popup(), "缴押金");
        assertTrue(texts(popup()).contains("将从钱包扣除500.00元押金"));
        tap(popup(), "确定");

        waitFor("the deposit paid", () -> texts(root(wallet)).contains("1020.00"));
        assertTrue(texts(root(wallet)).contains("已缴纳"));
        // Paying 500.00 raises the guarantee from 150000 to 200000 fen and lowers the balance to
        // 1020.00, and no activity is started.
        assertEquals(200000, wallet().getLongValue("guarantee"));
        assertNull(Shadows.shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void moneyOwedSendsTheDriverToRepay() {
        // Without settling the seed's cash, the withdraw popup reports money owed.
        Activity wallet = openWallet("1520.00");
        wallet.findViewById(R.id.tv_cash_money).performClick();
        assertTrue(texts(popup()).contains("存在未还款，请先回款"));
        tap(popup(), "去回款");
        Intent next = Shadows.shadowOf(wallet).getNextStartedActivity();
        assertEquals(CollectionCashActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
    }
}
