/*
 * Binds SendTakePictureActivity's four views to its fields by looking up required ids in the
 * source, and clears them again on unbind. No click listeners are set here; the activity attaches
 * its own. unbind nulls each field and the target, so a second call throws IllegalStateException.
 */
package com.bellavan.logistics.view.waybill.send;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class SendTakePictureActivity_ViewBinding<T extends SendTakePictureActivity> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  public SendTakePictureActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLookImg = finder.findRequiredViewAsType(source, R.id.tv_look_img, "field 'tvLookImg'", TextView.class);
    target.recyclePhoto = finder.findRequiredViewAsType(source, R.id.recycle_photo, "field 'recyclePhoto'", RecyclerView.class);
    target.btnFinishSign = finder.findRequiredViewAsType(source, R.id.btn_finish_sign, "field 'btnFinishSign'", TextView.class);
    target.rl_root = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLookImg = null;
    target.recyclePhoto = null;
    target.btnFinishSign = null;
    target.rl_root = null;

    this.target = null;
  }
}
