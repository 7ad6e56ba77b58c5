/*
 * One goods id with its confirmed pickup amount, both held as longs.
 */
package com.bellavan.logistics.bean.pickup;

public class SurePickUpCommit {
    public long goodsId;
    public long amount;
}
