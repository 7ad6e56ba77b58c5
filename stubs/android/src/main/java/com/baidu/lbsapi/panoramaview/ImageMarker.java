// Stand-in for the Baidu panorama SDK: a marker drawn as an image.
package com.baidu.lbsapi.panoramaview;

import android.graphics.drawable.Drawable;

public class ImageMarker extends Marker {
    private Drawable marker;

    public void setMarker(Drawable marker) { this.marker = marker; }
}
