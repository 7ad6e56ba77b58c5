/*
 * Looks up the seven views of WalletDetailsInfoActivity by id from the given source, assigns them
 * to the activity's fields, and sets them back to null on unbind.
 */
package com.bellavan.logistics.view.person.wallet;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class WalletDetailsInfoActivity_ViewBinding<T extends WalletDetailsInfoActivity>
    implements Unbinder {
  protected T target;

  public WalletDetailsInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the source or belongs to a view of
    // the wrong type; the quoted field name is used in that error message.
    target.ivOpType = finder.findRequiredViewAsType(source, R.id.iv_op_type, "field 'ivOpType'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = finder.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvOrderState = finder.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOpType = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.llContent = null;
    target.tvOrderState = null;

    // Dropping the reference releases the activity and marks these bindings as cleared.
    this.target = null;
  }
}
