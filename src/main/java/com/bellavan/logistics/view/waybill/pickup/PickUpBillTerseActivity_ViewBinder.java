/*
 * Butter Knife's entry point for this activity: each bind call returns a new ViewBinding that
 * fills the target's bound views from the given source.
 */
package com.bellavan.logistics.view.waybill.pickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PickUpBillTerseActivity_ViewBinder
    implements ViewBinder<PickUpBillTerseActivity> {
  @Override
  public Unbinder bind(Finder finder, PickUpBillTerseActivity target, Object source) {
    return new PickUpBillTerseActivity_ViewBinding<>(target, finder, source);
  }
}
