// Stand-in for the AMap navigation SDK: a traffic facility on the route; not produced here, it only types a listener callback.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
