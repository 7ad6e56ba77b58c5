// Stand-in for the AMap navigation SDK: display options of the navigation view; nothing is drawn here.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    public void setTilt(int tilt) {
    }

    public void setModeCrossDisplayShow(boolean show) {
    }

    public void setAutoLockCar(boolean autoLock) {
    }

    public void setLeaderLineEnabled(int color) {
    }

    public void setLayoutVisible(boolean visible) {
    }

    public void setTrafficBarEnabled(boolean enabled) {
    }

    public void setAutoDisplayOverview(boolean enabled) {
    }

    public void setRouteListButtonShow(boolean show) {
    }

    public void setCameraInfoUpdateEnabled(boolean enabled) {
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
    }

    public void setTrafficLayerEnabled(boolean enabled) {
    }
}
