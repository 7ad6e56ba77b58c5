/*
 * Holds payment details: order number, payment URL, amount and return freight as text, a uuid, a
 * pending flag, a photo switch and the order ids.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class QRPayBean {

    public String orderNo;
    public String paymentURL;
    public String payAmount;
    public String uuid;
    public String returnFreightAmount;
    public int isWaitingPay;
    public int takePhotoSwitch;
    public long orderRelId;
    public List<String> orderIds;
    public String payDetail;


}
