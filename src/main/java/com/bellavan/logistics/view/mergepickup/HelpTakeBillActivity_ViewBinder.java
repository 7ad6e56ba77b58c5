/*
 * Lets ButterKnife bind a HelpTakeBillActivity by returning a HelpTakeBillActivity_ViewBinding
 * that finds its views in source through the given Finder.
 */
package com.bellavan.logistics.view.mergepickup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpTakeBillActivity_ViewBinder implements ViewBinder<HelpTakeBillActivity> {
  @Override
  public Unbinder bind(Finder finder, HelpTakeBillActivity target, Object source) {
    return new HelpTakeBillActivity_ViewBinding<>(target, finder, source);
  }
}
