/*
 * Exercises the returns list reached from the main page. Tab 0 shows shop pickups and tab 1 shows
 * supplier returns, and each is a fragment page whose text is read and waited on. Server-side
 * changes, such as reporting a return waybill as an exception, are made directly through call()
 * with the stored session, and the screen is then refreshed or opened to show their effect. Search
 * is driven by setting the field's text and dispatching an Enter key-up.
 */
package com.bellavan.logistics.returns;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.returnof.ReturnGoodsRecordActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1: the returns list with its two tabs, refresh, load-more, search and the record menu. */
public class ReturnListTest extends ReturnsTestBase {

    @Test
    public void tabsListRefreshLoadMoreAndOpenTheRecordMenu() throws Exception {
        Activity list = openReturnList();
        View pickups = tab(list, 0);
        waitText(pickups, "便利购(淮海路店)");
        waitText(pickups, "优选小店(虹梅路店)");
        assertTrue(texts(pickups).contains("需取货2种2件"));

        ((TwinklingRefreshLayout) pickups.findViewById(R.id.trl_refresh)).startLoadMore();
        waitToast("已经到底了");

        View returns = tab(list, 1);
        waitText(returns, "鲜丰水果供应商");
        waitText(returns, "洁家日化仓");
        assertTrue(texts(returns).contains("需送货2种3件"));
        // Reports waybill 8002 as an exception straight on the server. The call must answer
        // statusCode 2000 before the refresh is tried.
        assertEquals(2000, call("returnWaybill/returnWaybillException", JSONObject.parseObject("{\"returnWaybillId\":8002}"))
                .getIntValue("statusCode"));
        ((TwinklingRefreshLayout) returns.findViewById(R.id.trl_refresh)).startRefresh();
        // The reported waybill must drop out after the refresh while the other row stays, so the
        // refresh re-reads the server's list.
        waitFor("the reported waybill gone", () -> !texts(returns).contains("洁家日化仓"));
        assertTrue(texts(returns).contains("鲜丰水果供应商"));

        // The title bar's right icon opens a popup menu. popup() returns the content of the latest
        // popup, and its damage record item leads to ReturnGoodsRecordActivity.
        list.findViewById(R.id.iv_right_warp).performClick();
        popup().findViewById(R.id.tv_damage_record).performClick();
        Activity record = next(list);
        assertEquals(ReturnGoodsRecordActivity.class, record.getClass());
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyView() {
        Activity list = openReturnList();
        View returns = tab(list, 1);
        waitText(returns, "鲜丰水果供应商");
        EditText search = returns.findViewById(R.id.et_search_input);
        search.setText("粮油");
        // The search runs on the Enter key-up dispatched to the field, after setText.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor("the empty view", () -> returns.findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
        // A term matching no supplier shows the empty view and hides the row that was there. The
        // second search then shows the list filtered down to the one matching supplier.
        assertFalse(texts(returns).contains("鲜丰水果供应商"));

        search.setText("鲜丰");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitText(returns, "鲜丰水果供应商");
        assertFalse(texts(returns).contains("洁家日化仓"));
    }

    @Test
    public void emptyListShowsTheEmptyView() throws Exception {
        // Comes first because call() reads the token and userId from the stored preferences.
        storeSession();
        // Both return waybills are reported as exceptions before the list opens, so the supplier
        // tab loads with no rows.
        for (long id : new long[]{8001, 8002}) {
            JSONObject body = new JSONObject();
            body.put("returnWaybillId", id);
            assertEquals(2000, call("returnWaybill/returnWaybillException", body).getIntValue("statusCode"));
        }
        Activity list = openReturnList();
        View returns = tab(list, 1);
        waitFor("the empty view", () -> returns.findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
        assertFalse(texts(returns).contains("供应商："));
    }
}
