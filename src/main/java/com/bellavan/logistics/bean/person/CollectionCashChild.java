/*
 * One collected payment: its id, the money amount as a long, order id, time and shop name.
 */
package com.bellavan.logistics.bean.person;

public class CollectionCashChild {
    public long id;
    public long moneyAmount;
    public String orderId;
    public String createTime;
    public String shopName;
}
