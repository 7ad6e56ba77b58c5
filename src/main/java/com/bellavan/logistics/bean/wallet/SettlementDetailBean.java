/*
 * Nests one settlement: header fields and transCount, a list of detail entries, and for each entry
 * a list of fee lines.
 */
package com.bellavan.logistics.bean.wallet;

import java.util.List;

public class SettlementDetailBean {
    public String settlementCode;
    public String settlementTime;
    public String settlementPeriodStartTime;
    public String settlementPeriodEndTime;
    public int transCount;
    public List<SettlementDetailVOListBean> settlementDetailVOList;

    public static class SettlementDetailVOListBean {

        public String name;
        public String tradeNo;
        public String description;
        /**
         * totalAmount is a long here while the fee amount below is a String, so comparing or
         * summing fees against it needs parsing.
         */
        public long totalAmount;
        public String effectiveDate;
        public List<SettlementFeeVOList> settlementFeeVOList;

    }
    /**
     * Declared beside SettlementDetailVOListBean rather than inside it, yet in this file it serves
     * only as the element type of that class's fee list.
     */
    public static class SettlementFeeVOList {
        /**
         * typeName : 配送费
         * amount : 100.00
         */
        public String typeName;
        public String amount;
    }
}
