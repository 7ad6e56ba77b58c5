/*
 * Returns a new ReturnOfGoodsListActivity_ViewBinding, which fills the target's views from source
 * at once and acts as its Unbinder.
 */
package com.bellavan.logistics.view.returnof;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnOfGoodsListActivity_ViewBinder
    implements ViewBinder<ReturnOfGoodsListActivity> {
  @Override
  public Unbinder bind(Finder finder, ReturnOfGoodsListActivity target,
      Object source) {
    return new ReturnOfGoodsListActivity_ViewBinding<>(target, finder, source);
  }
}
