/*
 * Finds four views of NavPickupCompleteActivity by id, checks their types and stores them in the
 * activity's fields; no click listeners are set here. unbind nulls those fields and then target,
 * so calling it a second time throws IllegalStateException.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class NavPickupCompleteActivity_ViewBinding<T extends NavPickupCompleteActivity> implements Unbinder {
  protected T target;

  public NavPickupCompleteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the id is absent from the layout or
    // belongs to another view type.
    target.tvPickpupCount = finder.findRequiredViewAsType(source, R.id.tv_pickpup_count, "field 'tvPickpupCount'", TextView.class);
    target.tvStoreCount = finder.findRequiredViewAsType(source, R.id.tv_store_count, "field 'tvStoreCount'", TextView.class);
    target.tvcomplete = finder.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvcomplete'", TextView.class);
    target.btn_next = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPickpupCount = null;
    target.tvStoreCount = null;
    target.tvcomplete = null;
    target.btn_next = null;

    this.target = null;
  }
}
