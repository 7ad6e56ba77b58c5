/*
 * Ends a pickup. Once the server marks the supplier's confirmation and the driver refreshes, the
 * app moves to the totals screen. From there next leads back to the route screen for the first
 * delivery stop.
 */
package com.bellavan.logistics.pickup;

import android.app.Activity;
import android.widget.TextView;

import com.bellavan.logistics.R;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.PickupCompleteActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PickupCompleteTest extends PickupScreens {

    @Test
    public void lastConfirmedPickupLeadsToTotalsAndDelivery() {
        runningAt(31.1031, 121.4171);
        Activity receipt = countedReceipt();
        tap(receipt.findViewById(R.id.btn_sure_commit));
        // The server is marked confirmed before the refresh tap, so the refresh finds the
        // confirmation.
        server.supplierConfirmPickup(4102);
        // The dialog is found by its refresh button's text and tapped through that same text.
        click(awaitDialog("刷新供应商确认状态").getWindow().getDecorView(), "刷新供应商确认状态");
        Activity complete = follow(receipt);
        assertEquals(PickupCompleteActivity.class, complete.getClass());
        // The toast text is passed as the assert message, so a failure shows what was actually
        // shown.
        assertTrue(lastCustomToast(), lastCustomToast().contains("供应商已确认") && lastCustomToast().contains("正在为您跳转下一个界面"));
        TextView count = complete.findViewById(R.id.tv_pickpup_count);
        waitFor("the totals", () -> count.getText().length() > 0);
        // The totals are checked only after the count text fills in, because they arrive with that
        // load.
        assertTrue(screenText(complete), screenText(complete).contains("已完成2个取货点的取货")
                && screenText(complete).contains("金禾粮油批发：2种2件"));
        tap(complete.findViewById(R.id.btn_next));
        Activity delivery = follow(complete);
        assertEquals(PickUpingActivity.class, delivery.getClass());
        TextView point = delivery.findViewById(R.id.tv_pickup_points);
        // The next screen is the route screen, so the delivery phase is checked by the stop
        // label's prefix rather than by the class alone.
        waitFor("the first store", () -> point.getText().toString().startsWith("送货点:"));
    }
}
