// Stand-in for the AMap navigation SDK: navigation progress.
package com.amap.api.navi.model;

public class NaviInfo {
    private int pathRetainDistance;

    /** Metres left to the end of the route. */
    public int getPathRetainDistance() { return pathRetainDistance; }

    public void setPathRetainDistance(int distance) { pathRetainDistance = distance; }
}
