/*
 * bind gives ButterKnife the entry point for a WorkRecordActivity by returning a new
 * WorkRecordActivity_ViewBinding, which performs every lookup and serves as the Unbinder.
 */
package com.bellavan.logistics.view.person;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkRecordActivity_ViewBinder implements ViewBinder<WorkRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, WorkRecordActivity target, Object source) {
    return new WorkRecordActivity_ViewBinding<>(target, finder, source);
  }
}
