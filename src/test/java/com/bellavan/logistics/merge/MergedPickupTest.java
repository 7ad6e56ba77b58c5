/*
 * Robolectric tests of merged pickup, starting from the supplier list. They cover picking up for
 * another driver at a supplier through to the QR-code confirmation, viewing the bill of a driver
 * who asks for help, and taking back goods an agent picked up. @Before stores a session, sets the
 * app status, fixes the location stub and opens the supplier list. Each test then follows started
 * activities from page to page with follow(), and the helpers search shown dialogs, view trees and
 * the fake server's JSON state.
 */
package com.bellavan.logistics.merge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.bellavan.baseutillib.tools.system.AppStatusManager;
import com.bellavan.logistics.AppTestBase;
import com.bellavan.logistics.R;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.view.mergepickup.DiverListActivity;
import com.bellavan.logistics.view.mergepickup.HelpTakeBillActivity;
import com.bellavan.logistics.view.mergepickup.SupplierListActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpBillTerseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Merged pickup, opened as the main page's button opens it. */
public class MergedPickupTest extends AppTestBase {

    private Activity suppliers;

    @Before
    public void openSuppliers() {
        storeSession();
        AppStatusManager.getInstance().setAppStatus(1);
        // A fixed stub position gives the supplier list the same location on every run.
        AMapLocationClient.setStubPosition(31.1125, 121.3815);
        suppliers = open(new Intent(context, SupplierListActivity.class));
        // The supplier list is ready once the second supplier's name appears in the screen text.
        waitFor("the suppliers", () -> texts(suppliers.getWindow().getDecorView()).contains("金禾粮油批发"));
    }

