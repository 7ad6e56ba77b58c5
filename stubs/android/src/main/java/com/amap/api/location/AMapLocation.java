// Stand-in for the AMap location SDK: a location fix (a Location; latitude/longitude in GCJ-02).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    AMapLocation(double latitude, double longitude) {
        super("gps");
        setLatitude(latitude);
        setLongitude(longitude);
        setAccuracy(10f);
        setTime(System.currentTimeMillis());
    }
}
