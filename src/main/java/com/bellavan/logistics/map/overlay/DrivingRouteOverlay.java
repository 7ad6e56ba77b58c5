/*
 * Draws a planned driving path on an AMap as one gray polyline with markers, and removes it again.
 * The constructor stores the map, the path, the start and end points converted to LatLng, and the
 * through points. addToMap builds the line from the start through every point of every step to the
 * end. It adds a direction marker at each step's first point and a numbered marker for each
 * through point. The overridden getLatLngBounds includes the through points, so the inherited
 * zoomToSpan frames all stops. removeFromMap clears both the inherited markers and these through
 * markers.
 */
package com.bellavan.logistics.map.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.bellavan.baseutillib.tools.map.AMapUtil;
import com.bellavan.logistics.bean.history.DriveRouteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航页路径规划
 */
public class DrivingRouteOverlay extends RouteOverlay {
	private DrivePath drivePath;
	private PolylineOptions mPolylineOptions;
	private List<LatLng> mLatLngsOfPath;
	private Context mContext;
	private List<DriveRouteInfo> throughPointList;
	/**
	 * Filled by addThroughPointMarker and emptied by removeFromMap, so repeated draw and remove
	 * cycles do not pile up markers.
	 */
	private List<Marker> throughPointMarkerList = new ArrayList<Marker>();
	//驾车路线宽度
	private float mWidth = 20f;

	/**
	 * startPoint and endPoint are inherited fields; setting them here enables zoomToSpan and the
	 * polyline endpoints.
	 */
	public DrivingRouteOverlay(Context mContext, AMap aMap, DrivePath path,
			LatLonPoint startPoint, LatLonPoint endPoint,List<DriveRouteInfo> throughPointList) {
		super(mContext);
		this.mContext = mContext;
		this.mAMap = aMap;
		this.drivePath = path;
		this.startPoint = AMapUtil.convertToLatLng(startPoint);
		this.endPoint = AMapUtil.convertToLatLng(endPoint);
		this.throughPointList = throughPointList;
	}
	
	/**
	 * 路线宽度
	 */
	@Override
	public float getRouteWidth(){
		// Overrides the base 18f, so the drawn line uses mWidth, which is 20 unless changed.
		return mWidth;
	}
	
	//更改绘制路线的宽度
	public void setRouteWidth(float width){
		// Takes effect only on the next addToMap, which reads it in initPolylineOptions; a width
		// of 0 makes addToMap draw nothing.
		this.mWidth = width;
	}

	/**
	 * 添加驾车路线添加到地图上显示。
	 */
	public void addToMap() {
		// Runs before the guards, so each call starts from fresh options instead of appending to
		// the previous points.
		initPolylineOptions();
		try {
			if (mAMap == null) {
				return;
			}

			if (mWidth == 0 || drivePath == null) {
				return;
			}
			mLatLngsOfPath = new ArrayList<LatLng>();
			List<DriveStep> drivePaths = drivePath.getSteps();
			mPolylineOptions.add(startPoint);
			for (DriveStep step : drivePaths) {
				List<LatLonPoint> latlonPoints = step.getPolyline();
				// The first point of each step anchors its direction marker. A step with an empty
				// polyline throws here, the catch below swallows it, and drawing stops part way.
				LatLonPoint mark = latlonPoints.get(0);
				addDrivingStationMarkers(step,convertToLatLng(mark));

				for (LatLonPoint latlonpoint : latlonPoints) {
					mPolylineOptions.add(convertToLatLng(latlonpoint));
					mLatLngsOfPath.add(convertToLatLng(latlonpoint));
				} // end of inner for
			}
			// With start S, and steps [a,b] and [c,d], the line becomes S,a,b,c,d,E.
			mPolylineOptions.add(endPoint);
			addStartAndEndMarker();
			addThroughPointMarker();
			// The whole route goes into a single polyline, which the base class tracks for
			// removal.
			showPolyline();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void initPolylineOptions() {
		mPolylineOptions = null;
		mPolylineOptions = new PolylineOptions();
		mPolylineOptions.color(grayColor()).width(getRouteWidth());

	}
	
	private int grayColor(){
		return 0xFFBBBBBB;
	}

	/**
	 * 显示Polyline
	 */
	private void showPolyline() {
		addPolyLine(mPolylineOptions);
	}
    
    /**
     * 经纬度转换
     */
	public LatLng convertToLatLng(LatLonPoint point){
		return new LatLng(point.getLatitude(), point.getLongitude());
	}

	/**
	 * 根据不同的路段转向绘制不同的Marker
	 */
	private void addDrivingStationMarkers(DriveStep DriveStep, LatLng mark) {
		// Visibility is taken from nodeIconVisible when the marker is created;
		// setNodeIconVisibility changes existing markers later.
		addStationMarker(new MarkerOptions().position(mark).title("方向:"
				+ DriveStep.getAction() + "\n道路:" + DriveStep.getRoad())
				.snippet(DriveStep.getInstruction()).visible(nodeIconVisible)
				.anchor((float) 0.5, (float) 0.5)
				.icon(getDriveBitmapDescriptor()));
	}

	@Override
	protected LatLngBounds getLatLngBounds() {
		LatLngBounds.Builder b = LatLngBounds.builder();
		b.include(new LatLng(startPoint.latitude, startPoint.longitude));
		b.include(new LatLng(endPoint.latitude, endPoint.longitude));
		if (throughPointList != null && throughPointList.size() > 0) {
			for (int i = 0; i < throughPointList.size(); i++) {
				// Through points are added to the start and end, so the camera fit covers every
				// stop.
				b.include(new LatLng(throughPointList.get(i).latLonPoint.getLatitude(), throughPointList.get(i).latLonPoint.getLongitude()));
			}
		}
		return b.build();
	}

	public void setThroughPointIconVisibility(boolean visible) {
		try {
			if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
				for (int i = 0; i < throughPointMarkerList.size(); i++) {
					// Affects only the through-point markers; the step markers use
					// setNodeIconVisibility.
					throughPointMarkerList.get(i).setVisible(visible);
				}
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void addThroughPointMarker() {
		if (throughPointList != null) {
			for (int i = 0; i < throughPointList.size(); i++) {
				DriveRouteInfo throughPoint = throughPointList.get(i);
				// Labels are one-based: the first through point shows "1".
				Marker throughMarker = addPickupingCustomMarkersToMap(mContext, String.valueOf(i + 1), throughPoint.isSupplier, throughPoint.name, throughPoint.latLonPoint.getLatitude(), throughPoint.latLonPoint.getLongitude());
				throughPointMarkerList.add(throughMarker);
			}
		}
	}

    /**
     * 去掉DriveLineOverlay上的线段和标记。
     */
	@Override
	public void removeFromMap() {
		try {
			// The base method removes step markers and the polyline and recycles bitmaps; the
			// through markers are then removed and the list cleared.
			super.removeFromMap();
			if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
				for (int i = 0; i < throughPointMarkerList.size(); i++) {
					throughPointMarkerList.get(i).remove();
				}
				throughPointMarkerList.clear();
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void addStartAndEndMarker() {
	}

}
