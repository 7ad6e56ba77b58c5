// Stand-in for the AMap navigation SDK: congestion while cruising without a route; not produced here, it only types a listener callback.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
