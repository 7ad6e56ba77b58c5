/*
 * Mutable payload posted by userSignEvent; state starts null and code zero.
 */
package com.bellavan.logistics.eventbus.bean;

public class UserScanState {
    public String state;
    public int code;
}
