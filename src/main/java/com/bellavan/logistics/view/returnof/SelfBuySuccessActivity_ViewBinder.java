/*
 * Gives ButterKnife its binder for SelfBuySuccessActivity: bind creates a
 * SelfBuySuccessActivity_ViewBinding for the target and view source and returns it as the
 * Unbinder.
 */
package com.bellavan.logistics.view.returnof;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelfBuySuccessActivity_ViewBinder implements ViewBinder<SelfBuySuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, SelfBuySuccessActivity target, Object source) {
    return new SelfBuySuccessActivity_ViewBinding<>(target, finder, source);
  }
}
