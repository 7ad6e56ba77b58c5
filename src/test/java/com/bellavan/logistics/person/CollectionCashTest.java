/*
 * Robolectric tests of the cash-collection page, opened from the account page. They cover the cash
 * owed per waybill with its total, a payment the provider leaves unpaid, a WeChat payment the
 * provider later reports as paid, and the go-and-pay dialog shown when taking a waybill.
 * openFromAccount opens the account page once per test and taps through to the cash page each
 * time. pay lays out the list, taps pay on the first order, chooses the way to pay and confirms
 * after the screen's guard. owed reads the first cash record on the server.
 */
package com.bellavan.logistics.person;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.baseutillib.R.id;
import com.bellavan.logistics.R;
import com.bellavan.logistics.eventbus.bean.WalletChange;
import com.bellavan.logistics.pay.weixin.WeiXinPay;
import com.bellavan.logistics.view.person.CollectionCashActivity;
import com.bellavan.logistics.view.person.MyAccountActivity;
import com.bellavan.logistics.view.person.PaySuccessActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CollectionCashTest extends PersonScreens {
    /**
     * The server's cash record that the provider is made to report as paid.
     */
    private static final long CASH_RECORD = 96001;

    private MyAccountActivity account;

    private CollectionCashActivity openFromAccount() {
        // The account page is opened once and kept, so a second call taps through to the cash page
        // again from the same page.
        if (account == null) {
            account = openAccount();
        }
        tap(account, R.id.rl_conllect_money);
        CollectionCashActivity cash = (CollectionCashActivity) follow(account);
        // The total is filled in after loading, so the page counts as ready once the total text is
        // non-empty.
        waitFor("the cash owed", () -> text(cash, R.id.tv_total_cash).length() > 0);
        return cash;
    }

    /** Taps pay on the first order, picks the way to pay and confirms once the screen's 2 s guard is over. */
    private void pay(CollectionCashActivity cash, boolean weChat) throws InterruptedException {
        RecyclerView list = cash.findViewById(R.id.rlv);
        // Measuring and laying out give the RecyclerView a size, so it creates row views and
        // getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ViewGroup orders = list.getChildAt(0).findViewById(R.id.ll_content);
        tap(orders.getChildAt(0).findViewById(R.id.tv_pay));
        View popup = popup();
        tap(popup.findViewById(weChat ? id.rl_wx : id.rl_alipay));
        // Waits 2.1 s of real time, 100 ms longer than the screen's 2 s guard, before confirming.
        Thread.sleep(2100);
        tap(popup.findViewById(id.sure_popup));
    }

    private boolean owed() {
        // Only the first cash record is checked; "paid" false means still owed.
        return !server.state().getJSONArray("cash").getJSONObject(0).getBooleanValue("paid");
    }

    @Test
    public void cashOwedIsListedPerWaybillWithTheTotal() {
        CollectionCashActivity cash = openFromAccount();
        assertEquals("65.00", text(cash, R.id.tv_total_cash));
        RecyclerView list = cash.findViewById(R.id.rlv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        String rows = texts(list);
        assertTrue(rows, rows.contains("DD5803") && rows.contains("¥65.00"));
        assertEquals(View.GONE, cash.findViewById(R.id.ll_empty_view).getVisibility());
    }

    @Test
    public void aPaymentTheProviderLeavesUnpaidStaysOwed() throws InterruptedException {
        CollectionCashActivity cash = openFromAccount();
        pay(cash, false);
        // The Alipay path ends in the failure toast, starts no page, and leaves the record and the
        // 65.00 total unchanged.
        waitFor("the payment's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(cash).getNextStartedActivity());
        assertTrue(owed());
        assertEquals("65.00", text(cash, R.id.tv_total_cash));
    }

    @Test
    public void aPaidOrderOpensPaySuccessAndLeavesNothingOwed() throws InterruptedException {
        EventBus.getDefault().removeStickyEvent(WalletChange.class);
        CollectionCashActivity cash = openFromAccount();
        pay(cash, true);
        // WeChat's first answer is a failure toast, and no page opens until the provider reports
        // the payment.
        waitFor("WeChat's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        assertNull(Shadows.shadowOf(cash).getNextStartedActivity());

        // The payment provider reports the order paid, to the backend and to the app.
        server.completeCashPayment(CASH_RECORD);
        // Response code 0 is WeChat's success code. The app then posts a sticky WalletChange and
        // opens the pay-success page.
        WeiXinPay.getInstance(cash).onResp(0, null);
        assertNotNull(EventBus.getDefault().getStickyEvent(WalletChange.class));
        Activity success = follow(cash);
        assertEquals(PaySuccessActivity.class, success.getClass());
        tap(success, R.id.tv_know);
        // Tapping the acknowledge button closes the success page.
        assertTrue(success.isFinishing());

        CollectionCashActivity again = openFromAccount();
        waitFor("the empty list", () -> again.findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
        // Reopened from the same account page, the cash page shows the empty view and a zero
        // total.
        assertEquals("0.00", text(again, R.id.tv_total_cash));
        assertFalse(owed());
    }

    @Test
    public void goAndPayDialogOnTakingAWaybillOpensTheCashOwed() {
        // A limit of 0 means any cash owed blocks taking a waybill, so the go-and-pay dialog
        // appears.
        server.setCashLimit(0);
        Activity main = openMain();
        tapInWaybills(main, "确认接单");
        waitFor("the go-and-pay dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("接单提醒"));
        // The dialog's positive button opens the cash-collection page.
        tapDialog(id.btn_common_dialog_pos);
        assertEquals(CollectionCashActivity.class, follow(main).getClass());
    }
}
