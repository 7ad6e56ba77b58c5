package com.bellavan.logistics.widget.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.bellavan.logistics.map.overlay.RouteOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * 取货途中的驾车路线：起点到终点的规划路线，可按路况(畅通/缓行/拥堵)分段着色
 */
public class DrivingRouteOverLay extends RouteOverlay {
    private DrivePath drivePath;
    private List<LatLonPoint> throughPointList;
    private List<Marker> throughPointMarkerList = new ArrayList<Marker>();
    /**
     * Off by default: the whole route in one color.
     */
    private boolean isColorfulline = false;

    /**
     * @param throughPointList 途经点，可为 null
     */
    public DrivingRouteOverLay(Context context, AMap aMap, DrivePath path,
                               LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> throughPointList) {
        super(context);
        this.mAMap = aMap;
        this.drivePath = path;
        this.startPoint = convertToLatLng(startPoint);
        this.endPoint = convertToLatLng(endPoint);
        this.throughPointList = throughPointList;
    }

    /**
     * 是否用颜色展示交通拥堵情况，需在 addToMap 之前设置
     */
    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    /**
     * 添加驾车路线到地图上显示
     */
    public void addToMap() {
        if (mAMap == null || drivePath == null || drivePath.getSteps() == null) {
            return;
        }
        List<DriveStep> steps = drivePath.getSteps();
        // Every step gets a node marker at its first point; setNodeIconVisibility shows or hides
        // them.
        for (DriveStep step : steps) {
            List<LatLonPoint> points = step.getPolyline();
            if (points != null && !points.isEmpty()) {
                addStationMarker(new MarkerOptions().position(convertToLatLng(points.get(0)))
                        .title("方向:" + step.getAction() + "\n道路:" + step.getRoad())
                        .snippet(step.getInstruction()).visible(nodeIconVisible)
                        .anchor(0.5f, 0.5f)
                        .icon(getDriveBitmapDescriptor()));
            }
        }
        if (isColorfulline) {
            addColorfulLine(steps);
        } else {
            PolylineOptions options = newLine(getDriveColor());
            options.add(startPoint);
            for (DriveStep step : steps) {
                addPoints(options, step.getPolyline());
            }
            options.add(endPoint);
            addPolyLine(options);
        }
        addThroughPointMarker();
    }

    /**
     * Each step is split into its traffic sections, one line per section in that section's color.
     * A step without traffic sections is drawn in the default color. The gaps from the start point
     * to the first step and from the last step to the end point are drawn in the default color.
     */
    private void addColorfulLine(List<DriveStep> steps) {
        LatLng last = startPoint;
        for (DriveStep step : steps) {
            List<TMC> tmcs = step.getTMCs();
            if (tmcs != null && !tmcs.isEmpty()) {
                for (TMC tmc : tmcs) {
                    last = addSection(last, tmc.getPolyline(), getTrafficColor(tmc.getStatus()));
                }
            } else {
                last = addSection(last, step.getPolyline(), getDriveColor());
            }
        }
        if (last != null && endPoint != null) {
            addPolyLine(newLine(getDriveColor()).add(last).add(endPoint));
        }
    }

    /**
     * Draws one section, starting at the end of the previous one so the line has no gaps, and
     * returns the section's last point.
     */
    private LatLng addSection(LatLng from, List<LatLonPoint> points, int color) {
        if (points == null || points.isEmpty()) {
            return from;
        }
        PolylineOptions options = newLine(color);
        if (from != null) {
            options.add(from);
        }
        addPoints(options, points);
        addPolyLine(options);
        return convertToLatLng(points.get(points.size() - 1));
    }

    private PolylineOptions newLine(int color) {
        return new PolylineOptions().color(color).width(getRouteWidth());
    }

    private void addPoints(PolylineOptions options, List<LatLonPoint> points) {
        if (points == null) {
            return;
        }
        for (LatLonPoint point : points) {
            options.add(convertToLatLng(point));
        }
    }

    /**
     * 路况颜色：畅通绿、缓行黄、拥堵红、严重拥堵深红，未知用默认路线色
     */
    private int getTrafficColor(String status) {
        if ("畅通".equals(status)) {
            return Color.parseColor("#37B92D");
        } else if ("缓行".equals(status)) {
            return Color.parseColor("#FFB22A");
        } else if ("拥堵".equals(status)) {
            return Color.parseColor("#EA3A2A");
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#A01D1D");
        } else {
            return getDriveColor();
        }
    }

    private void addThroughPointMarker() {
        if (throughPointList == null) {
            return;
        }
        for (LatLonPoint point : throughPointList) {
            Marker marker = mAMap.addMarker(new MarkerOptions().position(convertToLatLng(point))
                    .icon(getDriveBitmapDescriptor()));
            if (marker != null) {
                throughPointMarkerList.add(marker);
            }
        }
    }

    @Override
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(startPoint);
        b.include(endPoint);
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                b.include(convertToLatLng(point));
            }
        }
        return b.build();
    }

    /**
     * 去掉路线、节点和途经点标记
     */
    @Override
    public void removeFromMap() {
        super.removeFromMap();
        for (Marker marker : throughPointMarkerList) {
            marker.remove();
        }
        throughPointMarkerList.clear();
    }

    private LatLng convertToLatLng(LatLonPoint point) {
        if (point == null) {
            return null;
        }
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
