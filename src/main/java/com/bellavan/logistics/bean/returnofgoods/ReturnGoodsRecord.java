/*
 * Groups the detail lines of one purchase under its waybill id; time and totals are strings, so
 * any arithmetic on them needs parsing first.
 */
package com.bellavan.logistics.bean.returnofgoods;

import java.util.List;

/**
 * 自购退货自购记录
 */

public class ReturnGoodsRecord {

    public String buyTime;
    public String totalAmount;
    public String totalBuyGoodsCount;
    public long returnWaybillId;
    public List<ReturnGoodsRecordChild> buyGoodsDetailList;
}
