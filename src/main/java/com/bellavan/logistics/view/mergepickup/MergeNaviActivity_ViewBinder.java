/*
 * Creates the view binding for a MergeNaviActivity; the returned Unbinder later releases those
 * bindings.
 */
package com.bellavan.logistics.view.mergepickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MergeNaviActivity_ViewBinder implements ViewBinder<MergeNaviActivity> {
  @Override
  public Unbinder bind(Finder finder, final MergeNaviActivity target, Object source) {
    return new MergeNaviActivity_ViewBinding<>(target, finder, source);
  }
}
