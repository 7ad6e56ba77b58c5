/*
 * Opens each record kind from the returns list's title-bar menu and checks that each page shows
 * only its own record: 8008 and its amount on the damage page, 8009 and its amount on the self-buy
 * page.
 */
package com.bellavan.logistics.returns;

import android.app.Activity;

import com.bellavan.logistics.R;
import com.bellavan.logistics.view.returnof.ReturnGoodsRecordActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J2: the damage and self-buy records, opened from the list's menu. */
public class ReturnRecordTest extends ReturnsTestBase {

    @Test
    public void damageAndSelfBuyRecords() {
        Activity list = openReturnList();
        Activity damage = record(list, R.id.tv_damage_record);
        waitText(damage, "退货单号:8008");
        assertFalse(screen(damage).contains("退货单号:8009"));
        waitText(damage, "¥89.00");

        Activity bought = record(list, R.id.tv_back_record);
        waitText(bought, "退货单号:8009");
        waitText(bought, "¥68.00");
        assertFalse(screen(bought).contains("退货单号:8008"));
    }

    /**
     * click() idles the main looper after each tap, so the popup exists before its item is read
     * and the record page has started before next() follows it.
     */
    private Activity record(Activity list, int item) {
        click(list.findViewById(R.id.iv_right_warp));
        click(popup().findViewById(item));
        Activity record = next(list);
        assertEquals(ReturnGoodsRecordActivity.class, record.getClass());
        return record;
    }
}
