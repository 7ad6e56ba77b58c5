/*
 * Sets MyAccountActivity's presenter field from a Provider of MyAccountPreImpl, through either
 * injectMembers or the static injectPresenter.
 */
package com.bellavan.logistics.view.person;

import com.bellavan.logistics.presenter.person.MyAccountPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<MyAccountPreImpl> presenterProvider;

  public MyAccountActivity_MembersInjector(Provider<MyAccountPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAccountActivity> create(Provider<MyAccountPreImpl> presenterProvider) {
    return new MyAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Skips the null check and writes presenterProvider.get() straight into the field.
   */
  public static void injectPresenter(MyAccountActivity instance,
      Provider<MyAccountPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
