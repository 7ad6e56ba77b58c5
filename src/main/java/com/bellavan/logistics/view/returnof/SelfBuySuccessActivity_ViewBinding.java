/*
 * ButterKnife binding for SelfBuySuccessActivity: the constructor finds the required view with id
 * ok and stores it as mTvOk. unbind nulls that field and the target, so calling unbind twice
 * throws IllegalStateException.
 */
package com.bellavan.logistics.view.returnof;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class SelfBuySuccessActivity_ViewBinding<T extends SelfBuySuccessActivity> implements Unbinder {
  /**
   * Null after unbind; unbind uses this as its already-cleared flag.
   */
  protected T target;

  public SelfBuySuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The click listener on this view is set by the activity itself, not here.
    target.mTvOk = finder.findRequiredViewAsType(source, R.id.ok, "field 'mTvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvOk = null;

    this.target = null;
  }
}
