/*
 * Holds one location fix: latitude, longitude and the time it was taken, all set through the
 * constructor.
 */
package com.bellavan.logistics.bean.main;

public class LocationBean {
    public double latitude;
    public long locateTime;
    public double longitude;

    /**
     * The arguments come in the order latitude, longitude, time, which is not the order the fields
     * are declared in.
     */
    public LocationBean(double latitude, double longitude, long locateTime) {
        this.latitude = latitude;
        this.locateTime = locateTime;
        this.longitude = longitude;
    }
}
