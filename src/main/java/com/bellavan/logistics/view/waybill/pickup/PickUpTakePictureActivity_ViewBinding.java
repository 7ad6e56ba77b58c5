/*
 * Assigns the activity's seven @BindView fields from the layout by id and sets them to null again
 * on unbind. Each required lookup fails when its id is missing or the view has another type, so
 * the layout and the field types must match.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class PickUpTakePictureActivity_ViewBinding<T extends PickUpTakePictureActivity>
    implements Unbinder {
  protected T target;

  public PickUpTakePictureActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvUpPickUp = finder.findRequiredViewAsType(source, R.id.tv_up_pick_up, "field 'tvUpPickUp'", TextView.class);
    target.recyclePickUp = finder.findRequiredViewAsType(source, R.id.recycle_pick_up, "field 'recyclePickUp'", RecyclerView.class);
    target.tvUpGoodsImg = finder.findRequiredViewAsType(source, R.id.tv_up_goods_img, "field 'tvUpGoodsImg'", TextView.class);
    target.recycleGoods = finder.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.tvSupplierImg = finder.findRequiredViewAsType(source, R.id.tv_supplier_img, "field 'tvSupplierImg'", TextView.class);
    target.recycleSupplier = finder.findRequiredViewAsType(source, R.id.recycle_supplier, "field 'recycleSupplier'", RecyclerView.class);
    target.btnSureCommit = finder.findRequiredViewAsType(source, R.id.btn_sure_commit, "field 'btnSureCommit'", TextView.class);
  }

  /**
   * Works once only: the target reference is cleared at the end, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUpPickUp = null;
    target.recyclePickUp = null;
    target.tvUpGoodsImg = null;
    target.recycleGoods = null;
    target.tvSupplierImg = null;
    target.recycleSupplier = null;
    target.btnSureCommit = null;

    this.target = null;
  }
}
