/*
 * Holds an id, a flag, a type and an integer distance limit.
 */
package com.bellavan.logistics.bean.pickup;

public class DistanceInfoBean {

    public int id;
    public int flag;
    public int distanceLimit;
    public int type;
}
