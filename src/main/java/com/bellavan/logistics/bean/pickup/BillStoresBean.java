/*
 * Holds one store on a bill: shop and receiver details, order numbers, goods lines, goods types,
 * and flags for split car and pending payment.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class BillStoresBean {
    public int shopId;
    public String name;
    public String address;
    /**
     * hasSplitCar is a boxed Boolean, so it may be null.
     */
    public Boolean hasSplitCar;
    public String orderNo;
    public String receiverName;
    public String receiverPhone;
    public String title;
    public String cityCode;
    public String displayOrderNo;
    public String handleMethod;
    public int returnState;

    /**
     * orderId holds Long values and orderIdList holds Strings; the two lists are kept side by side
     * and nothing here relates them.
     */
    public List<Long> orderId;
    public List<String> orderIdList;
    public List<ArrivedGoods> goodsList;
    public List<GoodsType> typeList;


    public int isWaitingPay;//0 非  1 待支付
}
