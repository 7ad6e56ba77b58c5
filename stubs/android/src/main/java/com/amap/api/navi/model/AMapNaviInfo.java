// Stand-in for the AMap navigation SDK: the old form of navigation progress; not produced here, it only types a listener callback.
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
