/*
 * Supplies ReturnGoodsRecordActivity with its presenter through Dagger. The injector keeps a
 * Provider of ReturnRecordPreImpl and writes one value from it into the activity's presenter field
 * on each injection.
 */
package com.bellavan.logistics.view.returnof;

import com.bellavan.logistics.presenter.returngoods.ReturnRecordPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnGoodsRecordActivity_MembersInjector implements MembersInjector<ReturnGoodsRecordActivity> {
  private final Provider<ReturnRecordPreImpl> presenterProvider;

  public ReturnGoodsRecordActivity_MembersInjector(Provider<ReturnRecordPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReturnGoodsRecordActivity> create(
      Provider<ReturnRecordPreImpl> presenterProvider) {
    return new ReturnGoodsRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReturnGoodsRecordActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, but without checking instance for null.
   */
  public static void injectPresenter(ReturnGoodsRecordActivity instance,
      Provider<ReturnRecordPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
