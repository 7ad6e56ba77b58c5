/*
 * Holds one waybill row's display data: the order id, start time, status, goods list and counts
 * kept as strings.
 */
package com.bellavan.logistics.bean.main;

import java.util.ArrayList;

public class MainListChildBean {
    public long transOrderId;
//    是否显示车次
    public boolean isShowCarcouont;
    public String childCarCount;
    public String childIncome;
//    是否是今日第一运单
    public boolean isFirstWayBill;
    public String lineHauls;
    public long plannedStartTime;
    public int transOrderStatus;
    /**
     * goods is not initialized here, so it stays null until it is assigned.
     */
    public ArrayList<GoodsBean>goods;
    public String imgUrl;
    public String pickupPointCount;
    public String goodsCount;
    public String goodsKind;
}
