/*
 * Fills the activity's four view fields from its layout and clears them when unbound. The returned
 * Unbinder keeps the target only until unbind runs.
 */
package com.bellavan.logistics.view.returnof;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class ReturnTakePictureActivity_ViewBinding<T extends ReturnTakePictureActivity> implements Unbinder {
  protected T target;

  public ReturnTakePictureActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type, so layout changes must keep these ids and types.
    target.tvLookImg = finder.findRequiredViewAsType(source, R.id.tv_look_img, "field 'tvLookImg'", TextView.class);
    target.recyclePhoto = finder.findRequiredViewAsType(source, R.id.recycle_photo, "field 'recyclePhoto'", RecyclerView.class);
    target.btnFinishSign = finder.findRequiredViewAsType(source, R.id.btn_finish_sign, "field 'btnFinishSign'", TextView.class);
    target.rl_root = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls out target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLookImg = null;
    target.recyclePhoto = null;
    target.btnFinishSign = null;
    target.rl_root = null;

    this.target = null;
  }
}
