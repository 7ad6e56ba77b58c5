/*
 * Walks the novice-navigation tutorial, driving its pages by tapping views and running the main
 * looper's clock so that timed steps fire. firstPage prepares a logged-in, running app before
 * opening the first page. route, arrive, pickUp and deliver each take the page they start from and
 * return the page the app starts next, found with follow, so the tests chain them in a loop. Each
 * step checks its page class with expect, and totals reads the receipt's last row as
 * ordered|delivered|returned.
 */
package com.bellavan.logistics.tutorial;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.baseutillib.tools.system.AppStatusManager;
import com.bellavan.logistics.AppTestBase;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.view.novicenavigation.NavArrivedPickupActivity;
import com.bellavan.logistics.view.novicenavigation.NavArrivedSendActivity;
import com.bellavan.logistics.view.novicenavigation.NavLaunchAReturnActivity;
import com.bellavan.logistics.view.novicenavigation.NavScanSignActivity;
import com.bellavan.logistics.view.novicenavigation.NavSendBillTerseActivity;
import com.bellavan.logistics.view.novicenavigation.NavSendTakePictureActivity;
import com.bellavan.logistics.view.novicenavigation.NavFirstPageActivity;
import com.bellavan.logistics.view.novicenavigation.NavPickUpBillTerseActivity;
import com.bellavan.logistics.view.novicenavigation.NavPickupCompleteActivity;
import com.bellavan.logistics.view.novicenavigation.NavPickUpingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TutorialTest extends AppTestBase {

    /** A logged-in driver whose app has started, as the tutorial's pages expect. */
    private void running() {
        storeSession();
        grantPermissions();
        AppStatusManager.getInstance().setAppStatus(1);
    }

    /** Opens the tutorial's first page as MainActivity's guide dialog does for a logged-in driver. */
    private Activity firstPage() {
        running();
        return open(new Intent(context, NavFirstPageActivity.class));
    }

    /** The route to the first supplier, opened by the waybill's pickup button (the first tap shows the guide). */
    private static Activity route(Activity first) {
        tapInList(first, R.id.rlv, R.id.tv_pickup);
        // The one-second idle lets whatever the first tap posted run before the second tap.
        idleFor(1);
        tapInList(first, R.id.rlv, R.id.tv_pickup);
        return follow(first);
    }

    /** The route page's countdown, then its next stop. */
    private static Activity arrive(Activity route) {
        expect(NavPickUpingActivity.class, route);
        // Eleven seconds of looper time let the route page's countdown run out before next is
        // tapped; tap still waits for the button to be shown and enabled.
        idleFor(11);
        tap(route, R.id.btn_next);
        return follow(route);
    }

    /** Taps the view with the given id in the first list row that holds one. */
    private static void tapInList(Activity activity, int listId, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        // Waits for at least one laid-out row; only attached children are searched, so a row that
        // isn't laid out is never found.
        waitFor("rows", () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(viewId);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                v.performClick();
                return;
            }
        }
        // Reached when no attached row has the view visible, including rows that hold it hidden.
        throw new AssertionError("no row holds the view");
    }

    /** Taps the view with the given id in every list row that shows one. */
    private static void tapEach(Activity activity, int listId, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        waitFor("rows", () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(viewId);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                v.performClick();
                // One second of looper time runs after each tap, so what a tap posts happens
                // before the next row's tap.
                idleFor(1);
            }
        }
    }

    private static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        // The view's resource entry name labels the wait; the view must be shown, meaning it and
        // all its ancestors are visible, and enabled before the click.
        waitFor("view " + activity.getResources().getResourceEntryName(id), () -> v.isShown() && v.isEnabled());
        v.performClick();
        // Every tap lets one second of looper time pass, so work the click posts within that
        // second runs before the caller goes on.
        idleFor(1);
    }

    private static void idleFor(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static <T extends Activity> T expect(Class<T> cls, Activity activity) {
        assertEquals(cls, activity.getClass());
        return cls.cast(activity);
    }

    /** One pickup: the route page, counting every row, the receipt with the supplier's QR. */
    private Activity pickUp(Activity route, int n) {
        Activity count = expect(NavArrivedPickupActivity.class, arrive(route));
        tapEach(count, R.id.m_recycle_view, R.id.checkbox_select);
        tap(count, R.id.btn_finish_check);
        Activity receipt = expect(NavPickUpBillTerseActivity.class, follow(count));
        tap(receipt, R.id.btn_sure_commit);
        // Ten seconds of looper time pass after the receipt is committed, before its next page is
        // taken; that page is the next route or, after the third pickup, the summary.
        idleFor(10);
        return follow(receipt);
    }

    @Test
    public void pickupHalfEndsOnTheSummary() {
        Activity next = route(firstPage());
        // Three pickups in a row; each returns the page for the next one, and the third returns
        // the summary.
        for (int n = 1; n <= 3; n++) {
            next = pickUp(next, n);
        }
        Activity done = expect(NavPickupCompleteActivity.class, next);
        assertTrue(texts(done.getWindow().getDecorView()).contains("已完成3个取货点的取货"));
    }

    @Test
    public void routeAsksAgainForADeniedLocation() {
        Activity first = firstPage();
        // Location is denied after the first page opens and before the route opens; the route must
        // then ask again for fine location only.
        denyLocation();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, askedAfterRefusal(route(first)));
    }

    @Test
    public void deliveryHalfEndsOnTheWaybillList() {
        running();
        // The summary page is opened directly with status 0, and its next button leads into the
        // first delivery route.
        Activity done = open(new Intent(context, NavPickupCompleteActivity.class).putExtra("status", 0));
        tap(done, R.id.btn_next);
        Activity next = follow(done);
        for (int n = 1; n <= 3; n++) {
            next = deliver(next, n);
        }
        Activity summary = expect(NavPickupCompleteActivity.class, next);
        assertTrue(texts(summary.getWindow().getDecorView()).contains("已完成3个送货点的配送"));
        tap(summary, R.id.btn_next);
        assertEquals(MainActivity.class, follow(summary).getClass());
        assertTrue(summary.isFinishing());
    }

    /**
     * One delivery: the route page, the store's order, a partial return on the first two, photos,
     * signing or paying. The second store's order is paid on delivery, the others online.
     */
    private Activity deliver(Activity route, int n) {
        Activity store = expect(NavArrivedSendActivity.class, arrive(route));
        // Only n == 2 expects payment on delivery; the same label must show on the first order row
        // and in the receipt's pay kind.
        String payment = n == 2 ? "货到付款" : "在线支付";
        RecyclerView orders = store.findViewById(R.id.recycle_view);
        waitFor("orders", () -> orders.getChildCount() > 0);
        assertTrue(texts(orders.getChildAt(0)).contains(payment));
        orders.getChildAt(0).performClick();
        Activity receipt = expect(NavSendBillTerseActivity.class, follow(store));
        assertEquals(payment, ((TextView) receipt.findViewById(R.id.tv_pay_kind)).getText().toString());
        ViewGroup table = receipt.findViewById(R.id.ll_table);
        // Row 1 of the table shows 10 delivered, and the totals row reads 20 ordered, 20
        // delivered, 0 returned.
        assertEquals("10", ((TextView) table.getChildAt(1).findViewById(R.id.tv_last_amount)).getText().toString());
        assertEquals("20|20|0", totals(receipt));
        // Only the first two stores take a partial return; the third goes straight to signing.
        if (n < 3) {
            tap(receipt, R.id.btn_part_return);
            Activity ret = expect(NavLaunchAReturnActivity.class, follow(receipt));
            tapInList(ret, R.id.recycle_view, R.id.tv_btn_return);
            idleFor(1);
            // The quantity dialog is the latest one shown: it takes quantity 1 and the first
            // reason in its flow layout, then its positive button is tapped.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_num)).setText("1");
            ((ViewGroup) dialog.findViewById(R.id.flow_layout)).getChildAt(0).performClick();
            dialog.findViewById(R.id.btn_pos).performClick();
            idleFor(1);
            tap(ret, R.id.btn_sure_commit);
            receipt = expect(NavSendBillTerseActivity.class, follow(ret));
            assertTrue(texts(receipt.findViewById(R.id.ll_table)).contains("苹果"));
            // After one unit is returned the totals read 20|20|1, with ordered and delivered
            // unchanged, and the returned goods now appear in the table.
            assertEquals("20|20|1", totals(receipt));
        }
        tap(receipt, R.id.btn_sure_commit);
        Activity photos = expect(NavSendTakePictureActivity.class, follow(receipt));
        tap(photos, R.id.btn_finish_sign);
        Activity sign = expect(NavScanSignActivity.class, follow(photos));
        // The sign page asks for payment at store 2 and for the customer's scan elsewhere;
        // thirteen seconds of looper time then bring back the store page.
        assertTrue(texts(sign.getWindow().getDecorView()).contains(n == 2 ? "请付款" : "请用户扫码签收"));
        idleFor(13);
        Activity back = expect(NavArrivedSendActivity.class, follow(sign));
        tap(back, R.id.btn_send_finish);
        // Finishing the store leads to the next route or, after store 3, to the summary.
        return follow(back);
    }

    /** The receipt's totals row: ordered, delivered and returned. */
    private static String totals(Activity receipt) {
        ViewGroup table = receipt.findViewById(R.id.ll_table);
        // The table's last child is taken as the totals row, and its three cells are joined with
        // "|", for example 20|20|0.
        View row = table.getChildAt(table.getChildCount() - 1);
        return ((TextView) row.findViewById(R.id.tv_should_amount)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_last_amount)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_return_amount)).getText();
    }
}
