package com.bellavan.logistics.pickup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.bellavan.baseutillib.tools.system.AppStatusManager;
import com.bellavan.logistics.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Helpers of the pickup tests: a logged-in, running app opening its screens with the callers' intents. */
public abstract class PickupScreens extends AppTestBase {

    /** Logs in, marks the app as started (as the splash does) and puts the driver at the given spot. */
    protected void runningAt(double lat, double lng) {
        storeSession();
        AppStatusManager.getInstance().setAppStatus(1);
        AMapLocationClient.setStubPosition(lat, lng);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected Activity openScreen(Class<? extends Activity> screen, Object... extras) {
        Intent intent = new Intent(context, screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Long) intent.putExtra((String) extras[i], (Long) v);
            else if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        return open(intent);
    }

    /** The showing dialog whose texts contain the given text, or null. */
    protected static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    /** Waits for a dialog showing the given text, then for the dialog to show the other texts. */
    protected static Dialog awaitDialog(String text, String... more) {
        Dialog d = awaitDialog(text);
        for (String m : more) waitFor(m + " in the dialog", () -> texts(d.getWindow().getDecorView()).contains(m));
        return d;
    }

    /** Waits for a dialog showing the given text. */
    protected static Dialog awaitDialog(String text) {
        Dialog[] d = new Dialog[1];
        try {
            waitFor("a dialog with " + text, () -> (d[0] = dialogWith(text)) != null);
        } catch (AssertionError e) {
            StringBuilder sb = new StringBuilder(e.getMessage());
            for (Dialog x : ShadowDialog.getShownDialogs()) sb.append("\n[").append(x.isShowing()).append("] ").append(texts(x.getWindow().getDecorView()));
            throw new AssertionError(sb.toString());
        }
        return d[0];
    }

    /** The stand-in's current state of a waybill. */
    protected static com.alibaba.fastjson.JSONObject waybill(long id) {
        for (Object o : server.state().getJSONArray("waybills")) {
            if (((com.alibaba.fastjson.JSONObject) o).getLongValue("id") == id) return (com.alibaba.fastjson.JSONObject) o;
        }
        throw new AssertionError("no waybill " + id);
    }

    /** The stand-in's current status of a pickup of a waybill. */
    protected static int pickupStatus(long waybillId, long pickupId) {
        for (Object o : waybill(waybillId).getJSONArray("pickups")) {
            if (((com.alibaba.fastjson.JSONObject) o).getLongValue("id") == pickupId) return ((com.alibaba.fastjson.JSONObject) o).getIntValue("status");
        }
        throw new AssertionError("no pickup " + pickupId);
    }

    /** The laid-out row at a position of a list, scrolled into view as a driver would. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Counts pickup 4102 of waybill 1001 (two rice, one oil) at the supplier, taking one rice less; returns the receipt screen. */
    protected Activity countedReceipt() {
        return countedReceipt(1001L, 4102L, 2002, "金禾粮油批发");
    }

    /** Counts a pickup of two goods kinds at its supplier, as PickUpingActivity opens it, taking one of the first less. */
    protected Activity countedReceipt(long transOrderId, long pickupOrderId, int supplierId, String supplierName) {
        Activity a = openScreen(com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity.class, "transOrderId", transOrderId,
                "supplierName", supplierName, "pickupOrderId", pickupOrderId, "supplierId", supplierId);
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(com.bellavan.logistics.R.id.m_recycle_view);
        waitFor("the goods", () -> list.getAdapter().getItemCount() == 3);
        row(list, 1).findViewById(com.bellavan.logistics.R.id.rl_content).performClick();
        settle();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(com.bellavan.logistics.R.id.tv_btn_modify).getVisibility());
        row(list, 1).findViewById(com.bellavan.logistics.R.id.tv_btn_modify).performClick();
        settle();
        row(list, 1).findViewById(com.bellavan.logistics.R.id.iv_minus).performClick();
        settle();
        row(list, 1).findViewById(com.bellavan.logistics.R.id.checkbox_select).performClick();
        settle();
        row(list, 2).findViewById(com.bellavan.logistics.R.id.rl_content).performClick();
        settle();
        View finish = a.findViewById(com.bellavan.logistics.R.id.btn_finish_check);
        waitFor("every row ticked", finish::hasOnClickListeners);
        tap(finish);
        return follow(a);
    }

    /** Lets the screen's short delays (a tick takes 300 ms) run out. */
    protected static void settle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Starts a waybill on the stand-in as MainActivity's start button does (startTrans). */
    protected void startWaybill(long transOrderId) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()
                    + "ppy-logis-driver-api/api/transportation/startTrans").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            String token = com.bellavan.baseutillib.tools.store.SharePrefUtil.getString(context, "token");
            c.getOutputStream().write(("{\"head\":{\"token\":\"" + token + "\"},\"body\":{\"transOrderId\":" + transOrderId + "}}")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String reply = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertEquals(reply, 2000, com.alibaba.fastjson.JSON.parseObject(reply).getIntValue("statusCode"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the last toast with a view of its own (CustomToastUtil's). */
    protected static String lastCustomToast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? "" : texts(t.getView());
    }

    /** Taps a button as a driver does, a moment after the last tap (the app drops taps within a second). */
    protected static void tap(View v) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        v.performClick();
    }

    protected static String screenText(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
