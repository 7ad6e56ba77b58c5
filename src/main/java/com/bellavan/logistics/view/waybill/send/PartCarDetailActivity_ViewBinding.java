/*
 * Assigns the fourteen views that PartCarDetailActivity marks with @BindView by looking each id up
 * in the given source, and clears them again in unbind. A binding object can be unbound only once,
 * and the target reference it keeps is what detects a repeated call.
 */
package com.bellavan.logistics.view.waybill.send;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class PartCarDetailActivity_ViewBinding<T extends PartCarDetailActivity> implements Unbinder {
  protected T target;

  public PartCarDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // requested class, so a layout change surfaces here at bind time. The quoted field name is
    // used only in that error message.
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvBuyOrderTime = finder.findRequiredViewAsType(source, R.id.tv_buy_order_time, "field 'tvBuyOrderTime'", TextView.class);
    target.llMySendGoods = finder.findRequiredViewAsType(source, R.id.ll_my_send_goods, "field 'llMySendGoods'", LinearLayout.class);
    target.llSendFormOut = finder.findRequiredViewAsType(source, R.id.ll_send_form_out, "field 'llSendFormOut'", LinearLayout.class);
    target.tvAlreadySend = finder.findRequiredViewAsType(source, R.id.tv_already_send, "field 'tvAlreadySend'", TextView.class);
    // The underline views are declared as plain View, so the untyped findRequiredView is enough
    // and no class check is made.
    target.viewAlreadySend = finder.findRequiredView(source, R.id.view_already_send, "field 'viewAlreadySend'");
    target.llAlreadySend = finder.findRequiredViewAsType(source, R.id.ll_already_send, "field 'llAlreadySend'", LinearLayout.class);
    target.tvNoSend = finder.findRequiredViewAsType(source, R.id.tv_no_send, "field 'tvNoSend'", TextView.class);
    target.viewNoSend = finder.findRequiredView(source, R.id.view_no_send, "field 'viewNoSend'");
    target.llNoSend = finder.findRequiredViewAsType(source, R.id.ll_no_send, "field 'llNoSend'", LinearLayout.class);
    target.llAlreadySendOrderItem = finder.findRequiredViewAsType(source, R.id.ll_already_send_order_item, "field 'llAlreadySendOrderItem'", LinearLayout.class);
    target.llNoStartSendGoods = finder.findRequiredViewAsType(source, R.id.ll_no_start_send_goods, "field 'llNoStartSendGoods'", LinearLayout.class);
    target.llAlreadyCancel = finder.findRequiredViewAsType(source, R.id.ll_already_cancel, "field 'llAlreadyCancel'", LinearLayout.class);
    target.llNoSendOrderItem = finder.findRequiredViewAsType(source, R.id.ll_no_send_order_item, "field 'llNoSendOrderItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and a second call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After every field is nulled, the activity no longer holds its bound views, and any later
    // access through these fields fails with a NullPointerException.
    target.tvOrderNum = null;
    target.tvBuyOrderTime = null;
    target.llMySendGoods = null;
    target.llSendFormOut = null;
    target.tvAlreadySend = null;
    target.viewAlreadySend = null;
    target.llAlreadySend = null;
    target.tvNoSend = null;
    target.viewNoSend = null;
    target.llNoSend = null;
    target.llAlreadySendOrderItem = null;
    target.llNoStartSendGoods = null;
    target.llAlreadyCancel = null;
    target.llNoSendOrderItem = null;

    this.target = null;
  }
}
