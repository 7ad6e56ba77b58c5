/*
 * Base class for route overlays on an AMap. It tracks the markers and polylines it adds so they
 * can be removed together. Subclasses set the map and the start and end points, draw through
 * addStationMarker and addPolyLine, and may override getLatLngBounds and getRouteWidth. zoomToSpan
 * fits the camera to those bounds. addPickupingCustomMarkersToMap renders a numbered store label
 * view into a marker icon.
 */
package com.bellavan.logistics.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.bellavan.logistics.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图路线覆盖物
 */

public class RouteOverlay {
    /**
     * Set by subclasses. While it is null, custom markers return null and zoomToSpan does nothing.
     */
    protected AMap mAMap;
    private Context mContext;
    protected LatLng startPoint;
    protected LatLng endPoint;
    /**
     * Only markers and lines added through addStationMarker and addPolyLine land in these lists,
     * so removeFromMap removes just those; markers returned by addPickupingCustomMarkersToMap are
     * not tracked here.
     */
    protected List<Marker> stationMarkers = new ArrayList<Marker>();
    protected List<Polyline> allPolyLines = new ArrayList<Polyline>();
    protected boolean nodeIconVisible = true;
    /**
     * destroyBit recycles whichever of these are non-null and then nulls them, so a second
     * removeFromMap does not recycle twice.
     */
    private Bitmap startBit, endBit, busBit, walkBit, driveBit;

    //构造方法
    public RouteOverlay(Context context) {
        mContext = context;
    }

    /**
     *  去掉线段和标记
     */

    public void removeFromMap() {
        for (Marker mark : stationMarkers) {
            mark.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        destroyBit();
    }

    /**
     * 销毁回收图片
     */
    private void destroyBit() {
        if (null != startBit) {
            startBit.recycle();
            startBit = null;
        }
        if (null != endBit) {
            endBit.recycle();
            endBit = null;
        }
        if (null != busBit) {
            busBit.recycle();
            busBit = null;
        }
        if (null != walkBit) {
            walkBit.recycle();
            walkBit = null;
        }
        if (null != driveBit) {
            driveBit.recycle();
            driveBit = null;
        }
    }

    /**
     * 驾车图标
     * @return
     */
    protected BitmapDescriptor getDriveBitmapDescriptor() {
        // Creates a new descriptor from the car drawable on each call, one per step marker.
        return BitmapDescriptorFactory
                .fromResource(R.drawable.amap_car);
    }

    /**
     * 添加自定义Marker
     *
     * @param context
     * @param flag 标记序号
     * @param isSupplier 是否供应商
     * @param storeName
     * @param lat
     * @param lon
     *
     */
    public Marker addPickupingCustomMarkersToMap(Context context, String flag, boolean isSupplier,String storeName, double lat, double lon) {

        if (mAMap != null) {
            LatLng latlng = new LatLng(lat, lon);
            // Inflated without a parent, because the view is only rendered into a bitmap and never
            // attached.
            View view = LayoutInflater.from(context).inflate(R.layout.map_point, null);
            TextView tvNum = (TextView) view.findViewById(R.id.tv_point_num);
            TextView tvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
            // Supplier stops get the supplier icon on a yellow number oval; all others get a pin
            // on a blue oval.
            if (isSupplier) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_icon_gong);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first or the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvStoreName.setCompoundDrawables(drawable, null, null, null);
                tvNum.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_oval_yellow));
                tvNum.setText(flag);

            } else {

                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_icon_pin);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvStoreName.setCompoundDrawables(drawable, null, null, null);
                tvNum.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_oval_blue));
                tvNum.setText(flag);

            }
            tvStoreName.setText(storeName);

            // The view is rendered into a bitmap here, so later changes to the view do not change
            // the marker.
            BitmapDescriptor des = BitmapDescriptorFactory
                    .fromView(view);
            MarkerOptions markerOption = new MarkerOptions().icon(des).position(latlng).draggable(false);
            Marker mLocationMarker = mAMap.addMarker(markerOption);
            return mLocationMarker;
        }
        return null;
    }


    /**
     * 路径缩放
     */
    public void zoomToSpan() {
        // Does nothing until startPoint is set or while the map is null. The bounds come from the
        // possibly overridden getLatLngBounds and are padded by 50 on every side.
        if (startPoint != null) {
            if (mAMap == null) {
                return;
            }
            try {
                LatLngBounds bounds = getLatLngBounds();
                mAMap.animateCamera(CameraUpdateFactory
                        .newLatLngBounds(bounds, 50));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // The base bounds cover only start and end; subclasses add more points.
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return b.build();
    }
    
    public void setNodeIconVisibility(boolean visible) {
        try {
            // The flag is stored first, so markers created later by subclasses pick up the same
            // visibility.
            nodeIconVisible = visible;
            if (stationMarkers != null && stationMarkers.size() > 0) {
                for (int i = 0; i < stationMarkers.size(); i++) {
                        (stationMarkers.get(i)).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected void addStationMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        // A marker the map did not create is not tracked, so removeFromMap never touches a null.
        Marker marker = mAMap.addMarker(options);
        if (marker != null) {
            stationMarkers.add(marker);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }
    
    protected int getDriveColor(){
        return Color.parseColor("#537edc");
    }
    
    protected float getRouteWidth(){
        // Default width; DrivingRouteOverlay overrides it with its own adjustable value.
        return 18f;
    }
}
