/*
 * Looks up each view of NavPickUpingActivity by id in the given source, casts it and stores it in
 * the activity's fields. Clicks on the phone, change, navigation and panorama views all go to the
 * activity's single onViewClicked handler. The clicked views are also kept in fields here so
 * unbind can remove their listeners. unbind may run only once: it clears every field and listener,
 * then sets target to null, so a second call throws.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNaviView;
import com.bellavan.logistics.R;

public class NavPickUpingActivity_ViewBinding<T extends NavPickUpingActivity> implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind uses this to detect a repeated call.
   */
  protected T target;

  private View view7f090139;

  private View view7f09017d;

  private View view7f090131;

  private View view7f090137;

  public NavPickUpingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Raises an error naming the quoted field if the id is missing from the source or the view is
    // of another type.
    target.tvPickupPoints = finder.findRequiredViewAsType(source, R.id.tv_pickup_points, "field 'tvPickupPoints'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view7f090139 = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // settled, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
    target.llChange = finder.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mAMapNaviView = finder.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    view = finder.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
    target.ivNavigation = finder.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // The panorama view has a listener but no activity field, so the only reference to it is
    // view7f090137.
    view = finder.findRequiredView(source, R.id.iv_panorama, "method 'onViewClicked'");
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPickupPoints = null;
    target.ivPhone = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.llChange = null;
    target.mapView = null;
    target.mAMapNaviView = null;
    target.ivNavigation = null;
    target.btnNext = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the target activity.
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;

    this.target = null;
  }
}
