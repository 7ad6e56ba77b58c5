/*
 * Record of one wallet trade; implementing Serializable lets it go through Java serialization, for
 * example as an Intent extra, and its tradeAmount is a long.
 */
package com.bellavan.logistics.bean.wallet;

import java.io.Serializable;

public class WalletExchangeHistoryBean implements Serializable {

    public String createTime;
    public String tradeCode;
    public String id;
    public String status;
    public String tradeNo;
    public long tradeAmount;
    public String tradeCodeValue;

}
