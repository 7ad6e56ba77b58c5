/*
 * Hands binding of the activity's views to WaybillDetailActivity_ViewBinding, whose Unbinder later
 * clears them.
 */
package com.bellavan.logistics.view.waybill;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaybillDetailActivity_ViewBinder implements ViewBinder<WaybillDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WaybillDetailActivity target, Object source) {
    return new WaybillDetailActivity_ViewBinding<WaybillDetailActivity>(target, finder, source);
  }
}
