/*
 * Holds one driver's pickup order entry: contact details, address, goods counts, start time as
 * text and the order id.
 */
package com.bellavan.logistics.bean.mergepickup;

public class DriverListBean {
    public String address;
    public String driverName;
    public String driverPhone;
    public int goodsNum;
    public int goodsTypeNum;
    public String plannedStartTime;
    public long pickupOrderId;
}
