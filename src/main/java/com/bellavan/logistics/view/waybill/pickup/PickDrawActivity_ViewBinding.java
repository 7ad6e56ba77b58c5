/*
 * Binds PickDrawActivity's view fields by id through the Finder and routes clicks on sign_clear
 * and rl_back_icon to onViewClicked via DebouncingOnClickListener. The two clickable views are
 * kept in fields so unbind can detach their listeners; unbind then nulls every bound field and the
 * target.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.baseutillib.widget.drawing.SignatureWordView;
import com.bellavan.logistics.R;

public class PickDrawActivity_ViewBinding<T extends PickDrawActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the sign_clear view so unbind can remove its click listener.
   */
  private View view2131296998;

  /**
   * Holds the rl_back_icon view for the same purpose.
   */
  private View view2131296903;

  public PickDrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired lookups fail with an exception when an id is absent, so each listed id must
    // be present in the inflated layout.
    target.signDraw = finder.findRequiredViewAsType(source, R.id.sign_draw, "field 'signDraw'", SignatureWordView.class);
    View view;
    // One lookup serves both the signClear field and its click hook, so the description string
    // names both.
    view = finder.findRequiredView(source, R.id.sign_clear, "field 'signClear' and method 'onViewClicked'");
    target.signClear = finder.castView(view, R.id.sign_clear, "field 'signClear'", TextView.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back_icon, "field 'rlBackIcon' and method 'onViewClicked'");
    target.rlBackIcon = finder.castView(view, R.id.rl_back_icon, "field 'rlBackIcon'", RelativeLayout.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llWarnSign = finder.findRequiredViewAsType(source, R.id.ll_warn_sign, "field 'llWarnSign'", LinearLayout.class);
    target.rlLoadContent = finder.findRequiredViewAsType(source, R.id.rl_load_content, "field 'rlLoadContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signDraw = null;
    target.signClear = null;
    target.rlBackIcon = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llWarnSign = null;
    target.rlLoadContent = null;

    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;

    this.target = null;
  }
}
