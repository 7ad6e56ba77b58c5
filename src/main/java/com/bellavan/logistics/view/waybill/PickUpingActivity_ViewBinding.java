/*
 * Connects PickUpingActivity's view fields and click handler to the views found in source. The
 * constructor looks up six views by id and assigns them with their types. It then wires four more
 * views to the activity's onViewClicked through debouncing listeners and keeps each of those four
 * in a field. unbind reverses all of this and can succeed only once, because it clears target and
 * throws if target is already null.
 */
package com.bellavan.logistics.view.waybill;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.bellavan.logistics.R;

public class PickUpingActivity_ViewBinding<T extends PickUpingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the tv_phone listener; the other three view fields play the
   * same role for tv_change, tv_panorama and btn_navi.
   */
  private View view2131297273;

  private View view2131297128;

  private View view2131297264;

  private View view2131296359;

  public PickUpingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvPickupPoints = finder.findRequiredViewAsType(source, R.id.tv_pickup_points, "field 'tvPickupPoints'", TextView.class);
    target.tvShopId = finder.findRequiredViewAsType(source, R.id.tv_shop_id, "field 'tvShopId'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDriverName = finder.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.btnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // All four clickable views share one handler, so onViewClicked has to tell them apart by the
    // view it receives, for example by its id.
    view = finder.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_panorama, "method 'onViewClicked'");
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_navi, "method 'onViewClicked'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before the listeners are detached; target is nulled last, so a second
    // unbind hits the check above.
    target.tvPickupPoints = null;
    target.tvShopId = null;
    target.tvAddress = null;
    target.tvDriverName = null;
    target.mapView = null;
    target.btnNext = null;

    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;

    this.target = null;
  }
}
