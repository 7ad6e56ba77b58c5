/*
 * Binds a NavArrivedSendActivity by creating a NavArrivedSendActivity_ViewBinding, which does the
 * lookups and is returned as the Unbinder.
 */
package com.bellavan.logistics.view.novicenavigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavArrivedSendActivity_ViewBinder implements ViewBinder<NavArrivedSendActivity> {
  @Override
  public Unbinder bind(Finder finder, NavArrivedSendActivity target, Object source) {
    return new NavArrivedSendActivity_ViewBinding<>(target, finder, source);
  }
}
