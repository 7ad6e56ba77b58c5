/*
 * Detail of one history bill: the summary fields of a list entry, plus an expense breakdown and
 * the points with coordinates and a type code.
 */
package com.bellavan.logistics.bean.history;

import java.util.List;

public class HistoryListDetailBean {

    /**
     * deliverFinishTime :
     * deliveryPointAmount : 2
     * displayNo : 6007000004186
     * expectedIncome : 1500
     * pickupPointAmount : 1
     * statusValue : 已结算
     */
    public Object id;
    public String deliverFinishTime;
    public int deliveryPointAmount;
    public String displayNo;
    /**
     * A primitive long here that defaults to 0 when never set, whereas the list bean uses a boxed
     * Long that can be null.
     */
    public long expectedIncome;
    public int pickupPointAmount;
    public String statusValue;
    public List<ExpenseDetailListBean> expenseDetailList;
    public List<PointListBean> pointList;

    public static class ExpenseDetailListBean {
        /**
         * amount : 1500
         * typeValue : 运输
         */

        public long amount;
        public String typeValue;
    }

    public static class PointListBean {
        /**
         * gdLat : 0.0
         * gdLon : 0.0
         * id : 1
         * name : 示例门店
         * type : 2
         */

        public double gdLat;
        public double gdLon;
        public int id;
        public String name;
        public int type;
    }
}
