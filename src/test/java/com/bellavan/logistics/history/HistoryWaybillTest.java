/*
 * Checks the waybill history pages against the server's seeded history: the day-grouped list and
 * its paging, one waybill's detail and its route on the map, and the empty and failed cases. Each
 * page is opened by Intent, and each step waits on shown text or view state because the data
 * arrives asynchronously.
 */
package com.bellavan.logistics.history;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.bellavan.baseutillib.tools.system.AppStatusManager;
import com.bellavan.logistics.AppTestBase;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.history.HWDetailActivity;
import com.bellavan.logistics.view.history.HWDetailLineActivity;
import com.bellavan.logistics.view.history.HistoryWaybillActivity;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Waybill history, opened as the account page opens it. */
public class HistoryWaybillTest extends AppTestBase {

    @Before
    public void signedIn() {
        // Each test starts with a stored session and an app status of 1.
        storeSession();
        AppStatusManager.getInstance().setAppStatus(1);
    }

    @Test
    public void historyDetailAndRoute() {
        Activity list = open(new Intent(context, HistoryWaybillActivity.class));
        waitFor("the history", () -> texts(list.getWindow().getDecorView()).contains("运单号:YD9004"));
        String shown = texts(list.getWindow().getDecorView());
        // The newest waybill, YD9004, is listed above YD9003.
        assertTrue(shown, shown.indexOf("YD9004") < shown.indexOf("YD9003"));
        ((RecyclerView) list.findViewById(R.id.recycle_view_his)).scrollToPosition(2);
        // Scrolling to position 2 lays out the third day's group, so its stop counts can be read.
        waitFor("the third day", () -> texts(list.getWindow().getDecorView()).contains("取货点1个，送货点3个"));

        click(list.getWindow().getDecorView(), "运单号:YD9002");
        Activity detail = follow(list);
        assertEquals(HWDetailActivity.class, detail.getClass());
        waitFor("the detail", () -> texts(detail.getWindow().getDecorView()).contains("加急费"));
        String text = texts(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("210.00") && text.contains("洁家日化仓") && text.contains("取货点1个,送货点3个"));
        // Four rows and, later, four visible markers match the one pickup point and three delivery
        // points shown in the text.
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.recycle_view)).getAdapter().getItemCount());

        detail.findViewById(R.id.tv_right).performClick();
        Activity line = follow(detail);
        assertEquals(HWDetailLineActivity.class, line.getClass());
        AMap map = ((MapView) line.findViewById(R.id.map)).getMap();
        // The route is drawn once the map holds one polyline.
        waitFor("the route", () -> map.getPolylines().size() == 1);
        long stops = map.getMapScreenMarkers().stream().filter(Marker::isVisible).count();
        assertEquals(4, stops);
    }

    @Test
    public void dayContinuedOnTheNextPageStaysOneGroup() {
        // the seed's oldest day holds eleven waybills: seven on the first page, four on the second
        Activity list = open(new Intent(context, HistoryWaybillActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycle_view_his);
        // The first page groups into four days.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 4);
        ((TwinklingRefreshLayout) list.findViewById(R.id.trl_history_waybill)).startLoadMore();
        // Scrolling to the last group lays it out, so its rows can be read.
        rows.scrollToPosition(3);
        waitFor("the second page", () -> texts(rows).contains("运单号:YD9110"));
        // The four waybills on the second page join the existing last day, so the count stays at
        // four groups.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptyHistoryShowsTheEmptyPage() {
        // With no history on the server, the list shows its empty page.
        server.clearHistory();
        Activity list = open(new Intent(context, HistoryWaybillActivity.class));
        View empty = list.findViewById(R.id.tv_empty_page_text);
        waitFor("the empty page", () -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedDetailRequestTellsWhy() {
        // Waybill 9999 is not in the seed. The error toast names the id, and the order number
        // stays empty.
        Activity detail = open(new Intent(context, HWDetailActivity.class).putExtra("transBillId", "9999"));
        waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("9999"));
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString());
    }
}
