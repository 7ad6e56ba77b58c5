/*
 * Looks up the six views that SignDrawActivity's @BindView fields need, stores them on the
 * activity, and wires the clear and back views to onViewClicked through debounced click listeners.
 * Those two clickable views are also kept here so that unbind can detach their listeners. unbind
 * then empties every bound field and the target, and a second unbind throws IllegalStateException.
 */
package com.bellavan.logistics.view.waybill.send;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.baseutillib.widget.drawing.SignatureWordView;
import com.bellavan.logistics.R;

public class SignDrawActivity_ViewBinding<T extends SignDrawActivity> implements Unbinder {
  protected T target;

  private View signClearView;

  private View rlBackIconView;

  public SignDrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if its ID is missing from the layout or the view has the wrong
    // type, so any layout change must keep these IDs and types.
    target.signDraw = finder.findRequiredViewAsType(source, R.id.sign_draw, "field 'signDraw'", SignatureWordView.class);
    View view;
    view = finder.findRequiredView(source, R.id.sign_clear, "field 'signClear' and method 'onViewClicked'");
    target.signClear = finder.castView(view, R.id.sign_clear, "field 'signClear'", TextView.class);
    signClearView = view;
    // The debounced listener drops a click that follows another too quickly and otherwise forwards
    // it to onViewClicked, which dispatches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back_icon, "field 'rlBackIcon' and method 'onViewClicked'");
    target.rlBackIcon = finder.castView(view, R.id.rl_back_icon, "field 'rlBackIcon'", RelativeLayout.class);
    rlBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llWarnSign = finder.findRequiredViewAsType(source, R.id.ll_warn_sign, "field 'llWarnSign'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signDraw = null;
    target.signClear = null;
    target.rlBackIcon = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llWarnSign = null;

    signClearView.setOnClickListener(null);
    signClearView = null;
    rlBackIconView.setOnClickListener(null);
    rlBackIconView = null;

    this.target = null;
  }
}
