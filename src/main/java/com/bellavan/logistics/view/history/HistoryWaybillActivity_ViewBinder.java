/*
 * ButterKnife's entry point for a HistoryWaybillActivity: bind wraps the target in a
 * HistoryWaybillActivity_ViewBinding, which is returned as its Unbinder.
 */
package com.bellavan.logistics.view.history;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryWaybillActivity_ViewBinder implements ViewBinder<HistoryWaybillActivity> {
  @Override
  public Unbinder bind(Finder finder, HistoryWaybillActivity target, Object source) {
    return new HistoryWaybillActivity_ViewBinding<>(target, finder, source);
  }
}
