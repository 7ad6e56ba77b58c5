/*
 * Connects ButterKnife's Finder to ReturnGoodsRecordActivity by creating the binding that fills
 * its view fields and later clears them.
 */
package com.bellavan.logistics.view.returnof;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnGoodsRecordActivity_ViewBinder implements ViewBinder<ReturnGoodsRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, ReturnGoodsRecordActivity target, Object source) {
    return new ReturnGoodsRecordActivity_ViewBinding<>(target, finder, source);
  }
}
