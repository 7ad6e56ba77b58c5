/*
 * Looks up the four views of DiverListActivity by id and stores them in its package-visible
 * fields. unbind nulls those fields and drops the target, so the activity's views are no longer
 * referenced.
 */
package com.bellavan.logistics.view.mergepickup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bellavan.logistics.R;

public class DiverListActivity_ViewBinding<T extends DiverListActivity> implements Unbinder {
  protected T target;

  public DiverListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name is used in that error message.
    target.tvDiverName = finder.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvDiverName'", TextView.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.llEmptyView = finder.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.trlDiverList = finder.findRequiredViewAsType(source, R.id.trl_supplier_list, "field 'trlDiverList'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDiverName = null;
    target.mRecycleView = null;
    target.llEmptyView = null;
    target.trlDiverList = null;

    this.target = null;
  }
}
