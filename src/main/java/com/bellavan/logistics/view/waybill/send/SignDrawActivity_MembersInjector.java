/*
 * Sets the presenter field of a SignDrawActivity to a value taken from the supplied Provider.
 * create and the constructor only store that Provider, and each injection calls get on it again.
 */
package com.bellavan.logistics.view.waybill.send;

import com.bellavan.logistics.presenter.waybill.SignDrawPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignDrawActivity_MembersInjector implements MembersInjector<SignDrawActivity> {
  private final Provider<SignDrawPresenterImpl> presenterProvider;

  public SignDrawActivity_MembersInjector(Provider<SignDrawPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignDrawActivity> create(
      Provider<SignDrawPresenterImpl> presenterProvider) {
    return new SignDrawActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignDrawActivity instance) {
    // A null activity is rejected with a NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static form of the same assignment, without the null check.
   */
  public static void injectPresenter(
      SignDrawActivity instance, Provider<SignDrawPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
