/*
 * ButterKnife binding for PaySuccessActivity: the constructor looks up the required tv_know view
 * in the source and stores it in the activity's tvKnow field. unbind nulls that field and the
 * stored target.
 */
package com.bellavan.logistics.view.person;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  public PaySuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The activity registers its own click listener on this view after binding.
    target.tvKnow = finder.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvKnow = null;

    // With target null, a second unbind fails the check above.
    this.target = null;
  }
}
