/*
 * Looks up the four required views of NavSendTakePictureActivity by id and assigns them to its
 * fields; unbind sets those fields and the stored target back to null.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class NavSendTakePictureActivity_ViewBinding<T extends NavSendTakePictureActivity> implements Unbinder {
  /**
   * Null after unbind, which is why a second unbind throws IllegalStateException.
   */
  protected T target;

  public NavSendTakePictureActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids fails while binding instead
    // of leaving a null field.
    target.tvLookImg = finder.findRequiredViewAsType(source, R.id.tv_look_img, "field 'tvLookImg'", TextView.class);
    target.recyclePhoto = finder.findRequiredViewAsType(source, R.id.recycle_photo, "field 'recyclePhoto'", RecyclerView.class);
    target.btnFinishSign = finder.findRequiredViewAsType(source, R.id.btn_finish_sign, "field 'btnFinishSign'", TextView.class);
    target.rl_root = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLookImg = null;
    target.recyclePhoto = null;
    target.btnFinishSign = null;
    target.rl_root = null;

    this.target = null;
  }
}
