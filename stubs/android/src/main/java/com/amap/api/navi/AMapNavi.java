// Stand-in for the AMap navigation SDK: no route engine and no guidance. Events reach the listeners through the
// main looper: onInitNaviSuccess when a listener is added; calculateDriveRoute plans straight segments from the
// first start through the way points to the first end and reports success (id 1); startNavi reports
// onStartNavi and one NaviInfo whose remaining distance is the route's haversine length. Nothing moves after that.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private List<NaviLatLng> route;
    private boolean navigating;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null) return;
        if (!listeners.contains(listener)) listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) listener.onInitNaviSuccess();
            }
        });
    }

    /** There is no voice here. */
    public void setUseInnerVoice(boolean use) {
    }

    public void startSpeak() {
    }

    public void stopSpeak() {
    }

    /** Emulated navigation does not move here. */
    public void setEmulatorNaviSpeed(int speed) {
    }

    /** The route preferences as bits 0-4 in argument order; routes here ignore them. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0) | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            post(new Event() {
                public void to(AMapNaviListener l) {
                    l.onCalculateRouteFailure(new AMapCalcRouteResult(-1));
                    l.onCalculateRouteFailure(-1);
                }
            });
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) points.addAll(wayPoints);
        points.add(to.get(0));
        route = points;
        post(new Event() {
            public void to(AMapNaviListener l) {
                l.onCalculateRouteSuccess(new AMapCalcRouteResult(0));
                l.onCalculateRouteSuccess(new int[]{1});
            }
        });
        return true;
    }

    public boolean startNavi(final int naviType) {
        if (route == null) return false;
        navigating = true;
        final NaviInfo info = new NaviInfo();
        info.setPathRetainDistance(Math.round(length(route)));
        post(new Event() {
            public void to(AMapNaviListener l) {
                if (!navigating) return;
                l.onStartNavi(naviType);
                l.onNaviInfoUpdate(info);
            }
        });
        return true;
    }

    public void stopNavi() { navigating = false; }

    public void destroy() {
        stopNavi();
        route = null;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }

    private static float length(List<NaviLatLng> points) {
        float total = 0;
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1), b = points.get(i);
            total += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
        }
        return total;
    }

    private interface Event {
        void to(AMapNaviListener listener);
    }

    private void post(final Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) event.to(listener);
            }
        });
    }
}
