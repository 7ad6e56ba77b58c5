/*
 * Describes one delivered order: its transport, order and delivery ids, plus per-goods amounts
 * held in the static nested GoodsBean.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class CommitSendOneOrdersBean {

    public long transOrderId;
    public String orderId;
    public long deliveryOrderId;
    public List<GoodsBean> goodsList;

    public static class GoodsBean {
        public int goodsId;
        public int amount;

    }
}
