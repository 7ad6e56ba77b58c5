/*
 * One track point, stored as latitude and longitude doubles.
 */
package com.bellavan.logistics.bean.history;

public class TrackBean {
    public double latitude;
    public double longitude;
}
