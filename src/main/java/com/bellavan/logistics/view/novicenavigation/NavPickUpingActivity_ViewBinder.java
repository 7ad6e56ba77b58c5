/*
 * Creates the binding that wires NavPickUpingActivity's views and click handlers; the returned
 * Unbinder is what clears them later.
 */
package com.bellavan.logistics.view.novicenavigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavPickUpingActivity_ViewBinder implements ViewBinder<NavPickUpingActivity> {
  @Override
  public Unbinder bind(Finder finder, NavPickUpingActivity target, Object source) {
    return new NavPickUpingActivity_ViewBinding<>(target, finder, source);
  }
}
