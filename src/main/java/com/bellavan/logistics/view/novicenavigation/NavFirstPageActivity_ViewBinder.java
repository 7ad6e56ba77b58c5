/*
 * Lets ButterKnife bind NavFirstPageActivity by creating a NavFirstPageActivity_ViewBinding for
 * the given target and view source.
 */
package com.bellavan.logistics.view.novicenavigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavFirstPageActivity_ViewBinder implements ViewBinder<NavFirstPageActivity> {
  @Override
  public Unbinder bind(Finder finder, NavFirstPageActivity target, Object source) {
    return new NavFirstPageActivity_ViewBinding<>(target, finder, source);
  }
}
