/*
 * Looks up four required views of a LaunchAReturnActivity in the given source and stores them in
 * the activity's fields. unbind clears those fields again, and it may run only once per binding
 * object.
 */
package com.bellavan.logistics.view.waybill.send;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class LaunchAReturnActivity_ViewBinding<T extends LaunchAReturnActivity> implements Unbinder {
  protected T target;

  public LaunchAReturnActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view has
    // another class. The quoted field name only feeds that error message.
    target.recycleView = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.llCenterText = finder.findRequiredViewAsType(source, R.id.ll_center_text, "field 'llCenterText'", LinearLayout.class);
    target.rlNotice = finder.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.btnSureCommit = finder.findRequiredViewAsType(source, R.id.btn_sure_commit, "field 'btnSureCommit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a finished unbind, so a second call fails here rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.llCenterText = null;
    target.rlNotice = null;
    target.btnSureCommit = null;

    this.target = null;
  }
}
