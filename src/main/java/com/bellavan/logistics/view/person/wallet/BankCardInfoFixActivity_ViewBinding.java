/*
 * Binds BankCardInfoFixActivity's annotated fields to the views in source, routes seven row and
 * button clicks to onViewClicked, and undoes both in unbind. The constructor looks up each view by
 * id and casts it to the field's type. For each clickable view it keeps the view in a private
 * field and attaches a click listener. unbind nulls every activity field, removes the seven
 * listeners and drops target, so a second unbind fails instead of touching stale views.
 */
package com.bellavan.logistics.view.person.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class BankCardInfoFixActivity_ViewBinding<T extends BankCardInfoFixActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; null marks the bindings as already released.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener after the
   * activity fields are nulled.
   */
  private View view2131296899;

  private View view2131296896;

  private View view2131296898;

  private View view2131296897;

  private View view2131296905;

  private View view2131297120;

  private View view2131297140;

  public BankCardInfoFixActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source and names the field in the
    // message, so the layout and the fields must stay in step.
    target.tvAccountName = finder.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.ivName = finder.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast; the description names both the field and onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_account_name, "field 'rlAccountName' and method 'onViewClicked'");
    target.rlAccountName = finder.castView(view, R.id.rl_account_name, "field 'rlAccountName'", RelativeLayout.class);
    view2131296899 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before doClick passes
    // the view on to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivTow = finder.findRequiredViewAsType(source, R.id.iv_tow, "field 'ivTow'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onViewClicked'");
    target.rlAccount = finder.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivThree = finder.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_account_city, "field 'rlAccountCity' and method 'onViewClicked'");
    target.rlAccountCity = finder.castView(view, R.id.rl_account_city, "field 'rlAccountCity'", RelativeLayout.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBank = finder.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.ivFour = finder.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_account_bank, "field 'rlAccountBank' and method 'onViewClicked'");
    target.rlAccountBank = finder.castView(view, R.id.rl_account_bank, "field 'rlAccountBank'", RelativeLayout.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBranchBank = finder.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'tvBranchBank'", TextView.class);
    target.ivFive = finder.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_branch_bank, "field 'rlBranchBank' and method 'onViewClicked'");
    target.rlBranchBank = finder.castView(view, R.id.rl_branch_bank, "field 'rlBranchBank'", RelativeLayout.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and commit are plain TextViews but are bound the same way as the rows.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccountName = null;
    target.ivName = null;
    target.rlAccountName = null;
    target.tvAccount = null;
    target.ivTow = null;
    target.rlAccount = null;
    target.tvCity = null;
    target.ivThree = null;
    target.rlAccountCity = null;
    target.tvBank = null;
    target.ivFour = null;
    target.rlAccountBank = null;
    target.tvBranchBank = null;
    target.ivFive = null;
    target.rlBranchBank = null;
    target.tvCancle = null;
    target.tvCommit = null;

    // Removing the listeners means the views no longer reach target through the anonymous
    // listeners, which capture it.
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;

    // Cleared last, so the check at the top stops any later unbind.
    this.target = null;
  }
}
