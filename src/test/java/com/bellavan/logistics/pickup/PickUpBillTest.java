/*
 * Covers the counted pickup bill. It checks the goods header and the QR dialog, which waits for
 * the supplier. It also checks that the store plan keeps the bill's version and that back closes
 * the receipt.
 */
package com.bellavan.logistics.pickup;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellavan.logistics.R;
import com.bellavan.logistics.view.waybill.pickup.PickUpBillStoresActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PickUpBillTest extends PickupScreens {

    @Test
    public void receiptAndQrWaitForTheSupplier() {
        runningAt(31.1031, 121.4171);
        // countedReceipt with no arguments gives the counted bill for waybill 1001, pickup 4102.
        Activity receipt = countedReceipt();
        TextView goodsNum = receipt.findViewById(R.id.tv_goods_num);
        waitFor("the receipt", () -> goodsNum.getText().length() > 0);
        assertEquals("应取2种3件,实取2种2件", goodsNum.getText().toString());
        assertTrue(screenText(receipt).contains("东北大米"));
        tap(receipt.findViewById(R.id.btn_sure_commit));
        Dialog qr = awaitDialog("请让供应商使用微信扫码确认");
        // A non-null drawable shows that the QR image was set.
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable());
        click(qr.getWindow().getDecorView(), "刷新供应商确认状态");
        waitFor("the supplier's answer", () -> lastCustomToast().contains("供应商未确认"));
        // The supplier has not confirmed, so no screen starts and the server status stays at 20,
        // as after counting.
        assertNull(Shadows.shadowOf(receipt).getNextStartedActivity());
        assertEquals(20, pickupStatus(1001, 4102));
    }

    @Test
    public void storePlanKeepsTheVersion() {
        runningAt(31.1031, 121.4171);
        Activity receipt = countedReceipt();
        receipt.findViewById(R.id.tv_right).performClick();
        Activity stores = follow(receipt);
        assertEquals(PickUpBillStoresActivity.class, stores.getClass());
        // Different defaults (0 and -1) make a missing extra on either side fail, rather than two
        // absent values matching.
        assertEquals(receipt.getIntent().getLongExtra("version", 0), stores.getIntent().getLongExtra("version", -1));
        RecyclerView list = stores.findViewById(R.id.recycle_view);
        waitFor("the stores", () -> screenText(stores).contains("便利购(淮海路店)"));
        // Only a lower bound is checked, since the list may hold more rows than the two stores.
        assertTrue(list.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void backWithoutRecountClosesTheReceipt() {
        runningAt(31.1031, 121.4171);
        Activity receipt = countedReceipt();
        tap(receipt.findViewById(R.id.ll_back_icon));
        // Finishing is polled, so a close that happens after queued work still passes.
        waitFor("the receipt to close", receipt::isFinishing);
    }
}
