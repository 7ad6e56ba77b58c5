/*
 * Mutable payload posted by scanStateEvent; confirmVersion starts at 0.
 */
package com.bellavan.logistics.eventbus.bean;

public class SupplierScanState {
    /**
     * "confirmVersion":1,"isLast":true
     */
    public long confirmVersion = 0L;
    public boolean isLast;
}
