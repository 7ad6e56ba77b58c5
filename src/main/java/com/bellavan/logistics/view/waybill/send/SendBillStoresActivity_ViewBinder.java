/*
 * Gives ButterKnife a binder for SendBillStoresActivity; bind builds the activity's view binding
 * and returns it as the Unbinder that later releases it.
 */
package com.bellavan.logistics.view.waybill.send;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendBillStoresActivity_ViewBinder implements ViewBinder<SendBillStoresActivity> {
  @Override
  public Unbinder bind(Finder finder, SendBillStoresActivity target, Object source) {
    return new SendBillStoresActivity_ViewBinding<>(target, finder, source);
  }
}
