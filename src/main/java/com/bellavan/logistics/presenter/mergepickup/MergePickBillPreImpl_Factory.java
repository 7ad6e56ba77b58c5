/*
 * Builds MergePickBillPreImpl instances for Dagger: every get call obtains a model from
 * modelProvider, constructs a new presenter around it, and passes that presenter through the
 * members injector before returning it, so no instance is shared between calls.
 */
package com.bellavan.logistics.presenter.mergepickup;

import com.bellavan.logistics.model.mergepickup.MergePickBillModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MergePickBillPreImpl_Factory implements Factory<MergePickBillPreImpl> {
    private final MembersInjector<MergePickBillPreImpl> mergePickBillPreImplMembersInjector;

    private final Provider<MergePickBillModelImpl> modelProvider;

    public MergePickBillPreImpl_Factory(
            MembersInjector<MergePickBillPreImpl> mergePickBillPreImplMembersInjector,
            Provider<MergePickBillModelImpl> modelProvider) {
        this.mergePickBillPreImplMembersInjector = mergePickBillPreImplMembersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public MergePickBillPreImpl get() {
        return MembersInjectors.injectMembers(
                mergePickBillPreImplMembersInjector, new MergePickBillPreImpl(modelProvider.get()));
    }

    /**
     * Static entry point that stores both arguments in a new factory without building a presenter;
     * construction waits for get.
     */
    public static Factory<MergePickBillPreImpl> create(
            MembersInjector<MergePickBillPreImpl> mergePickBillPreImplMembersInjector,
            Provider<MergePickBillModelImpl> modelProvider) {
        return new MergePickBillPreImpl_Factory(mergePickBillPreImplMembersInjector, modelProvider);
    }
}
