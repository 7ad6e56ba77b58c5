/*
 * Bank account holder whose String fields default to empty and whose id defaults to 0, so a new
 * instance has no null fields.
 */
package com.bellavan.logistics.bean.wallet;

public class BankInfoBean {

    public String accountName = "";
    public String accountNumber = "";
    public String bankCity = "";
    public String bankName = "";
    public long id = 0;
    public String bankProvince = "";
    public String bankAddress = "";

}
