/*
 * Assigns HWDetailActivity's eight @BindView fields from the views found in source, and clears
 * them again on unbind.
 */
package com.bellavan.logistics.view.history;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class HWDetailActivity_ViewBinding<T extends HWDetailActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards.
   */
  protected T target;

  public HWDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if a view id is absent or has another type, and
    // the quoted field name appears in that error.
    target.llOrderInfo = finder.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.llExpenseDetailList = finder.findRequiredViewAsType(source, R.id.ll_expense_detail_list, "field 'llExpenseDetailList'", LinearLayout.class);
    target.llPriceType = finder.findRequiredViewAsType(source, R.id.ll_price_type, "field 'llPriceType'", LinearLayout.class);
    target.tvPriceCount = finder.findRequiredViewAsType(source, R.id.tv_price_count, "field 'tvPriceCount'", TextView.class);
    target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPickOrSend = finder.findRequiredViewAsType(source, R.id.tv_pick_or_send, "field 'tvPickOrSend'", TextView.class);
    target.recycleView = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llOrderInfo = null;
    target.llExpenseDetailList = null;
    target.llPriceType = null;
    target.tvPriceCount = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.tvPickOrSend = null;
    target.recycleView = null;

    // Dropping the target after nulling the fields is what marks this binding as already cleared
    // for the check above.
    this.target = null;
  }
}
