/*
 * Builds CollectionCashPreImpl for Dagger. get constructs the presenter with a model from the
 * provider, then runs the members injector on it before handing it out. Each get call creates a
 * new presenter.
 */
package com.bellavan.logistics.presenter.person;

import com.bellavan.logistics.model.person.CollectionCashModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionCashPreImpl_Factory implements Factory<CollectionCashPreImpl> {
    /**
     * Fills injected members on each new presenter once the constructor has returned.
     */
    private final MembersInjector<CollectionCashPreImpl> collectionCashPreImplMembersInjector;

    private final Provider<CollectionCashModelImpl> modelProvider;

    public CollectionCashPreImpl_Factory(
            MembersInjector<CollectionCashPreImpl> collectionCashPreImplMembersInjector,
            Provider<CollectionCashModelImpl> modelProvider) {
        this.collectionCashPreImplMembersInjector = collectionCashPreImplMembersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public CollectionCashPreImpl get() {
        return MembersInjectors.injectMembers(
                collectionCashPreImplMembersInjector, new CollectionCashPreImpl(modelProvider.get()));
    }

    /**
     * Static helper that returns a new factory wrapping the injector and the provider.
     */
    public static Factory<CollectionCashPreImpl> create(
            MembersInjector<CollectionCashPreImpl> collectionCashPreImplMembersInjector,
            Provider<CollectionCashModelImpl> modelProvider) {
        return new CollectionCashPreImpl_Factory(collectionCashPreImplMembersInjector, modelProvider);
    }
}