    @Test
    public void pickUpForAnotherDriverAtASupplier() {
        String shown = texts(suppliers.getWindow().getDecorView());
        assertTrue(shown, shown.indexOf("鲜丰水果供应商") < shown.indexOf("金禾粮油批发"));
        click(suppliers.getWindow().getDecorView(), "鲜丰水果供应商");
        Activity drivers = follow(suppliers);
        assertEquals(DiverListActivity.class, drivers.getClass());
        waitFor("the drivers", () -> texts(drivers.getWindow().getDecorView()).contains("王磊"));
        click(drivers.getWindow().getDecorView(), "王磊");
        // Peeking reads the intent without consuming it, so follow(drivers) can still open it
        // next.
        Intent next = Shadows.shadowOf(drivers).peekNextStartedActivity();
        assertEquals("鲜丰水果供应商", next.getStringExtra("supplierName"));
        Activity pickup = follow(drivers);
        assertEquals(ArrivedPickupActivity.class, pickup.getClass());
        waitFor("the goods to count", () -> texts(pickup.getWindow().getDecorView()).contains("红富士苹果"));

        View goods = pickup.findViewById(R.id.m_recycle_view);
        // withId is called again on every pass, so each click uses the checkboxes present in the
        // tree after the previous click. The 400 ms idle lets each click's work settle before the
        // next one.
        for (int i = 0; i < withId(goods, R.id.checkbox_select).size(); i++) {
            withId(goods, R.id.checkbox_select).get(i).performClick();
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        }
        View finish = pickup.findViewById(R.id.btn_finish_check);
        // The finish button only gets a click listener once every row is checked, so its listener
        // serves as the signal.
        waitFor("every row checked", finish::hasOnClickListeners);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        finish.performClick();
        Activity bill = follow(pickup);
        assertEquals(PickUpBillTerseActivity.class, bill.getClass());
        waitFor("the bill", () -> texts(bill.getWindow().getDecorView()).contains("QH4901"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        bill.findViewById(R.id.btn_sure_commit).performClick();
        // A one-element array lets the lambda store the view it finds while the local stays
        // effectively final.
        View[] refresh = new View[1];
        waitFor("the QR code", () -> (refresh[0] = shownView(R.id.tv_refresh_pay_state)) != null);
        // The supplier confirms on the server before the refresh is tapped, so the refresh sees a
        // confirmed pickup.
        server.supplierConfirmPickup(4901);
        refresh[0].performClick();
        waitFor("back at the suppliers", () -> Shadows.shadowOf(bill).peekNextStartedActivity() != null);
        // After confirmation the bill page starts the supplier list again.
        assertEquals(SupplierListActivity.class.getName(), Shadows.shadowOf(bill).peekNextStartedActivity().getComponent().getClassName());
        JSONObject other = otherPickup(4901);
        // The other driver's pickup 4901 must end with status 30 and be marked as taken by this
        // driver.
        assertTrue(other.toString(), other.getIntValue("status") == 30 && other.getBooleanValue("agentByMe"));
    }

    @Test
    public void driversAskingForHelpAndTheirBill() {
        // The red dot only becomes visible after the help requests load, so the test waits for it
        // before opening them.
        waitFor("the red dot", () -> suppliers.findViewById(R.id.view_red_point).getVisibility() == View.VISIBLE);
        suppliers.findViewById(R.id.rl_right_up).performClick();
        Activity asking = follow(suppliers);
        waitFor("the driver asking", () -> texts(asking.getWindow().getDecorView()).contains("钱勇"));
        click(asking.getWindow().getDecorView(), "钱勇");
        Activity bill = follow(asking);
        assertEquals(HelpTakeBillActivity.class, bill.getClass());
        waitFor("the bill", () -> texts(bill.getWindow().getDecorView()).contains("抽纸"));
        String text = texts(bill.getWindow().getDecorView());
        // A bill opened from a help request shows the driver and pickup number, but not the
        // take-back label.
        assertTrue(text, text.contains("钱勇") && text.contains("QH4903") && !text.contains("取回货物"));
    }

    @Test
    public void takeBackWhatAnAgentPickedUp() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("transOrderId", 1002L);
        // Starts transport for waybill 1002 on the server through the app's own client, blocking
        // until the reply arrives, so the take-back begins from a started waybill.
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/startTrans", map).blockingFirst();
        Intent intent = new Intent(context, HelpTakeBillActivity.class).putExtra("transOrderId", 1002L)
                .putExtra("pickupOrderId", 4203L).putExtra("status", "0");
        Activity bill = open(intent);
        waitFor("the bill", () -> texts(bill.getWindow().getDecorView()).contains("李强"));
        bill.findViewById(R.id.btn_sure_commit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Taking back only goes ahead after the positive button of the confirmation dialog.
        dialog.findViewById(R.id.btn_common_dialog_pos).performClick();
        waitFor("the pickup list", () -> Shadows.shadowOf(bill).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(bill).getNextStartedActivity();
        assertEquals(PickUpingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002L, next.getLongExtra("transOrderId", 0));
        // After the take-back, pickup 4203 of waybill 1002 is at status 40 on the server.
        assertEquals(40, pickupStatus(1002, 4203));
    }

    /**
     * Returns the view with this id from the first dialog that is both showing and contains it. It
     * returns null otherwise, so waitFor keeps polling.
     */
    private static View shownView(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d.findViewById(id);
            }
        }
        return null;
    }

    /**
     * Finds an entry of the server's "otherPickups" by id and throws when there is none.
     */
    private static JSONObject otherPickup(long id) {
        for (Object p : server.state().getJSONArray("otherPickups")) {
            if (((JSONObject) p).getLongValue("id") == id) {
                return (JSONObject) p;
            }
        }
        throw new AssertionError("no pickup " + id);
    }

    /**
     * Depth-first search that includes the root and lists matches in tree order. It uses
     * pattern-matching instanceof to walk ViewGroup children.
     */
    private static List<View> withId(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(withId(g.getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Searches the pickups nested under the matching waybill. It throws if either the waybill or
     * the pickup is missing.
     */
    private static int pickupStatus(long waybill, long pickup) {
        for (Object w : server.state().getJSONArray("waybills")) {
            if (((JSONObject) w).getLongValue("id") == waybill) {
                for (Object p : ((JSONObject) w).getJSONArray("pickups")) {
                    if (((JSONObject) p).getLongValue("id") == pickup) {
                        return ((JSONObject) p).getIntValue("status");
                    }
                }
            }
        }
        throw new AssertionError("no pickup " + pickup);
    }
}
