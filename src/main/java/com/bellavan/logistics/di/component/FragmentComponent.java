/*
 * Dagger component for fragments in PerFragment scope, built with FragmentModule on top of
 * ApplicationComponent: it exposes an activity Context, an application Context and the Activity,
 * and fills the injected fields of six fragment types through its inject methods.
 */
package com.bellavan.logistics.di.component;

import android.app.Activity;
import android.content.Context;

import com.bellavan.logistics.di.module.FragmentModule;
import com.bellavan.logistics.di.scope.ContextLife;
import com.bellavan.logistics.di.scope.PerFragment;
import com.bellavan.logistics.view.novicenavigation.NavPickUpListFragment;
import com.bellavan.logistics.view.returnof.ReturnGoodsFragment;
import com.bellavan.logistics.view.waybill.fragment.LookImgFragment;
import com.bellavan.logistics.view.waybill.fragment.PickUpListFragment;
import com.bellavan.logistics.view.waybill.fragment.PickupUploadImgFragment;
import com.bellavan.logistics.view.waybill.fragment.SendBillListFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    //提供在fragment层使用的context
    @ContextLife("Activity")
    Context getActivityContext();

    /**
     * Both getters return Context, so the ContextLife qualifier is what tells Dagger which binding
     * each one means.
     */
    @ContextLife("Application")
    Context getApplicationContext();

    Activity getActivity();

    /**
     * A fragment's injected fields stay null until it calls its overload with itself.
     */
    void inject(PickupUploadImgFragment pickupUploadImgFragment);

    void inject(PickUpListFragment pickUpListFragment);

    void inject(SendBillListFragment sendBillListFragment);

    void inject(LookImgFragment lookImgFragment);

    void inject(NavPickUpListFragment navPickUpListFragment);

    void inject(ReturnGoodsFragment returnGoodsFragment);
}
