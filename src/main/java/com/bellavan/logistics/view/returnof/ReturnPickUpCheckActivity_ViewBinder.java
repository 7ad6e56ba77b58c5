/*
 * Returns a new ReturnPickUpCheckActivity_ViewBinding, which fills the target's views from source
 * at once and acts as its Unbinder.
 */
package com.bellavan.logistics.view.returnof;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnPickUpCheckActivity_ViewBinder
    implements ViewBinder<ReturnPickUpCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, ReturnPickUpCheckActivity target,
      Object source) {
    return new ReturnPickUpCheckActivity_ViewBinding<>(target, finder, source);
  }
}
