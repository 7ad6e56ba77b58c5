// Stand-in for the AMap navigation SDK: a route notice; not produced here, it only types a listener callback.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
