/*
 * Delegates binding of PickUpScanActivity to a new PickUpScanActivity_ViewBinding and returns it
 * as the caller's Unbinder.
 */
package com.bellavan.logistics.view.waybill.pickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickUpScanActivity_ViewBinder implements ViewBinder<PickUpScanActivity> {
  @Override
  public Unbinder bind(Finder finder, PickUpScanActivity target, Object source) {
    return new PickUpScanActivity_ViewBinding<>(target, finder, source);
  }
}
