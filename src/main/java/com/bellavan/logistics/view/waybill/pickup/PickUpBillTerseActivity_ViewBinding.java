/*
 * Fills each @BindView field of the activity by id through the Finder, which fails when a view is
 * missing or has the wrong type. unbind clears the same fields and drops the target reference.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class PickUpBillTerseActivity_ViewBinding<T extends PickUpBillTerseActivity> implements Unbinder {
  protected T target;

  public PickUpBillTerseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, and the quoted field name appears in the error when the layout
    // lacks the id or the view's type does not match.
    target.llTable = finder.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.btnSureCommit = finder.findRequiredViewAsType(source, R.id.btn_sure_commit, "field 'btnSureCommit'", Button.class);
    target.tvTransNo = finder.findRequiredViewAsType(source, R.id.tv_trans_no, "field 'tvTransNo'", TextView.class);
    target.tvSupplierName = finder.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvGoodsNum = finder.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvDriverName = finder.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverText = finder.findRequiredViewAsType(source, R.id.tv_driver_text, "field 'tvDriverText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbinding happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTable = null;
    target.btnSureCommit = null;
    target.tvTransNo = null;
    target.tvSupplierName = null;
    target.tvGoodsNum = null;
    target.tvDriverName = null;
    target.tvDriverText = null;

    // Clearing the target reference is what makes a later unbind call fail instead of clearing the
    // fields again.
    this.target = null;
  }
}
