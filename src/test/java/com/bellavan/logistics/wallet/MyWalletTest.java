package com.bellavan.logistics.wallet;

import android.app.Activity;
import android.content.Intent;

import com.bellavan.logistics.R;
import com.bellavan.logistics.view.web.WebActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyWalletTest extends WalletTestBase {

    @Test
    public void showsBalanceAndDepositStateAndOpensTheRules() {
        Activity wallet = openWallet("1520.00");
        assertTrue(texts(root(wallet)).contains("请及时缴纳"));

        wallet.findViewById(R.id.tv_rule).performClick();
        Intent web = Shadows.shadowOf(wallet).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("规则说明", web.getStringExtra("title"));
    }
}
