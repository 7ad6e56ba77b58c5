/*
 * Finds each of the activity's bound views by resource id and stores it on the matching field.
 * Taps on the phone, navigation and panorama icons are routed into onViewClicked. The three
 * clickable views are also kept here, so unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.bellavan.logistics.view.returnof;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNaviView;
import com.bellavan.logistics.R;

public class ReturnNaviActivity_ViewBinding<T extends ReturnNaviActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove their click listeners.
   */
  private View ivPhoneView;

  private View ivNavigationView;

  private View ivPanoramaView;

  public ReturnNaviActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Clickable views are found as plain View, cast for the field, then given a listener; the
    // other views use the combined lookup and cast.
    View view;
    target.tvPickupPoints = finder.findRequiredViewAsType(source, R.id.tv_pickup_points, "field 'tvPickupPoints'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    // ButterKnife's debouncing listener ignores taps until its posted reset runs, so a quick
    // double tap does not flip navigation on and off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mAMapNaviView = finder.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    view = finder.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
    target.ivNavigation = finder.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_panorama, "field 'ivPanorama' and method 'onViewClicked'");
    target.ivPanorama = finder.castView(view, R.id.iv_panorama, "field 'ivPanorama'", ImageView.class);
    ivPanoramaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tv_text_name = finder.findRequiredViewAsType(source, R.id.tv_text_name, "field 'tv_text_name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPickupPoints = null;
    target.ivPhone = null;
    target.tvAddress = null;
    target.mapView = null;
    target.mAMapNaviView = null;
    target.ivNavigation = null;
    target.ivPanorama = null;
    target.btnNext = null;
    target.tvDistance = null;
    target.tv_text_name = null;

    // The listeners are removed so these views no longer call back into the activity after
    // unbinding.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
    ivPanoramaView.setOnClickListener(null);
    ivPanoramaView = null;

    this.target = null;
  }
}
