/*
 * Groups CollectionCash entries under a shared createTime, forming the middle level between
 * CollectionBean and CollectionCash.
 */
package com.bellavan.logistics.bean.person;

import java.util.List;

public class CollectionRecords {
    public String createTime;
    public List<CollectionCash>byIdRecords;
}
