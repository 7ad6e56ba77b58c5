/*
 * Attaches the view fields of a ReturnTakePictureActivity by creating its ViewBinding.
 */
package com.bellavan.logistics.view.returnof;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnTakePictureActivity_ViewBinder implements ViewBinder<ReturnTakePictureActivity> {
  @Override
  public Unbinder bind(Finder finder, ReturnTakePictureActivity target, Object source) {
    return new ReturnTakePictureActivity_ViewBinding<>(target, finder, source);
  }
}
