package com.bellavan.logistics.view.waybill.send;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendBillTerseActivity_ViewBinder
    implements ViewBinder<SendBillTerseActivity> {
  @Override
  public Unbinder bind(Finder finder, SendBillTerseActivity target, Object source) {
    return new SendBillTerseActivity_ViewBinding<>(target, finder, source);
  }
}
