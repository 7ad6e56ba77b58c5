/*
 * Binds NavFirstPageActivity's five view fields by resource id when constructed and clears them
 * again in unbind. The constructor fills each field through findRequiredViewAsType, which fails if
 * a view is absent or has the wrong type. The description string passed with each lookup names the
 * field in that error.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bellavan.logistics.R;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class NavFirstPageActivity_ViewBinding<T extends NavFirstPageActivity> implements Unbinder {
  protected T target;

  public NavFirstPageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rlv = finder.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.trlMain = finder.findRequiredViewAsType(source, R.id.trl_main, "field 'trlMain'", TwinklingRefreshLayout.class);
    target.emptyMainPage = finder.findRequiredViewAsType(source, R.id.empty_main_page, "field 'emptyMainPage'", RelativeLayout.class);
    target.btnDontPayOrder = finder.findRequiredViewAsType(source, R.id.btn_dont_pay_order, "field 'btnDontPayOrder'", Button.class);
    target.rlUnpaidOrderView = finder.findRequiredViewAsType(source, R.id.rl_unpaid_order_view, "field 'rlUnpaidOrderView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv = null;
    target.trlMain = null;
    target.emptyMainPage = null;
    target.btnDontPayOrder = null;
    target.rlUnpaidOrderView = null;

    this.target = null;
  }
}
