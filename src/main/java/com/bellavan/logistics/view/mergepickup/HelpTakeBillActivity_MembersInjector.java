/*
 * Fills HelpTakeBillActivity's @Inject presenter field from a Dagger Provider. The constructor and
 * create store the provider. injectMembers rejects a null activity and then sets the field, while
 * the static injectPresenter does the same without the null check.
 */
package com.bellavan.logistics.view.mergepickup;

import com.bellavan.logistics.presenter.mergepickup.MergePickBillPreImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpTakeBillActivity_MembersInjector
    implements MembersInjector<HelpTakeBillActivity> {
  private final Provider<MergePickBillPreImpl> presenterProvider;

  public HelpTakeBillActivity_MembersInjector(Provider<MergePickBillPreImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpTakeBillActivity> create(
      Provider<MergePickBillPreImpl> presenterProvider) {
    return new HelpTakeBillActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HelpTakeBillActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call; the binding's scope decides whether the presenter is
    // shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HelpTakeBillActivity instance,
      Provider<MergePickBillPreImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
