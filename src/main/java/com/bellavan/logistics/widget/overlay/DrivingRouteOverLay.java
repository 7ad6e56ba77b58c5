package com.bellavan.logistics.widget.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.bellavan.logistics.bean.history.DriveRouteInfo;
import com.bellavan.logistics.map.overlay.DrivingRouteOverlay;

import java.util.List;

/**
 * 取货途中的驾车路线：起点到终点的规划路线，画法同 DrivingRouteOverlay。
 * There is no traffic data here, so the route is drawn in one color.
 */
public class DrivingRouteOverLay extends DrivingRouteOverlay {
    /**
     * @param throughPointList 途经点，可为 null
     */
    public DrivingRouteOverLay(Context context, AMap aMap, DrivePath path,
                               LatLonPoint startPoint, LatLonPoint endPoint, List<DriveRouteInfo> throughPointList) {
        super(context, aMap, path, startPoint, endPoint, throughPointList);
    }

    /**
     * 是否用颜色展示交通拥堵情况；没有路况数据，路线总是一种颜色
     */
    public void setIsColorfulline(boolean isColorfulline) {
    }
}
