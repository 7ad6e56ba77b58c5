/*
 * One group within a date: its creation time, transport bill id, payment records, and a flag for
 * showing the time.
 */
package com.bellavan.logistics.bean.person;

import java.util.List;

public class CollectionCash {
    public String createTime;
    public String transBillId;
    public List<CollectionCashChild>records;
    public boolean isShowTime;
}
