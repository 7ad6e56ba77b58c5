/*
 * ButterKnife entry point that binds the activity's views by creating a
 * DontPayOrderActivity_ViewBinding for the given source.
 */
package com.bellavan.logistics.view.Order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DontPayOrderActivity_ViewBinder implements ViewBinder<DontPayOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, DontPayOrderActivity target, Object source) {
    return new DontPayOrderActivity_ViewBinding<>(target, finder, source);
  }
}
