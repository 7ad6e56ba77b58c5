/*
 * Wires NavScanSignActivity's view fields. The constructor looks up each required view by id in
 * source through the Finder and assigns it to the target. The two clickable views also get
 * listeners that forward to onViewClicked. Those two views are kept so unbind can detach their
 * listeners. unbind then nulls every field and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class NavScanSignActivity_ViewBinding<T extends NavScanSignActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the same goes for rlSignForClickView.
   */
  private View llRefreshCheckClickView;

  private View rlSignForClickView;

  public NavScanSignActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvPleaseSign = finder.findRequiredViewAsType(source, R.id.tv_please_sign, "field 'tvPleaseSign'", TextView.class);
    target.ivQr = finder.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvShouldCash = finder.findRequiredViewAsType(source, R.id.tv_should_cash, "field 'tvShouldCash'", TextView.class);
    target.tvStatusTest = finder.findRequiredViewAsType(source, R.id.tv_status_test, "field 'tvStatusTest'", TextView.class);
    target.llShouldCash = finder.findRequiredViewAsType(source, R.id.ll_should_cash, "field 'llShouldCash'", LinearLayout.class);
    target.ivRefreshCircle = finder.findRequiredViewAsType(source, R.id.iv_refresh_circle, "field 'ivRefreshCircle'", ImageView.class);
    // One plain lookup feeds both the typed field cast and the click listener, so the view is
    // found once.
    view = finder.findRequiredView(source, R.id.ll_refresh_check, "field 'llRefreshCheck' and method 'onViewClicked'");
    target.llRefreshCheck = finder.castView(view, R.id.ll_refresh_check, "field 'llRefreshCheck'", LinearLayout.class);
    llRefreshCheckClickView = view;
    // DebouncingOnClickListener drops further clicks until it is re-enabled on the next
    // main-thread post, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOtherReceiveMothed = finder.findRequiredViewAsType(source, R.id.tv_other_receive_mothed, "field 'tvOtherReceiveMothed'", TextView.class);
    target.tvItemMethodText = finder.findRequiredViewAsType(source, R.id.tv_item_method_text, "field 'tvItemMethodText'", TextView.class);
    target.ivArrowRight = finder.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_sign_for, "field 'rlSignFor' and method 'onViewClicked'");
    target.rlSignFor = finder.castView(view, R.id.rl_sign_for, "field 'rlSignFor'", RelativeLayout.class);
    rlSignForClickView = view;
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
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderId = null;
    target.tvPleaseSign = null;
    target.ivQr = null;
    target.tvShouldCash = null;
    target.tvStatusTest = null;
    target.llShouldCash = null;
    target.ivRefreshCircle = null;
    target.llRefreshCheck = null;
    target.tvOtherReceiveMothed = null;
    target.tvItemMethodText = null;
    target.ivArrowRight = null;
    target.rlSignFor = null;
    target.llRoot = null;

    // Detaching the listeners removes their hold on the target so it is not kept alive through the
    // views.
    llRefreshCheckClickView.setOnClickListener(null);
    llRefreshCheckClickView = null;
    rlSignForClickView.setOnClickListener(null);
    rlSignForClickView = null;

    this.target = null;
  }
}
