/*
 * ButterKnife binding for WebActivity: the constructor finds the bridge web view and the progress
 * bar and stores them in the activity's fields. unbind releases both and then the target, and
 * throws IllegalStateException if called again.
 */
package com.bellavan.logistics.view.web;

import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.logistics.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  public WebActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views must be in activity_web; a missing id or another view type throws here.
    target.webView = finder.findRequiredViewAsType(source, R.id.web, "field 'webView'", BridgeWebView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling both fields drops the activity's references to these views once it is unbound.
    target.webView = null;
    target.progressBar = null;

    this.target = null;
  }
}
