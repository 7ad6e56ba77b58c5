/*
 * Implements ButterKnife's ViewBinder for LaunchAReturnActivity by handing every bind request to a
 * new LaunchAReturnActivity_ViewBinding.
 */
package com.bellavan.logistics.view.waybill.send;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaunchAReturnActivity_ViewBinder implements ViewBinder<LaunchAReturnActivity> {
  @Override
  public Unbinder bind(Finder finder, LaunchAReturnActivity target, Object source) {
    return new LaunchAReturnActivity_ViewBinding<>(target, finder, source);
  }
}
