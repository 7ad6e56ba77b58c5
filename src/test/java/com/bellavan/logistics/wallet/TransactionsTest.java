/*
 * Covers the wallet's transaction list. openList waits for a first page of four rows, and openRow
 * forces a layout so the tapped row exists. The tests read a settlement detail and a purchase
 * detail, then page and refresh the list.
 */
package com.bellavan.logistics.wallet;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.logistics.R;
import com.bellavan.logistics.view.person.wallet.WalletDetailsActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TransactionsTest extends WalletTestBase {

    /** The transaction list opened from the wallet's "明细", once its first page is shown. */
    private Activity openList() {
        Activity wallet = openWallet("1520.00");
        tap(root(wallet), "明细");
        Activity list = follow(wallet);
        assertEquals(WalletDetailsActivity.class, list.getClass());
        // Four rows mark the first page as loaded; the paging test expects the same count after
        // loading more and after refreshing.
        waitFor("the transactions", () -> rows(list).getAdapter().getItemCount() == 4);
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.rl_wallet_history);
    }

    /** Taps the row of a transaction (newest first) and opens its detail. */
    private static Activity openRow(Activity list, int position) {
        RecyclerView rv = rows(list);
        // A 1080x1920 measure and layout are forced so that rows are bound; without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return follow(list);
    }

    @Test
    public void listsTransactionsAndShowsASettlement() {
        // Row 0 is the newest transaction, a settlement of two waybills for +375.00.
        Activity detail = openRow(openList(), 0);
        waitFor("the settlement", () -> texts(root(detail)).contains("JS60001"));
        assertTrue(texts(root(detail)).contains("+375.00"));
        assertTrue(texts(root(detail)).contains("共2笔运单"));
        assertTrue(texts(root(detail)).contains("交易成功")); // a finished trade, not under way
        assertFalse(texts(root(detail)).contains("交易中"));
    }

    @Test
    public void showsTheGoodsOfAPurchase() {
        // Row 1 is a purchase, and its detail lists the item, order number, price and quantity.
        Activity detail = openRow(openList(), 1);
        waitFor("the goods bought", () -> texts(root(detail)).contains("红富士苹果"));
        assertTrue(texts(root(detail)).contains("8009"));
        assertTrue(texts(root(detail)).contains("¥68.00"));
        assertTrue(texts(root(detail)).contains("×1"));
    }

    @Test
    public void anEmptyNextPageKeepsTheListAndStopsLoading() {
        Activity list = openList();
        TwinklingRefreshLayout refresh = list.findViewById(R.id.tkl_refresh);
        refresh.startLoadMore();
        // The next page comes back empty: loading must stop, the four rows stay and the empty view
        // stays hidden.
        waitFor("the empty page", () -> !refresh.isLoadingMore());
        assertEquals(4, rows(list).getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty_view).getVisibility());

        refresh.startRefresh();
        // A refresh reloads the same four rows and leaves load-more off.
        waitFor("the first page again", () -> !refresh.isRefreshing());
        assertEquals(4, rows(list).getAdapter().getItemCount());
        assertFalse(refresh.isLoadingMore());
    }
}
