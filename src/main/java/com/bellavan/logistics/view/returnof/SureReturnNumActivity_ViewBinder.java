/*
 * ButterKnife binder for SureReturnNumActivity: bind wraps the target and source in a
 * SureReturnNumActivity_ViewBinding returned as the Unbinder.
 */
package com.bellavan.logistics.view.returnof;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SureReturnNumActivity_ViewBinder implements ViewBinder<SureReturnNumActivity> {
  @Override
  public Unbinder bind(Finder finder, SureReturnNumActivity target, Object source) {
    return new SureReturnNumActivity_ViewBinding<>(target, finder, source);
  }
}
