/*
 * Looks up each view LoginActivity declares with @BindView, casts it to the field's type and
 * assigns it. It routes the three @OnClick views to target.onViewClicked through debouncing
 * listeners. The clickable views are kept in fields so that unbind can detach their listeners and
 * null every reference. unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.bellavan.logistics.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputEditText;
import com.bellavan.logistics.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View clearPhoneClickView;

  private View clearCheckNumClickView;

  private View loginClickView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View clearPhoneView;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    clearPhoneView = finder.findRequiredView(source, R.id.iv_login_clear_phone, "field 'ivLoginClearPhone' and method 'onViewClicked'");
    target.ivLoginClearPhone = finder.castView(clearPhoneView, R.id.iv_login_clear_phone, "field 'ivLoginClearPhone'", ImageView.class);
    clearPhoneClickView = clearPhoneView;
    // The debouncing listener ignores clicks until the main thread re-enables it, so a quick
    // double tap triggers onViewClicked once.
    clearPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No click handler is needed here, so the lookup and the cast are done in one call.
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);

    View clearCheckNumView;
    clearCheckNumView = finder.findRequiredView(source, R.id.iv_login_clear_check_num, "field 'ivLoginClearCheckNum' and method 'onViewClicked'");
    target.ivLoginClearCheckNum = finder.castView(clearCheckNumView, R.id.iv_login_clear_check_num, "field 'ivLoginClearCheckNum'", ImageView.class);
    clearCheckNumClickView = clearCheckNumView;
    clearCheckNumView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCheckNum = finder.findRequiredViewAsType(source, R.id.et_check_num, "field 'etCheckNum'", TextInputEditText.class);
    target.tvCheckNum = finder.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);

    View loginView;
    loginView = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(loginView, R.id.btn_login, "field 'btnLogin'", TextView.class);
    loginClickView = loginView;
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the check and the clearing work on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLoginClearPhone = null;
    target.etPhone = null;
    target.ivLoginClearCheckNum = null;
    target.etCheckNum = null;
    target.tvCheckNum = null;
    target.btnLogin = null;
    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that still point at the activity.
    clearPhoneClickView.setOnClickListener(null);
    clearPhoneClickView = null;
    clearCheckNumClickView.setOnClickListener(null);
    clearCheckNumClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    this.target = null;
  }
}
