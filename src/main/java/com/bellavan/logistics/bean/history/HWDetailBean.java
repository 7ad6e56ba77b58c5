/*
 * Waybill detail: id, status, income, start time, GPS track points, receiver and supplier lists,
 * and reach-order strings.
 */
package com.bellavan.logistics.bean.history;

import java.util.List;

public class HWDetailBean {
    public String id;
    public int status;
    public String income;
    public long startTime;
    public List<TrackBean> track;
    public List<ReceiversList> receivers;
    public List<SuppliersList> suppliers;
    public List<String> reachOrder;
}
