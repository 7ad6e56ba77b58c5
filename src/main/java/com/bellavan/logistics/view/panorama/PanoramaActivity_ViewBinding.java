/*
 * Looks up the panorama view in the given source, assigns it to the activity's mPanoView field,
 * and clears that field again on unbind.
 */
package com.bellavan.logistics.view.panorama;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.bellavan.logistics.R;

public class PanoramaActivity_ViewBinding<T extends PanoramaActivity> implements Unbinder {
  protected T target;

  public PanoramaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if R.id.panorama is absent or is not a PanoramaView.
    target.mPanoView = finder.findRequiredViewAsType(source, R.id.panorama, "field 'mPanoView'", PanoramaView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPanoView = null;

    this.target = null;
  }
}
