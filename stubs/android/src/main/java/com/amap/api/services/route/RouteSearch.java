// Stand-in for the AMap search SDK: route planning without AMap's servers. A driving route runs in straight
// segments from the start through the passed-by points to the end, lengths by the haversine formula and
// duration at an assumed 30 km/h; the result comes on the main looper with code 1000 (or -1 without both ends).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /**
     * Durations come from this fixed speed, whereas the real SDK takes them from its servers' road
     * and traffic data.
     */
    private static final double SPEED_METRES_PER_SECOND = 30 / 3.6;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;
        private String startPoiID, destinationPoiID;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }

        public LatLonPoint getTo() { return to; }

        public void setStartPoiID(String id) { startPoiID = id; }

        public String getStartPoiID() { return startPoiID; }

        public void setDestinationPoiID(String id) { destinationPoiID = id; }

        public String getDestinationPoiID() { return destinationPoiID; }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;

        /** Avoid areas and roads are taken but not used. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            // The mode is kept but never read when the path is built, whereas the real SDK uses it
            // to pick the route strategy.
            this.mode = mode;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }

        public int getMode() { return mode; }

        public List<LatLonPoint> getPassedByPoints() { return passedByPoints; }
    }

    /**
     * The context is ignored here.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        FromAndTo ends = query.getFromAndTo();
        final int code = ends != null && ends.getFrom() != null && ends.getTo() != null ? 1000 : -1;
        final DriveRouteResult result = new DriveRouteResult(query,
                code == 1000 ? Collections.singletonList(drive(query)) : Collections.<DrivePath>emptyList());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDriveRouteSearched(result, code);
            }
        });
    }

    private static DrivePath drive(DriveRouteQuery query) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) points.addAll(query.getPassedByPoints());
        points.add(query.getFromAndTo().getTo());
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1), b = points.get(i);
            float distance = AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
            steps.add(new DriveStep(Arrays.asList(a, b), distance));
            total += distance;
        }
        // For example, 1000 m at 8.33 m/s gives 120 s.
        return new DrivePath(total, Math.round(total / SPEED_METRES_PER_SECOND), steps);
    }
}
