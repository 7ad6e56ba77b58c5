/*
 * Looks up the six views of the return-detail layout in source, assigns them to the activity's
 * fields, and clears them again on unbind. The activity's fields stay null until this constructor
 * runs.
 */
package com.bellavan.logistics.view.waybill.send;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class ReturnDetailActivity_ViewBinding<T extends ReturnDetailActivity> implements Unbinder {
  protected T target;

  public ReturnDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // quoted field name is used in its error message.
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayKind = finder.findRequiredViewAsType(source, R.id.tv_pay_kind, "field 'tvPayKind'", TextView.class);
    target.tvReturnAllNum = finder.findRequiredViewAsType(source, R.id.tv_return_all_num, "field 'tvReturnAllNum'", TextView.class);
    target.tvReturnState = finder.findRequiredViewAsType(source, R.id.tv_return_state, "field 'tvReturnState'", TextView.class);
    target.tvHandleMethod = finder.findRequiredViewAsType(source, R.id.tv_handle_method, "field 'tvHandleMethod'", TextView.class);
    target.llTable = finder.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first unbind clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNum = null;
    target.tvPayKind = null;
    target.tvReturnAllNum = null;
    target.tvReturnState = null;
    target.tvHandleMethod = null;
    target.llTable = null;

    this.target = null;
  }
}
