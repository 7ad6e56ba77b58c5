/*
 * Holds one wallet record as public fields with no logic.
 */
package com.bellavan.logistics.bean.wallet;

/**
 * 钱包明细实体类
 */

public class WalletDetailBean {


    /**
     * createTime :         创建时间
     * tradeCodeValue :     类型
     * status :             状态
     * tradeAmount :        数量
     */

    public String createTime;
    public String tradeCodeValue;
    public String tradeCode;
    public long needTotalGuarantee;
    public String status;
    public String tradeNo;
    /**
     * tradeAmount is an int while guaranteeAmount, currentAmount and needTotalGuarantee are long,
     * so only those long fields hold values beyond the int range.
     */
    public int tradeAmount;
    public long guaranteeAmount;
    public boolean hasReceivable;
    public boolean canWithdraw;
    public long currentAmount;
}
