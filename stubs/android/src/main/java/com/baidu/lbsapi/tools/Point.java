// Stand-in for the Baidu panorama SDK: a coordinate pair, x = longitude, y = latitude (or mercator X/Y).
package com.baidu.lbsapi.tools;

public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
