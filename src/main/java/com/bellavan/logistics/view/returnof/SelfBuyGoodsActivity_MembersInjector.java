/*
 * Sets the presenter field of a SelfBuyGoodsActivity from a Provider. The instance method checks
 * for null first; the static method sets the field directly.
 */
package com.bellavan.logistics.view.returnof;

import com.bellavan.logistics.presenter.returngoods.SelfBuyPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfBuyGoodsActivity_MembersInjector implements MembersInjector<SelfBuyGoodsActivity> {
  private final Provider<SelfBuyPreImpl> presenterProvider;

  public SelfBuyGoodsActivity_MembersInjector(Provider<SelfBuyPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelfBuyGoodsActivity> create(Provider<SelfBuyPreImpl> presenterProvider) {
      return new SelfBuyGoodsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelfBuyGoodsActivity instance) {
    // A null target fails here, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new value from the provider.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the field without the null check done in injectMembers.
   */
  public static void injectPresenter(SelfBuyGoodsActivity instance, Provider<SelfBuyPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
