/*
 * Looks up the list and refresh layout by id and stores them in the activity's fields. unbind
 * clears both fields and the held target, and a second unbind throws IllegalStateException.
 */
package com.bellavan.logistics.view.Order;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bellavan.logistics.R;

public class DontPayOrderActivity_ViewBinding<T extends DontPayOrderActivity> implements Unbinder {
  protected T target;

  public DontPayOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails with a message naming the field when the id is missing or the view
    // is of the wrong type, so the layout must contain both ids.
    target.rlOrder = finder.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RecyclerView.class);
    target.trlPayOrder = finder.findRequiredViewAsType(source, R.id.tkl_pay_order, "field 'trlPayOrder'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlOrder = null;
    target.trlPayOrder = null;

    this.target = null;
  }
}
