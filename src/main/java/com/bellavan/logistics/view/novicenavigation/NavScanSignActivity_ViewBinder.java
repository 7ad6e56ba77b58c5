/*
 * Lets ButterKnife bind a NavScanSignActivity by creating a NavScanSignActivity_ViewBinding, which
 * is returned as the Unbinder.
 */
package com.bellavan.logistics.view.novicenavigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavScanSignActivity_ViewBinder implements ViewBinder<NavScanSignActivity> {
  @Override
  public Unbinder bind(Finder finder, NavScanSignActivity target, Object source) {
    return new NavScanSignActivity_ViewBinding<>(target, finder, source);
  }
}
