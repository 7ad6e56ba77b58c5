/*
 * Finds each bound view of MergeNaviActivity in the source, assigns it to the matching field and
 * routes clicks on five views to onViewClicked. Each view with a click handler is also kept in one
 * of the view fields, so unbind can detach its listener later. unbind clears every field and
 * listener once and throws on a second call.
 */
package com.bellavan.logistics.view.mergepickup;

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

public class MergeNaviActivity_ViewBinding<T extends MergeNaviActivity> implements Unbinder {
  protected T target;

  private View view2131296569;

  private View view2131296637;

  private View view2131296561;

  private View view2131296372;

  private View view2131296567;

  public MergeNaviActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or has
    // another type.
    target.tvPickupPoints = finder.findRequiredViewAsType(source, R.id.tv_pickup_points, "field 'tvPickupPoints'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view2131296569 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and then passes the clicked view to
    // onViewClicked, whose switch dispatches on its id.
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
    view2131296637 = view;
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
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure_commit, "field 'btnSureCommit' and method 'onViewClicked'");
    target.btnSureCommit = finder.castView(view, R.id.btn_sure_commit, "field 'btnSureCommit'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The panorama view is bound only for its click listener; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.iv_panorama, "method 'onViewClicked'");
    view2131296567 = view;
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
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvPickupPoints = null;
    target.ivPhone = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.llChange = null;
    target.mapView = null;
    target.mAMapNaviView = null;
    target.ivNavigation = null;
    target.btnSureCommit = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // onViewClicked.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;

    // Clearing target last marks this binding as released.
    this.target = null;
  }
}
