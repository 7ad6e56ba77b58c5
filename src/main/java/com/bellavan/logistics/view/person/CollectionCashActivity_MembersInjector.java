/*
 * Fills CollectionCashActivity's presenter field from a Provider, either through an injector
 * instance or through the static injectPresenter helper.
 */
package com.bellavan.logistics.view.person;

import com.bellavan.logistics.presenter.person.CollectionCashPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionCashActivity_MembersInjector implements MembersInjector<CollectionCashActivity> {
  private final Provider<CollectionCashPreImpl> presenterProvider;

  public CollectionCashActivity_MembersInjector(Provider<CollectionCashPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectionCashActivity> create(Provider<CollectionCashPreImpl> presenterProvider) {
    return new CollectionCashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectionCashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but without the null check, so a null instance fails
   * at the field write.
   */
  public static void injectPresenter(CollectionCashActivity instance,
      Provider<CollectionCashPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
