/*
 * Looks up the detail list and refresh layout by id and stores them in the activity's fields.
 * unbind clears them and the held target, and a second call throws IllegalStateException.
 */
package com.bellavan.logistics.view.Order;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bellavan.logistics.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  public OrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails with a message naming the field if rl_order_detail or trl_detail is absent or of
    // another type.
    target.rlOrderDetail = finder.findRequiredViewAsType(source, R.id.rl_order_detail, "field 'rlOrderDetail'", RecyclerView.class);
    target.trlDetail = finder.findRequiredViewAsType(source, R.id.trl_detail, "field 'trlDetail'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so repeated unbinding is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlOrderDetail = null;
    target.trlDetail = null;

    this.target = null;
  }
}
