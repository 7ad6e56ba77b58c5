/*
 * Holds one return goods line as the client shows and edits it: waybill, detail, supplier and shop
 * data, quantities, times and several UI state flags. Every field is public and mutable, and
 * nothing in the class keeps the quantity counters, canPlus and canMinus consistent with each
 * other, so whatever changes one must update the others itself.
 */
package com.bellavan.logistics.bean.returnofgoods;

import java.util.List;

public class ReturnOfGoodsBean  {

    /**
     * 运单id
     */
    public String id;
    public int goodsId;
    /**
     * 退货详情单id
     */
    public long returnWaybillDetailId;
    public int returnTotal;
    public long returnWaybillId;
    public String goodsSpecification;
    public int returnAmount;
    public String note;
    public String shopName;
    /**
     * 供应商id
     */
    public int supplierId;
    public String phoneNumber;
    public int pickAmount;
    public String goodsName;
    public int returnStatus;
    public String shopAddress;
    public int goodsNum;
    /**
     * longitude and latitude are boxed Double and stay null until set, while gdLon and gdLat are
     * primitives that default to 0.0; unboxing the first pair into a double without a null check
     * throws NullPointerException.
     */
    public Double longitude;
    public String updateTime;
    public double gdLon;
    public String goodsImageUrl;
    public int pickupGoodsNum;
    /**
     * driverBuyNum : 自己买的数量
     */
    public int driverBuyNum;
    public String supplierAddress;
    public String returnReason;
    public double gdLat;
    public int deliveryAmount;
    public String color;
    public String supplierName;
    public String orderId;
    public String goodsPictureUrl;
    public List<String> specialCause;
    public Double latitude;
    public long goodsUnitPrice;

    public String deadline;

    public String closingTime;
    public String completeTime;
    public String createTime;

    public String supplierContactsPhone;
    public long countDown;

    public String document;

    /**
     * Starts true, unlike the other boolean fields in this class, which default to false.
     */
    public boolean isShowFix = true;
    public String limitDate;

    public String address;

    public int type; //是否蓝标签（1为sale，0为蓝， 4为怕压， 5为冷冻商品）
    /**
     * Counts from 0 on a new instance; nothing in this class bounds it against the other
     * quantities.
     */
    public int driverClickNum=0;
    public int lastRealTotal;
    /**
     * reasonId starts at -1 and reason at an empty string instead of the defaults 0 and null, so
     * an unset reason can be told apart from a reason whose id is 0.
     */
    public int reasonId = -1;
    public String reason = "";
    public boolean isCollate;
    public long transOrderId;
    public boolean isBlue;
    public int actualReturnNum; //实际退货数量
    public int containGoodsTotalNum;
    public int containGoodsTypeNum;
    public String aftersaleId;
    public String warningDesc;
    public int goodsTypeNum;
    public boolean isModifying;
    public int toConfirmReturnNum; // 基础的退货数量
    public boolean canPlus = false; // 点退货数量的+ 是否可以加号 受 自己买的数量和 运要的商品数量控制
    public boolean canMinus = true;  // 点退货数量的- 是否可以减号 从 0开始
    public int returnNum;
    public String specification;
    public long loseDayTime;
    public int driverId;
}
