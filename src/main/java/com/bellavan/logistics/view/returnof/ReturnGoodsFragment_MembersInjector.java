/*
 * Dagger members injector that fills ReturnGoodsFragment.presenter from a Provider. injectMembers
 * rejects a null fragment with NullPointerException and calls the provider's get on each
 * injection. The static injectPresenter makes the same assignment without the null check. Whether
 * get returns a new presenter or a shared one depends on the binding's scope.
 */
package com.bellavan.logistics.view.returnof;

import com.bellavan.logistics.presenter.returngoods.ReturnGoodsListPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnGoodsFragment_MembersInjector
    implements MembersInjector<ReturnGoodsFragment> {
  private final Provider<ReturnGoodsListPreImpl> presenterProvider;

  public ReturnGoodsFragment_MembersInjector(
      Provider<ReturnGoodsListPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReturnGoodsFragment> create(
      Provider<ReturnGoodsListPreImpl> presenterProvider) {
    return new ReturnGoodsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReturnGoodsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ReturnGoodsFragment instance,
      Provider<ReturnGoodsListPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
