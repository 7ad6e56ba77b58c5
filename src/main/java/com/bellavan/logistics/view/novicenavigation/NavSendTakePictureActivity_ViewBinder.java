/*
 * Hands ButterKnife a NavSendTakePictureActivity_ViewBinding for the given activity and view
 * source, returned as the Unbinder that later clears it.
 */
package com.bellavan.logistics.view.novicenavigation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavSendTakePictureActivity_ViewBinder implements ViewBinder<NavSendTakePictureActivity> {
  @Override
  public Unbinder bind(Finder finder, NavSendTakePictureActivity target, Object source) {
    return new NavSendTakePictureActivity_ViewBinding<>(target, finder, source);
  }
}
