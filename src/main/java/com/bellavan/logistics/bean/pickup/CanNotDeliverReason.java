/*
 * One selectable reason, made up of its text content and an id.
 */
package com.bellavan.logistics.bean.pickup;

public class CanNotDeliverReason {
    public String content;
    public int id;
}
