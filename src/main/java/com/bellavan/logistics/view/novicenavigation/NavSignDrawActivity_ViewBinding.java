/*
 * Binds the six required views of NavSignDrawActivity and sends clicks on the clear button, the
 * back icon and the right-hand title text to its onViewClicked. The three clickable views are also
 * kept in fields of their own, so unbind can detach their listeners after it nulls the activity's
 * fields. A second unbind throws IllegalStateException because the target is already null.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.baseutillib.widget.drawing.GestureSignatureView;
import com.bellavan.logistics.R;

public class NavSignDrawActivity_ViewBinding<T extends NavSignDrawActivity> implements Unbinder {
  protected T target;

  private View signClearView;

  private View rlBackIconView;

  private View tvRightView;

  public NavSignDrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.signDraw = finder.findRequiredViewAsType(source, R.id.sign_draw, "field 'signDraw'", GestureSignatureView.class);
    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener; the description names both for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.sign_clear, "field 'signClear' and method 'onViewClicked'");
    target.signClear = finder.castView(view, R.id.sign_clear, "field 'signClear'", TextView.class);
    signClearView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on the
    // right-hand text does not save the signature twice.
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
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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

    // The listeners are removed so that these views no longer reach the activity through the
    // anonymous listeners that call it.
    signClearView.setOnClickListener(null);
    signClearView = null;
    rlBackIconView.setOnClickListener(null);
    rlBackIconView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
