/*
 * Creates the view binding for an ArrivedBtypeCheckActivity by passing the finder and source on to
 * ArrivedBtypeCheckActivity_ViewBinding.
 */
package com.bellavan.logistics.view.waybill.pickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArrivedBtypeCheckActivity_ViewBinder implements ViewBinder<ArrivedBtypeCheckActivity> {
  @Override public Unbinder bind(Finder finder, ArrivedBtypeCheckActivity target, Object source) {
    return new ArrivedBtypeCheckActivity_ViewBinding<>(target, finder, source);
  }
}
