/*
 * Mutable payload posted by payOrderEvent; confirmVersion starts at 0 and the other fields at Java
 * defaults.
 */
package com.bellavan.logistics.eventbus.bean;

public class PayOrderInfo {

    public long confirmVersion = 0L;
    public String deliveryOrderId;
    public String id;
    public boolean isLast;
    public String type;
    public String orderId;
    public String orderRelId;
    public int isWaitingPay;

}
