/*
 * Dagger factory for WorkRecordPreImpl, built through create from a members injector and a
 * WorkRecordModelImpl provider.
 */
package com.bellavan.logistics.presenter.person;

import com.bellavan.logistics.model.person.WorkRecordModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkRecordPreImpl_Factory implements Factory<WorkRecordPreImpl> {
  private final MembersInjector<WorkRecordPreImpl> workRecordPreImplMembersInjector;

  private final Provider<WorkRecordModelImpl> modelProvider;

  public WorkRecordPreImpl_Factory(
      MembersInjector<WorkRecordPreImpl> workRecordPreImplMembersInjector,
      Provider<WorkRecordModelImpl> modelProvider) {
    this.workRecordPreImplMembersInjector = workRecordPreImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public WorkRecordPreImpl get() {
    // Every get() constructs a new presenter with a model taken from the provider. It then applies
    // member injection to that instance and returns it.
    return MembersInjectors.injectMembers(
        workRecordPreImplMembersInjector, new WorkRecordPreImpl(modelProvider.get()));
  }

  public static Factory<WorkRecordPreImpl> create(
      MembersInjector<WorkRecordPreImpl> workRecordPreImplMembersInjector,
      Provider<WorkRecordModelImpl> modelProvider) {
    return new WorkRecordPreImpl_Factory(workRecordPreImplMembersInjector, modelProvider);
  }
}
