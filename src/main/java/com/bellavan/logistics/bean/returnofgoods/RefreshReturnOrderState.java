/*
 * Public-field snapshot of one return waybill's state; isSurplusGoods is an int, not a boolean.
 */
package com.bellavan.logistics.bean.returnofgoods;

public class RefreshReturnOrderState {

    public int returnStatus;
    public int isSurplusGoods;
    public long returnWaybillId;
}
