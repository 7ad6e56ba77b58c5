/*
 * Flat holder for one purchase or return detail line: quantities, goods data and timestamps as
 * public fields with no logic.
 */
package com.bellavan.logistics.bean.returnofgoods;

/**
 * 自购退货自购记录明细
 */

public class ReturnGoodsRecordChild{

    public String createTime;
    public int driverBuyNum;
    public String updateTime;
    public int goodsId;
    public long returnWaybillDetailId;
    public long returnWaybillId;
    public int toConfirmReturnNum;// 待退数量
    public String goodsPictureUrl; // 退货照片
    /**
     * title and name start as empty strings while the other String fields start null, so these two
     * can be compared or concatenated without a null check unless code assigns null to them.
     */
    public String title  = "";
    public String name  = "";
    public String goodsName;
    public String goodsSpecification;
    public long goodsUnitPrice;
    public String orderId;
    public int amount;
    public String detail;
    public int actualReturnNum;
    public String photoURL;
    public int returnNum;
}
