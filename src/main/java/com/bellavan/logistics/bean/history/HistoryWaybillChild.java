/*
 * One history waybill row: id, start and finish times, status, receiver and supplier.
 */
package com.bellavan.logistics.bean.history;

public class HistoryWaybillChild {
    public String id;
    public long startTime;
    public long finishTime;
    public int status;
    public String receiver;
    public String supplier;
}
