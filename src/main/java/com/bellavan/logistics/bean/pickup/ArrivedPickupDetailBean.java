/*
 * Holds a pickup detail: contact fields, a status, and orders that each carry goods. OrdersBean1
 * is a slimmer form with only an order id and goods id/amount pairs.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class ArrivedPickupDetailBean {

    public String name;
    public String phoneNumber;
    public String contactName;
    public int pickupOrderStatus;
    public List<OrdersBean> orders;

    public static class OrdersBean {
        public String orderId;
        public String title;
        public int orderStatus;
        public List<GoodsBean> goods;

        /**
         * This GoodsBean differs from the one nested in OrdersBean1 and from the main package
         * GoodsBean, so refer to it as OrdersBean.GoodsBean.
         */
        public static class GoodsBean {
            public String photoURL;
            public String title;
            public int amount;
            public String detail;
            public int goodsId;

        }

    }

     /**
      * Like the other nested types here, OrdersBean1 is static, so it can be created without an
      * outer instance.
      */
     public static class OrdersBean1 {

        public String orderId;
        public List<GoodsBean> goodsList;

        public static class GoodsBean {
            public int goodsId;
            public int amount;

        }

    }
}
