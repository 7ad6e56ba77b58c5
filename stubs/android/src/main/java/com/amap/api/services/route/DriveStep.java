// Stand-in for the AMap search SDK: one step of a driving route, a straight segment here.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final String instruction;

    DriveStep(List<LatLonPoint> polyline, float distance) {
        this.polyline = polyline;
        instruction = "直行" + Math.round(distance) + "米";
    }

    public List<LatLonPoint> getPolyline() { return polyline; }

    public String getAction() { return "直行"; }

    /** No road names are known here. */
    public String getRoad() { return ""; }

    public String getInstruction() { return instruction; }
}
