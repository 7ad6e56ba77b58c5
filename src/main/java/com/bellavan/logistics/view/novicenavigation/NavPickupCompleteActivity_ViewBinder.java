/*
 * Hands out the binding that fills NavPickupCompleteActivity's four view fields; the Unbinder it
 * returns is used to clear them again.
 */
package com.bellavan.logistics.view.novicenavigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavPickupCompleteActivity_ViewBinder implements ViewBinder<NavPickupCompleteActivity> {
  @Override
  public Unbinder bind(Finder finder, NavPickupCompleteActivity target, Object source) {
    return new NavPickupCompleteActivity_ViewBinding<>(target, finder, source);
  }
}
