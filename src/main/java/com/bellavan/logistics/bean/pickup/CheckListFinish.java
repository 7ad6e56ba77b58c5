/*
 * Holds a goods id and a type, both as strings, plus the last amount.
 */
package com.bellavan.logistics.bean.pickup;

public class CheckListFinish {

    public String goodsId, type;
    public int lastAmount;
}
