// Stand-in for the AMap navigation SDK: the navigation view, an empty FrameLayout keeping its listener and options.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewListener listener;
    private AMapNaviViewOptions options;
    private int naviMode;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never called here; the view shows nothing, and mode and options change nothing.
     */
    public void setAMapNaviViewListener(AMapNaviViewListener listener) { this.listener = listener; }

    public void setViewOptions(AMapNaviViewOptions options) { this.options = options; }

    public void setNaviMode(int mode) { naviMode = mode; }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }
}
