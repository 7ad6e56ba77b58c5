/*
 * ButterKnife view binder for the pickup bill screen; it creates the matching ViewBinding, which
 * performs the lookups and is returned as the Unbinder.
 */
package com.bellavan.logistics.view.novicenavigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavPickUpBillTerseActivity_ViewBinder implements ViewBinder<NavPickUpBillTerseActivity> {
  @Override
  public Unbinder bind(Finder finder, NavPickUpBillTerseActivity target, Object source) {
    return new NavPickUpBillTerseActivity_ViewBinding<>(target, finder, source);
  }
}
