/*
 * Holds an order id, its status, the transport order id and whether it is the last one.
 */
package com.bellavan.logistics.bean.pickup;

public class RefreshOrderInfo {
    public long id;
    public boolean isLast;
    public int status;
    public long transportationOrderId;
}
