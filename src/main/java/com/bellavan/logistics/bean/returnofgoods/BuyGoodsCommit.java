/*
 * Public-field record of one driver-bought goods line, with no validation of its values.
 */
package com.bellavan.logistics.bean.returnofgoods;

public class BuyGoodsCommit {
    public long returnWaybillDetailId; // 明细单ID
    public long returnWaybillId; // 运单id
    public int goodsId; // 商品id
    public int driverBuyNum; // 数量
}
