// Stand-in for the Baidu panorama SDK: a marker placed in a panorama at a BD-09 position (x = longitude).
package com.baidu.lbsapi.panoramaview;

import com.baidu.lbsapi.tools.Point;

public abstract class Marker {
    private Point position;
    private float height;

    public void setMarkerPosition(Point position) { this.position = position; }

    public Point getMarkerPosition() { return position; }

    public void setMarkerHeight(float height) { this.height = height; }
}
