/*
 * ButterKnife binding for PickUpBillStoresActivity: the constructor finds the required
 * recycle_view RecyclerView and assigns it to recycleView. unbind clears it and the target; a
 * repeated unbind throws IllegalStateException.
 */
package com.bellavan.logistics.view.waybill.pickup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class PickUpBillStoresActivity_ViewBinding<T extends PickUpBillStoresActivity> implements Unbinder {
  protected T target;

  public PickUpBillStoresActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recycleView = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;

    this.target = null;
  }
}
