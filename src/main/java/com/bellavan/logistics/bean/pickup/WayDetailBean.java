/*
 * Holds one waypoint's details: supplier and shop ids, coordinates, address, phone, goods counts,
 * status, type and the agent driver's contact details.
 */
package com.bellavan.logistics.bean.pickup;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the value is computed from the class shape, so adding or
 * removing fields stops older serialized instances from being read back.
 */
public class WayDetailBean implements Serializable {
    public boolean issupplier;
    public boolean isQuitPick;
    public long id;
    public double latitudeid;
    public String goodsKind;
    public String address;
    public String phoneNumber;
    public String pickupPoint;
    public double longitude;
    public String goodsCount;
    public int goodsAmount;
    public int goodsTypeAmount;
    public int pickGoodsAmount;
    public int pickGoodsTypeAmount;
    public int supplierId;

    public int shopId;
    public int status;
    public int type = 0;
    public String agentDriverName;
    public String agentDriverPhone;

}
