/*
 * Drives the return-to-supplier screens through ReturnsTestBase's helpers and its server, checking
 * both the pages reached and the server's return waybill 8001. Each test starts from the check
 * page. offer ticks every goods row and commits, which lands on the page with the supplier's code.
 * The server's supplierConfirmReturn has to run before the refresh tap for that refresh to move
 * on. The tests cover a partial return in two rounds, a refresh before confirmation, and a
 * supplier that refuses the goods.
 */
package com.bellavan.logistics.returns;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.logistics.R;
import com.bellavan.logistics.view.returnof.ReturnFinishActivity;
import com.bellavan.logistics.view.returnof.ReturnNaviActivity;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.returnof.SureReturnNumActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpScanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J4: a return to a supplier, its QR confirmation, and the supplier that can't take it back. */
public class SupplierReturnTest extends ReturnsTestBase {

    @Test
    public void partOfTheGoodsHandedBackThenTheRestContinued() {
        Activity check = openCheck();
        // The left icon opens the navigation page, and its next button only closes it, so the
        // check page is still the one in use below.
        click(check.findViewById(R.id.iv_group_left));
        Activity navi = next(check);
        assertEquals(ReturnNaviActivity.class, navi.getClass());
        waitText(navi, "上海市闵行区七莘路88号");
        click(navi.findViewById(R.id.btn_next));
        assertTrue(navi.isFinishing());

        RecyclerView goods = check.findViewById(R.id.m_recycle_view);
        tapInRow(goods, 0, R.id.iv_minus); // one of the two of goods 101 stays
        Activity scan = offer(check);
        // Confirmation is set on the server before the refresh tap; without it the refresh keeps
        // the scan page, as the second test shows.
        server.supplierConfirmReturn(8001);
        click(scan.findViewById(R.id.ll_refresh_check));
        Activity finish = next(scan);
        assertEquals(ReturnFinishActivity.class, finish.getClass());
        assertTrue(check.isFinishing());
        // After a partial hand-back, the finish page shows the bar for continuing the return.
        assertEquals(View.VISIBLE, finish.findViewById(R.id.ll_bottom_continue).getVisibility());

        click(finish.findViewById(R.id.btn_continue_return));
        Activity again = next(finish);
        assertEquals(SureReturnNumActivity.class, again.getClass());
        RecyclerView left = again.findViewById(R.id.m_recycle_view);
        waitFor("the goods left", () -> left.getAdapter().getItemCount() == 1);
        // The new count page lists only the one row left, and the server records a returnNum of 1
        // on the waybill's first detail.
        assertEquals(1, returnWaybill(8001).getJSONArray("details").getJSONObject(0).getIntValue("returnNum"));

        scan = offer(again);
        server.supplierConfirmReturn(8001);
        click(scan.findViewById(R.id.ll_refresh_check));
        Activity done = next(scan);
        assertEquals(ReturnFinishActivity.class, done.getClass());
        // After the second confirmation the waybill status reads 30, against 10 while unconfirmed
        // and 50 when the supplier refuses.
        assertEquals(30, returnWaybill(8001).getIntValue("status"));
        click(done.findViewById(R.id.btn_next));
        assertEquals(ReturnOfGoodsListActivity.class, next(done).getClass());
    }

    @Test
    public void refreshBeforeTheSupplierConfirmedStaysOnTheCode() {
        Activity scan = offer(openCheck());
        click(scan.findViewById(R.id.ll_refresh_check));
        // The toast reports that the supplier has not confirmed yet; the scan page stays open and
        // the server status is unchanged.
        waitToast("供应商还未确认");
        assertFalse(scan.isFinishing());
        assertEquals(10, returnWaybill(8001).getIntValue("status"));
    }

    @Test
    public void supplierCantTakeItBack() {
        Activity check = openCheck();
        click(check.findViewById(R.id.iv_group_right));
        // The right icon opens a dialog of reasons, and the wait holds until the reason for a
        // supplier that can't take goods back is listed.
        waitFor("the choices", () -> texts(dialog()).contains("当前供应商无法退货"));
        RecyclerView choices = dialog().findViewById(R.id.rv_count);
        // The second reason row is picked, then the dialog's positive button, then the positive
        // button of a further confirm dialog.
        click(choices.getChildAt(1));
        click(dialog().findViewById(R.id.btn_pos));
        click(dialog().findViewById(R.id.btn_common_dialog_pos));
        Activity list = next(check);
        assertEquals(ReturnOfGoodsListActivity.class, list.getClass());
        assertEquals(50, returnWaybill(8001).getIntValue("status"));
    }

    /** Ticks every row and offers the counts to the supplier: the page with the supplier's code. */
    private Activity offer(Activity check) {
        RecyclerView goods = check.findViewById(R.id.m_recycle_view);
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            tapInRow(goods, i, R.id.checkbox_select);
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); // a tick lands 300 ms after the tap
        }
        // Commit is tapped only after every tick has landed; the scan page must show the driver
        // line and waybill number 8001 before it is returned.
        click(check.findViewById(R.id.btn_commit_check));
        Activity scan = next(check);
        assertEquals(PickUpScanActivity.class, scan.getClass());
        waitText(scan, "配送员：张伟");
        assertTrue(screen(scan).contains("退货单编号：8001"));
        return scan;
    }
}
