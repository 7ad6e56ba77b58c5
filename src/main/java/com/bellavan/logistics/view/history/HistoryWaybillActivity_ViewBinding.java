/*
 * Fills HistoryWaybillActivity's three @BindView fields with the list, the refresh layout and the
 * empty-page text found in source, and nulls them on unbind. findRequiredViewAsType fails if any
 * id is missing or has the wrong view type, and it names the field in the message.
 */
package com.bellavan.logistics.view.history;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bellavan.logistics.R;

public class HistoryWaybillActivity_ViewBinding<T extends HistoryWaybillActivity> implements Unbinder {
  protected T target;

  public HistoryWaybillActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recycleViewHis = finder.findRequiredViewAsType(source, R.id.recycle_view_his, "field 'recycleViewHis'", RecyclerView.class);
    target.trlHistoryWaybill = finder.findRequiredViewAsType(source, R.id.trl_history_waybill, "field 'trlHistoryWaybill'", TwinklingRefreshLayout.class);
    target.tvEmptyPageText = finder.findRequiredViewAsType(source, R.id.tv_empty_page_text, "field 'tvEmptyPageText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleViewHis = null;
    target.trlHistoryWaybill = null;
    target.tvEmptyPageText = null;

    this.target = null;
  }
}
