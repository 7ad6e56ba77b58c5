/*
 * Robolectric tests of the main screen's waybill list: day grouping with the return notice and
 * returns badge, reloading after a pull, the empty page, and the toast after a failed list
 * request. The first two tests open the list with MainScreen's openMain, which waits until the
 * list has rows or the empty page shows. They shape what loads by withdrawing waybills from the
 * fake server, before opening or between loads. The failure test skips openMain, because neither
 * of those states ever appears when the request cannot connect.
 */
package com.bellavan.logistics.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bellavan.baseutillib.tools.system.AppStatusManager;
import com.bellavan.logistics.R;
import com.bellavan.logistics.api.HttpConsManager;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.view.MainActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainListTest extends MainScreen {

    /**
     * Formats today plus offset days as month-day, the form the list headers show; 86_400_000 ms
     * is one day, so at 10:00 on 03-05, day(1) gives "03-06".
     */
    private static String day(int offset) {
        // The long literal makes offset * 86_400_000L a long product, so a large offset cannot
        // overflow int arithmetic.
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
    }

    @Test
    public void waybillsAreGroupedByDayWithNoticeAndBadgeAndPullToRefreshReloads() {
        MainActivity main = openMain();
        String s = screen(main);
        int history = s.indexOf("历史未完成运单");
        int today = s.indexOf("今日运单(" + day(0) + ")");
        int tomorrow = s.indexOf("明日运单(" + day(1) + ")");
        assertTrue(s, history >= 0 && today > history && tomorrow > today);
        // today's header carries today's income and finished count; the others do not
        assertTrue(s, s.substring(today, tomorrow).contains("0.00元"));
        assertEquals("您有1张退货单将在24小时内超时，请尽快退还供应商",
                ((TextView) main.findViewById(R.id.tv_return_warning)).getText().toString());
        TextView badge = main.findViewById(R.id.tv_red_point);
        // The badge is filled in after its own request returns, so the test waits for it before
        // reading the count.
        waitFor("the returns badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        // the dispatcher takes tomorrow's waybill back; a pull reloads the list without it
        server.withdrawWaybill(1004);
        ((TwinklingRefreshLayout) main.findViewById(R.id.trl_main)).startRefresh();
        // The tomorrow header disappearing is the sign that the reload has replaced the list.
        waitFor("the reloaded list", () -> !screen(main).contains("明日运单"));
        assertTrue(screen(main).contains("今日运单"));
        // Once the reload is done, the refresh layout must have ended its refreshing state.
        assertFalse(((TwinklingRefreshLayout) main.findViewById(R.id.trl_main)).isRefreshing());
    }

    @Test
    public void noWaybillsShowsTheEmptyPage() {
        // Withdraws waybills 1001 to 1004 before the activity opens, so the first list request
        // comes back with none of them.
        for (long id : new long[]{1001, 1002, 1003, 1004}) {
            server.withdrawWaybill(id);
        }
        MainActivity main = openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_main_page).getVisibility());
        // Zero items means that not even a day header is added when there are no waybills.
        assertEquals(0, list(main).getAdapter().getItemCount());
    }

    @Test
    public void aFailedListRequestShowsItsToast() throws Exception {
        // Binding port 0 lets the system choose a free port. The try block closes it straight
        // away, leaving a local port with nothing listening, so the list request fails to connect.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        HttpConsManager.getInstance().setPoolUrl("http://127.0.0.1:" + closed + "/");
        // resetInit comes after setPoolUrl, so the manager is reset with the closed port already
        // in place.
        NewRetrofitManager.resetInit();
        storeSession();
        AppStatusManager.getInstance().setAppStatus(1);
        // The activity is opened directly instead of through openMain, since openMain would wait
        // forever for rows or the empty page.
        MainActivity main = (MainActivity) open(new Intent(context, MainActivity.class));
        waitFor("the error toast", () -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(main).getAdapter().getItemCount());
        // After a failed request the empty page stays hidden; only the toast reports the failure.
        assertEquals(View.GONE, main.findViewById(R.id.empty_main_page).getVisibility());
    }
}
