/*
 * Butter Knife entry point that creates the activity's view binding and returns it as the Unbinder
 * that later clears the fields.
 */
package com.bellavan.logistics.view.waybill.pickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickUpTakePictureActivity_ViewBinder
    implements ViewBinder<PickUpTakePictureActivity> {
  @Override
  public Unbinder bind(Finder finder, PickUpTakePictureActivity target, Object source) {
    return new PickUpTakePictureActivity_ViewBinding<>(target, finder, source);
  }
}
