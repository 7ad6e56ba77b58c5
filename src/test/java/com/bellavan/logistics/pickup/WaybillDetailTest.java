/*
 * Drives the waybill detail screen against the test server. Each test logs in, puts the driver at
 * a fixed spot, opens the screen for one waybill through its transOrderId extra and waits until
 * the stop list holds the expected count. The first test reorders two stops through the drag
 * callback, then checks the order and version uploaded to the server and that the map markers are
 * drawn again, and finally opens one stop's goods popup. The second test checks the stop order
 * that the screen works out and uploads for a waybill on its own.
 */
package com.bellavan.logistics.pickup;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.bellavan.logistics.R;
import com.bellavan.logistics.adapter.YolandaItemTouchHelper;
import com.bellavan.logistics.view.waybill.WaybillDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WaybillDetailTest extends PickupScreens {

    /**
     * Opens the detail screen and waits until the adapter reports the given number of stops, so
     * callers start from a loaded list. A waybill with another stop count makes the wait fail.
     */
    private Activity detail(long transOrderId, int stops) {
        Activity a = openScreen(WaybillDetailActivity.class, "transOrderId", transOrderId);
        RecyclerView rlv = a.findViewById(R.id.rlv);
        waitFor("the stops", () -> rlv.getAdapter().getItemCount() == stops);
        return a;
    }

    @Test
    public void stopsDraggedIntoANewOrderAndAStopsGoods() {
        runningAt(31.15, 121.40);
        Activity a = detail(1001, 4);
        assertTrue(screenText(a).contains("取货点：2") && screenText(a).contains("鲜丰水果供应商"));
        AMap map = ((MapView) a.findViewById(R.id.map_view)).getMap();
        // Kept so the redraw can be detected later by the marker list changing.
        List<Marker> before = map.getMapScreenMarkers();
        assertEquals(4, before.size());
        RecyclerView rlv = a.findViewById(R.id.rlv);
        click(a.findViewById(R.id.drag_view), "编辑顺序");
        // what ItemTouchHelper does when the driver drags the first stop onto the second
        ItemTouchHelper.Callback drag = ((YolandaItemTouchHelper) rlv.getItemDecorationAt(0)).getCallback();
        // Calls onMove directly on the view holders of rows 0 and 1, which row() has laid out, in
        // place of a real drag gesture.
        drag.onMove(rlv, rlv.getChildViewHolder(row(rlv, 0)), rlv.getChildViewHolder(row(rlv, 1)));
        click(a.findViewById(R.id.drag_view), "完成");
        // Waits for the server's reachOrderVersion to reach 2 before reading the order. The
        // expected list has 4102 ahead of 4101, which is the swap the drag made.
        waitFor("the new order", () -> waybill(1001).getIntValue("reachOrderVersion") == 2);
        assertEquals(Arrays.asList(4102L, 4101L, 6101L, 6102L), waybill(1001).getJSONArray("reachOrder").toJavaList(Long.class));
        // the stops are drawn again in the new order, in place of the old markers
        waitFor("the stops drawn again", () -> map.getMapScreenMarkers().size() != 4 || !map.getMapScreenMarkers().containsAll(before));
        // Either a changed count or an old marker going missing counts as a redraw, so the count
        // must be checked as back at four.
        assertEquals(4, map.getMapScreenMarkers().size());

        // The first row is now pickup 4102. Its tv_count_kind opens the goods popup, which is read
        // as Robolectric's latest PopupWindow.
        row(rlv, 0).findViewById(R.id.tv_count_kind).performClick();
        waitFor("the goods list", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow goods = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor("the goods", () -> texts(goods.getContentView()).contains("东北大米"));
        assertTrue(texts(goods.getContentView()), texts(goods.getContentView()).contains("取货清单："));
    }

    @Test
    public void waybillWithoutStopOrderGetsTheNearestFirstOrder() {
        runningAt(31.15, 121.40);
        detail(1004, 4);
        // from the driver the nearer supplier first; from the last supplier the nearer store first
        waitFor("the stop order", () -> waybill(1004).getJSONArray("reachOrder").toJavaList(Long.class)
                .equals(Arrays.asList(4401L, 4402L, 6402L, 6401L)));
        // only the walked order is uploaded, so no earlier upload in server order can land after it
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the extra second of main-looper time, a version of 1 shows that no second upload
        // arrived.
        assertEquals(1, waybill(1004).getIntValue("reachOrderVersion"));
    }
}
