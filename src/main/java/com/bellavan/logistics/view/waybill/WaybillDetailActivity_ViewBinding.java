/*
 * Looks up each of the six views that the activity marks with BindView by its id and stores it in
 * the matching field. findRequiredViewAsType fails when a view is missing or is of another type.
 * The target is kept so unbind can clear the same fields.
 */
package com.bellavan.logistics.view.waybill;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.bellavan.baseutillib.widget.customview.DragTitleView;
import com.bellavan.logistics.R;

public class WaybillDetailActivity_ViewBinding<T extends WaybillDetailActivity> implements Unbinder {
  protected T target;

  public WaybillDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.dragView = finder.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragTitleView.class);
    target.rlv = finder.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.rlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llAnim = finder.findRequiredViewAsType(source, R.id.ll_anim, "field 'llAnim'", LinearLayout.class);
    target.llFinger = finder.findRequiredViewAsType(source, R.id.ll_finger, "field 'llFinger'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once: it nulls every view field and then its own target, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.dragView = null;
    target.rlv = null;
    target.rlContent = null;
    target.llAnim = null;
    target.llFinger = null;

    this.target = null;
  }
}
