/*
 * Tells whether location can be obtained at all: true when either the GPS or the network location
 * provider is switched on.
 */
package com.bellavan.baseutillib.tools.system;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位开关
 */
public class GprsUtil {

    /**
     * @return GPS或网络定位有一个开着就返回true
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
