/*
 * Supplies NavArrivedSendActivity's injected presenter. The constructor or create stores a
 * Provider, and injectMembers takes a presenter from it and writes it into the activity's
 * package-visible field.
 */
package com.bellavan.logistics.view.novicenavigation;

import com.bellavan.logistics.presenter.novicenavigation.NavArrivedSendPresentImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavArrivedSendActivity_MembersInjector implements MembersInjector<NavArrivedSendActivity> {
  private final Provider<NavArrivedSendPresentImpl> presenterProvider;

  public NavArrivedSendActivity_MembersInjector(Provider<NavArrivedSendPresentImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavArrivedSendActivity> create(
      Provider<NavArrivedSendPresentImpl> presenterProvider) {
    return new NavArrivedSendActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavArrivedSendActivity instance) {
    if (instance == null) {
      // Rejects a null activity up front with NullPointerException rather than failing at the
      // field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that injects one instance from a given Provider without building an injector and
   * without the null check.
   */
  public static void injectPresenter(
      NavArrivedSendActivity instance, Provider<NavArrivedSendPresentImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
