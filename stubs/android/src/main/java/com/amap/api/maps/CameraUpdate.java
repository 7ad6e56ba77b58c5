// Stand-in for the AMap map SDK: a camera move, to a point and zoom or to fit a box.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this move on a map view of the given size. */
    CameraPosition apply(int width, int height) {
        if (bounds == null) return new CameraPosition(target, zoom);
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        double dx = Projection.x(ne.longitude) - Projection.x(sw.longitude);
        double dy = Projection.y(sw.latitude) - Projection.y(ne.latitude);
        double fit = Math.min(Math.max(1, width - 2 * padding) / Math.max(dx * 256, 1e-12),
                Math.max(1, height - 2 * padding) / Math.max(dy * 256, 1e-12));
        float z = (float) Math.max(3, Math.min(19, Math.log(fit) / Math.log(2)));
        return new CameraPosition(new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2), z);
    }
}
