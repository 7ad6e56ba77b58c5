// Stand-in for the AMap navigation SDK: a junction close-up; not produced here, it only types a listener callback.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
