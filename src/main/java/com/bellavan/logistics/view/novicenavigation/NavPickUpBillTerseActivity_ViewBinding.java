/*
 * Binds the four text views, the table layout and the commit button of the pickup bill screen by
 * id when constructed, and nulls those fields on unbind.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class NavPickUpBillTerseActivity_ViewBinding<T extends NavPickUpBillTerseActivity> implements Unbinder {
  protected T target;

  public NavPickUpBillTerseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view has another type, so the layout
    // set before binding must contain all six views.
    target.tvTranNumber = finder.findRequiredViewAsType(source, R.id.tv_tran_number, "field 'tvTranNumber'", TextView.class);
    target.tvSupplier = finder.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvShouldAmount = finder.findRequiredViewAsType(source, R.id.tv_should_amount, "field 'tvShouldAmount'", TextView.class);
    target.tvLastAmount = finder.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'tvLastAmount'", TextView.class);
    target.llTable = finder.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.btnSureCommit = finder.findRequiredViewAsType(source, R.id.btn_sure_commit, "field 'btnSureCommit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTranNumber = null;
    target.tvSupplier = null;
    target.tvShouldAmount = null;
    target.tvLastAmount = null;
    target.llTable = null;
    target.btnSureCommit = null;

    this.target = null;
  }
}
