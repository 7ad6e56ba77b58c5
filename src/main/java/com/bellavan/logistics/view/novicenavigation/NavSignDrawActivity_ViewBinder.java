/*
 * Hands ButterKnife a NavSignDrawActivity_ViewBinding for the given activity and view source,
 * returned as the Unbinder that later clears it.
 */
package com.bellavan.logistics.view.novicenavigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavSignDrawActivity_ViewBinder implements ViewBinder<NavSignDrawActivity> {
  @Override
  public Unbinder bind(Finder finder, NavSignDrawActivity target, Object source) {
    return new NavSignDrawActivity_ViewBinding<>(target, finder, source);
  }
}
