/*
 * Gives ButterKnife a binding for the activity: bind builds a
 * PickUpTakePicture2Activity_ViewBinding, which looks up the views at once and serves as the
 * Unbinder.
 */
package com.bellavan.logistics.view.waybill.pickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickUpTakePicture2Activity_ViewBinder implements ViewBinder<PickUpTakePicture2Activity> {
  @Override
  public Unbinder bind(Finder finder, PickUpTakePicture2Activity target, Object source) {
    return new PickUpTakePicture2Activity_ViewBinding<>(target, finder, source);
  }
}
