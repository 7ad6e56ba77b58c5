/*
 * Creates a ReturnGoodsFragment_ViewBinding for the given target and view source, and returns it
 * as the Unbinder the fragment keeps.
 */
package com.bellavan.logistics.view.returnof;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnGoodsFragment_ViewBinder implements ViewBinder<ReturnGoodsFragment> {
  @Override public Unbinder bind(Finder finder, ReturnGoodsFragment target, Object source) {
    return new ReturnGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
