// Stand-in for the AMap navigation SDK: lane guidance; not produced here, it only types a listener callback.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
