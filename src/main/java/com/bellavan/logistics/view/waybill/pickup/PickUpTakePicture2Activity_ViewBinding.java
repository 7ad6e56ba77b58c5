/*
 * Fills the activity's two bound view fields by id in the constructor and clears them again in
 * unbind.
 */
package com.bellavan.logistics.view.waybill.pickup;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class PickUpTakePicture2Activity_ViewBinding<T extends PickUpTakePicture2Activity> implements Unbinder {
  protected T target;

  public PickUpTakePicture2Activity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class; the quoted field name is used in that error.
    target.ivAddOrderSheetPic = finder.findRequiredViewAsType(source, R.id.iv_add_order_sheet_pic, "field 'ivAddOrderSheetPic'", ImageView.class);
    target.llAddOrderSheetPic = finder.findRequiredViewAsType(source, R.id.ll_add_order_sheet_pic, "field 'llAddOrderSheetPic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAddOrderSheetPic = null;
    target.llAddOrderSheetPic = null;

    this.target = null;
  }
}
