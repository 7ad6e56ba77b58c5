/*
 * Holds one supplier's name, address, distance, driver and goods counts, and the per-driver pickup
 * entries listed under it.
 */
package com.bellavan.logistics.bean.mergepickup;

import java.util.List;

public class SupplierListBean {
    public int driverNum;
    public int goodsNum;
    public long distance;
    public String supplierName;
    public String supplierAddress;
    public List<DriverListBean> mergePickupOrderVOList;
}
