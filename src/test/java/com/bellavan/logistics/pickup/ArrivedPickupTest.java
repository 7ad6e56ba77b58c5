/*
 * Drives the arrival screen for a supplier pickup. Counting, or checking goods by store, ends on
 * the short bill screen, and the server's pickup status becomes 20. A supplier with returns first
 * raises a reminder that leads to the returns list.
 */
package com.bellavan.logistics.pickup;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.logistics.R;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.waybill.pickup.ArrivedBtypeCheckActivity;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpBillTerseActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ArrivedPickupTest extends PickupScreens {

    @Test
    public void countingConfirmsThePickupBill() {
        runningAt(31.1031, 121.4171);
        Activity receipt = countedReceipt();
        assertEquals(PickUpBillTerseActivity.class, receipt.getClass());
        // pickupStatus reads the fake server's status for waybill 1001 and pickup 4102.
        assertEquals(20, pickupStatus(1001, 4102));
        // The default 0 fails the next assert, so a missing version extra is caught.
        long version = receipt.getIntent().getLongExtra("version", 0);
        assertTrue(version > 0);
        // The bill's version must equal the confirmVersion the server stored on the waybill's
        // second pickup entry.
        assertEquals(version, waybill(1001).getJSONArray("pickups").getJSONObject(1).getLongValue("confirmVersion"));
    }

    @Test
    public void returnsForTheSupplierAreRecalled() {
        runningAt(31.1121, 121.3811);
        // openScreen starts the activity with alternating key and value extras.
        Activity a = openScreen(ArrivedPickupActivity.class, "transOrderId", 1002L,
                "supplierName", "鲜丰水果供应商", "pickupOrderId", 4201L, "supplierId", 2001);
        // The reminder appears on its own when the screen opens for supplier 2001; click taps the
        // view holding the given text.
        click(awaitDialog("退货提醒").getWindow().getDecorView(), "立即处理");
        Activity returns = follow(a);
        assertEquals(ReturnOfGoodsListActivity.class, returns.getClass());
    }

    @Test
    public void checkingByStoreConfirmsThePickupBill() {
        runningAt(31.1031, 121.4171);
        Activity a = openScreen(ArrivedPickupActivity.class, "transOrderId", 1001L,
                "supplierName", "金禾粮油批发", "pickupOrderId", 4102L, "supplierId", 2002);
        RecyclerView list = a.findViewById(R.id.m_recycle_view);
        // The goods list loads asynchronously; three items must be present before switching to the
        // by-store check.
        waitFor("the goods", () -> list.getAdapter().getItemCount() == 3);
        a.findViewById(R.id.tv_right).performClick();
        Activity byStore = follow(a);
        assertEquals(ArrivedBtypeCheckActivity.class, byStore.getClass());
        RecyclerView shops = byStore.findViewById(R.id.rv_type);
        waitFor("the stores", () -> shops.getAdapter().getItemCount() == 2);
        // findViewById returns the first match in the hierarchy, so both clicks on cb_type_name
        // hit the same view around the click on the second store row.
        byStore.findViewById(R.id.cb_type_name).performClick();
        row(shops, 1).performClick();
        byStore.findViewById(R.id.cb_type_name).performClick();
        View finish = byStore.findViewById(R.id.tv_check_finish);
        // performClick runs the listener even on a view that is not clickable, so the gate is
        // asserted separately before the click.
        assertTrue(finish.isClickable());
        finish.performClick();
        assertEquals(PickUpBillTerseActivity.class, follow(byStore).getClass());
        assertEquals(20, pickupStatus(1001, 4102));
    }
}
