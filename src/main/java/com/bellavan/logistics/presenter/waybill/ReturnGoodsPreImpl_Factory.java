package com.bellavan.logistics.presenter.waybill;

import com.bellavan.logistics.model.waybill.ReturnGoodsModelImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for ReturnGoodsPreImpl. get() passes a ReturnGoodsModelImpl from the provider to
 * the presenter's constructor, then applies members injection before returning it.
 */
public final class ReturnGoodsPreImpl_Factory implements Factory<ReturnGoodsPreImpl> {
  private final MembersInjector<ReturnGoodsPreImpl> returnGoodsPreImplMembersInjector;

  private final Provider<ReturnGoodsModelImpl> modelProvider;

  public ReturnGoodsPreImpl_Factory(
      MembersInjector<ReturnGoodsPreImpl> returnGoodsPreImplMembersInjector,
      Provider<ReturnGoodsModelImpl> modelProvider) {
    this.returnGoodsPreImplMembersInjector = returnGoodsPreImplMembersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReturnGoodsPreImpl get() {
    // Every call creates a separate presenter and model, and field injection happens only after
    // construction.
    return MembersInjectors.injectMembers(
        returnGoodsPreImplMembersInjector, new ReturnGoodsPreImpl(modelProvider.get()));
  }

  /**
   * Static creation method with the same effect as the constructor called with these two
   * arguments.
   */
  public static Factory<ReturnGoodsPreImpl> create(
      MembersInjector<ReturnGoodsPreImpl> returnGoodsPreImplMembersInjector,
      Provider<ReturnGoodsModelImpl> modelProvider) {
    return new ReturnGoodsPreImpl_Factory(returnGoodsPreImplMembersInjector, modelProvider);
  }
}
