// Stand-in for the Baidu panorama SDK: a view that keeps the position and markers it is given. No imagery is
// loaded: setPanorama reports, on the main looper, a begin and an end whose JSON holds the position's
// mercator "X"/"Y" (the form CoordinateConverter.MCConverter2LL reads back).
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PanoramaView extends View {
    private static final double EARTH_RADIUS = 6378137.0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private PanoramaViewListener listener;
    private double longitude, latitude;
    private int zoomLevel;
    private boolean showTopoLink, destroyed;
    private ImageDefinition imageLevel;

    public enum ImageDefinition { ImageDefinitionHigh }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) { this.listener = listener; }

    public void setPanoramaZoomLevel(int level) { zoomLevel = level; }

    public void setShowTopoLink(boolean show) { showTopoLink = show; }

    public void setPanoramaImageLevel(ImageDefinition level) { imageLevel = level; }

    /** Shows the panorama at a BD-09 longitude/latitude; coordType is the SDK's coordinate kind. */
    public void setPanorama(double lon, double lat, int coordType) {
        longitude = lon;
        latitude = lat;
        final double x = EARTH_RADIUS * Math.toRadians(lon);
        final double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) return;
                listener.onLoadPanoramaBegin();
                listener.onLoadPanoramaEnd("{\"X\":" + x + ",\"Y\":" + y + "}");
            }
        });
    }

    public double getPanoramaLongitude() { return longitude; }

    public double getPanoramaLatitude() { return latitude; }

    public boolean addMarker(Marker marker) { return marker != null && markers.add(marker); }

    public boolean removeMarker(Marker marker) { return markers.remove(marker); }

    public List<Marker> getMarkers() { return markers; }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
