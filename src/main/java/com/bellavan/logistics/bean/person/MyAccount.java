/*
 * Holds the driver account profile: balance, vehicle, monthly bill count, contacts and avatar.
 */
package com.bellavan.logistics.bean.person;

public class MyAccount {

    /**
     * currentAmount is a boxed Long, so it can be null, and unboxing a null value throws a
     * NullPointerException.
     */
    public Long currentAmount;
    public String vehicleType;
    public int monthBillCount;
    public String licensePlateNumber;
    public String driverName;
    public String driverPhoneNumber;
    public String serviceManagerName;
    public String serviceManagerPhone;
    public String upgradeDescription;
    public String avatarURL;
    public String servicePhone;

}
