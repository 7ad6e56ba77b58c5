/*
 * ButterKnife ViewBinder for PickDrawActivity: bind builds a PickDrawActivity_ViewBinding, which
 * does the lookups and serves as the returned Unbinder.
 */
package com.bellavan.logistics.view.waybill.pickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickDrawActivity_ViewBinder implements ViewBinder<PickDrawActivity> {
  @Override
  public Unbinder bind(Finder finder, PickDrawActivity target, Object source) {
    return new PickDrawActivity_ViewBinding<>(target, finder, source);
  }
}
