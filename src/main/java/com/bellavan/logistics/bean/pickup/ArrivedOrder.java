package com.bellavan.logistics.bean.pickup;

public class ArrivedOrder {
    public String fatherOrderId;
    public boolean isCOD;
    public boolean isReturnOrder;
    /**
     * 其实是 deliveryOrderId
     */
    public long orderRelId;
    /**
     * 2001:配送中
     * 2002:等待提货
     * 2003:等待提货 退货
     * 2004:线上配送
     * 2005:已取消
     * 2006:已送达
     * 2007:拒收原单配送 已取消
     */
    public int status;
    /**
     * Boxed but starts false, so it is non-null until reassigned.
     */
    public Boolean hasSplitCar = false;
}
