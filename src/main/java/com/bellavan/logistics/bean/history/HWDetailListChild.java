/*
 * One item under a detail section: an order id and its receipt URLs.
 */
package com.bellavan.logistics.bean.history;

import java.util.ArrayList;

public class HWDetailListChild {
    public String orderId;
    public ArrayList<String> receiptURL;
}
