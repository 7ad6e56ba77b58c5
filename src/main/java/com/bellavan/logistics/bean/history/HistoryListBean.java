/*
 * History list grouped by date. Each group holds bill summaries with a display number, pickup and
 * delivery point counts, expected income, planned start, finish time and status text.
 */
package com.bellavan.logistics.bean.history;

import java.util.List;

public class HistoryListBean {
    public String date;
    public List<HistoryBillInfoVOListBean> historyBillInfoVOList;

    public static class HistoryBillInfoVOListBean {
        /**
         * deliverFinishTime :
         * deliveryPointAmount : 1
         * displayNo : 7518000003861
         * expectedIncome : 0
         * pickupPointAmount : 1
         * plannedStartTime :
         * statusValue : 已结算
         */

        public String deliverFinishTime;
        public int deliveryPointAmount;
        public String displayNo;
        /**
         * A boxed Long, so unlike the primitive fields beside it this one can hold null.
         */
        public Long expectedIncome;
        public int pickupPointAmount;
        public String plannedStartTime;
        public String statusValue;
        public int id;
    }
}
