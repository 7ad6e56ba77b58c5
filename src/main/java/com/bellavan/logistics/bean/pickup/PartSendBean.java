/*
 * Holds a partly delivered order: its number and time, this driver's delivery, the other
 * deliveries, and the goods that were not delivered or were cancelled.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class PartSendBean {
    public String orderNO;
    public String orderTime;
    public PartSendData myDeliveryOrderDetail;
    public List<PartSendData> otherDeliveryOrderDetailList;
    public List<GoodsDetailListBean> notDeliveryOrderGoodsDetailList;
    public List<GoodsDetailListBean> cancelledOrderGoodsDetailList;

}
