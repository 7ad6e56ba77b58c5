/*
 * ButterKnife ViewBinder for PickUpBillStoresActivity: bind returns a new
 * PickUpBillStoresActivity_ViewBinding, built from the target and source, as its Unbinder.
 */
package com.bellavan.logistics.view.waybill.pickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickUpBillStoresActivity_ViewBinder implements ViewBinder<PickUpBillStoresActivity> {
  @Override
  public Unbinder bind(Finder finder, PickUpBillStoresActivity target, Object source) {
    return new PickUpBillStoresActivity_ViewBinding<>(target, finder, source);
  }
}
