/*
 * Binds a PanoramaActivity by creating a PanoramaActivity_ViewBinding for it, which does the view
 * lookup and is returned as the Unbinder for later release.
 */
package com.bellavan.logistics.view.panorama;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PanoramaActivity_ViewBinder
    implements ViewBinder<PanoramaActivity> {
  @Override
  public Unbinder bind(Finder finder, PanoramaActivity target, Object source) {
    return new PanoramaActivity_ViewBinding<>(target, finder, source);
  }
}
