// Stand-in for the AMap location SDK: no device positioning. A started client reports a fix at once and then
// every option interval (once only with setOnceLocation), through a Handler on the main looper. The position
// is setStubPosition's, else the system properties amap.stub.lat / amap.stub.lng, else 22.543, 114.057.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final double DEFAULT_LAT = 22.543, DEFAULT_LNG = 114.057;
    private static volatile double[] stubPosition;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            if (!option.isOnceLocation()) handler.postDelayed(this, Math.max(option.getInterval(), 1000));
            if (listener != null) listener.onLocationChanged(currentLocation());
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** Sets the position every client reports from its next fix on (GCJ-02 degrees). */
    public static void setStubPosition(double lat, double lng) {
        stubPosition = new double[]{lat, lng};
    }

    static AMapLocation currentLocation() {
        double[] position = stubPosition;
        if (position != null) return new AMapLocation(position[0], position[1]);
        return new AMapLocation(property("amap.stub.lat", DEFAULT_LAT), property("amap.stub.lng", DEFAULT_LNG));
    }

    private static double property(String key, double fallback) {
        String value = System.getProperty(key);
        try {
            return value == null || value.trim().isEmpty() ? fallback : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        handler.removeCallbacks(update);
        handler.post(update);
    }

    public void stopLocation() { handler.removeCallbacks(update); }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
