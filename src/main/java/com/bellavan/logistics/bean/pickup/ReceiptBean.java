/*
 * Pairs an order id with the ids of its receipt pictures.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class ReceiptBean {
    public String orderId;
    public List<Long> pics;
}
