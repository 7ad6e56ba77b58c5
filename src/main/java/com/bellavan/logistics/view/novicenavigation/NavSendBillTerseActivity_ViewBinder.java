package com.bellavan.logistics.view.novicenavigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavSendBillTerseActivity_ViewBinder implements ViewBinder<NavSendBillTerseActivity> {
  @Override
  public Unbinder bind(Finder finder, NavSendBillTerseActivity target, Object source) {
    return new NavSendBillTerseActivity_ViewBinding<>(target, finder, source);
  }
}
