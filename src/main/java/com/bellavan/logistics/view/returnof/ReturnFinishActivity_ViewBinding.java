/*
 * Connects ReturnFinishActivity's view fields to the views with matching ids. Clicks on the wait
 * and continue buttons go to onViewClicked through debouncing listeners. The constructor does
 * every lookup and fails if a required view is missing or has the wrong type. unbind undoes this
 * by nulling the target's fields and detaching both listeners, and it may run only once.
 */
package com.bellavan.logistics.view.returnof;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;

public class ReturnFinishActivity_ViewBinding<T extends ReturnFinishActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are kept here so unbind can still detach their listeners after the target's
   * fields have been nulled.
   */
  private View btnWaitForView;

  private View btnContinueReturnView;

  public ReturnFinishActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_wait_for, "field 'btnWaitFor' and method 'onViewClicked'");
    target.btnWaitFor = finder.castView(view, R.id.btn_wait_for, "field 'btnWaitFor'", Button.class);
    btnWaitForView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_continue_return, "field 'btnContinueReturn' and method 'onViewClicked'");
    target.btnContinueReturn = finder.castView(view, R.id.btn_continue_return, "field 'btnContinueReturn'", Button.class);
    btnContinueReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener from the binding; the activity sets btnNext's listener
    // itself.
    target.llBottomContinue = finder.findRequiredViewAsType(source, R.id.ll_bottom_continue, "field 'llBottomContinue'", LinearLayout.class);
    target.btnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.btnWaitFor = null;
    target.btnContinueReturn = null;
    target.llBottomContinue = null;
    target.btnNext = null;

    btnWaitForView.setOnClickListener(null);
    btnWaitForView = null;
    btnContinueReturnView.setOnClickListener(null);
    btnContinueReturnView = null;

    this.target = null;
  }
}
