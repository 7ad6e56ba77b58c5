/*
 * Robolectric tests of the controls on one waybill row of the main list. They cover the
 * status-driven pickup button, the pay-first dialog when too much cash is owed, the goods popup,
 * the cannot-deliver call behind the phone permission, and the buttons that open the detail,
 * account, returns and merged-pickup pages. The helpers read waybill status from the fake server's
 * JSON state and let the app's one-second double-tap guard pass. They also check the next started
 * intent, while finding rows and tapping them comes from MainScreen.
 */
package com.bellavan.logistics.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.tools.store.SharePrefUtil;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.view.mergepickup.SupplierListActivity;
import com.bellavan.logistics.view.person.CollectionCashActivity;
import com.bellavan.logistics.view.person.MyAccountActivity;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.WaybillDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainRowTest extends MainScreen {

    /**
     * Scans the server's "waybills" array for the id. An absent waybill throws instead of
     * returning a default, so it can never pass as status 0.
     */
    private int status(long transOrderId) {
        for (Object o : server.state().getJSONArray("waybills")) {
            if (((JSONObject) o).getLongValue("id") == transOrderId) {
                return ((JSONObject) o).getIntValue("status");
            }
        }
        throw new AssertionError("no waybill " + transOrderId);
    }

    /** Lets more than the one second pass that the app's double-tap guard waits for. */
    private static void pause() {
        // 1100 ms leaves 100 ms of margin over the one-second guard; the looper's clock is
        // advanced without real waiting.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    /**
     * Passing 0 as transOrderId skips the extra check, for pages that are opened without a
     * waybill.
     */
    private static void assertOpens(Activity main, Class<?> page, long transOrderId) {
        Intent next = started(main);
        assertEquals(page.getName(), next.getComponent().getClassName());
        if (transOrderId != 0) {
            assertEquals(transOrderId, next.getLongExtra("transOrderId", 0));
        }
    }

    @Test
    public void rowButtonMovesTheWaybillOnByStatus() {
        MainActivity main = openMain();
        assertEquals("确认接单", rowText(main, 1004, R.id.tv_pickup));
        tap(main, 1004, R.id.tv_pickup);
        waitFor("accepted", () -> "接单成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, status(1004));
        assertEquals("出发取货", rowText(main, 1004, R.id.tv_pickup));

        tap(main, 1004, R.id.tv_pickup);
        assertOpens(main, PickUpingActivity.class, 1004);
        // The second tap opens the pickup page and moves the server status on to 200.
        assertEquals(200, status(1004));
        // the pickup page returns: the list reloads and shows the waybill under way
        Shadows.shadowOf(main).receiveResult(new Intent(main, PickUpingActivity.class), Activity.RESULT_OK, null);
        // The pickup page returning RESULT_OK makes the list reload, which the new button label
        // confirms.
        waitFor("the reloaded list", () -> "取货中".equals(rowText(main, 1004, R.id.tv_pickup)));

        // Without the pause, this tap would fall inside the guard's one second after the previous
        // tap and would be ignored.
        pause();
        tap(main, 1004, R.id.tv_pickup);
        assertOpens(main, PickUpingActivity.class, 1004);
        pause();
        assertEquals("配送中", rowText(main, 1003, R.id.tv_pickup));
        tap(main, 1003, R.id.tv_pickup);
        Intent delivering = started(main);
        assertEquals(1003, delivering.getLongExtra("transOrderId", 0));
        // The delivering row's page carries status 1 alongside the waybill id; its class is not
        // checked here.
        assertEquals(1, delivering.getIntExtra("status", 0));
    }

    @Test
    public void acceptingWithTooMuchCashOwedOffersToPayFirst() {
        // With this cash limit on the server, tapping accept shows the pay dialog instead of
        // accepting. The status stays at -100 and the button label does not change.
        server.setCashLimit(1000);
        MainActivity main = openMain();
        tap(main, 1004, R.id.tv_pickup);
        // The dialog only appears after the server answers, so the test polls for a dialog whose
        // text contains the reminder title.
        waitFor("the pay dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && texts(latestDialog().getWindow().getDecorView()).contains("接单提醒"));
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("65.00元货款未回款"));
        assertEquals(-100, status(1004));
        assertEquals("确认接单", rowText(main, 1004, R.id.tv_pickup));
        tapText(latestDialog().getWindow().getDecorView(), "去支付");
        // Choosing to pay opens the cash-collection page with no waybill id.
        assertOpens(main, CollectionCashActivity.class, 0);
    }

    @Test
    public void goodsCountOpensTheGoodsList() {
        MainActivity main = openMain();
        String count = rowText(main, 1002, R.id.tv_list_count);
        tap(main, 1002, R.id.tv_list_count);
        // The popup is shown after the tap is handled, so the test waits for the application to
        // report one.
        waitFor("the goods popup", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Idling once more lets the popup's content finish binding before its text is read.
        ShadowLooper.idleMainLooper();
        String goods = texts(popup.getContentView());
        // The popup's first line must match the end of the row's count text, so the row's count
        // and the popup's list agree.
        assertTrue(goods, count.endsWith(goods.split("\n")[0]));
        assertTrue(goods, goods.contains("赣南脐橙") && goods.contains("花生油"));
    }

    @Test
    public void cannotDeliverDialsTheServiceNumberAfterThePhonePermission() {
        server.setDictValue("CUSTOMER_SERVICE_PHONE", "4001112222");
        MainActivity main = openMain();
        // The service number from the server's dictionary is stored under the "phone" preference.
        // Waiting for it ensures the dial step has a number to use.
        waitFor("the service number", () -> "4001112222".equals(SharePrefUtil.getString(context, "phone")));
        // With the permission denied, the contact choice must ask for it before any call is
        // placed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        tap(main, 1002, R.id.tv_can_not_send);
        tapText(latestDialog().getWindow().getDecorView(), "联系客服");
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // the system's permission screen comes first, no call yet
        assertFalse(Intent.ACTION_CALL.equals(started(main).getAction()));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric records permission requests without answering them, so the test delivers the
        // grant itself with the recorded request code.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = started(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001112222", call.getDataString());
    }

    @Test
    public void checkMapAndTitleBarOpenTheirPages() {
        MainActivity main = openMain();
        tap(main, 1002, R.id.tv_check);
        assertOpens(main, WaybillDetailActivity.class, 1002);
        // The row guard applies to the map tap as well, so a second must pass after the check tap.
        pause();
        tap(main, 1003, R.id.iv_map);
        assertOpens(main, WaybillDetailActivity.class, 1003);
        main.findViewById(R.id.rl_left).performClick();
        assertOpens(main, MyAccountActivity.class, 0);
        main.findViewById(R.id.rl_right_up).performClick();
        assertOpens(main, ReturnOfGoodsListActivity.class, 0);
        main.findViewById(R.id.btn_dont_pay_order).performClick();
        assertOpens(main, SupplierListActivity.class, 0);
    }
}
