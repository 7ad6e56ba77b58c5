/*
 * Assigns PickupCompleteActivity's four view fields from source by id, and unbind clears them
 * again. No click listeners are bound here, because the activity sets them itself. unbind throws
 * IllegalStateException on a second call, because it nulls target at the end.
 */
package com.bellavan.logistics.view.waybill;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class PickupCompleteActivity_ViewBinding<T extends PickupCompleteActivity>
    implements Unbinder {
  protected T target;

  public PickupCompleteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the requested type, and the
    // quoted field name appears in that error.
    target.tvPickpupCount = finder.findRequiredViewAsType(source, R.id.tv_pickpup_count, "field 'tvPickpupCount'", TextView.class);
    target.tvStoreCount = finder.findRequiredViewAsType(source, R.id.tv_store_count, "field 'tvStoreCount'", TextView.class);
    target.tvcomplete = finder.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvcomplete'", TextView.class);
    target.btnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPickpupCount = null;
    target.tvStoreCount = null;
    target.tvcomplete = null;
    target.btnNext = null;

    this.target = null;
  }
}
