/*
 * Dagger members injector that fills the activity's presenter field from a provider. injectMembers
 * throws NullPointerException for a null activity. The static injectPresenter makes the same
 * assignment without that check.
 */
package com.bellavan.logistics.view.novicenavigation;

import com.bellavan.logistics.presenter.novicenavigation.NavReturnGoodsPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavLaunchAReturnActivity_MembersInjector implements MembersInjector<NavLaunchAReturnActivity> {
  private final Provider<NavReturnGoodsPreImpl> presenterProvider;

  public NavLaunchAReturnActivity_MembersInjector(Provider<NavReturnGoodsPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavLaunchAReturnActivity> create(
      Provider<NavReturnGoodsPreImpl> presenterProvider) {
    return new NavLaunchAReturnActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavLaunchAReturnActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether activities share one presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NavLaunchAReturnActivity instance,
      Provider<NavReturnGoodsPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
