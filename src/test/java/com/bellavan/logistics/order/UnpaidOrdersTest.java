/*
 * Robolectric tests of the unpaid-order list, reached through the banner on the tutorial's first
 * page. They cover rows grouped by waybill and the detail page, calling a shop, and a
 * pull-to-refresh that empties the list once the server marks every order paid. @Before waits for
 * the banner to show, taps it, follows to DontPayOrderActivity and waits for the first order
 * number. The tests then work on the list field it sets.
 */
package com.bellavan.logistics.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.logistics.AppTestBase;
import com.bellavan.logistics.R;
import com.bellavan.baseutillib.tools.system.AppStatusManager;
import com.bellavan.logistics.view.Order.DontPayOrderActivity;
import com.bellavan.logistics.view.Order.OrderDetailActivity;
import com.bellavan.logistics.view.novicenavigation.NavFirstPageActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Unpaid orders, opened as the tutorial's first page opens them. */
public class UnpaidOrdersTest extends AppTestBase {

    private Activity list;

    @Before
    public void openList() {
        storeSession();
        AppStatusManager.getInstance().setAppStatus(1);
        // Granted in advance, so the shop call starts at once and does not stop at a permission
        // request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity first = open(new Intent(context, NavFirstPageActivity.class));
        View banner = first.findViewById(R.id.btn_dont_pay_order);
        // The banner is tapped only once it is actually shown, because it appears after loading.
        waitFor("the unpaid-order banner", banner::isShown);
        banner.performClick();
        list = follow(first);
        assertEquals(DontPayOrderActivity.class, list.getClass());
        waitFor("the unpaid orders", () -> texts(list.getWindow().getDecorView()).contains("DD5801"));
    }

    @Test
    public void listGroupsByWaybillAndOpensTheDetail() {
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("9002") && shown.contains("DD5802") && shown.contains("邻家超市(漕溪路店)"));
        // The third order number must not appear among the unpaid orders.
        assertFalse(shown, shown.contains("DD5803"));
        RecyclerView rows = list.findViewById(R.id.rl_order);
        rowWith(rows, "DD5801").findViewById(R.id.ll_pay_order_item).performClick();
        Activity detail = follow(list);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        waitFor("the order detail", () -> texts(detail.getWindow().getDecorView()).contains("赣南脐橙"));
        String text = texts(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("东北大米") && text.contains("上海市徐汇区漕溪北路50号"));
    }

    @Test
    public void callsTheShop() {
        RecyclerView rows = list.findViewById(R.id.rl_order);
        rowWith(rows, "DD5801").findViewById(R.id.tv_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Placing the call needs the positive button of the confirmation dialog.
        dialog.findViewById(R.id.btn_common_dialog_pos).performClick();
        // The call intent is read without waiting, because the permission was granted in @Before.
        Intent call = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700002003", call.getDataString());
    }

    @Test
    public void refreshAfterAllArePaidEmptiesTheList() {
        server.customerPay(5801);
        // Both orders are paid on the server, so the next load has nothing unpaid to return.
        server.customerPay(5802);
        ((TwinklingRefreshLayout) list.findViewById(R.id.tkl_pay_order)).startRefresh();
        RecyclerView rows = list.findViewById(R.id.rl_order);
        // The adapter reaching zero items shows that the refresh replaced the list instead of
        // adding to it.
        waitFor("an empty list", () -> rows.getAdapter().getItemCount() == 0);
        assertFalse(texts(list.getWindow().getDecorView()).contains("DD5801"));
    }

    /**
     * Only searches rows that are laid out as children. A row scrolled off screen is not found and
     * throws, listing the text that was searched.
     */
    static View rowWith(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(rows));
    }
}
