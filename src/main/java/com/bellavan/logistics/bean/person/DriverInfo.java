/*
 * Holds a driver's id, name and phone, plus the driver type and two status fields as integer
 * codes.
 */
package com.bellavan.logistics.bean.person;

public class DriverInfo {

    public int id;
    public String name;
    public String phoneNumber;
    public int driverType;
    public int cooperationStatus;
    public int accountStatus;

}
