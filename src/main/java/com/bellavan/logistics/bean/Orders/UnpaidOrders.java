/*
 * One unpaid order row with display and numeric ids, shop, phone, the amount due and a finish
 * time.
 */
package com.bellavan.logistics.bean.Orders;

public class UnpaidOrders {
    public String orderId;
    public String phoneNumber;
    public String shopName;
    public String displayTransOrderId;
    public long transOrderId;
    public String displayOrderId;
    public double needPayAmount;
    public long finishTime;
}
