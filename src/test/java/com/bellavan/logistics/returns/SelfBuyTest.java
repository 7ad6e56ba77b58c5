/*
 * Covers buying goods off a return waybill with the driver's wallet. The path runs from the list
 * to the check page of waybill 8001, then the exception choices dialog, the self-buy page, one
 * apple chosen and the wallet's pay popup. The success case checks the page that follows, the
 * wallet balance and the return count of goods 101 on the server. The short-balance case first
 * drains the wallet through server calls, then expects a toast, no page change and unchanged
 * server values.
 */
package com.bellavan.logistics.returns;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.logistics.R;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.returnof.SelfBuyGoodsActivity;
import com.bellavan.logistics.view.returnof.SelfBuySuccessActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J5: the driver buys goods the supplier won't take back, paid from the wallet. */
public class SelfBuyTest extends ReturnsTestBase {

    @Test
    public void buyOneAppleFromTheWallet() {
        Activity buy = openSelfBuy();
        View pay = choose(buy);
        waitText(pay, "可用余额1520.00元");
        click(pay.findViewById(R.id.tv_commit));
        Activity done = next(buy);
        assertEquals(SelfBuySuccessActivity.class, done.getClass());
        // Balances are held in hundredths of a yuan: the 1520.00 shown is 152000, and paying 68.00
        // (6800) leaves 145200.
        assertEquals(145200, server.state().getJSONObject("wallet").getLongValue("balance"));
        // Goods 101's returnNum goes from 2 to 1 once the apple is bought. The second test shows
        // it staying at 2 when nothing is bought.
        assertEquals(1, detail(8001, 101).getIntValue("returnNum"));

        click(done.findViewById(R.id.ok));
        assertEquals(ReturnOfGoodsListActivity.class, next(done).getClass());
    }

    @Test
    public void balanceBelowThePriceBuysNothing() throws Exception {
        // Stored first because call() sends the stored token and userId.
        storeSession();
        // the driver settles the cash owed, tops up the deposit and draws the rest: 10 yuan left
        server.state().getJSONArray("cash").stream().map(o -> (JSONObject) o).filter(c -> !c.getBooleanValue("paid"))
                .forEach(c -> server.completeCashPayment(c.getLongValue("id")));
        // These server calls leave the balance of 1000 asserted below. That shows as 10.00 yuan,
        // which is under the 68.00 price.
        assertEquals(2000, call("drivers/wallet/payDeposit", JSONObject.parseObject("{\"guaranteeAmount\":50000}")).getIntValue("statusCode"));
        assertEquals(2000, call("drivers/wallet/applyWithdrawal", JSONObject.parseObject("{\"amount\":101000}")).getIntValue("statusCode"));
        Activity buy = openSelfBuy();
        View pay = choose(buy);
        waitText(pay, "可用余额10.00元");
        click(pay.findViewById(R.id.tv_commit));
        // The purchase is refused on the page itself: the page stays open, the balance stays at
        // 1000 and returnNum stays at 2.
        waitToast("钱包余额不足不能购买");
        assertFalse(buy.isFinishing());
        assertEquals(1000, server.state().getJSONObject("wallet").getLongValue("balance"));
        assertEquals(2, detail(8001, 101).getIntValue("returnNum"));
    }

    /**
     * Finds the detail line for a goods id on a server return waybill. get() throws if there is no
     * such line.
     */
    private JSONObject detail(long waybill, long goods) {
        return returnWaybill(waybill).getJSONArray("details").stream().map(o -> (JSONObject) o)
                .filter(d -> d.getLongValue("goodsId") == goods).findFirst().get();
    }

    /** One apple (68 yuan) chosen; the wallet's pay window it opens. */
    private View choose(Activity buy) {
        RecyclerView goods = buy.findViewById(R.id.m_recycle_view);
        waitFor("the goods to buy", () -> goods.getAdapter().getItemCount() == 2);
        // tapInRow lays the list out at a fixed size so row 0's holder exists. One plus tap
        // chooses one apple, and its 68.00 total must show before buying.
        tapInRow(goods, 0, R.id.iv_plus);
        waitText(buy, "68.00元");
        click(buy.findViewById(R.id.btn_sure_buy));
        // The pay popup is recognized by its tv_commit, because popup() returns whichever popup
        // was shown last.
        waitFor("the pay window", () -> popup() != null && popup().findViewById(R.id.tv_commit) != null);
        return popup();
    }

    /** From the list's supplier returns: waybill 8001, the exception choices, "自己购买". */
    private Activity openSelfBuy() {
        Activity check = openCheck();
        // The right icon opens the exception choices dialog. Its btn_pos is tapped once the dialog
        // shows the self-buy choice.
        click(check.findViewById(R.id.iv_group_right));
        waitFor("the choices", () -> texts(dialog()).contains("自己购买"));
        click(dialog().findViewById(R.id.btn_pos));
        Activity buy = next(check);
        assertEquals(SelfBuyGoodsActivity.class, buy.getClass());
        return buy;
    }
}
