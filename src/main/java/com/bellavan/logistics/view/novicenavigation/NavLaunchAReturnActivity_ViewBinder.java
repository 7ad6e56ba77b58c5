/*
 * ButterKnife view binder that hands binding to the matching ViewBinding class and returns that
 * object as the Unbinder.
 */
package com.bellavan.logistics.view.novicenavigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavLaunchAReturnActivity_ViewBinder implements ViewBinder<NavLaunchAReturnActivity> {
  @Override
  public Unbinder bind(Finder finder, NavLaunchAReturnActivity target, Object source) {
    return new NavLaunchAReturnActivity_ViewBinding<>(target, finder, source);
  }
}
