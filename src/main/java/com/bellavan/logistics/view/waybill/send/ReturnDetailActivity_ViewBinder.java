/*
 * Lets ButterKnife bind a ReturnDetailActivity by creating the ReturnDetailActivity_ViewBinding
 * that does the lookups and serves as the Unbinder.
 */
package com.bellavan.logistics.view.waybill.send;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnDetailActivity_ViewBinder implements ViewBinder<ReturnDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ReturnDetailActivity target, Object source) {
    return new ReturnDetailActivity_ViewBinding<>(target, finder, source);
  }
}
