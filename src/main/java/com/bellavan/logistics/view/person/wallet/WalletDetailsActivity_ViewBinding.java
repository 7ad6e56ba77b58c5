/*
 * Its constructor finds the refresh layout, the RecyclerView and the empty view of
 * WalletDetailsActivity by id and stores them in the activity's fields, failing with the field's
 * name if any one is missing or of another type. unbind sets those fields to null and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.bellavan.logistics.view.person.wallet;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bellavan.logistics.R;

public class WalletDetailsActivity_ViewBinding<T extends WalletDetailsActivity> implements Unbinder {
  protected T target;

  public WalletDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tklFefresh = finder.findRequiredViewAsType(source, R.id.tkl_refresh, "field 'tklFefresh'", TwinklingRefreshLayout.class);
    target.rlWalletHistory = finder.findRequiredViewAsType(source, R.id.rl_wallet_history, "field 'rlWalletHistory'", RecyclerView.class);
    target.llEmptyView = finder.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tklFefresh = null;
    target.rlWalletHistory = null;
    target.llEmptyView = null;

    this.target = null;
  }
}
