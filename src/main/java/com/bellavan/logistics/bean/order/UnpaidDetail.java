/*
 * Holds an unpaid order's shop, address, phone, amount due as text, goods counts, and a goods list
 * that reuses OrderDetailBean's title entries.
 */
package com.bellavan.logistics.bean.order;

import com.bellavan.logistics.bean.Orders.OrderDetailBean;

import java.util.List;

public class UnpaidDetail {
    public String shopName;
    public String needPayAmount;
    public String address;
    public String phoneNumber;
    public int goodsTypeAmount;
    public int goodsAmount;
    public List<OrderDetailBean.OrderDetailTitleBean> goodsList;
    public String orderId;
}
