/*
 * Lets ButterKnife bind a DiverListActivity by returning a DiverListActivity_ViewBinding that
 * finds its views in source through the given Finder.
 */
package com.bellavan.logistics.view.mergepickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiverListActivity_ViewBinder implements ViewBinder<DiverListActivity> {
  @Override
  public Unbinder bind(Finder finder, DiverListActivity target, Object source) {
    return new DiverListActivity_ViewBinding<>(target, finder, source);
  }
}
