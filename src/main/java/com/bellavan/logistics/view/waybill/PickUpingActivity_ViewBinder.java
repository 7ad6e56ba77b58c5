/*
 * Adapts PickUpingActivity to the ViewBinder interface: bind builds a
 * PickUpingActivity_ViewBinding, whose constructor does the lookups, and returns it as the
 * Unbinder.
 */
package com.bellavan.logistics.view.waybill;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickUpingActivity_ViewBinder implements ViewBinder<PickUpingActivity> {
  @Override
  public Unbinder bind(Finder finder, PickUpingActivity target, Object source) {
    return new PickUpingActivity_ViewBinding<>(target, finder, source);
  }
}
