// Stand-in for the AMap map SDK: which map controls are shown.
package com.amap.api.maps;

public class UiSettings {
    /**
     * Only stored; nothing reads them, so no control shows here.
     */
    private boolean myLocationButton, scaleControls, compass, zoomControls = true;
    private int zoomPosition;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }

    public void setScaleControlsEnabled(boolean enabled) { scaleControls = enabled; }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setZoomPosition(int position) { zoomPosition = position; }
}
