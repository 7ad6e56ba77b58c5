/*
 * Looks up the activity's list, empty-state layout and top notice views by resource id and stores
 * them on its fields, then clears those fields again on unbind.
 */
package com.bellavan.logistics.view.returnof;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class ReturnGoodsRecordActivity_ViewBinding<T extends ReturnGoodsRecordActivity> implements Unbinder {
  protected T target;

  public ReturnGoodsRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup casts the found view to the given class, and the quoted field name
    // labels the failure if the id is absent from the layout.
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.llEmptyView = finder.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.tvTopNotice = finder.findRequiredViewAsType(source, R.id.tv_top_notice, "field 'tvTopNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.llEmptyView = null;
    target.tvTopNotice = null;

    this.target = null;
  }
}
