/*
 * Sets the presenter field of a ReturnTakePictureActivity from a Provider. The instance method
 * checks for null first; the static method sets the field directly.
 */
package com.bellavan.logistics.view.returnof;

import com.bellavan.logistics.presenter.returngoods.ReturnPicturePreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnTakePictureActivity_MembersInjector implements MembersInjector<ReturnTakePictureActivity> {
  private final Provider<ReturnPicturePreImpl> presenterProvider;

  public ReturnTakePictureActivity_MembersInjector(Provider<ReturnPicturePreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReturnTakePictureActivity> create(Provider<ReturnPicturePreImpl> presenterProvider) {
      return new ReturnTakePictureActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReturnTakePictureActivity instance) {
    // A null target fails here with an explicit message, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so the provider's scope decides whether
    // activities share a presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on the instance.
   */
  public static void injectPresenter(ReturnTakePictureActivity instance, Provider<ReturnPicturePreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
