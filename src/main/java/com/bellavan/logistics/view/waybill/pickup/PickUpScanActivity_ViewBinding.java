/*
 * Looks up each view behind PickUpScanActivity's @BindView fields in source and stores it in the
 * matching field. It also wires the refresh row and the sign-for row to onViewClicked. The two
 * clickable views are kept here so that unbind can remove their listeners. unbind then nulls every
 * bound field, and the binding cannot be used again.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class PickUpScanActivity_ViewBinding<T extends PickUpScanActivity> implements Unbinder {
  protected T target;

  private View view2131296687;

  private View view2131296937;

  public PickUpScanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvPleaseSign = finder.findRequiredViewAsType(source, R.id.tv_please_sign, "field 'tvPleaseSign'", TextView.class);
    target.ivQr = finder.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvShouldCash = finder.findRequiredViewAsType(source, R.id.tv_should_cash, "field 'tvShouldCash'", TextView.class);
    target.llShouldCash = finder.findRequiredViewAsType(source, R.id.ll_should_cash, "field 'llShouldCash'", LinearLayout.class);
    target.ivRefreshCircle = finder.findRequiredViewAsType(source, R.id.iv_refresh_circle, "field 'ivRefreshCircle'", ImageView.class);
    target.tvStatusTest = finder.findRequiredViewAsType(source, R.id.tv_status_test, "field 'tvStatusTest'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_refresh_check, "field 'llRefreshCheck' and method 'onViewClicked'");
    target.llRefreshCheck = finder.castView(view, R.id.ll_refresh_check, "field 'llRefreshCheck'", LinearLayout.class);
    view2131296687 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOtherReceiveMothed = finder.findRequiredViewAsType(source, R.id.tv_other_receive_mothed, "field 'tvOtherReceiveMothed'", TextView.class);
    target.tvItemMethodText = finder.findRequiredViewAsType(source, R.id.tv_item_method_text, "field 'tvItemMethodText'", TextView.class);
    target.tvSenderName = finder.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.ivArrowRight = finder.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_sign_for, "field 'rlSignFor' and method 'onViewClicked'");
    target.rlSignFor = finder.castView(view, R.id.rl_sign_for, "field 'rlSignFor'", RelativeLayout.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvOrderId = null;
    target.tvPleaseSign = null;
    target.ivQr = null;
    target.tvShouldCash = null;
    target.llShouldCash = null;
    target.ivRefreshCircle = null;
    target.tvStatusTest = null;
    target.llRefreshCheck = null;
    target.tvOtherReceiveMothed = null;
    target.tvItemMethodText = null;
    target.tvSenderName = null;
    target.ivArrowRight = null;
    target.rlSignFor = null;
    target.llRoot = null;

    // Removing the listeners stops the anonymous listeners, which hold target, from keeping the
    // activity reachable through these views.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;

    this.target = null;
  }
}
