package com.bellavan.logistics.view.returnof;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a ReturnFinishActivity_ViewBinding for the given target and view source, and returns it
 * as the Unbinder that later clears those bindings.
 */
public final class ReturnFinishActivity_ViewBinder implements ViewBinder<ReturnFinishActivity> {
  @Override public Unbinder bind(Finder finder, ReturnFinishActivity target, Object source) {
    return new ReturnFinishActivity_ViewBinding<>(target, finder, source);
  }
}
