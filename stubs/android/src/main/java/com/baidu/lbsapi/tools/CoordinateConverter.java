// Stand-in for the Baidu panorama SDK: coordinate conversion. GCJ-02 to BD-09 uses the usual offset formula;
// mercator here is the spherical (EPSG:3857) one that PanoramaView reports.
package com.baidu.lbsapi.tools;

public class CoordinateConverter {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double EARTH_RADIUS = 6378137.0;

    public enum COOR_TYPE { COOR_TYPE_GCJ02 }

    /** Converts a point (x = longitude, y = latitude) of the given type to BD-09. */
    public static Point converter(COOR_TYPE type, Point point) {
        if (point == null) return null;
        double x = point.x, y = point.y;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new Point(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }

    /** Mercator X/Y to longitude (x) and latitude (y). */
    public static Point MCConverter2LL(double x, double y) {
        double lng = Math.toDegrees(x / EARTH_RADIUS);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        return new Point(lng, lat);
    }

}
