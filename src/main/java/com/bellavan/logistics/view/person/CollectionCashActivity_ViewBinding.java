/*
 * Looks up the five views of CollectionCashActivity in the source and assigns them to its fields;
 * unbind later nulls those same fields and the stored target.
 */
package com.bellavan.logistics.view.person;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bellavan.logistics.R;

public class CollectionCashActivity_ViewBinding<T extends CollectionCashActivity> implements Unbinder {
  protected T target;

  public CollectionCashActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor fail,
    // so the layout must contain all five views.
    target.rlv = finder.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.trlCollectionCash = finder.findRequiredViewAsType(source, R.id.trl_collection_cash, "field 'trlCollectionCash'", TwinklingRefreshLayout.class);
    target.tvEmptyPageText = finder.findRequiredViewAsType(source, R.id.tv_empty_page_text, "field 'tvEmptyPageText'", TextView.class);
    target.tvTotalCash = finder.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tvTotalCash'", TextView.class);
    target.llEmptyView = finder.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so the activity must not
    // use them after this.
    target.rlv = null;
    target.trlCollectionCash = null;
    target.tvEmptyPageText = null;
    target.tvTotalCash = null;
    target.llEmptyView = null;

    this.target = null;
  }
}
