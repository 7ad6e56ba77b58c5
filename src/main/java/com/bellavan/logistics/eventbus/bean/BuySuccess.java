/*
 * Carries no data; subscribers react to the event's class alone.
 */
package com.bellavan.logistics.eventbus.bean;

public class BuySuccess {

    public BuySuccess() {
    }
}
