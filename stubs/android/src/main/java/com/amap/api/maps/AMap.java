// Stand-in for the AMap map SDK: the map behind a MapView, kept in memory (nothing is drawn): markers,
// polylines, camera, listeners. With my-location enabled it gets fixes from an AMapLocationClient (see its
// position setting) every 2 s and passes them to the OnMyLocationChangeListener.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.util.DisplayMetrics;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
    private MyLocationStyle myLocationStyle;
    private AMapLocationClient locationClient;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMarkerClickListener onMarkerClickListener;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    AMap(MapView view) {
        this.view = view;
        context = view.getContext();
    }

    public UiSettings getUiSettings() { return uiSettings; }

    /**
     * The style is kept but never read, so no own-position marker appears, where the SDK map draws
     * one in this style.
     */
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(new AMapLocationClientOption().setInterval(2000));
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (onMyLocationChangeListener != null) onMyLocationChangeListener.onMyLocationChange(location);
                }
            });
            locationClient.startLocation();
        } else if (!enabled && locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) { onMyLocationChangeListener = listener; }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { onCameraChangeListener = listener; }

    /**
     * Never called here, since nothing is drawn to tap; the SDK map calls it when a marker is
     * tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }

    public void moveCamera(CameraUpdate update) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        camera = update.apply(width, height);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
            onCameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** Moves at once; there is no animation. */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public CameraPosition getCameraPosition() { return camera; }

    public Projection getProjection() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Projection(camera, view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels,
                view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /** The markers on the map. */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    /** The polylines on the map. */
    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    /** Removes all markers and polylines. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** There is no tile cache here. */
    public void removecache() {
    }

    void destroy() {
        setMyLocationEnabled(false);
        clear();
    }
}
