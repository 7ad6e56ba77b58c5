/*
 * Payload posted by walletChange; opType is zero unless set.
 */
package com.bellavan.logistics.eventbus.bean;

public class WalletChange {

    public int opType;
}
