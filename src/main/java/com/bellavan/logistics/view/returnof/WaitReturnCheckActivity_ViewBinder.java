/*
 * ButterKnife binder for WaitReturnCheckActivity: bind wraps the target and source in a
 * WaitReturnCheckActivity_ViewBinding returned as the Unbinder.
 */
package com.bellavan.logistics.view.returnof;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitReturnCheckActivity_ViewBinder implements ViewBinder<WaitReturnCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitReturnCheckActivity target, Object source) {
    return new WaitReturnCheckActivity_ViewBinding<>(target, finder, source);
  }
}
