/*
 * Turns an AMap search-result point into a map LatLng by copying latitude and longitude; no
 * coordinate conversion is done.
 */
package com.bellavan.baseutillib.tools.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图坐标转换
 */
public class AMapUtil {

    /**
     * 搜索结果的坐标转成地图上用的坐标
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
