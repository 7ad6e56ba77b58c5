/*
 * Looks up the six annotated views of an ArrivedBtypeCheckActivity in the given source and assigns
 * them to its fields. It clears those fields again on unbind.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class ArrivedBtypeCheckActivity_ViewBinding<T extends ArrivedBtypeCheckActivity> implements Unbinder {
  protected T target;

  public ArrivedBtypeCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails when the id is absent or the view has
    // another class, and the quoted field name goes into that error.
    target.rv_type = finder.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.cb_type_name = finder.findRequiredViewAsType(source, R.id.cb_type_name, "field 'cb_type_name'", CheckBox.class);
    target.tv_total_num = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_pickup_total_num = finder.findRequiredViewAsType(source, R.id.tv_pickup_total_num, "field 'tv_pickup_total_num'", TextView.class);
    target.rv_goods_info = finder.findRequiredViewAsType(source, R.id.rv_goods_info, "field 'rv_goods_info'", RecyclerView.class);
    target.tv_check_finish = finder.findRequiredViewAsType(source, R.id.tv_check_finish, "field 'tv_check_finish'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_type = null;
    target.cb_type_name = null;
    target.tv_total_num = null;
    target.tv_pickup_total_num = null;
    target.rv_goods_info = null;
    target.tv_check_finish = null;

    // Dropping the reference to the activity completes the unbind and makes any later call fail at
    // the check above.
    this.target = null;
  }
}
