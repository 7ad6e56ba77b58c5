/*
 * Top of the collection summary: the total money plus per-date records, each held as a
 * CollectionRecords.
 */
package com.bellavan.logistics.bean.person;

import java.util.List;

public class CollectionBean {
    public long totalMoney;
    public List<CollectionRecords> byDateRecords;
}
