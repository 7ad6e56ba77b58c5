/*
 * Returns a new NavArrivedPickupActivity_ViewBinding, which binds the activity's annotated views
 * in its constructor and serves as the Unbinder.
 */
package com.bellavan.logistics.view.novicenavigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavArrivedPickupActivity_ViewBinder implements ViewBinder<NavArrivedPickupActivity> {
  @Override
  public Unbinder bind(Finder finder, NavArrivedPickupActivity target, Object source) {
    return new NavArrivedPickupActivity_ViewBinding<>(target, finder, source);
  }
}
