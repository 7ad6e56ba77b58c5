/*
 * Returns a new SendTakePictureActivity_ViewBinding, which binds the target's views at once and
 * serves as the Unbinder that clears them.
 */
package com.bellavan.logistics.view.waybill.send;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendTakePictureActivity_ViewBinder implements ViewBinder<SendTakePictureActivity> {
  @Override
  public Unbinder bind(Finder finder, SendTakePictureActivity target, Object source) {
    return new SendTakePictureActivity_ViewBinding<>(target, finder, source);
  }
}
