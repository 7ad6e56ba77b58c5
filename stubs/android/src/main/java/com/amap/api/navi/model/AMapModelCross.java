// Stand-in for the AMap navigation SDK: a 3D junction view; not produced here, it only types a listener callback.
package com.amap.api.navi.model;

public class AMapModelCross {
}
