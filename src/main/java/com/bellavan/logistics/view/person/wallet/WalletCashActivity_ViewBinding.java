/*
 * In its constructor, looks up the six views of WalletCashActivity by resource id and writes them
 * into the activity's fields; unbind sets those fields back to null. Each lookup is required, so a
 * missing view, or one of another type, stops the binding with an error naming the field. The
 * target reference also marks whether the binding has been used up: unbind sets it to null, so a
 * second unbind throws IllegalStateException.
 */
package com.bellavan.logistics.view.person.wallet;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class WalletCashActivity_ViewBinding<T extends WalletCashActivity> implements Unbinder {
  protected T target;

  public WalletCashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAccountNum = finder.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvCashMoney = finder.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    target.tvCashAll = finder.findRequiredViewAsType(source, R.id.tv_cash_all, "field 'tvCashAll'", TextView.class);
    target.tvCommit = finder.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etInputMoney = finder.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankName = null;
    target.tvAccountNum = null;
    target.tvCashMoney = null;
    target.tvCashAll = null;
    target.tvCommit = null;
    target.etInputMoney = null;

    this.target = null;
  }
}
