/*
 * Assigns ReturnGoodsFragment's eight view fields from the inflated layout by id. Each lookup
 * fails if the view is absent or has the wrong type. The binding attaches no listeners, because
 * the fragment registers its own in findId. unbind nulls every field and then the target
 * reference; the fragment calls it from onDestroyView.
 */
package com.bellavan.logistics.view.returnof;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bellavan.logistics.R;

public class ReturnGoodsFragment_ViewBinding<T extends ReturnGoodsFragment> implements Unbinder {
  protected T target;

  public ReturnGoodsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The source is the fragment's inflated view, so these ids must exist in
    // fragment_return_goods.
    target.ivSearchFdj = finder.findRequiredViewAsType(source, R.id.iv_search_fdj, "field 'ivSearchFdj'", ImageView.class);
    target.etSearchInput = finder.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.ivClear = finder.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.llSearchEt = finder.findRequiredViewAsType(source, R.id.ll_search_et, "field 'llSearchEt'", LinearLayout.class);
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.trlRefresh = finder.findRequiredViewAsType(source, R.id.trl_refresh, "field 'trlRefresh'", TwinklingRefreshLayout.class);
    target.llEmptyView = finder.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.rlSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivSearchFdj = null;
    target.etSearchInput = null;
    target.ivClear = null;
    target.llSearchEt = null;
    target.mRecycleView = null;
    target.trlRefresh = null;
    target.llEmptyView = null;
    target.rlSearch = null;

    this.target = null;
  }
}
