/*
 * Builds the per-activity object graph for the app's screens with Dagger, and fills the injectable
 * fields of each screen activity. A caller gets a Builder from builder(), supplies an
 * ActivityModule and an ApplicationComponent, and calls build(). The private constructor then runs
 * initialize and initialize2, which create each presenter provider before the members injector
 * that reads it. After that, each inject overload hands its activity to the matching injector, or
 * to a no-op injector for screens that have nothing to fill. The activity Context and Activity are
 * cached once per component, the application Context is fetched again on every request, and no
 * presenter provider here is cached.
 */
package com.bellavan.logistics.di.component;

import android.app.Activity;
import android.content.Context;

import com.bellavan.logistics.di.module.ActivityModule;
import com.bellavan.logistics.di.module.ActivityModule_ProvideActivityContextFactory;
import com.bellavan.logistics.di.module.ActivityModule_ProvideActivityFactory;
import com.bellavan.logistics.model.history.HWDetailModelImpl_Factory;
import com.bellavan.logistics.model.history.HistoryWaybillModelImpl_Factory;
import com.bellavan.logistics.model.login.LoginModelImpl_Factory;
import com.bellavan.logistics.model.main.MainModelImpl_Factory;
import com.bellavan.logistics.model.mergepickup.DriverListModelImpl_Factory;
import com.bellavan.logistics.model.mergepickup.MergePickBillModelImpl_Factory;
import com.bellavan.logistics.model.mergepickup.SupplierListModelImpl_Factory;
import com.bellavan.logistics.model.novicenavigation.NavArrivedPickupModelImpl_Factory;
import com.bellavan.logistics.model.novicenavigation.NavMainModelImpl_Factory;
import com.bellavan.logistics.model.novicenavigation.NavPickupModelImpl_Factory;
import com.bellavan.logistics.model.order.DontPayOrderModelImpl_Factory;
import com.bellavan.logistics.model.person.BankCarInfoModel_Factory;
import com.bellavan.logistics.model.person.CollectionCashModelImpl_Factory;
import com.bellavan.logistics.model.person.MyAccountModelImpl_Factory;
import com.bellavan.logistics.model.person.WorkRecordModelImpl_Factory;
import com.bellavan.logistics.model.returngoods.ReturnNaviModelImpl_Factory;
import com.bellavan.logistics.model.returngoods.ReturnPictureModelImpl_Factory;
import com.bellavan.logistics.model.returngoods.ReturnRecordModelImpl_Factory;
import com.bellavan.logistics.model.returngoods.SelfBuyModelImpl_Factory;
import com.bellavan.logistics.model.returngoods.SureReturnNumModelImpl_Factory;
import com.bellavan.logistics.model.update.UpdateModelImpl_Factory;
import com.bellavan.logistics.model.wallet.DepositManagerModel_Factory;
import com.bellavan.logistics.model.wallet.WalletAccountModeImpl_Factory;
import com.bellavan.logistics.model.wallet.WalletAccountModel_Factory;
import com.bellavan.logistics.model.wallet.WalletDetailsInfoModel_Factory;
import com.bellavan.logistics.model.wallet.WalletDetailsModel_Factory;
import com.bellavan.logistics.model.waybill.ArrivedPickupModelImpl_Factory;
import com.bellavan.logistics.model.waybill.ArrivedSendModelmpl_Factory;
import com.bellavan.logistics.model.waybill.POrSCompleteModelImpl_Factory;
import com.bellavan.logistics.model.waybill.PartCarDetailModel_Factory;
import com.bellavan.logistics.model.waybill.PickUpBillModelImpl_Factory;
import com.bellavan.logistics.model.waybill.PickUpScanModelImpl_Factory;
import com.bellavan.logistics.model.waybill.PickupModelImpl_Factory;
import com.bellavan.logistics.model.waybill.ReturnDetailModelImpl_Factory;
import com.bellavan.logistics.model.waybill.ReturnGoodsModelImpl_Factory;
import com.bellavan.logistics.model.waybill.ReturnPickCheckModelImpl_Factory;
import com.bellavan.logistics.model.waybill.ScanSignModelImpl_Factory;
import com.bellavan.logistics.model.waybill.SendBillModelImpl_Factory;
import com.bellavan.logistics.model.waybill.SignDrawModelImpl_Factory;
import com.bellavan.logistics.model.waybill.TakePictureModelImpl_Factory;
import com.bellavan.logistics.presenter.history.HWDetailPreImpl;
import com.bellavan.logistics.presenter.history.HWDetailPreImpl_Factory;
import com.bellavan.logistics.presenter.history.HistoryWaybillPreImpl;
import com.bellavan.logistics.presenter.history.HistoryWaybillPreImpl_Factory;
import com.bellavan.logistics.presenter.login.LoginPresenterImpl;
import com.bellavan.logistics.presenter.login.LoginPresenterImpl_Factory;
import com.bellavan.logistics.presenter.main.MainPresenterImpl;
import com.bellavan.logistics.presenter.main.MainPresenterImpl_Factory;
import com.bellavan.logistics.presenter.main.WayDetailPresenterImpl;
import com.bellavan.logistics.presenter.main.WayDetailPresenterImpl_Factory;
import com.bellavan.logistics.presenter.mergepickup.DriverListPreImpl;
import com.bellavan.logistics.presenter.mergepickup.DriverListPreImpl_Factory;
import com.bellavan.logistics.presenter.mergepickup.MergePickBillPreImpl;
import com.bellavan.logistics.presenter.mergepickup.MergePickBillPreImpl_Factory;
import com.bellavan.logistics.presenter.mergepickup.SupplierListPreImpl;
import com.bellavan.logistics.presenter.mergepickup.SupplierListPreImpl_Factory;
import com.bellavan.logistics.presenter.novicenavigation.NavArrivedPickupPresenterImpl;
import com.bellavan.logistics.presenter.novicenavigation.NavArrivedPickupPresenterImpl_Factory;
import com.bellavan.logistics.presenter.novicenavigation.NavArrivedSendPresentImpl;
import com.bellavan.logistics.presenter.novicenavigation.NavArrivedSendPresentImpl_Factory;
import com.bellavan.logistics.presenter.novicenavigation.NavMainPresenterImpl;
import com.bellavan.logistics.presenter.novicenavigation.NavMainPresenterImpl_Factory;
import com.bellavan.logistics.presenter.novicenavigation.NavPOrSCompletePreImpl;
import com.bellavan.logistics.presenter.novicenavigation.NavPOrSCompletePreImpl_Factory;
import com.bellavan.logistics.presenter.novicenavigation.NavPickUpBillPreImpl;
import com.bellavan.logistics.presenter.novicenavigation.NavPickUpBillPreImpl_Factory;
import com.bellavan.logistics.presenter.novicenavigation.NavPickupPresenterImpl;
import com.bellavan.logistics.presenter.novicenavigation.NavPickupPresenterImpl_Factory;
import com.bellavan.logistics.presenter.novicenavigation.NavReturnGoodsPreImpl;
import com.bellavan.logistics.presenter.novicenavigation.NavReturnGoodsPreImpl_Factory;
import com.bellavan.logistics.presenter.novicenavigation.NavSendBillPreImpl;
import com.bellavan.logistics.presenter.novicenavigation.NavSendBillPreImpl_Factory;
import com.bellavan.logistics.presenter.order.DontPayOrderPresenterImpl;
import com.bellavan.logistics.presenter.order.DontPayOrderPresenterImpl_Factory;
import com.bellavan.logistics.presenter.order.OrderDetailPresenterImpl;
import com.bellavan.logistics.presenter.order.OrderDetailPresenterImpl_Factory;
import com.bellavan.logistics.presenter.person.CollectionCashPreImpl;
import com.bellavan.logistics.presenter.person.CollectionCashPreImpl_Factory;
import com.bellavan.logistics.presenter.person.MyAccountPreImpl;
import com.bellavan.logistics.presenter.person.MyAccountPreImpl_Factory;
import com.bellavan.logistics.presenter.person.WorkRecordPreImpl;
import com.bellavan.logistics.presenter.person.WorkRecordPreImpl_Factory;
import com.bellavan.logistics.presenter.person.wallet.BankCarInfoPresenter;
import com.bellavan.logistics.presenter.person.wallet.BankCarInfoPresenter_Factory;
import com.bellavan.logistics.presenter.person.wallet.DepositManagerPresnter;
import com.bellavan.logistics.presenter.person.wallet.DepositManagerPresnter_Factory;
import com.bellavan.logistics.presenter.person.wallet.WalletAccountPresenerImpl;
import com.bellavan.logistics.presenter.person.wallet.WalletAccountPresenerImpl_Factory;
import com.bellavan.logistics.presenter.person.wallet.WalletCashPresenter;
import com.bellavan.logistics.presenter.person.wallet.WalletCashPresenter_Factory;
import com.bellavan.logistics.presenter.person.wallet.WalletDetailsInfoPresenter;
import com.bellavan.logistics.presenter.person.wallet.WalletDetailsInfoPresenter_Factory;
import com.bellavan.logistics.presenter.person.wallet.WalletDetailsPresenter;
import com.bellavan.logistics.presenter.person.wallet.WalletDetailsPresenter_Factory;
import com.bellavan.logistics.presenter.returngoods.ReturnNaviPreImpl;
import com.bellavan.logistics.presenter.returngoods.ReturnNaviPreImpl_Factory;
import com.bellavan.logistics.presenter.returngoods.ReturnPicturePreImpl;
import com.bellavan.logistics.presenter.returngoods.ReturnPicturePreImpl_Factory;
import com.bellavan.logistics.presenter.returngoods.ReturnRecordPreImpl;
import com.bellavan.logistics.presenter.returngoods.ReturnRecordPreImpl_Factory;
import com.bellavan.logistics.presenter.returngoods.SelfBuyPreImpl;
import com.bellavan.logistics.presenter.returngoods.SelfBuyPreImpl_Factory;
import com.bellavan.logistics.presenter.returngoods.SureReturnNumPreImpl;
import com.bellavan.logistics.presenter.returngoods.SureReturnNumPreImpl_Factory;
import com.bellavan.logistics.presenter.update.UpdatePresenterImpl;
import com.bellavan.logistics.presenter.update.UpdatePresenterImpl_Factory;
import com.bellavan.logistics.presenter.waybill.ArrivedPickupPresenterImpl;
import com.bellavan.logistics.presenter.waybill.ArrivedPickupPresenterImpl_Factory;
import com.bellavan.logistics.presenter.waybill.ArrivedSendPresentImpl;
import com.bellavan.logistics.presenter.waybill.ArrivedSendPresentImpl_Factory;
import com.bellavan.logistics.presenter.waybill.POrSCompletePreImpl;
import com.bellavan.logistics.presenter.waybill.POrSCompletePreImpl_Factory;
import com.bellavan.logistics.presenter.waybill.PartCarDetailPreImpl;
import com.bellavan.logistics.presenter.waybill.PartCarDetailPreImpl_Factory;
import com.bellavan.logistics.presenter.waybill.PickUpBillPreImpl;
import com.bellavan.logistics.presenter.waybill.PickUpBillPreImpl_Factory;
import com.bellavan.logistics.presenter.waybill.PickUpScanPresenterImpl;
import com.bellavan.logistics.presenter.waybill.PickUpScanPresenterImpl_Factory;
import com.bellavan.logistics.presenter.waybill.PickupPresenterImpl;
import com.bellavan.logistics.presenter.waybill.PickupPresenterImpl_Factory;
import com.bellavan.logistics.presenter.waybill.ReturnDetailPreImpl;
import com.bellavan.logistics.presenter.waybill.ReturnDetailPreImpl_Factory;
import com.bellavan.logistics.presenter.waybill.ReturnGoodsPreImpl;
import com.bellavan.logistics.presenter.waybill.ReturnGoodsPreImpl_Factory;
import com.bellavan.logistics.presenter.waybill.ReturnPickUpCheckPreImpl;
import com.bellavan.logistics.presenter.waybill.ReturnPickUpCheckPreImpl_Factory;
import com.bellavan.logistics.presenter.waybill.ScanSignPresenterImpl;
import com.bellavan.logistics.presenter.waybill.ScanSignPresenterImpl_Factory;
import com.bellavan.logistics.presenter.waybill.SendBillPreImpl;
import com.bellavan.logistics.presenter.waybill.SendBillPreImpl_Factory;
import com.bellavan.logistics.presenter.waybill.SignDrawPresenterImpl;
import com.bellavan.logistics.presenter.waybill.SignDrawPresenterImpl_Factory;
import com.bellavan.logistics.presenter.waybill.TakePicturePreImpl;
import com.bellavan.logistics.presenter.waybill.TakePicturePreImpl_Factory;
import com.bellavan.logistics.view.LoginActivity;
import com.bellavan.logistics.view.LoginActivity_MembersInjector;
import com.bellavan.logistics.view.MainActivity;
import com.bellavan.logistics.view.MainActivity_MembersInjector;
import com.bellavan.logistics.view.Order.DontPayOrderActivity;
import com.bellavan.logistics.view.Order.DontPayOrderActivity_MembersInjector;
import com.bellavan.logistics.view.Order.OrderDetailActivity;
import com.bellavan.logistics.view.Order.OrderDetailActivity_MembersInjector;
import com.bellavan.logistics.view.SplashActivity;
import com.bellavan.logistics.view.SplashActivity_MembersInjector;
import com.bellavan.logistics.view.history.HWDetailActivity;
import com.bellavan.logistics.view.history.HWDetailActivity_MembersInjector;
import com.bellavan.logistics.view.history.HistoryWaybillActivity;
import com.bellavan.logistics.view.history.HistoryWaybillActivity_MembersInjector;
import com.bellavan.logistics.view.mergepickup.DiverListActivity;
import com.bellavan.logistics.view.mergepickup.DiverListActivity_MembersInjector;
import com.bellavan.logistics.view.mergepickup.HelpTakeBillActivity;
import com.bellavan.logistics.view.mergepickup.HelpTakeBillActivity_MembersInjector;
import com.bellavan.logistics.view.mergepickup.MergeNaviActivity;
import com.bellavan.logistics.view.mergepickup.MergeNaviActivity_MembersInjector;
import com.bellavan.logistics.view.mergepickup.SupplierListActivity;
import com.bellavan.logistics.view.mergepickup.SupplierListActivity_MembersInjector;
import com.bellavan.logistics.view.novicenavigation.NavArrivedPickupActivity;
import com.bellavan.logistics.view.novicenavigation.NavArrivedPickupActivity_MembersInjector;
import com.bellavan.logistics.view.novicenavigation.NavArrivedSendActivity;
import com.bellavan.logistics.view.novicenavigation.NavArrivedSendActivity_MembersInjector;
import com.bellavan.logistics.view.novicenavigation.NavFirstPageActivity;
import com.bellavan.logistics.view.novicenavigation.NavFirstPageActivity_MembersInjector;
import com.bellavan.logistics.view.novicenavigation.NavLaunchAReturnActivity;
import com.bellavan.logistics.view.novicenavigation.NavLaunchAReturnActivity_MembersInjector;
import com.bellavan.logistics.view.novicenavigation.NavPickUpBillTerseActivity;
import com.bellavan.logistics.view.novicenavigation.NavPickUpBillTerseActivity_MembersInjector;
import com.bellavan.logistics.view.novicenavigation.NavPickUpingActivity;
import com.bellavan.logistics.view.novicenavigation.NavPickUpingActivity_MembersInjector;
import com.bellavan.logistics.view.novicenavigation.NavPickupCompleteActivity;
import com.bellavan.logistics.view.novicenavigation.NavPickupCompleteActivity_MembersInjector;
import com.bellavan.logistics.view.novicenavigation.NavScanSignActivity;
import com.bellavan.logistics.view.novicenavigation.NavSendBillTerseActivity;
import com.bellavan.logistics.view.novicenavigation.NavSendBillTerseActivity_MembersInjector;
import com.bellavan.logistics.view.novicenavigation.NavSendTakePictureActivity;
import com.bellavan.logistics.view.novicenavigation.NavSignDrawActivity;
import com.bellavan.logistics.view.panorama.PanoramaActivity;
import com.bellavan.logistics.view.person.CollectionCashActivity;
import com.bellavan.logistics.view.person.CollectionCashActivity_MembersInjector;
import com.bellavan.logistics.view.person.MyAccountActivity;
import com.bellavan.logistics.view.person.MyAccountActivity_MembersInjector;
import com.bellavan.logistics.view.person.PayResultActivity;
import com.bellavan.logistics.view.person.PaySuccessActivity;
import com.bellavan.logistics.view.person.WorkRecordActivity;
import com.bellavan.logistics.view.person.WorkRecordActivity_MembersInjector;
import com.bellavan.logistics.view.person.wallet.BankCardInfoFixActivity;
import com.bellavan.logistics.view.person.wallet.BankCardInfoFixActivity_MembersInjector;
import com.bellavan.logistics.view.person.wallet.DepositManagerActivity;
import com.bellavan.logistics.view.person.wallet.DepositManagerActivity_MembersInjector;
import com.bellavan.logistics.view.person.wallet.MyWalletActivity;
import com.bellavan.logistics.view.person.wallet.MyWalletActivity_MembersInjector;
import com.bellavan.logistics.view.person.wallet.WalletCashActivity;
import com.bellavan.logistics.view.person.wallet.WalletCashActivity_MembersInjector;
import com.bellavan.logistics.view.person.wallet.WalletDetailsActivity;
import com.bellavan.logistics.view.person.wallet.WalletDetailsActivity_MembersInjector;
import com.bellavan.logistics.view.person.wallet.WalletDetailsInfoActivity;
import com.bellavan.logistics.view.person.wallet.WalletDetailsInfoActivity_MembersInjector;
import com.bellavan.logistics.view.returnof.ReturnFinishActivity;
import com.bellavan.logistics.view.returnof.ReturnGoodsRecordActivity;
import com.bellavan.logistics.view.returnof.ReturnGoodsRecordActivity_MembersInjector;
import com.bellavan.logistics.view.returnof.ReturnNaviActivity;
import com.bellavan.logistics.view.returnof.ReturnNaviActivity_MembersInjector;
import com.bellavan.logistics.view.returnof.ReturnOfGoodsListActivity;
import com.bellavan.logistics.view.returnof.ReturnPickUpCheckActivity;
import com.bellavan.logistics.view.returnof.ReturnPickUpCheckActivity_MembersInjector;
import com.bellavan.logistics.view.returnof.ReturnTakePictureActivity;
import com.bellavan.logistics.view.returnof.ReturnTakePictureActivity_MembersInjector;
import com.bellavan.logistics.view.returnof.SelfBuyGoodsActivity;
import com.bellavan.logistics.view.returnof.SelfBuyGoodsActivity_MembersInjector;
import com.bellavan.logistics.view.returnof.SureReturnNumActivity;
import com.bellavan.logistics.view.returnof.SureReturnNumActivity_MembersInjector;
import com.bellavan.logistics.view.returnof.WaitReturnCheckActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity;
import com.bellavan.logistics.view.waybill.PickUpingActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.PickupCompleteActivity;
import com.bellavan.logistics.view.waybill.PickupCompleteActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.WaybillDetailActivity;
import com.bellavan.logistics.view.waybill.WaybillDetailActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity;
import com.bellavan.logistics.view.waybill.pickup.ArrivedPickupActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.pickup.PickDrawActivity;
import com.bellavan.logistics.view.waybill.pickup.PickDrawActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.pickup.PickUpBillStoresActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpBillStoresActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.pickup.PickUpBillTerseActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpBillTerseActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.pickup.PickUpScanActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpScanActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.pickup.PickUpTakePicture2Activity;
import com.bellavan.logistics.view.waybill.pickup.PickUpTakePicture2Activity_MembersInjector;
import com.bellavan.logistics.view.waybill.pickup.PickUpTakePictureActivity;
import com.bellavan.logistics.view.waybill.pickup.PickUpTakePictureActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.send.ArrivedSendActivity;
import com.bellavan.logistics.view.waybill.send.ArrivedSendActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.send.LaunchAReturnActivity;
import com.bellavan.logistics.view.waybill.send.LaunchAReturnActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.send.PartCarDetailActivity;
import com.bellavan.logistics.view.waybill.send.PartCarDetailActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.send.ReturnDetailActivity;
import com.bellavan.logistics.view.waybill.send.ReturnDetailActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.send.ScanSignActivity;
import com.bellavan.logistics.view.waybill.send.ScanSignActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.send.SendBillStoresActivity;
import com.bellavan.logistics.view.waybill.send.SendBillStoresActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.send.SendBillTerseActivity;
import com.bellavan.logistics.view.waybill.send.SendBillTerseActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.send.SendTakePictureActivity;
import com.bellavan.logistics.view.waybill.send.SendTakePictureActivity_MembersInjector;
import com.bellavan.logistics.view.waybill.send.SignDrawActivity;
import com.bellavan.logistics.view.waybill.send.SignDrawActivity_MembersInjector;
import com.bellavan.logistics.view.web.WebActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with one MembersInjector field for each activity that has
 * injectable fields and one Provider field for each context, activity or presenter it can supply.
 * Every field is assigned once, during construction, and is only read afterwards by the inject
 * methods and the three getters. The class-level unchecked suppression covers the generic factory
 * and noOp calls in the two initialize methods.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent{
  /**
   * Fills MainActivity using mainPresenterImplProvider. It holds that provider object from the
   * moment it is created in initialize.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Fills LoginActivity using loginPresenterImplProvider.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Fills HistoryWaybillActivity using historyWaybillPreImplProvider.
   */
  private MembersInjector<HistoryWaybillActivity> historyWaybillActivityMembersInjector;

  /**
   * Fills WaybillDetailActivity using wayDetailPresenterImplProvider, not a provider named after
   * the waybill detail screen.
   */
  private MembersInjector<WaybillDetailActivity> waybillDetailActivityMembersInjector;

  /**
   * Fills PickUpingActivity using pickupPresenterImplProvider. MergeNaviActivity's injector reads
   * that same provider object.
   */
  private MembersInjector<PickUpingActivity> pickUpingActivityMembersInjector;

  /**
   * Fills HWDetailActivity using hWDetailPreImplProvider.
   */
  private MembersInjector<HWDetailActivity> hWDetailActivityMembersInjector;

  /**
   * Fills ArrivedPickupActivity using arrivedPickupPresenterImplProvider.
   */
  private MembersInjector<ArrivedPickupActivity> arrivedPickupActivityMembersInjector;

  /**
   * Fills PickupCompleteActivity using pOrSCompletePreImplProvider. The novice-navigation
   * completion screen uses a different presenter type instead.
   */
  private MembersInjector<PickupCompleteActivity> pickupCompleteActivityMembersInjector;

  /**
   * Fills ArrivedSendActivity using arrivedSendPresentImplProvider.
   */
  private MembersInjector<ArrivedSendActivity> arrivedSendActivityMembersInjector;

  /**
   * Fills CollectionCashActivity using collectionCashPreImplProvider.
   */
  private MembersInjector<CollectionCashActivity> collectionCashActivityMembersInjector;

  /**
   * Fills MyAccountActivity using myAccountPreImplProvider, whose presenter is built from two
   * model factories rather than one.
   */
  private MembersInjector<MyAccountActivity> myAccountActivityMembersInjector;

  /**
   * Fills SplashActivity using updatePresenterImplProvider, so the splash screen's presenter is
   * the update presenter.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Fills DontPayOrderActivity using dontPayOrderPresenterImplProvider.
   */
  private MembersInjector<DontPayOrderActivity> dontPayOrderActivityMembersInjector;

  /**
   * Fills OrderDetailActivity using orderDetailPresenterImplProvider.
   */
  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  /**
   * Fills PickUpBillTerseActivity. It shares pickUpBillPreImplProvider with the stores variant
   * below.
   */
  private MembersInjector<PickUpBillTerseActivity> pickUpBillTerseActivityMembersInjector;

  /**
   * Fills PickUpBillStoresActivity with the same provider object as the terse variant above.
   */
  private MembersInjector<PickUpBillStoresActivity> pickUpBillStoresActivityMembersInjector;

  /**
   * Fills PickUpTakePictureActivity using takePicturePreImplProvider. That provider also backs the
   * send-side picture screen and the second pickup picture screen.
   */
  private MembersInjector<PickUpTakePictureActivity> pickUpTakePictureActivityMembersInjector;

  /**
   * Fills SendBillTerseActivity. It shares sendBillPreImplProvider with the stores variant below.
   */
  private MembersInjector<SendBillTerseActivity> sendBillTerseActivityMembersInjector;

  /**
   * Fills SendBillStoresActivity with the same provider object as the terse send variant.
   */
  private MembersInjector<SendBillStoresActivity> sendBillStoresActivityMembersInjector;

  /**
   * Fills SendTakePictureActivity. Although the screen sits on the send side, it reads the
   * take-picture provider used by the pickup picture screens.
   */
  private MembersInjector<SendTakePictureActivity> sendTakePictureActivityMembersInjector;

  /**
   * Fills SignDrawActivity using signDrawPresenterImplProvider.
   */
  private MembersInjector<SignDrawActivity> signDrawActivityMembersInjector;

  /**
   * Fills LaunchAReturnActivity using returnGoodsPreImplProvider.
   */
  private MembersInjector<LaunchAReturnActivity> launchAReturnActivityMembersInjector;

  /**
   * Fills ReturnDetailActivity using returnDetailPreImplProvider.
   */
  private MembersInjector<ReturnDetailActivity> returnDetailActivityMembersInjector;

  /**
   * Fills NavFirstPageActivity using navMainPresenterImplProvider. The novice-navigation injectors
   * that follow each read a provider whose name starts with nav.
   */
  private MembersInjector<NavFirstPageActivity> navFirstPageActivityMembersInjector;

  /**
   * Fills NavPickUpingActivity using navPickupPresenterImplProvider.
   */
  private MembersInjector<NavPickUpingActivity> navPickUpingActivityMembersInjector;

  /**
   * Fills NavArrivedPickupActivity using navArrivedPickupPresenterImplProvider.
   */
  private MembersInjector<NavArrivedPickupActivity> navArrivedPickupActivityMembersInjector;

  /**
   * Fills NavPickUpBillTerseActivity using navPickUpBillPreImplProvider. No stores-style
   * navigation injector is declared alongside it.
   */
  private MembersInjector<NavPickUpBillTerseActivity> navPickUpBillTerseActivityMembersInjector;

  /**
   * Fills NavSendBillTerseActivity using navSendBillPreImplProvider.
   */
  private MembersInjector<NavSendBillTerseActivity> navSendBillTerseActivityMembersInjector;

  /**
   * Fills NavPickupCompleteActivity using navPOrSCompletePreImplProvider.
   */
  private MembersInjector<NavPickupCompleteActivity> navPickupCompleteActivityMembersInjector;

  /**
   * Fills NavArrivedSendActivity using navArrivedSendPresentImplProvider.
   */
  private MembersInjector<NavArrivedSendActivity> navArrivedSendActivityMembersInjector;

  /**
   * Fills NavLaunchAReturnActivity using navReturnGoodsPreImplProvider.
   */
  private MembersInjector<NavLaunchAReturnActivity> navLaunchAReturnActivityMembersInjector;

  /**
   * Fills WorkRecordActivity using workRecordPreImplProvider.
   */
  private MembersInjector<WorkRecordActivity> workRecordActivityMembersInjector;

  /**
   * Fills ReturnGoodsRecordActivity using returnRecordPreImplProvider.
   */
  private MembersInjector<ReturnGoodsRecordActivity> returnGoodsRecordActivityMembersInjector;

  /**
   * Fills SureReturnNumActivity using sureReturnNumPreImplProvider, a presenter that takes two
   * model factories.
   */
  private MembersInjector<SureReturnNumActivity> sureReturnNumActivityMembersInjector;

  /**
   * Fills SelfBuyGoodsActivity using selfBuyPreImplProvider, also a two-model presenter.
   */
  private MembersInjector<SelfBuyGoodsActivity> selfBuyGoodsActivityMembersInjector;

  /**
   * Fills ReturnNaviActivity using returnNaviPreImplProvider.
   */
  private MembersInjector<ReturnNaviActivity> returnNaviActivityMembersInjector;

  /**
   * Fills PartCarDetailActivity using partCarDetailPreImplProvider.
   */
  private MembersInjector<PartCarDetailActivity> partCarDetailActivityMembersInjector;

  /**
   * Fills SupplierListActivity using supplierListPreImplProvider.
   */
  private MembersInjector<SupplierListActivity> supplierListActivityMembersInjector;

  /**
   * Fills DiverListActivity using driverListPreImplProvider. The field and activity say diver
   * while the presenter says driver, so search for both spellings when renaming.
   */
  private MembersInjector<DiverListActivity> diverListActivityMembersInjector;

  /**
   * Fills HelpTakeBillActivity using mergePickBillPreImplProvider.
   */
  private MembersInjector<HelpTakeBillActivity> helpTakeBillActivityMembersInjector;

  /**
   * Fills MergeNaviActivity using pickupPresenterImplProvider, the provider the plain pickup
   * screen also uses.
   */
  private MembersInjector<MergeNaviActivity> mergeNaviActivityMembersInjector;

  /**
   * Fills ScanSignActivity using scanSignPresenterImplProvider.
   */
  private MembersInjector<ScanSignActivity> scanSignActivityMembersInjector;

  /**
   * Fills MyWalletActivity using walletAccountPresenerImplProvider.
   */
  private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;

  /**
   * Fills WalletCashActivity using walletCashPresenterProvider.
   */
  private MembersInjector<WalletCashActivity> walletCashActivityMembersInjector;

  /**
   * Fills DepositManagerActivity using depositManagerPresnterProvider.
   */
  private MembersInjector<DepositManagerActivity> depositManagerActivityMembersInjector;

  /**
   * Fills WalletDetailsActivity using walletDetailsPresenterProvider.
   */
  private MembersInjector<WalletDetailsActivity> walletDetailsActivityMembersInjector;

  /**
   * Fills WalletDetailsInfoActivity using walletDetailsInfoPresenterProvider.
   */
  private MembersInjector<WalletDetailsInfoActivity> walletDetailsInfoActivityMembersInjector;

  /**
   * Fills PickUpScanActivity using pickUpScanPresenterImplProvider.
   */
  private MembersInjector<PickUpScanActivity> pickUpScanActivityMembersInjector;

  /**
   * Fills ReturnPickUpCheckActivity using returnPickUpCheckPreImplProvider, a two-model presenter.
   */
  private MembersInjector<ReturnPickUpCheckActivity> returnPickUpCheckActivityMembersInjector;

  /**
   * Fills ReturnTakePictureActivity. It shares returnPicturePreImplProvider with
   * PickDrawActivity's injector.
   */
  private MembersInjector<ReturnTakePictureActivity> returnTakePictureActivityMembersInjector;

  /**
   * Fills PickDrawActivity. It reads the return-picture provider rather than a provider of its
   * own.
   */
  private MembersInjector<PickDrawActivity> pickDrawActivityMembersInjector;

  /**
   * Fills PickUpTakePicture2Activity. It is assigned in initialize2, which therefore depends on
   * takePicturePreImplProvider already being set by initialize.
   */
  private MembersInjector<PickUpTakePicture2Activity> pickUpTakePicture2ActivityMembersInjector;

  /**
   * Fills BankCardInfoFixActivity using bankCarInfoPresenterProvider. The activity says Card and
   * the presenter says Car.
   */
  private MembersInjector<BankCardInfoFixActivity> bankCardInfoFixActivityMembersInjector;

  /**
   * Supplies the activity Context behind getActivityContext. Because it is wrapped in DoubleCheck,
   * the module is asked at most once per component, and every later call returns that same object.
   */
  private Provider<Context> ProvideActivityContextProvider;

  /**
   * Supplies the application Context behind getApplicationContext. It is an uncached Factory, so
   * each get() asks the application component again.
   */
  private Provider<Context> getApplicationContextProvider;

  /**
   * Supplies the Activity behind getActivity, cached once per component in the same way as the
   * activity Context.
   */
  private Provider<Activity> ProvideActivityProvider;

  /**
   * Supplies MainPresenterImpl. Like every presenter provider below, it is not wrapped in
   * DoubleCheck, so this component holds no presenter instance between get() calls.
   */
  private Provider<MainPresenterImpl> mainPresenterImplProvider;

  private Provider<LoginPresenterImpl> loginPresenterImplProvider;

  private Provider<HistoryWaybillPreImpl> historyWaybillPreImplProvider;

  /**
   * Supplies WayDetailPresenterImpl, whose model comes from the pickup model factory rather than a
   * waybill-detail model.
   */
  private Provider<WayDetailPresenterImpl> wayDetailPresenterImplProvider;

  /**
   * Supplies PickupPresenterImpl. It is read by two injectors: PickUpingActivity's and
   * MergeNaviActivity's.
   */
  private Provider<PickupPresenterImpl> pickupPresenterImplProvider;

  private Provider<HWDetailPreImpl> hWDetailPreImplProvider;

  private Provider<ArrivedPickupPresenterImpl> arrivedPickupPresenterImplProvider;

  private Provider<POrSCompletePreImpl> pOrSCompletePreImplProvider;

  private Provider<ArrivedSendPresentImpl> arrivedSendPresentImplProvider;

  private Provider<CollectionCashPreImpl> collectionCashPreImplProvider;

  /**
   * Supplies MyAccountPreImpl from two model factories, the account model and the update model.
   */
  private Provider<MyAccountPreImpl> myAccountPreImplProvider;

  /**
   * Supplies UpdatePresenterImpl. Only SplashActivity's injector reads it.
   */
  private Provider<UpdatePresenterImpl> updatePresenterImplProvider;

  private Provider<DontPayOrderPresenterImpl> dontPayOrderPresenterImplProvider;

  /**
   * Supplies OrderDetailPresenterImpl. Its model factory is the unpaid-order model, the same one
   * DontPayOrderPresenterImpl gets.
   */
  private Provider<OrderDetailPresenterImpl> orderDetailPresenterImplProvider;

  /**
   * Supplies PickUpBillPreImpl to both the terse and the stores pickup-bill injectors.
   */
  private Provider<PickUpBillPreImpl> pickUpBillPreImplProvider;

  /**
   * Supplies TakePicturePreImpl to three injectors: pickup picture, send picture and pickup
   * picture 2.
   */
  private Provider<TakePicturePreImpl> takePicturePreImplProvider;

  private Provider<SendBillPreImpl> sendBillPreImplProvider;

  private Provider<SignDrawPresenterImpl> signDrawPresenterImplProvider;

  private Provider<ReturnGoodsPreImpl> returnGoodsPreImplProvider;

  private Provider<ReturnDetailPreImpl> returnDetailPreImplProvider;

  private Provider<NavMainPresenterImpl> navMainPresenterImplProvider;

  private Provider<NavPickupPresenterImpl> navPickupPresenterImplProvider;

  private Provider<NavArrivedPickupPresenterImpl> navArrivedPickupPresenterImplProvider;

  /**
   * Supplies NavPickUpBillPreImpl. It uses the same pickup-bill model factory as PickUpBillPreImpl
   * but a different presenter type.
   */
  private Provider<NavPickUpBillPreImpl> navPickUpBillPreImplProvider;

  private Provider<NavSendBillPreImpl> navSendBillPreImplProvider;

  private Provider<NavPOrSCompletePreImpl> navPOrSCompletePreImplProvider;

  private Provider<NavArrivedSendPresentImpl> navArrivedSendPresentImplProvider;

  private Provider<NavReturnGoodsPreImpl> navReturnGoodsPreImplProvider;

  private Provider<WorkRecordPreImpl> workRecordPreImplProvider;

  private Provider<ReturnRecordPreImpl> returnRecordPreImplProvider;

  /**
   * Supplies SureReturnNumPreImpl from the sure-return model plus the account model.
   */
  private Provider<SureReturnNumPreImpl> sureReturnNumPreImplProvider;

  /**
   * Supplies SelfBuyPreImpl from the self-buy model plus the wallet account model factory spelled
   * WalletAccountModeImpl.
   */
  private Provider<SelfBuyPreImpl> selfBuyPreImplProvider;

  private Provider<ReturnNaviPreImpl> returnNaviPreImplProvider;

  private Provider<PartCarDetailPreImpl> partCarDetailPreImplProvider;

  private Provider<SupplierListPreImpl> supplierListPreImplProvider;

  private Provider<DriverListPreImpl> driverListPreImplProvider;

  private Provider<MergePickBillPreImpl> mergePickBillPreImplProvider;

  private Provider<ScanSignPresenterImpl> scanSignPresenterImplProvider;

  /**
   * Supplies WalletAccountPresenerImpl. The presenter name is spelled without a t, and it is built
   * from WalletAccountModeImpl.
   */
  private Provider<WalletAccountPresenerImpl> walletAccountPresenerImplProvider;

  /**
   * Supplies WalletCashPresenter, built from WalletAccountModel_Factory, a different class from
   * the WalletAccountModeImpl factory used by the wallet account presenter.
   */
  private Provider<WalletCashPresenter> walletCashPresenterProvider;

  private Provider<DepositManagerPresnter> depositManagerPresnterProvider;

  private Provider<WalletDetailsPresenter> walletDetailsPresenterProvider;

  private Provider<WalletDetailsInfoPresenter> walletDetailsInfoPresenterProvider;

  private Provider<PickUpScanPresenterImpl> pickUpScanPresenterImplProvider;

  /**
   * Supplies ReturnPickUpCheckPreImpl from the return pick-check model plus the account model.
   */
  private Provider<ReturnPickUpCheckPreImpl> returnPickUpCheckPreImplProvider;

  /**
   * Supplies ReturnPicturePreImpl to both ReturnTakePictureActivity's and PickDrawActivity's
   * injectors.
   */
  private Provider<ReturnPicturePreImpl> returnPicturePreImplProvider;

  /**
   * Supplies BankCarInfoPresenter from the model factory named BankCarInfoModel, without the Impl
   * suffix.
   */
  private Provider<BankCarInfoPresenter> bankCarInfoPresenterProvider;

  /**
   * Only build() calls this, after it has checked that both builder inputs are set. Each provider
   * and injector therefore sees a non-null module and application component when it is created.
   */
  private DaggerActivityComponent(Builder builder) {
    // Must run before initialize2. initialize2 passes takePicturePreImplProvider into the second
    // pickup picture injector, and with the calls swapped that injector would receive null instead
    // of the provider.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * The Builder constructor is private, so this method is the only way to obtain one. Each call
   * returns a fresh, empty builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the graph in a fixed order. Each provider field is assigned before any injector that
   * uses it, because create() captures the provider object as it is at that moment; a later
   * assignment would not reach an injector already built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures builder.activityModule now. Replacing the module on the builder afterwards has no
    // effect on this component.
    this.ProvideActivityContextProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // Uses an inline Factory rather than a module factory because the context comes from the
    // parent ApplicationComponent instead of from ActivityModule.
    this.getApplicationContextProvider = new Factory<Context>(){
      // Copies the builder's reference into a final field when the factory is built. The factory
      // then keeps working even if the same Builder is later given another application component
      // and reused for a second build.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Context get() {
        // Calls through on every get() with no caching. If the application component returns null,
        // checkNotNull throws a NullPointerException carrying this message instead of handing null
        // to the caller.
        return Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Cached the same way as the activity Context: the first getActivity() runs the module's
    // provide method, and the second call returns the identical Activity.
    this.ProvideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Passes a noOp members injector for the presenter, so the presenter factory fills no
    // presenter fields of its own; it gets only the model factory as its dependency.
    this.mainPresenterImplProvider =
        MainPresenterImpl_Factory.create(
            MembersInjectors.<MainPresenterImpl>noOp(), MainModelImpl_Factory.create());

    // Reads mainPresenterImplProvider, assigned in the step just above. Moving this line earlier
    // would wire the injector with null.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterImplProvider);

    // Login presenter, built from the login model factory.
    this.loginPresenterImplProvider =
        LoginPresenterImpl_Factory.create(
            MembersInjectors.<LoginPresenterImpl>noOp(), LoginModelImpl_Factory.create());

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterImplProvider);

    // History list presenter, built from the history waybill model factory.
    this.historyWaybillPreImplProvider =
        HistoryWaybillPreImpl_Factory.create(
            MembersInjectors.<HistoryWaybillPreImpl>noOp(), HistoryWaybillModelImpl_Factory.create());

    this.historyWaybillActivityMembersInjector =
        HistoryWaybillActivity_MembersInjector.create(historyWaybillPreImplProvider);

    // Given PickupModelImpl_Factory, so the waybill detail screen and the pickup screen are backed
    // by the same model class.
    this.wayDetailPresenterImplProvider =
        WayDetailPresenterImpl_Factory.create(
            MembersInjectors.<WayDetailPresenterImpl>noOp(), PickupModelImpl_Factory.create());

    this.waybillDetailActivityMembersInjector =
        WaybillDetailActivity_MembersInjector.create(wayDetailPresenterImplProvider);

    // This provider is read by two injectors below, PickUpingActivity's and MergeNaviActivity's,
    // so changing its dependencies affects both screens.
    this.pickupPresenterImplProvider =
        PickupPresenterImpl_Factory.create(
            MembersInjectors.<PickupPresenterImpl>noOp(), PickupModelImpl_Factory.create());

    this.pickUpingActivityMembersInjector =
        PickUpingActivity_MembersInjector.create(pickupPresenterImplProvider);

    // History detail presenter, built from its own HWDetail model factory.
    this.hWDetailPreImplProvider =
        HWDetailPreImpl_Factory.create(
            MembersInjectors.<HWDetailPreImpl>noOp(), HWDetailModelImpl_Factory.create());

    this.hWDetailActivityMembersInjector =
        HWDetailActivity_MembersInjector.create(hWDetailPreImplProvider);

    // The argument order of the noOp injector first and the model factory second is the same for
    // every presenter factory in this method.
    this.arrivedPickupPresenterImplProvider =
        ArrivedPickupPresenterImpl_Factory.create(
            MembersInjectors.<ArrivedPickupPresenterImpl>noOp(),
            ArrivedPickupModelImpl_Factory.create());

    this.arrivedPickupActivityMembersInjector =
        ArrivedPickupActivity_MembersInjector.create(arrivedPickupPresenterImplProvider);

    // The POrSComplete model factory is also given to NavPOrSCompletePreImpl later, so both
    // completion screens sit on one model class with different presenters.
    this.pOrSCompletePreImplProvider =
        POrSCompletePreImpl_Factory.create(
            MembersInjectors.<POrSCompletePreImpl>noOp(), POrSCompleteModelImpl_Factory.create());

    this.pickupCompleteActivityMembersInjector =
        PickupCompleteActivity_MembersInjector.create(pOrSCompletePreImplProvider);

    // The model factory name ArrivedSendModelmpl drops an I. It is used here and again for
    // NavArrivedSendPresentImpl.
    this.arrivedSendPresentImplProvider =
        ArrivedSendPresentImpl_Factory.create(
            MembersInjectors.<ArrivedSendPresentImpl>noOp(), ArrivedSendModelmpl_Factory.create());

    this.arrivedSendActivityMembersInjector =
        ArrivedSendActivity_MembersInjector.create(arrivedSendPresentImplProvider);

    // Collection-cash presenter, built from its own model factory.
    this.collectionCashPreImplProvider =
        CollectionCashPreImpl_Factory.create(
            MembersInjectors.<CollectionCashPreImpl>noOp(), CollectionCashModelImpl_Factory.create());

    this.collectionCashActivityMembersInjector =
        CollectionCashActivity_MembersInjector.create(collectionCashPreImplProvider);

    // Three arguments: the noOp injector, then the account model, then the update model. The
    // presenter factory receives them by position, so swapping the two model factories would
    // change which model fills which dependency.
    this.myAccountPreImplProvider =
        MyAccountPreImpl_Factory.create(
            MembersInjectors.<MyAccountPreImpl>noOp(),
            MyAccountModelImpl_Factory.create(),
            UpdateModelImpl_Factory.create());

    this.myAccountActivityMembersInjector =
        MyAccountActivity_MembersInjector.create(myAccountPreImplProvider);

    // Built from the same UpdateModelImpl factory that the account presenter receives as its
    // second model.
    this.updatePresenterImplProvider =
        UpdatePresenterImpl_Factory.create(
            MembersInjectors.<UpdatePresenterImpl>noOp(), UpdateModelImpl_Factory.create());

    // The splash screen's injector is built over the update presenter provider.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(updatePresenterImplProvider);

    // Unpaid-order presenter over the DontPayOrder model.
    this.dontPayOrderPresenterImplProvider =
        DontPayOrderPresenterImpl_Factory.create(
            MembersInjectors.<DontPayOrderPresenterImpl>noOp(),
            DontPayOrderModelImpl_Factory.create());

    this.dontPayOrderActivityMembersInjector =
        DontPayOrderActivity_MembersInjector.create(dontPayOrderPresenterImplProvider);

    // The order detail presenter reuses DontPayOrderModelImpl_Factory, so both order screens share
    // one model class.
    this.orderDetailPresenterImplProvider =
        OrderDetailPresenterImpl_Factory.create(
            MembersInjectors.<OrderDetailPresenterImpl>noOp(),
            DontPayOrderModelImpl_Factory.create());

    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(orderDetailPresenterImplProvider);

    // One pickup-bill presenter provider serves the two injectors that follow.
    this.pickUpBillPreImplProvider =
        PickUpBillPreImpl_Factory.create(
            MembersInjectors.<PickUpBillPreImpl>noOp(), PickUpBillModelImpl_Factory.create());

    // Terse pickup-bill screen over pickUpBillPreImplProvider.
    this.pickUpBillTerseActivityMembersInjector =
        PickUpBillTerseActivity_MembersInjector.create(pickUpBillPreImplProvider);

    // Stores pickup-bill screen over the same provider object. Giving one of these two screens its
    // own presenter means adding a new provider, not editing this one.
    this.pickUpBillStoresActivityMembersInjector =
        PickUpBillStoresActivity_MembersInjector.create(pickUpBillPreImplProvider);

    // The take-picture provider is created once here and read by three injectors, one of them in
    // initialize2.
    this.takePicturePreImplProvider =
        TakePicturePreImpl_Factory.create(
            MembersInjectors.<TakePicturePreImpl>noOp(), TakePictureModelImpl_Factory.create());

    // Pickup photo screen over the shared take-picture provider.
    this.pickUpTakePictureActivityMembersInjector =
        PickUpTakePictureActivity_MembersInjector.create(takePicturePreImplProvider);

    // One send-bill presenter provider serves the terse and stores send screens.
    this.sendBillPreImplProvider =
        SendBillPreImpl_Factory.create(
            MembersInjectors.<SendBillPreImpl>noOp(), SendBillModelImpl_Factory.create());

    // Terse send-bill screen over sendBillPreImplProvider.
    this.sendBillTerseActivityMembersInjector =
        SendBillTerseActivity_MembersInjector.create(sendBillPreImplProvider);

    // Stores send-bill screen over the same provider object as the terse one.
    this.sendBillStoresActivityMembersInjector =
        SendBillStoresActivity_MembersInjector.create(sendBillPreImplProvider);

    // The send-side photo screen reads takePicturePreImplProvider; no send-specific picture
    // presenter exists in this component.
    this.sendTakePictureActivityMembersInjector =
        SendTakePictureActivity_MembersInjector.create(takePicturePreImplProvider);

    // Signature-drawing presenter over the SignDraw model.
    this.signDrawPresenterImplProvider =
        SignDrawPresenterImpl_Factory.create(
            MembersInjectors.<SignDrawPresenterImpl>noOp(), SignDrawModelImpl_Factory.create());

    // Only SignDrawActivity uses this provider. The navigation sign-draw screen gets a no-op
    // injector instead.
    this.signDrawActivityMembersInjector =
        SignDrawActivity_MembersInjector.create(signDrawPresenterImplProvider);

    // The ReturnGoods model factory also feeds NavReturnGoodsPreImpl further down.
    this.returnGoodsPreImplProvider =
        ReturnGoodsPreImpl_Factory.create(
            MembersInjectors.<ReturnGoodsPreImpl>noOp(), ReturnGoodsModelImpl_Factory.create());

    // The launch-a-return screen is wired to the return-goods presenter.
    this.launchAReturnActivityMembersInjector =
        LaunchAReturnActivity_MembersInjector.create(returnGoodsPreImplProvider);

    // Return detail presenter over its own model factory.
    this.returnDetailPreImplProvider =
        ReturnDetailPreImpl_Factory.create(
            MembersInjectors.<ReturnDetailPreImpl>noOp(), ReturnDetailModelImpl_Factory.create());

    // Return detail screen over returnDetailPreImplProvider.
    this.returnDetailActivityMembersInjector =
        ReturnDetailActivity_MembersInjector.create(returnDetailPreImplProvider);

    // The novice-navigation block starts here. Each nav presenter gets its own provider, but
    // several reuse model factories from the regular waybill flow.
    this.navMainPresenterImplProvider =
        NavMainPresenterImpl_Factory.create(
            MembersInjectors.<NavMainPresenterImpl>noOp(), NavMainModelImpl_Factory.create());

    // The navigation first page is wired to the nav main presenter.
    this.navFirstPageActivityMembersInjector =
        NavFirstPageActivity_MembersInjector.create(navMainPresenterImplProvider);

    // Nav pickup presenter over the NavPickup model.
    this.navPickupPresenterImplProvider =
        NavPickupPresenterImpl_Factory.create(
            MembersInjectors.<NavPickupPresenterImpl>noOp(), NavPickupModelImpl_Factory.create());

    // Navigation picking-up screen over navPickupPresenterImplProvider.
    this.navPickUpingActivityMembersInjector =
        NavPickUpingActivity_MembersInjector.create(navPickupPresenterImplProvider);

    // Nav arrived-pickup presenter over its own navigation model.
    this.navArrivedPickupPresenterImplProvider =
        NavArrivedPickupPresenterImpl_Factory.create(
            MembersInjectors.<NavArrivedPickupPresenterImpl>noOp(),
            NavArrivedPickupModelImpl_Factory.create());

    // Navigation arrived-pickup screen over navArrivedPickupPresenterImplProvider.
    this.navArrivedPickupActivityMembersInjector =
        NavArrivedPickupActivity_MembersInjector.create(navArrivedPickupPresenterImplProvider);

    // Reuses PickUpBillModelImpl_Factory from the regular pickup-bill presenter.
    this.navPickUpBillPreImplProvider =
        NavPickUpBillPreImpl_Factory.create(
            MembersInjectors.<NavPickUpBillPreImpl>noOp(), PickUpBillModelImpl_Factory.create());

    // Navigation terse pickup-bill screen over navPickUpBillPreImplProvider.
    this.navPickUpBillTerseActivityMembersInjector =
        NavPickUpBillTerseActivity_MembersInjector.create(navPickUpBillPreImplProvider);

    // Reuses SendBillModelImpl_Factory from the regular send-bill presenter.
    this.navSendBillPreImplProvider =
        NavSendBillPreImpl_Factory.create(
            MembersInjectors.<NavSendBillPreImpl>noOp(), SendBillModelImpl_Factory.create());

    // Navigation terse send-bill screen over navSendBillPreImplProvider.
    this.navSendBillTerseActivityMembersInjector =
        NavSendBillTerseActivity_MembersInjector.create(navSendBillPreImplProvider);

    // Reuses POrSCompleteModelImpl_Factory from the regular completion presenter.
    this.navPOrSCompletePreImplProvider =
        NavPOrSCompletePreImpl_Factory.create(
            MembersInjectors.<NavPOrSCompletePreImpl>noOp(), POrSCompleteModelImpl_Factory.create());

    // Navigation pickup-complete screen over navPOrSCompletePreImplProvider.
    this.navPickupCompleteActivityMembersInjector =
        NavPickupCompleteActivity_MembersInjector.create(navPOrSCompletePreImplProvider);

    // Reuses the ArrivedSendModelmpl factory from the regular arrived-send presenter.
    this.navArrivedSendPresentImplProvider =
        NavArrivedSendPresentImpl_Factory.create(
            MembersInjectors.<NavArrivedSendPresentImpl>noOp(),
            ArrivedSendModelmpl_Factory.create());

    // Navigation arrived-send screen over navArrivedSendPresentImplProvider.
    this.navArrivedSendActivityMembersInjector =
        NavArrivedSendActivity_MembersInjector.create(navArrivedSendPresentImplProvider);

    // Reuses ReturnGoodsModelImpl_Factory from the regular return-goods presenter.
    this.navReturnGoodsPreImplProvider =
        NavReturnGoodsPreImpl_Factory.create(
            MembersInjectors.<NavReturnGoodsPreImpl>noOp(), ReturnGoodsModelImpl_Factory.create());

    // Navigation launch-a-return screen over navReturnGoodsPreImplProvider.
    this.navLaunchAReturnActivityMembersInjector =
        NavLaunchAReturnActivity_MembersInjector.create(navReturnGoodsPreImplProvider);

    // Work record presenter over its own model factory.
    this.workRecordPreImplProvider =
        WorkRecordPreImpl_Factory.create(
            MembersInjectors.<WorkRecordPreImpl>noOp(), WorkRecordModelImpl_Factory.create());

    this.workRecordActivityMembersInjector =
        WorkRecordActivity_MembersInjector.create(workRecordPreImplProvider);

    // Return record presenter; the screen it feeds is ReturnGoodsRecordActivity.
    this.returnRecordPreImplProvider =
        ReturnRecordPreImpl_Factory.create(
            MembersInjectors.<ReturnRecordPreImpl>noOp(), ReturnRecordModelImpl_Factory.create());

    // Return goods record screen over returnRecordPreImplProvider.
    this.returnGoodsRecordActivityMembersInjector =
        ReturnGoodsRecordActivity_MembersInjector.create(returnRecordPreImplProvider);

    // Three arguments by position: the noOp injector, the sure-return model, then the account
    // model.
    this.sureReturnNumPreImplProvider =
        SureReturnNumPreImpl_Factory.create(
            MembersInjectors.<SureReturnNumPreImpl>noOp(),
            SureReturnNumModelImpl_Factory.create(),
            MyAccountModelImpl_Factory.create());

    // Sure-return-number screen over sureReturnNumPreImplProvider.
    this.sureReturnNumActivityMembersInjector =
        SureReturnNumActivity_MembersInjector.create(sureReturnNumPreImplProvider);

    // Three arguments by position: the noOp injector, the self-buy model, then the
    // WalletAccountModeImpl factory also used by the wallet account presenter.
    this.selfBuyPreImplProvider =
        SelfBuyPreImpl_Factory.create(
            MembersInjectors.<SelfBuyPreImpl>noOp(),
            SelfBuyModelImpl_Factory.create(),
            WalletAccountModeImpl_Factory.create());

    // Self-buy goods screen over selfBuyPreImplProvider.
    this.selfBuyGoodsActivityMembersInjector =
        SelfBuyGoodsActivity_MembersInjector.create(selfBuyPreImplProvider);

    // Return navigation presenter over its own model factory.
    this.returnNaviPreImplProvider =
        ReturnNaviPreImpl_Factory.create(
            MembersInjectors.<ReturnNaviPreImpl>noOp(), ReturnNaviModelImpl_Factory.create());

    // Return navigation screen over returnNaviPreImplProvider.
    this.returnNaviActivityMembersInjector =
        ReturnNaviActivity_MembersInjector.create(returnNaviPreImplProvider);

    // Part-car detail presenter over PartCarDetailModel, a model factory without the Impl suffix.
    this.partCarDetailPreImplProvider =
        PartCarDetailPreImpl_Factory.create(
            MembersInjectors.<PartCarDetailPreImpl>noOp(), PartCarDetailModel_Factory.create());

    // Part-car detail screen over partCarDetailPreImplProvider.
    this.partCarDetailActivityMembersInjector =
        PartCarDetailActivity_MembersInjector.create(partCarDetailPreImplProvider);

    // Supplier list presenter over its own model factory.
    this.supplierListPreImplProvider =
        SupplierListPreImpl_Factory.create(
            MembersInjectors.<SupplierListPreImpl>noOp(), SupplierListModelImpl_Factory.create());

    // Supplier list screen over supplierListPreImplProvider.
    this.supplierListActivityMembersInjector =
        SupplierListActivity_MembersInjector.create(supplierListPreImplProvider);

    // Driver list presenter; the activity injector it feeds is spelled diver.
    this.driverListPreImplProvider =
        DriverListPreImpl_Factory.create(
            MembersInjectors.<DriverListPreImpl>noOp(), DriverListModelImpl_Factory.create());

    // Diver list screen over driverListPreImplProvider.
    this.diverListActivityMembersInjector =
        DiverListActivity_MembersInjector.create(driverListPreImplProvider);

    // Merge pick-bill presenter; its only consumer is HelpTakeBillActivity's injector.
    this.mergePickBillPreImplProvider =
        MergePickBillPreImpl_Factory.create(
            MembersInjectors.<MergePickBillPreImpl>noOp(), MergePickBillModelImpl_Factory.create());

    // The help-take-bill screen is wired to the merge pick-bill presenter.
    this.helpTakeBillActivityMembersInjector =
        HelpTakeBillActivity_MembersInjector.create(mergePickBillPreImplProvider);

    // No merge-specific navigation presenter is created. The merge navigation screen reuses
    // pickupPresenterImplProvider, so it sees the same presenter type as PickUpingActivity.
    this.mergeNaviActivityMembersInjector =
        MergeNaviActivity_MembersInjector.create(pickupPresenterImplProvider);

    // Scan-sign presenter; the navigation scan-sign screen does not use it and gets a no-op
    // injector.
    this.scanSignPresenterImplProvider =
        ScanSignPresenterImpl_Factory.create(
            MembersInjectors.<ScanSignPresenterImpl>noOp(), ScanSignModelImpl_Factory.create());

    // Scan-sign screen over scanSignPresenterImplProvider.
    this.scanSignActivityMembersInjector =
        ScanSignActivity_MembersInjector.create(scanSignPresenterImplProvider);

    // The wallet block starts here. This presenter is built from WalletAccountModeImpl_Factory.
    this.walletAccountPresenerImplProvider =
        WalletAccountPresenerImpl_Factory.create(
            MembersInjectors.<WalletAccountPresenerImpl>noOp(),
            WalletAccountModeImpl_Factory.create());

    // My wallet screen over walletAccountPresenerImplProvider.
    this.myWalletActivityMembersInjector =
        MyWalletActivity_MembersInjector.create(walletAccountPresenerImplProvider);

    // Built from WalletAccountModel_Factory, which is not the WalletAccountModeImpl factory two
    // steps above. Keep the two apart when editing.
    this.walletCashPresenterProvider =
        WalletCashPresenter_Factory.create(
            MembersInjectors.<WalletCashPresenter>noOp(), WalletAccountModel_Factory.create());

    // Wallet cash screen over walletCashPresenterProvider.
    this.walletCashActivityMembersInjector =
        WalletCashActivity_MembersInjector.create(walletCashPresenterProvider);

    // Deposit manager presenter, spelled Presnter, over the DepositManager model.
    this.depositManagerPresnterProvider =
        DepositManagerPresnter_Factory.create(
            MembersInjectors.<DepositManagerPresnter>noOp(), DepositManagerModel_Factory.create());

    // Deposit manager screen over depositManagerPresnterProvider.
    this.depositManagerActivityMembersInjector =
        DepositManagerActivity_MembersInjector.create(depositManagerPresnterProvider);

    // Wallet details presenter over the WalletDetails model factory.
    this.walletDetailsPresenterProvider =
        WalletDetailsPresenter_Factory.create(
            MembersInjectors.<WalletDetailsPresenter>noOp(), WalletDetailsModel_Factory.create());

    // Wallet details screen over walletDetailsPresenterProvider.
    this.walletDetailsActivityMembersInjector =
        WalletDetailsActivity_MembersInjector.create(walletDetailsPresenterProvider);

    // Wallet detail-info presenter over its own model factory.
    this.walletDetailsInfoPresenterProvider =
        WalletDetailsInfoPresenter_Factory.create(
            MembersInjectors.<WalletDetailsInfoPresenter>noOp(),
            WalletDetailsInfoModel_Factory.create());

    // Wallet detail-info screen over walletDetailsInfoPresenterProvider.
    this.walletDetailsInfoActivityMembersInjector =
        WalletDetailsInfoActivity_MembersInjector.create(walletDetailsInfoPresenterProvider);

    // Pickup scan presenter over the PickUpScan model.
    this.pickUpScanPresenterImplProvider =
        PickUpScanPresenterImpl_Factory.create(
            MembersInjectors.<PickUpScanPresenterImpl>noOp(), PickUpScanModelImpl_Factory.create());

    // Pickup scan screen over pickUpScanPresenterImplProvider.
    this.pickUpScanActivityMembersInjector =
        PickUpScanActivity_MembersInjector.create(pickUpScanPresenterImplProvider);

    // Three arguments by position: the noOp injector, the ReturnPickCheck model, then the account
    // model, the third presenter here to take that account model.
    this.returnPickUpCheckPreImplProvider =
        ReturnPickUpCheckPreImpl_Factory.create(
            MembersInjectors.<ReturnPickUpCheckPreImpl>noOp(),
            ReturnPickCheckModelImpl_Factory.create(),
            MyAccountModelImpl_Factory.create());

    // Return pickup-check screen over returnPickUpCheckPreImplProvider.
    this.returnPickUpCheckActivityMembersInjector =
        ReturnPickUpCheckActivity_MembersInjector.create(returnPickUpCheckPreImplProvider);

    // The return-picture provider is read by the two injectors that follow.
    this.returnPicturePreImplProvider =
        ReturnPicturePreImpl_Factory.create(
            MembersInjectors.<ReturnPicturePreImpl>noOp(), ReturnPictureModelImpl_Factory.create());

    // Return photo screen over returnPicturePreImplProvider.
    this.returnTakePictureActivityMembersInjector =
        ReturnTakePictureActivity_MembersInjector.create(returnPicturePreImplProvider);

    // The pickup drawing screen reuses the return-picture provider rather than the sign-draw one.
    this.pickDrawActivityMembersInjector =
        PickDrawActivity_MembersInjector.create(returnPicturePreImplProvider);
  }

  /**
   * Completes the wiring started in initialize and reads fields it set, so it must run second.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Depends on takePicturePreImplProvider, which initialize assigned. This is the reason the
    // constructor's call order cannot change.
    this.pickUpTakePicture2ActivityMembersInjector =
        PickUpTakePicture2Activity_MembersInjector.create(takePicturePreImplProvider);

    // Bank card info presenter over the BankCarInfoModel factory.
    this.bankCarInfoPresenterProvider =
        BankCarInfoPresenter_Factory.create(
            MembersInjectors.<BankCarInfoPresenter>noOp(), BankCarInfoModel_Factory.create());

    // Created after its provider on the line above, following the same order rule as initialize.
    this.bankCardInfoFixActivityMembersInjector =
        BankCardInfoFixActivity_MembersInjector.create(bankCarInfoPresenterProvider);
  }

  /**
   * Returns the cached activity Context. Two calls on one component return the same object.
   */
  @Override
  public Context getActivityContext() {
    return ProvideActivityContextProvider.get();
  }

  /**
   * Delegates to the uncached application-context factory. A null from the parent component
   * surfaces here as a NullPointerException.
   */
  @Override
  public Context getApplicationContext() {
    return getApplicationContextProvider.get();
  }

  /**
   * Returns the cached Activity from the DoubleCheck provider, created on the first call.
   */
  @Override
  public Activity getActivity() {
    return ProvideActivityProvider.get();
  }

  /**
   * Each inject overload that has its own injector field hands the activity to it. Which fields
   * get filled is decided by that injector, not by this method.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(HistoryWaybillActivity historyWaybillActivity) {
    historyWaybillActivityMembersInjector.injectMembers(historyWaybillActivity);
  }

  @Override
  public void inject(WaybillDetailActivity waybillDetailActivity) {
    waybillDetailActivityMembersInjector.injectMembers(waybillDetailActivity);
  }

  @Override
  public void inject(PickUpingActivity pickUpingActivity) {
    pickUpingActivityMembersInjector.injectMembers(pickUpingActivity);
  }

  @Override
  public void inject(HWDetailActivity hWDetailActivity) {
    hWDetailActivityMembersInjector.injectMembers(hWDetailActivity);
  }

  @Override
  public void inject(ArrivedPickupActivity arrivedPickupActivity) {
    arrivedPickupActivityMembersInjector.injectMembers(arrivedPickupActivity);
  }

  @Override
  public void inject(PickupCompleteActivity pickupCompleteActivity) {
    pickupCompleteActivityMembersInjector.injectMembers(pickupCompleteActivity);
  }

  @Override
  public void inject(ArrivedSendActivity arrivedSendActivity) {
    arrivedSendActivityMembersInjector.injectMembers(arrivedSendActivity);
  }

  @Override
  public void inject(CollectionCashActivity collectionCashActivity) {
    collectionCashActivityMembersInjector.injectMembers(collectionCashActivity);
  }

  @Override
  public void inject(MyAccountActivity myAccountActivity) {
    myAccountActivityMembersInjector.injectMembers(myAccountActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // The splash screen is filled by the injector built over the update presenter provider.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * PayResultActivity gets a no-op injector, so this call leaves the instance unchanged. The same
   * holds for PaySuccess, Panorama, ReturnOfGoodsList, ReturnFinish, NavSendTakePicture,
   * NavScanSign, NavSignDraw, Web and WaitReturnCheck, ten overloads in all. Giving one of them
   * injected fields needs a new injector field wired in initialize.
   */
  @Override
  public void inject(PayResultActivity payResultActivity) {
    MembersInjectors.<PayResultActivity>noOp().injectMembers(payResultActivity);
  }

  @Override
  public void inject(DontPayOrderActivity dontPayOrderActivity) {
    dontPayOrderActivityMembersInjector.injectMembers(dontPayOrderActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    // The order detail screen reaches a presenter built on the unpaid-order model.
    orderDetailActivityMembersInjector.injectMembers(orderDetailActivity);
  }

  @Override
  public void inject(PickUpBillTerseActivity pickUpBillTerseActivity) {
    pickUpBillTerseActivityMembersInjector.injectMembers(pickUpBillTerseActivity);
  }

  @Override
  public void inject(PickUpBillStoresActivity pickUpBillStoresActivity) {
    // Shares its presenter provider with the terse pickup-bill screen.
    pickUpBillStoresActivityMembersInjector.injectMembers(pickUpBillStoresActivity);
  }

  @Override
  public void inject(PickUpTakePictureActivity pickUpTakePictureActivity) {
    pickUpTakePictureActivityMembersInjector.injectMembers(pickUpTakePictureActivity);
  }

  @Override
  public void inject(SendBillTerseActivity sendBillTerseActivity) {
    sendBillTerseActivityMembersInjector.injectMembers(sendBillTerseActivity);
  }

  @Override
  public void inject(SendBillStoresActivity sendBillStoresActivity) {
    sendBillStoresActivityMembersInjector.injectMembers(sendBillStoresActivity);
  }

  @Override
  public void inject(SendTakePictureActivity sendTakePictureActivity) {
    // Reaches the take-picture presenter shared with the pickup photo screens.
    sendTakePictureActivityMembersInjector.injectMembers(sendTakePictureActivity);
  }

  @Override
  public void inject(SignDrawActivity signDrawActivity) {
    signDrawActivityMembersInjector.injectMembers(signDrawActivity);
  }

  @Override
  public void inject(LaunchAReturnActivity launchAReturnActivity) {
    launchAReturnActivityMembersInjector.injectMembers(launchAReturnActivity);
  }

  @Override
  public void inject(ReturnDetailActivity returnDetailActivity) {
    returnDetailActivityMembersInjector.injectMembers(returnDetailActivity);
  }

  @Override
  public void inject(PaySuccessActivity paySuccessActivity) {
    // A no-op; see the PayResultActivity overload.
    MembersInjectors.<PaySuccessActivity>noOp().injectMembers(paySuccessActivity);
  }

  @Override
  public void inject(PanoramaActivity panoramaActivity) {
    MembersInjectors.<PanoramaActivity>noOp().injectMembers(panoramaActivity);
  }

  @Override
  public void inject(NavFirstPageActivity navFirstPageActivity) {
    navFirstPageActivityMembersInjector.injectMembers(navFirstPageActivity);
  }

  @Override
  public void inject(NavPickUpingActivity navPickUpingActivity) {
    navPickUpingActivityMembersInjector.injectMembers(navPickUpingActivity);
  }

  @Override
  public void inject(NavArrivedPickupActivity navArrivedPickupActivity) {
    navArrivedPickupActivityMembersInjector.injectMembers(navArrivedPickupActivity);
  }

  @Override
  public void inject(NavPickUpBillTerseActivity navPickUpBillTerseActivity) {
    navPickUpBillTerseActivityMembersInjector.injectMembers(navPickUpBillTerseActivity);
  }

  @Override
  public void inject(NavSendBillTerseActivity navSendBillTerseActivity) {
    navSendBillTerseActivityMembersInjector.injectMembers(navSendBillTerseActivity);
  }

  @Override
  public void inject(NavPickupCompleteActivity navPickupCompleteActivity) {
    navPickupCompleteActivityMembersInjector.injectMembers(navPickupCompleteActivity);
  }

  @Override
  public void inject(NavArrivedSendActivity navArrivedSendActivity) {
    navArrivedSendActivityMembersInjector.injectMembers(navArrivedSendActivity);
  }

  @Override
  public void inject(NavLaunchAReturnActivity navLaunchAReturnActivity) {
    navLaunchAReturnActivityMembersInjector.injectMembers(navLaunchAReturnActivity);
  }

  @Override
  public void inject(WorkRecordActivity workRecordActivity) {
    workRecordActivityMembersInjector.injectMembers(workRecordActivity);
  }

  @Override
  public void inject(ReturnOfGoodsListActivity returnOfGoodsListActivity) {
    MembersInjectors.<ReturnOfGoodsListActivity>noOp().injectMembers(returnOfGoodsListActivity);
  }

  @Override
  public void inject(ReturnGoodsRecordActivity returnGoodsRecordActivity) {
    returnGoodsRecordActivityMembersInjector.injectMembers(returnGoodsRecordActivity);
  }

  @Override
  public void inject(SureReturnNumActivity sureReturnNumActivity) {
    sureReturnNumActivityMembersInjector.injectMembers(sureReturnNumActivity);
  }

  @Override
  public void inject(SelfBuyGoodsActivity selfBuyGoodsActivity) {
    selfBuyGoodsActivityMembersInjector.injectMembers(selfBuyGoodsActivity);
  }

  @Override
  public void inject(ReturnNaviActivity returnNaviActivity) {
    returnNaviActivityMembersInjector.injectMembers(returnNaviActivity);
  }

  @Override
  public void inject(ReturnFinishActivity returnFinishActivity) {
    MembersInjectors.<ReturnFinishActivity>noOp().injectMembers(returnFinishActivity);
  }

  @Override
  public void inject(PartCarDetailActivity partCarDetailActivity) {
    partCarDetailActivityMembersInjector.injectMembers(partCarDetailActivity);
  }

  @Override
  public void inject(SupplierListActivity supplierListActivity) {
    supplierListActivityMembersInjector.injectMembers(supplierListActivity);
  }

  @Override
  public void inject(DiverListActivity diverListActivity) {
    // The parameter type is DiverListActivity while the presenter behind it is DriverListPreImpl.
    diverListActivityMembersInjector.injectMembers(diverListActivity);
  }

  @Override
  public void inject(HelpTakeBillActivity helpTakeBillActivity) {
    // Filled through the merge pick-bill presenter provider.
    helpTakeBillActivityMembersInjector.injectMembers(helpTakeBillActivity);
  }

  @Override
  public void inject(MergeNaviActivity mergeNaviActivity) {
    // Filled through the same pickup presenter provider as PickUpingActivity.
    mergeNaviActivityMembersInjector.injectMembers(mergeNaviActivity);
  }

  @Override
  public void inject(ScanSignActivity scanSignActivity) {
    scanSignActivityMembersInjector.injectMembers(scanSignActivity);
  }

  @Override
  public void inject(NavSendTakePictureActivity navSendTakePictureActivity) {
    // A no-op, unlike the non-navigation SendTakePictureActivity, which has a real injector.
    MembersInjectors.<NavSendTakePictureActivity>noOp().injectMembers(navSendTakePictureActivity);
  }

  @Override
  public void inject(NavScanSignActivity navScanSignActivity) {
    MembersInjectors.<NavScanSignActivity>noOp().injectMembers(navScanSignActivity);
  }

  @Override
  public void inject(NavSignDrawActivity navSignDrawActivity) {
    MembersInjectors.<NavSignDrawActivity>noOp().injectMembers(navSignDrawActivity);
  }

  @Override
  public void inject(WebActivity webActivity) {
    MembersInjectors.<WebActivity>noOp().injectMembers(webActivity);
  }

  @Override
  public void inject(MyWalletActivity myWalletActivity) {
    // Filled through the wallet account presenter provider.
    myWalletActivityMembersInjector.injectMembers(myWalletActivity);
  }

  @Override
  public void inject(WalletCashActivity walletCashActivity) {
    // Filled through the presenter built on WalletAccountModel rather than WalletAccountModeImpl.
    walletCashActivityMembersInjector.injectMembers(walletCashActivity);
  }

  @Override
  public void inject(DepositManagerActivity depositManagerActivity) {
    depositManagerActivityMembersInjector.injectMembers(depositManagerActivity);
  }

  @Override
  public void inject(WalletDetailsActivity walletDetailsActivity) {
    walletDetailsActivityMembersInjector.injectMembers(walletDetailsActivity);
  }

  @Override
  public void inject(WalletDetailsInfoActivity walletDetailsInfoActivity) {
    walletDetailsInfoActivityMembersInjector.injectMembers(walletDetailsInfoActivity);
  }

  @Override
  public void inject(PickUpScanActivity pickUpScanActivity) {
    pickUpScanActivityMembersInjector.injectMembers(pickUpScanActivity);
  }

  @Override
  public void inject(ReturnPickUpCheckActivity returnPickUpCheckActivity) {
    returnPickUpCheckActivityMembersInjector.injectMembers(returnPickUpCheckActivity);
  }

  @Override
  public void inject(ReturnTakePictureActivity returnTakePictureActivity) {
    returnTakePictureActivityMembersInjector.injectMembers(returnTakePictureActivity);
  }

  @Override
  public void inject(PickDrawActivity pickDrawActivity) {
    // Filled through the return-picture presenter provider.
    pickDrawActivityMembersInjector.injectMembers(pickDrawActivity);
  }

  @Override
  public void inject(WaitReturnCheckActivity waitReturnCheckActivity) {
    MembersInjectors.<WaitReturnCheckActivity>noOp().injectMembers(waitReturnCheckActivity);
  }

  @Override
  public void inject(PickUpTakePicture2Activity pickUpTakePicture2Activity) {
    // Its injector is created in initialize2 from the take-picture provider.
    pickUpTakePicture2ActivityMembersInjector.injectMembers(pickUpTakePicture2Activity);
  }

  @Override
  public void inject(BankCardInfoFixActivity bankCardInfoFixActivity) {
    // Filled through the bank card info presenter provider.
    bankCardInfoFixActivityMembersInjector.injectMembers(bankCardInfoFixActivity);
  }

  /**
   * Collects the two required inputs before construction. Neither input has a default, and build()
   * refuses to proceed until both are set.
   */
  public static final class Builder {
    /**
     * Source of the activity Context and Activity factories, which are captured into DoubleCheck
     * providers at construction.
     */
    private ActivityModule activityModule;

    /**
     * Parent component that supplies the application Context, captured by the inline factory at
     * construction.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so builder() is the only entry point.
     */
    private Builder() {}

    /**
     * Checks both inputs, then constructs. The builder is not cleared afterwards, so a second
     * build() on the same builder makes a second, independent component with its own cached
     * Context and Activity.
     */
    public ActivityComponent build() {
      // A missing module fails here with an IllegalStateException naming ActivityModule, before
      // any provider is created.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Checked after the module, so when both inputs are missing the error names ActivityModule
      // first.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads both builder fields during initialize. Later changes to this builder
      // do not reach the component returned here.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws a NullPointerException on a null module instead of storing it. Calling
      // this twice keeps the last value.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null the same way; the last call before build() wins.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
