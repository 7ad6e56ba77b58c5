/*
 * Lets ButterKnife bind a ScanSignActivity by creating its ScanSignActivity_ViewBinding, which
 * does the view lookups and is returned as the Unbinder.
 */
package com.bellavan.logistics.view.waybill.send;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanSignActivity_ViewBinder implements ViewBinder<ScanSignActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanSignActivity target, Object source) {
    return new ScanSignActivity_ViewBinding<>(target, finder, source);
  }
}
