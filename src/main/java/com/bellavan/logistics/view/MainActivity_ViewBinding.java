/*
 * Binds MainActivity's view fields by resource id and clears them again. The constructor looks up
 * all seven views, and unbind nulls the same seven fields and then drops its reference to the
 * activity.
 */
package com.bellavan.logistics.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bellavan.baseutillib.widget.ball.DraggableFrameLayout;
import com.bellavan.logistics.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the source or has the wrong type. The
    // quoted field name is used in that error message.
    target.rlv = finder.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.trlMain = finder.findRequiredViewAsType(source, R.id.trl_main, "field 'trlMain'", TwinklingRefreshLayout.class);
    target.emptyMainPage = finder.findRequiredViewAsType(source, R.id.empty_main_page, "field 'emptyMainPage'", RelativeLayout.class);
    target.btnDontPayOrder = finder.findRequiredViewAsType(source, R.id.btn_dont_pay_order, "field 'btnDontPayOrder'", ImageView.class);
    target.tvReturnWarning = finder.findRequiredViewAsType(source, R.id.tv_return_warning, "field 'tvReturnWarning'", TextView.class);
    target.llTopNotice = finder.findRequiredViewAsType(source, R.id.ll_top_notice, "field 'llTopNotice'", LinearLayout.class);
    target.rlUnpaidOrderView = finder.findRequiredViewAsType(source, R.id.rl_unpaid_order_view, "field 'rlUnpaidOrderView'", DraggableFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv = null;
    target.trlMain = null;
    target.emptyMainPage = null;
    target.btnDontPayOrder = null;
    target.tvReturnWarning = null;
    target.llTopNotice = null;
    target.rlUnpaidOrderView = null;

    // Dropping the activity reference stops the binding from keeping the activity alive after
    // unbinding.
    this.target = null;
  }
}
