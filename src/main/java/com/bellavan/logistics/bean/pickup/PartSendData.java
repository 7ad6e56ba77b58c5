/*
 * One delivery's status, completion time, driver contact details and goods, held both as
 * ArrivedGoods and as GoodsDetailListBean.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class PartSendData {
    public String deliveryStatus;
    public String completeTime;
    public String phoneNumber;
    public String driverName;
    public List<ArrivedGoods> goodsList;
    public List<GoodsDetailListBean> goodsDetailList;

}
