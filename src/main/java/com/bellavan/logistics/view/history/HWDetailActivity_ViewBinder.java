/*
 * Lets ButterKnife bind an HWDetailActivity by creating its HWDetailActivity_ViewBinding, which
 * also serves as the Unbinder.
 */
package com.bellavan.logistics.view.history;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HWDetailActivity_ViewBinder implements ViewBinder<HWDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HWDetailActivity target, Object source) {
    return new HWDetailActivity_ViewBinding<>(target, finder, source);
  }
}
