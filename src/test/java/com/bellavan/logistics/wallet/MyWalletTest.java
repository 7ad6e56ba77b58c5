/*
 * Opens the wallet at a balance of 1520.00, checks the prompt to pay the deposit, and follows the
 * rules entry to a WebActivity whose url extra and title are checked.
 */
package com.bellavan.logistics.wallet;

import android.app.Activity;

import com.bellavan.logistics.view.web.WebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyWalletTest extends WalletTestBase {

    @Test
    public void showsBalanceAndDepositStateAndOpensTheRules() {
        Activity wallet = openWallet("1520.00");
        assertTrue(texts(root(wallet)).contains("请及时缴纳"));

        tap(root(wallet), "规则说明");
        Activity web = follow(wallet);
        assertEquals(WebActivity.class, web.getClass());
        assertEquals("https://h5.example/appRule.html", web.getIntent().getStringExtra("url"));
        assertTrue(texts(root(web)).contains("规则说明"));
    }
}
