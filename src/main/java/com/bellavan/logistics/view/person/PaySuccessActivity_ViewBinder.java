/*
 * Hands ButterKnife a PaySuccessActivity binding for the given finder and source, returning the
 * Unbinder that can later undo it.
 */
package com.bellavan.logistics.view.person;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity_ViewBinder implements ViewBinder<PaySuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, PaySuccessActivity target, Object source) {
    return new PaySuccessActivity_ViewBinding<>(target, finder, source);
  }
}
