/*
 * Public-field record of one return line's confirmed quantity; nothing here checks the count.
 */
package com.bellavan.logistics.bean.returnofgoods;

public class QRReturnCommit {
    public long returnWaybillDetailId;  // 退货详情id
    public int toConfirmReturnNum;   // 要退数量
    public int goodsId;  // 商品ID
}
