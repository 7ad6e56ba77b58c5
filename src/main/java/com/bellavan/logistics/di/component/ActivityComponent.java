/*
 * Declares the Dagger component that builds per-activity object graphs: it exposes application and
 * activity contexts plus the Activity, and has one members-injection method per activity class
 * that needs injected fields. It takes its bindings from ActivityModule and from what
 * ApplicationComponent exposes, which is the application Context and RetrofitManager. An activity
 * builds or obtains an instance of this component and passes itself to the matching inject
 * overload, after which its annotated fields are filled.
 */
package com.bellavan.logistics.di.component;

import android.app.Activity;
import android.content.Context;

import com.bellavan.logistics.di.module.ActivityModule;
import com.bellavan.logistics.di.scope.ContextLife;
import com.bellavan.logistics.di.scope.PerActivity;
import com.bellavan.logistics.view.LoginActivity;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.view.Order.DontPayOrderActivity;
import com.bellavan.logistics.view.Order.OrderDetailActivity;
import com.bellavan.logistics.view.SplashActivity;
import com.bellavan.logistics.view.history.HWDetailActivity;
import com.bellavan.logistics.view.history.HistoryWaybillActivity;
import com.bellavan.logistics.view.mergepickup.DiverListActivity;
import com.bellavan.logistics.view.mergepickup.HelpTakeBillActivity;
import com.bellavan.logistics.view.mergepickup.MergeNaviActivity;
import com.bellavan.logistics.view.mergepickup.SupplierListActivity;
import com.bellavan.logistics.view.novicenavigation.NavArrivedPickupActivity;
import com.bellavan.logistics.view.novicenavigation.NavArrivedSendActivity;
import com.bellavan.logistics.view.novicenavigation.NavFirstPageActivity;
import com.bellavan.logistics.view.novicenavigation.NavLaunchAReturnActivity;
import com.bellavan.logistics.view.novicenavigation.NavPickUpBillTerseActivity;
import com.bellavan.logistics.view.novicenavigation.NavPickUpingActivity;
import com.bellavan.logistics.view.novicenavigation.NavPickupCompleteActivity;
import com.bellavan.logistics.view.novicenavigation.NavScanSignActivity;
import com.bellavan.logistics.view.novicenavigation.NavSendBillTerseActivity;
import com.bellavan.logistics.view.novicenavigation.NavSendTakePictureActivity;
import com.bellavan.logistics.view.novicenavigation.NavSignDrawActivity;
import com.bellavan.logistics.view.panorama.PanoramaActivity;
import com.bellavan.logistics.view.person.CollectionCashActivity;
import com.bellavan.logistics.view.person.MyAccountActivity;
import com.bellavan.logistics.view.person.PayResultActivity;
import com.bellavan.logistics.view.person.PaySuccessActivity;
import com.bellavan.logistics.view.person.WorkRecordActivity;
import com.bellavan.logistics.view.person.wallet.BankCardInfoFixActivity;
import com.bellavan.logistics.view.person.wallet.DepositManagerActivity;
import com.bellavan.logistics.view.person.wallet.MyWalletActivity;
import com.bellavan.logistics.view.person.wallet.WalletCashActivity;
import com.bellavan.logistics.view.person.wallet.WalletDetailsActivity;
import com.bellavan.logistics.view.person.wallet.WalletDetailsInfoActivity;
import com.bellavan.logistics.view.returnof.ReturnFinishActivity;
import com.bellavan.logistics.view.returnof.ReturnGoodsRecordActivity;
import com.bellavan.logistics.view.returnof.ReturnNaviActivity;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.returnof.ReturnPickUpCheckActivity;
import com.bellavan.logistics.view.returnof.ReturnTakePictureActivity;
import com.bellavan.logistics.view.returnof.SelfBuyGoodsActivity;
import com.bellavan.logistics.view.returnof.SureReturnNumActivity;
import com.bellavan.logistics.view.returnof.WaitReturnCheckActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.PickupCompleteActivity;
import com.bellavan.logistics.view.waybill.WaybillDetailActivity;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity;
import com.bellavan.logistics.view.waybill.pickup.PickDrawActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpBillStoresActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpBillTerseActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpScanActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpTakePicture2Activity;
import com.bellavan.logistics.view.waybill.pickup.PickUpTakePictureActivity;
import com.bellavan.logistics.view.waybill.send.ArrivedSendActivity;
import com.bellavan.logistics.view.waybill.send.LaunchAReturnActivity;
import com.bellavan.logistics.view.waybill.send.PartCarDetailActivity;
import com.bellavan.logistics.view.waybill.send.ReturnDetailActivity;
import com.bellavan.logistics.view.waybill.send.ScanSignActivity;
import com.bellavan.logistics.view.waybill.send.SendBillStoresActivity;
import com.bellavan.logistics.view.waybill.send.SendBillTerseActivity;
import com.bellavan.logistics.view.waybill.send.SendTakePictureActivity;
import com.bellavan.logistics.view.waybill.send.SignDrawActivity;
import com.bellavan.logistics.view.web.WebActivity;

import dagger.Component;

