/*
 * Holds one goods id, its picked-up count and a list of cause strings.
 */
package com.bellavan.logistics.bean.pickup;

import java.util.List;

public class ReturnPickCommitBean {
    public List<String> specialCause;
    public int goodsId;
    public int pickupGoodsNum;
}
