/*
 * Attaches the view fields of a SelfBuyGoodsActivity by creating its ViewBinding.
 */
package com.bellavan.logistics.view.returnof;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelfBuyGoodsActivity_ViewBinder implements ViewBinder<SelfBuyGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, SelfBuyGoodsActivity target, Object source) {
    return new SelfBuyGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
