/*
 * Checks the card-edit loop of the withdraw popup. The edit page is started for a result and
 * opened here from that intent. Its account and city are changed and saved on the server, then the
 * result is fed back so the popup shows the new number and passes it on.
 */
package com.bellavan.logistics.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bellavan.baseutillib.widget.picker.domian.ListBean;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.person.wallet.BankCardInfoFixActivity;
import com.bellavan.logistics.view.person.wallet.MyWalletActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BankCardTest extends WalletTestBase {

    @Test
    public void editsTheCardAndHandsItBackToThePopup() throws Exception {
        Activity wallet = openCardPopup();
        View bankPop = popup();
        bankPop.findViewById(R.id.ll_info_fix).performClick();

        // Robolectric records startActivityForResult instead of starting the page, so the request
        // is read from the wallet's shadow and its intent is opened here.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(MyWalletActivity.UPDATEINFOCODE, request.requestCode);
        Activity fix = open(request.intent);
        assertEquals(BankCardInfoFixActivity.class, fix.getClass());
        assertTrue(texts(root(fix)).contains("上海市-上海市"));

        click(fix.findViewById(R.id.rl_account));
        // The account is typed into the input dialog, which is found by its title text.
        View input = dialogWith("填写账号");
        ((EditText) input.findViewById(R.id.et_input_reason)).setText("6217000011112222333");
        tap(input, "确定");

        click(fix.findViewById(R.id.rl_account_city));
        // Province first, then city; after confirm, the page shows them as province-city.
        pick("浙江省");
        pick("杭州市");
        popup().findViewById(R.id.tv_picker_confirm).performClick();
        assertTrue(texts(root(fix)).contains("浙江省-杭州市"));

        tap(root(fix), "提交");
        waitFor("the card saved", fix::isFinishing);
        assertEquals("6217000011112222333", wallet().getJSONObject("bank").getString("accountNumber"));
        assertEquals("杭州市", wallet().getJSONObject("bank").getString("bankCity"));

        ShadowActivity done = Shadows.shadowOf(fix);
        // The edit page's result code and intent are delivered to the wallet by hand, under the
        // request intent, as the system would on return.
        Shadows.shadowOf(wallet).receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
        assertTrue(texts(bankPop).contains("6217000011112222333"));
        tap(bankPop, "确认无误");
        Intent cash = Shadows.shadowOf(wallet).getNextStartedActivity();
        assertEquals("6217000011112222333", cash.getStringExtra("accountNumber"));
    }

    /** Chooses an entry of the province and city picker. */
    private static void pick(String name) {
        ListView list = popup().findViewById(R.id.lv_picker);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((ListBean) list.getAdapter().getItem(i)).name)) {
                // performItemClick with no view passes the index as both position and id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name + " in the picker");
    }
}
