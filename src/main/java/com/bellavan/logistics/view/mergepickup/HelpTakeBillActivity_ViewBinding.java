/*
 * Finds the bill screen's eight views by id, stores them in HelpTakeBillActivity's package-visible
 * fields, and connects the commit button's clicks to onViewClicked. unbind reverses this: it nulls
 * every field, removes the button's listener and drops the target, after which a second unbind
 * throws.
 */
package com.bellavan.logistics.view.mergepickup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class HelpTakeBillActivity_ViewBinding<T extends HelpTakeBillActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target's field so unbind can still reach the button after target.btnSureCommit
   * has been set to null.
   */
  private View btnSureCommitView;

  public HelpTakeBillActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.llTable = finder.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    View view;
    // Fetched as a plain View and cast on the next line, so that this same view can also receive
    // the click listener below.
    view = finder.findRequiredView(source, R.id.btn_sure_commit, "field 'btnSureCommit' and method 'onViewClicked'");
    target.btnSureCommit = finder.castView(view, R.id.btn_sure_commit, "field 'btnSureCommit'", Button.class);
    btnSureCommitView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a fast double tap calls onViewClicked and opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTransNo = finder.findRequiredViewAsType(source, R.id.tv_trans_no, "field 'tvTransNo'", TextView.class);
    target.tvSupplierName = finder.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvDriverName = finder.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverText = finder.findRequiredViewAsType(source, R.id.tv_driver_text, "field 'tvDriverText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTable = null;
    target.scrollView = null;
    target.btnSureCommit = null;
    target.tvTransNo = null;
    target.tvSupplierName = null;
    target.tvGoodsNum = null;
    target.tvDriverName = null;
    target.tvDriverText = null;

    // Removing the listener breaks the button's reference to the activity through the anonymous
    // listener, which captured target.
    btnSureCommitView.setOnClickListener(null);
    btnSureCommitView = null;

    this.target = null;
  }
}
