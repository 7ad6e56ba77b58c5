/*
 * Holds daily totals, an unpaid-order count, a warning string and a list of transport orders, each
 * described by the nested TransOrdersBean.
 */
package com.bellavan.logistics.bean.main;

import java.util.ArrayList;
import java.util.List;

public class MainNetListBean {
    public int todayFinish;
    public String todayIncome;
    public int unpaidOrderCount;
    public List<TransOrdersBean> transOrders;
    /**
     * returnWarning defaults to an empty string, so it is non-null unless it is explicitly set to
     * null.
     */
    public String returnWarning = "";

    /**
     * Because this class is static, it can be created without an enclosing MainNetListBean.
     */
    public static class TransOrdersBean {
        /**
         * transOrderId is an int here, while MainListChildBean stores it as a long.
         */
        public int transOrderId;
        public long plannedStartTime;
        public int transOrderStatus;
        public int supplierAmount;
        public int goodsAmount;
        public int receiverAmount;
        public String thumbnailURL;
        public String expectedIncome;
        public int goodsTypeAmount;
        public int no;
        public ArrayList<GoodsBean>goods;

    }
}
