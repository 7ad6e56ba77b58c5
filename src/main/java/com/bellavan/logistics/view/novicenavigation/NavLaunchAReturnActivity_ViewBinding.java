/*
 * Binds the recycler view, centre text layout, notice layout and commit button of the activity to
 * its fields by id, and nulls those fields again on unbind.
 */
package com.bellavan.logistics.view.novicenavigation;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class NavLaunchAReturnActivity_ViewBinding<T extends NavLaunchAReturnActivity> implements Unbinder {
  protected T target;

  public NavLaunchAReturnActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has another type, so the layout
    // set before binding must contain all four views.
    target.recycleView = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.llCenterText = finder.findRequiredViewAsType(source, R.id.ll_center_text, "field 'llCenterText'", LinearLayout.class);
    target.rlNotice = finder.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.btnSureCommit = finder.findRequiredViewAsType(source, R.id.btn_sure_commit, "field 'btnSureCommit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.llCenterText = null;
    target.rlNotice = null;
    target.btnSureCommit = null;

    this.target = null;
  }
}
