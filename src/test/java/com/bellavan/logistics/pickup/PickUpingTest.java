/*
 * Tests the route screen for an active waybill. pickUping opens it and waits for the next stop's
 * text. The tests then tap next, the switch control, navigation, street view or phone, and check
 * which screen or intent follows. Server settings such as the distance limit and the location
 * permission are set before the screen opens, because the screen reads them while starting.
 */
package com.bellavan.logistics.pickup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.mergepickup.HelpTakeBillActivity;
import com.bellavan.logistics.view.panorama.PanoramaActivity;
import com.bellavan.logistics.view.waybill.NavigationActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity;
import com.bellavan.logistics.view.waybill.send.ArrivedSendActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PickUpingTest extends PickupScreens {

    private Activity pickUping(long transOrderId) {
        Activity a = openScreen(PickUpingActivity.class, "transOrderId", transOrderId);
        TextView point = a.findViewById(R.id.tv_pickup_points);
        // A non-empty stop text shows that the waybill has loaded, so later taps act on real data.
        waitFor("the next stop", () -> point.getText().length() > 0);
        return a;
    }

    @Test
    public void nextStopWithRouteLeadsToCounting() {
        runningAt(31.1031, 121.4171);
        Activity a = pickUping(1001);
        assertTrue(screenText(a), screenText(a).contains("取货点:金禾粮油批发"));
        MapView map = a.findViewById(R.id.map_view);
        // The route is drawn asynchronously and counts as present once the map holds a polyline.
        waitFor("the route", () -> !map.getMap().getPolylines().isEmpty());
        // the first store's marker stays beside the route
        assertTrue(map.getMap().getMapScreenMarkers().stream().anyMatch(m -> m.getPosition().latitude == 31.23));
        tap(a.findViewById(R.id.btn_next));
        Activity arrived = follow(a);
        assertEquals(ArrivedPickupActivity.class, arrived.getClass());
        // The arrival screen must be opened for pickup 4102, the stop shown for waybill 1001.
        assertEquals(4102L, arrived.getIntent().getLongExtra("pickupOrderId", 0));
    }

    @Test
    public void tooFarFromSupplierShowsNotice() {
        // The limit is set before the screen opens, so a start at 31.15, 121.40 falls outside it.
        server.setDictValue("PICKUP_DISTANCE_LIMIT", "500");
        runningAt(31.15, 121.40);
        Activity a = pickUping(1001);
        tap(a.findViewById(R.id.btn_next));
        awaitDialog("当前距离供应商较远");
        // Null means the notice blocked the move to the arrival screen.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void switchingToMergedStopLeadsToHelpTakeBill() {
        runningAt(31.15, 121.40);
        Activity a = pickUping(1002);
        a.findViewById(R.id.tv_change).performClick();
        // awaitDialog is given both the title and an option, so it waits until the choices have
        // been filled in.
        android.app.Dialog d = awaitDialog("请选择要切换的目的地", "金禾粮油批发");
        click(d.getWindow().getDecorView(), "金禾粮油批发");
        click(d.getWindow().getDecorView(), "确认");
        TextView point = a.findViewById(R.id.tv_pickup_points);
        waitFor("the switched stop", () -> point.getText().toString().equals("取货点:金禾粮油批发"));
        // After the switch the server's reachOrder for waybill 1002 begins with pickup 4203.
        assertEquals(4203L, (long) waybill(1002).getJSONArray("reachOrder").getLong(0));
        tap(a.findViewById(R.id.btn_next));
        Activity help = follow(a);
        assertEquals(HelpTakeBillActivity.class, help.getClass());
    }

    @Test
    public void navigationStreetViewAndCall() {
        runningAt(31.15, 121.40);
        Activity a = pickUping(1001);
        // Each click is followed at once by follow, which takes that started activity before the
        // next click adds another.
        a.findViewById(R.id.btn_navi).performClick();
        assertEquals(NavigationActivity.class, follow(a).getClass());
        a.findViewById(R.id.tv_panorama).performClick();
        assertEquals(PanoramaActivity.class, follow(a).getClass());
        a.findViewById(R.id.tv_phone).performClick();
        click(awaitDialog("13900001002").getWindow().getDecorView(), "拨打");
        Intent call = Shadows.shadowOf(a).getNextStartedActivity();
        // The call goes through a confirmation dialog and is then started as ACTION_CALL with a
        // tel URI of the shown number.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900001002", call.getDataString());
    }

    @Test
    public void deliveryPhaseLeadsToStore() {
        runningAt(31.15, 121.40);
        // Waybill 1003 is in its delivery phase, so the stop reads as a delivery point and next
        // leads to the store arrival screen.
        Activity a = pickUping(1003);
        assertTrue(screenText(a).contains("送货点:"));
        tap(a.findViewById(R.id.btn_next));
        Activity send = follow(a);
        assertEquals(ArrivedSendActivity.class, send.getClass());
    }

    @Test
    public void deniedLocationIsAskedForAgain() {
        runningAt(31.15, 121.40);
        // Location is denied before the screen starts, so it must ask again for exactly the
        // fine-location permission.
        denyLocation();
        Activity a = openScreen(PickUpingActivity.class, "transOrderId", 1001L);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, askedAfterRefusal(a));
    }
}
