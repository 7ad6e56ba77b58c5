/*
 * Wires the fragment-level dependency graph. A Builder collects a FragmentModule and an
 * ApplicationComponent, both required, and build() hands them to the constructor, which runs
 * initialize once to create every provider and members injector. The activity Context and Activity
 * come from the fragment module through DoubleCheck providers, so this component computes each
 * once and reuses it. The application Context is fetched from the application component on every
 * call. The presenter providers are not wrapped in DoubleCheck, so this component does not cache
 * presenters.
 */
package com.bellavan.logistics.di.component;

import android.app.Activity;
import android.content.Context;

import com.bellavan.logistics.di.module.FragmentModule;
import com.bellavan.logistics.di.module.FragmentModule_ProvideActivityContextFactory;
import com.bellavan.logistics.di.module.FragmentModule_ProvideActivityFactory;
import com.bellavan.logistics.model.returngoods.ReturnGoodsModelImpl_Factory;
import com.bellavan.logistics.model.waybill.ArrivedPickupModelImpl_Factory;
import com.bellavan.logistics.presenter.returngoods.ReturnGoodsListPreImpl;
import com.bellavan.logistics.presenter.returngoods.ReturnGoodsListPreImpl_Factory;
import com.bellavan.logistics.presenter.waybill.PickUpListPreImpl;
import com.bellavan.logistics.presenter.waybill.PickUpListPreImpl_Factory;
import com.bellavan.logistics.view.novicenavigation.NavPickUpListFragment;
import com.bellavan.logistics.view.novicenavigation.NavPickUpListFragment_MembersInjector;
import com.bellavan.logistics.view.returnof.ReturnGoodsFragment;
import com.bellavan.logistics.view.returnof.ReturnGoodsFragment_MembersInjector;
import com.bellavan.logistics.view.waybill.fragment.LookImgFragment;
import com.bellavan.logistics.view.waybill.fragment.PickUpListFragment;
import com.bellavan.logistics.view.waybill.fragment.PickUpListFragment_MembersInjector;
import com.bellavan.logistics.view.waybill.fragment.PickupUploadImgFragment;
import com.bellavan.logistics.view.waybill.fragment.SendBillListFragment;
import com.bellavan.logistics.view.waybill.fragment.SendBillListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Memoized by DoubleCheck: the first value returned by the module is kept for the life of this
   * component.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Delegates to the application component on each get(), with no caching here.
   */
  private Provider<Context> getApplicationContextProvider;

  private Provider<Activity> provideActivityProvider;

  /**
   * Shared by the pick-up list, send-bill list and navigation pick-up fragment injectors, so all
   * three receive the same presenter type.
   */
  private Provider<PickUpListPreImpl> pickUpListPreImplProvider;

  private MembersInjector<PickUpListFragment> pickUpListFragmentMembersInjector;

  private MembersInjector<SendBillListFragment> sendBillListFragmentMembersInjector;

  private MembersInjector<NavPickUpListFragment> navPickUpListFragmentMembersInjector;

  private Provider<ReturnGoodsListPreImpl> returnGoodsListPreImplProvider;

  private MembersInjector<ReturnGoodsFragment> returnGoodsFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both the
   * module and the application component are set.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider field's value at that moment.
   * pickUpListPreImplProvider and returnGoodsListPreImplProvider must therefore be assigned before
   * the injectors that use them, or those injectors would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideActivityContextProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideActivityContextFactory.create(builder.fragmentModule));

    // The anonymous factory reads applicationComponent from the builder once, at initialize time.
    // Later changes to the builder do not affect it.
    this.getApplicationContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // A null result from the application component becomes a NullPointerException carrying
            // this message instead of a null being injected.
            return Preconditions.checkNotNull(
                applicationComponent.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // The no-op members injector means nothing is field-injected into the presenter itself; its
    // model dependency comes from ArrivedPickupModelImpl_Factory.
    this.pickUpListPreImplProvider =
        PickUpListPreImpl_Factory.create(
            MembersInjectors.<PickUpListPreImpl>noOp(), ArrivedPickupModelImpl_Factory.create());

    this.pickUpListFragmentMembersInjector =
        PickUpListFragment_MembersInjector.create(pickUpListPreImplProvider);

    this.sendBillListFragmentMembersInjector =
        SendBillListFragment_MembersInjector.create(pickUpListPreImplProvider);

    this.navPickUpListFragmentMembersInjector =
        NavPickUpListFragment_MembersInjector.create(pickUpListPreImplProvider);

    // Built the same way as the pick-up presenter, with ReturnGoodsModelImpl_Factory supplying the
    // model.
    this.returnGoodsListPreImplProvider =
        ReturnGoodsListPreImpl_Factory.create(
            MembersInjectors.<ReturnGoodsListPreImpl>noOp(), ReturnGoodsModelImpl_Factory.create());

    this.returnGoodsFragmentMembersInjector =
        ReturnGoodsFragment_MembersInjector.create(returnGoodsListPreImplProvider);
  }

  @Override
  public Context getActivityContext() {
    return provideActivityContextProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    return getApplicationContextProvider.get();
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(PickupUploadImgFragment pickupUploadImgFragment) {
    // Nothing is injected here; the call only satisfies the FragmentComponent method for this
    // fragment type.
    MembersInjectors.<PickupUploadImgFragment>noOp().injectMembers(pickupUploadImgFragment);
  }

  @Override
  public void inject(PickUpListFragment pickUpListFragment) {
    pickUpListFragmentMembersInjector.injectMembers(pickUpListFragment);
  }

  @Override
  public void inject(SendBillListFragment sendBillListFragment) {
    sendBillListFragmentMembersInjector.injectMembers(sendBillListFragment);
  }

  @Override
  public void inject(LookImgFragment lookImgFragment) {
    // Also a no-op: LookImgFragment receives no injected members from this component.
    MembersInjectors.<LookImgFragment>noOp().injectMembers(lookImgFragment);
  }

  @Override
  public void inject(NavPickUpListFragment navPickUpListFragment) {
    navPickUpListFragmentMembersInjector.injectMembers(navPickUpListFragment);
  }

  @Override
  public void inject(ReturnGoodsFragment returnGoodsFragment) {
    returnGoodsFragmentMembersInjector.injectMembers(returnGoodsFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing part fails at build time with an IllegalStateException naming the missing class,
     * rather than later during injection.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull rejects null at once, so the checks in build() only catch a setter that was
      // never called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
