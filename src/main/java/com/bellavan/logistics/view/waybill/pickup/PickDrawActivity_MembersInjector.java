/*
 * Dagger members injector for PickDrawActivity that assigns its presenter field from the Provider
 * given to the constructor or to create.
 */
package com.bellavan.logistics.view.waybill.pickup;

import com.bellavan.logistics.presenter.returngoods.ReturnPicturePreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickDrawActivity_MembersInjector implements MembersInjector<PickDrawActivity> {
  private final Provider<ReturnPicturePreImpl> presenterProvider;

  public PickDrawActivity_MembersInjector(Provider<ReturnPicturePreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickDrawActivity> create(
      Provider<ReturnPicturePreImpl> presenterProvider) {
    return new PickDrawActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PickDrawActivity instance) {
    // A null activity is rejected with NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers but without the null check, so a null instance
   * fails at the field write.
   */
  public static void injectPresenter(PickDrawActivity instance,
      Provider<ReturnPicturePreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
