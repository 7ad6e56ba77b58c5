package com.bellavan.logistics.bean.pickup;

public class ReturnCommitBean {
    public int type;// 商品类型  不是 返回商品原因
    /**
     * amount and goodsId default to 0 when unset.
     */
    public int amount;
    public int goodsId;
}
