/*
 * Holds a bill summary: dispatch id, confirm version, driver, order id lists, goods lines in two
 * lists, planned, real, delivered and returned amounts, receiver and supplier details, and status
 * flags.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class BillTerseBean {
    /**
     * 调度Id
     */
    public String displayId;

    public long confirmVersion;
    public String driverName;
    public String driverPhone;

    public List<String> orderIdList;
    /**
     * realOrderIdList sits beside orderIdList, and goodsList sits beside goodsDetailVOList; this
     * class does nothing to relate either pair.
     */
    public List<String> realOrderIdList;

    public List<ArrivedGoods>goodsDetailVOList;


    public int amount;
    /**
     * handleType is an int and handleMethod is a String, and the two are set independently.
     */
    public int handleType;//操作方式1：配送送达2：配送拒收-全退3：配送拒收-部分退4：自提

    public int realAmount;
    public int realTypeAmount;
    public int totaldeliveryAmount;
    public int totalAmount;
    public int returnState;
    public int totalReturnTypeAmount;
    public int totalReturnAmount;
    public int typeAmount;

    public String handleMethod;//操作方式1：配送送达2：配送拒收-全退3：配送拒收-部分退4：自提

    public String name;
    public String receiverName;
    public String receiverPhone;

    public List<GoodsType> typeList;
    public List<ArrivedGoods>goodsList;
    /**
     * hasSplitCar is a boxed Boolean, so it may be null.
     */
    public Boolean hasSplitCar;
    public int isWaitingPay;
    public String fatherOrderNo;
    public String orderNo;
    public String displayOrderNo;
    public String cityCode;
    public long supplierId;
    public String supplierName;

}
