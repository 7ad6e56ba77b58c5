/*
 * Fills the list activity's three bound view fields, looking up each one in source by id and
 * requiring that it exists with the given type. unbind sets those fields back to null and drops
 * the target. The two calls have to run in that order.
 */
package com.bellavan.logistics.view.returnof;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.baseutillib.widget.tablayout.XTabLayout;
import com.bellavan.logistics.R;

public class ReturnOfGoodsListActivity_ViewBinding<T extends ReturnOfGoodsListActivity> implements Unbinder {
  protected T target;

  public ReturnOfGoodsListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTab = finder.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", XTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.m_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTrl = finder.findRequiredViewAsType(source, R.id.m_trl, "field 'mTrl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once: the first unbind sets target to null, so a second call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab = null;
    target.mViewPager = null;
    target.mTrl = null;

    this.target = null;
  }
}
