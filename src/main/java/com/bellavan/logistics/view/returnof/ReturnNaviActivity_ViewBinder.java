/*
 * Creates the ButterKnife binding that wires ReturnNaviActivity's view fields and click handlers
 * for the given source.
 */
package com.bellavan.logistics.view.returnof;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnNaviActivity_ViewBinder implements ViewBinder<ReturnNaviActivity> {
  @Override
  public Unbinder bind(Finder finder, ReturnNaviActivity target, Object source) {
    return new ReturnNaviActivity_ViewBinding<>(target, finder, source);
  }
}
