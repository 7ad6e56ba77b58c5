/*
 * Fills NavFirstPageActivity's injected presenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity and otherwise sets mainPresenterImpl to the provider's
 * value. The static injectMainPresenterImpl makes the same assignment for a given instance,
 * without the null check.
 */
package com.bellavan.logistics.view.novicenavigation;

import com.bellavan.logistics.presenter.novicenavigation.NavMainPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavFirstPageActivity_MembersInjector implements MembersInjector<NavFirstPageActivity> {
  private final Provider<NavMainPresenterImpl> mainPresenterImplProvider;

  public NavFirstPageActivity_MembersInjector(
      Provider<NavMainPresenterImpl> mainPresenterImplProvider) {
    this.mainPresenterImplProvider = mainPresenterImplProvider;
  }

  public static MembersInjector<NavFirstPageActivity> create(
      Provider<NavMainPresenterImpl> mainPresenterImplProvider) {
    return new NavFirstPageActivity_MembersInjector(mainPresenterImplProvider);
  }

  @Override
  public void injectMembers(NavFirstPageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so the provider alone decides whether a new or shared
    // presenter is used.
    instance.mainPresenterImpl = mainPresenterImplProvider.get();
  }

  public static void injectMainPresenterImpl(NavFirstPageActivity instance,
      Provider<NavMainPresenterImpl> mainPresenterImplProvider) {
    instance.mainPresenterImpl = mainPresenterImplProvider.get();
  }
}
