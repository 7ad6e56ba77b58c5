/*
 * Holds a receiver's address and contact details, their delivery orders, and their refund bills.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class ArrivedSendBean {

    public List<RefundBill> refundBillVOList;
    public String address;
    public String receiverName;
    public String receiverPhone;
    public List<ArrivedOrder> deliveryOrderInfoVOList;

    /**
     * RefundBill is non-static, so each instance needs an enclosing ArrivedSendBean.
     */
    public class RefundBill {
        public long aftersaleId;
        public long id;
        public int status;

    }
}
