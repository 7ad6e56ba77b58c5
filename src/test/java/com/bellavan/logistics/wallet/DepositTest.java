/*
 * Exercises deposit management from the wallet: a short deposit is topped up from the balance, and
 * the deposit is refunded once the server has no cash owed and no waybills under way.
 */
package com.bellavan.logistics.wallet;

import android.app.Activity;

import com.bellavan.logistics.R;
import com.bellavan.logistics.view.person.wallet.DepositManagerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DepositTest extends WalletTestBase {

    @Test
    public void topsUpTheDepositAfterConfirming() {
        Activity wallet = openWallet("1520.00");
        wallet.findViewById(R.id.ll_deposit_manger).performClick();
        Activity deposit = follow(wallet);
        assertEquals(DepositManagerActivity.class, deposit.getClass());
        waitFor("the deposit", () -> texts(root(deposit)).contains("补足押金"));
        // The seed holds 1500.00 of a 2000.00 deposit, so the top-up asks for the 500.00
        // difference.
        assertTrue(texts(root(deposit)).contains("1500.00"));
        assertTrue(texts(root(deposit)).contains("应缴2000.00元"));

        tap(root(deposit), "补足押金");
        tap(dialogWith("将从钱包扣除500.00元押金"), "确定");
        waitFor("the deposit paid", () -> texts(root(deposit)).contains("已缴足押金"));
        assertTrue(texts(root(deposit)).contains("2000.00"));
        // Balance is in fen: 1520.00 less 500.00 is 1020.00, or 102000.
        assertEquals(102000, wallet().getLongValue("balance"));
        waitFor("the wallet reloaded", () -> texts(root(wallet)).contains("1020.00"));
    }

    @Test
    public void refundsTheDepositOnceNothingIsOwedOrUnderWay() {
        // The unpaid cash is settled and waybills 1001, 1002 and 1003 are withdrawn before the
        // wallet opens, so the page offers a refund.
        server.completeCashPayment(96001);
        for (long waybill : new long[]{1001, 1002, 1003}) {
            server.withdrawWaybill(waybill);
        }
        Activity wallet = openWallet("1520.00");
        wallet.findViewById(R.id.ll_deposit_manger).performClick();
        Activity deposit = follow(wallet);
        waitFor("the refund offered", () -> texts(root(deposit)).contains("退押金"));

        tap(root(deposit), "退押金");
        tap(dialogWith("押金将退至钱包余额"), "确定");
        waitFor("the deposit refunded", () -> wallet().getLongValue("guarantee") == 0);
        // The whole 1500.00 deposit comes back: 152000 + 150000 = 302000 fen.
        assertEquals(302000, wallet().getLongValue("balance"));
        waitFor("the wallet reloaded", () -> texts(root(wallet)).contains("3020.00"));
    }
}
