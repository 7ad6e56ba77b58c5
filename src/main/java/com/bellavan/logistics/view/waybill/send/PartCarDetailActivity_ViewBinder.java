/*
 * ButterKnife ViewBinder for PartCarDetailActivity; each bind call creates a new
 * PartCarDetailActivity_ViewBinding, which does the lookups.
 */
package com.bellavan.logistics.view.waybill.send;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PartCarDetailActivity_ViewBinder implements ViewBinder<PartCarDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PartCarDetailActivity target, Object source) {
    return new PartCarDetailActivity_ViewBinding<>(target, finder, source);
  }
}
