/*
 * Order detail data with the order number, store, address, payment amount and phone, plus line
 * items that each carry a goods id, amount, photo URL and text.
 */
package com.bellavan.logistics.bean.Orders;

import java.util.ArrayList;

public class OrderDetailBean {
    public String orderNo;
    public String storeName;
    public String address;
    public String payMoney;
    public String phoneNum;
    public ArrayList<OrderDetailTitleBean> orderDetailTitleBeanArrayList;

    public static class OrderDetailTitleBean {

        public int amount;
        public int goodsId;
        public String photoURL;
        public String title;
        public String detail;
        public String goodsName;
    }

}
