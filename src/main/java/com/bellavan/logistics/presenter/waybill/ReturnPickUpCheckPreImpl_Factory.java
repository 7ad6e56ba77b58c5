/*
 * Dagger factory for ReturnPickUpCheckPreImpl. Each get() takes a model and an account model from
 * their providers, calls the constructor, and runs the members injector on the new object before
 * returning it. create wraps the same three dependencies into a factory.
 */
package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.person.MyAccountModelImpl;
import com.bellavan.logistics.model.waybill.ReturnPickCheckModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReturnPickUpCheckPreImpl_Factory implements Factory<ReturnPickUpCheckPreImpl> {
  /**
   * Applies any field or method injection after the constructor has run.
   */
  private final MembersInjector<ReturnPickUpCheckPreImpl>
      returnPickUpCheckPreImplMembersInjector;

  private final Provider<ReturnPickCheckModelImpl> modelProvider;

  private final Provider<MyAccountModelImpl> mMyAccountModelProvider;

  public ReturnPickUpCheckPreImpl_Factory(
      MembersInjector<ReturnPickUpCheckPreImpl> returnPickUpCheckPreImplMembersInjector,
      Provider<ReturnPickCheckModelImpl> modelProvider,
      Provider<MyAccountModelImpl> mMyAccountModelProvider) {
    this.returnPickUpCheckPreImplMembersInjector = returnPickUpCheckPreImplMembersInjector;
    this.modelProvider = modelProvider;
    this.mMyAccountModelProvider = mMyAccountModelProvider;
  }

  /**
   * A new presenter is built on every call; any reuse depends on how the component holds this
   * factory.
   */
  @Override
  public ReturnPickUpCheckPreImpl get() {
    return MembersInjectors.injectMembers(
        returnPickUpCheckPreImplMembersInjector,
        new ReturnPickUpCheckPreImpl(modelProvider.get(), mMyAccountModelProvider.get()));
  }

  public static Factory<ReturnPickUpCheckPreImpl> create(
      MembersInjector<ReturnPickUpCheckPreImpl> returnPickUpCheckPreImplMembersInjector,
      Provider<ReturnPickCheckModelImpl> modelProvider,
      Provider<MyAccountModelImpl> mMyAccountModelProvider) {
    return new ReturnPickUpCheckPreImpl_Factory(
        returnPickUpCheckPreImplMembersInjector, modelProvider, mMyAccountModelProvider);
  }
}
