/*
 * Carries a route as parsed data: a list of long ids in reachOrder with its version number, plus
 * the pickup and delivery stops it covers. Each stop has contact name and phone, address,
 * longitude and latitude, type, status and goods counts. The classes hold only public mutable
 * fields and no logic, so any checking of these values falls to the code that fills or reads them.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class WayNetBillBean {
    public int reachOrderVersion;
    public List<Long> reachOrder;
    public List<PickupOrdersBean> pickupOrders;
    public List<DeliveryOrdersBean> deliveryOrders;

    public static class PickupOrdersBean {
        public String agentDriverName;
        public String agentDriverPhone;
        public String name;/*联系人*/
        public String phoneNumber;/*手机号*/
        public String address;
        public double longitude;
        public double latitude;
        public long id;/*运单ID*/
        public int goodsAmount;
        public int pickGoodsAmount;
        public int goodsTypeAmount;
        public int pickGoodsTypeAmount;
        public int supplierId;
        public int type;
        public int status;
    }

    public static class DeliveryOrdersBean {
        public int type;
        public int status;
        public long id;

        public String name;
        public String phoneNumber;
        public String address;
        public double longitude;
        public double latitude;
        public List<Long> suppliers;
        public int shopId;
        public int goodsAmount;
        public int pickGoodsAmount;
        public int goodsTypeAmount;
        public int pickGoodsTypeAmount;

    }
}
