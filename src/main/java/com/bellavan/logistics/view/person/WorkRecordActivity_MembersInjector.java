/*
 * Sets WorkRecordActivity's injected presenter field from a Provider. injectMembers and the static
 * injectPresenter each call get() once and assign the result directly to the field.
 */
package com.bellavan.logistics.view.person;

import com.bellavan.logistics.presenter.person.WorkRecordPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkRecordActivity_MembersInjector implements MembersInjector<WorkRecordActivity> {
  private final Provider<WorkRecordPreImpl> presenterProvider;

  public WorkRecordActivity_MembersInjector(Provider<WorkRecordPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkRecordActivity> create(
      Provider<WorkRecordPreImpl> presenterProvider) {
    return new WorkRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkRecordActivity instance) {
    // A null target is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but without the null check.
   */
  public static void injectPresenter(
      WorkRecordActivity instance, Provider<WorkRecordPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