/**
 * Bindings marked PerActivity in ActivityModule live as long as one instance of this component, so
 * each activity that builds its own instance gets its own copies. Because ApplicationComponent is
 * a dependency rather than a parent, only its exposed provision methods are visible here; anything
 * else it binds cannot be injected into these activities.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    //提供在fragment，activity和adapter层使用的context
    @ContextLife("Application")
    Context getApplicationContext();
    /**
     * The ContextLife string is part of the binding key, so an injection site must carry the same
     * qualifier value to get the activity Context rather than the application one; getActivity is
     * unqualified and needs no qualifier.
     */
    @ContextLife("Activity")
    Context getActivityContext();
    //提供在fragment，activity层调用的方法
    Activity getActivity();

    void inject(MainActivity mainActivity);

    /**
     * Overloads are chosen at compile time from the static type of the argument, so the caller
     * must pass a variable typed as the concrete activity; a BaseActivity-typed reference matches
     * no overload here and does not compile.
     */
    void inject(BankCardInfoFixActivity bankCardInfoFixActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    /**
     * The Nav activities have their own overloads separate from ScanSignActivity,
     * ArrivedPickupActivity and the other non-Nav screens below; each class needs its own entry,
     * since injection does not carry over between similarly named classes.
     */
    void inject(NavScanSignActivity navScanSignActivity);

    void inject(NavArrivedPickupActivity navArrivedPickupActivity);

    void inject(NavPickUpBillTerseActivity navPickUpBillTerseActivity);

    void inject(NavPickUpingActivity navPickUpingActivity);

    void inject(NavPickupCompleteActivity navPickupCompleteActivity);

    void inject(NavLaunchAReturnActivity navLaunchAReturnActivity);

    void inject(NavArrivedSendActivity navArrivedSendActivity);

    void inject(NavSendBillTerseActivity navSendBillTerseActivity);

    void inject(NavSendTakePictureActivity navSendTakePictureActivity);

    void inject(NavSignDrawActivity navSignDrawActivity);

    void inject(NavFirstPageActivity navFirstPageActivity);

    /**
     * SupplierListActivity, MergeNaviActivity, HelpTakeBillActivity and DiverListActivity come
     * from the mergepickup package and share this same component type and scope with every other
     * activity listed.
     */
    void inject(SupplierListActivity supplierListActivity);

    void inject(PanoramaActivity panoramaActivity);

    void inject(MergeNaviActivity mergeNaviActivity);
    /**
     * Adding a new activity needs a new overload here; if it instead extends a listed activity,
     * the parent's overload still compiles but fills only the fields that parent class declares,
     * leaving the subclass's own injected fields null.
     */
    void inject(SelfBuyGoodsActivity selfBuyGoodsActivity);
    void inject(PickDrawActivity pickDrawActivity);
    void inject(PickUpingActivity pickUpingActivity);
    void inject(PickUpTakePictureActivity pickUpTakePictureActivity);
    /**
     * A separate overload from PickUpTakePictureActivity despite the shared parameter name; Dagger
     * keys on the parameter type, not its name.
     */
    void inject(PickUpTakePicture2Activity pickUpTakePictureActivity);
    void inject(MyAccountActivity myAccountActivity);
    void inject(CollectionCashActivity collectionCashActivity);
    void inject(HistoryWaybillActivity historyWaybillActivity);

    void inject(WorkRecordActivity workRecordActivity);
    void inject(PayResultActivity payResultActivity);
    void inject(DontPayOrderActivity dontPayOrderActivity);
    void inject(PaySuccessActivity paySuccessActivity);

    /**
     * The wallet screens reach RetrofitManager only through ApplicationComponent's qualified
     * provision method, so their injection sites must use the Application qualifier for it.
     */
    void inject(MyWalletActivity myWalletActivity);
    void inject(WalletDetailsActivity walletDetailsActivity);
    void inject(WalletDetailsInfoActivity walletInfoActivity);
    void inject(WalletCashActivity walletCashActivity);
    void inject(DepositManagerActivity depositManagerActivity);

    /**
     * The return-of-goods screens follow the same rule as the rest: each must call its own
     * overload before reading injected fields.
     */
    void inject(WaitReturnCheckActivity waitReturnCheckActivity);

    void inject(ReturnPickUpCheckActivity returnPickUpCheckActivity);

    void inject(ReturnNaviActivity returnNaviActivity);

    void inject(PickupCompleteActivity pickupCompleteActivity);

    void inject(ReturnOfGoodsListActivity returnOfGoodsListActivity);

    void inject(LaunchAReturnActivity launchAReturnActivity);


    void inject(ReturnGoodsRecordActivity returnGoodsRecordActivity);

    void inject(ArrivedSendActivity arrivedSendActivity);

    void inject(ReturnFinishActivity returnFinishActivity);

    void inject(ReturnTakePictureActivity returnTakePictureActivity);

    void inject(SureReturnNumActivity sureReturnNumActivity);

    void inject(WebActivity webActivity);

    /**
     * LoginActivity and SplashActivity use the same component type as the screens after login, so
     * they receive the same set of bindings.
     */
    void inject(LoginActivity loginActivity);

    void inject(PickUpScanActivity pickUpScanActivity);

    void inject(WaybillDetailActivity waybillDetailActivity);

    void inject(SendTakePictureActivity sendTakePictureActivity);

    void inject(ScanSignActivity scanSignActivity);

    /**
     * Each activity instance that builds its own component gets fresh PerActivity objects, so
     * nothing scoped to activity is shared between, for example, the splash and main screens.
     */
    void inject(SplashActivity splashActivity);

    void inject(PartCarDetailActivity partCarDetailActivity);

    void inject(SignDrawActivity signDrawActivity);

    void inject(SendBillStoresActivity sendBillStoresActivity);

    void inject(SendBillTerseActivity sendBillTerseActivity);

    void inject(HelpTakeBillActivity helpTakeBillActivity);

    void inject(PickUpBillTerseActivity pickUpBillTerseActivity);

    void inject(DiverListActivity diverListActivity);

    void inject(PickUpBillStoresActivity pickUpBillStoresActivity);

    void inject(ReturnDetailActivity returnDetailActivity);

    void inject(ArrivedPickupActivity arrivedPickupActivity);

    /**
     * HWDetailActivity closes the list; a screen missing from this interface cannot be passed to
     * any inject overload unless it extends one listed here.
     */
    void inject(HWDetailActivity hWDetailActivity);


}
