/*
 * Fills the activity's five view fields from its layout and clears them all again in unbind. The
 * returned Unbinder holds the target only until unbind runs.
 */
package com.bellavan.logistics.view.returnof;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class SelfBuyGoodsActivity_ViewBinding<T extends SelfBuyGoodsActivity> implements Unbinder {
  protected T target;

  public SelfBuyGoodsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has a different type; viewLine needs only
    // the id, since it is typed as a plain View.
    target.tvSelfNotice = finder.findRequiredViewAsType(source, R.id.tv_self_notice, "field 'tvSelfNotice'", TextView.class);
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.mRecycleView = finder.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.btnSureBuy = finder.findRequiredViewAsType(source, R.id.btn_sure_buy, "field 'btnSureBuy'", Button.class);
    target.tvBuyCash = finder.findRequiredViewAsType(source, R.id.tv_buy_cash, "field 'tvBuyCash'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSelfNotice = null;
    target.viewLine = null;
    target.mRecycleView = null;
    target.btnSureBuy = null;
    target.tvBuyCash = null;

    this.target = null;
  }
}
