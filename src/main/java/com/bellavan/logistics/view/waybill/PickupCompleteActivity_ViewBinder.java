/*
 * Implements ViewBinder for PickupCompleteActivity: bind constructs a
 * PickupCompleteActivity_ViewBinding, which looks up the views in its constructor and serves as
 * the returned Unbinder.
 */
package com.bellavan.logistics.view.waybill;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickupCompleteActivity_ViewBinder implements ViewBinder<PickupCompleteActivity> {
  @Override
  public Unbinder bind(Finder finder, PickupCompleteActivity target, Object source) {
    return new PickupCompleteActivity_ViewBinding<>(target, finder, source);
  }
}
