// Stand-in for the AMap navigation SDK: a position matched to the route; not produced here, it only types a listener callback.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
