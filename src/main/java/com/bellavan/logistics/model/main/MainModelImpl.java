/*
 * Holds the network calls behind the main screen: each request method posts a parameter map to one
 * endpoint, turns the response body into beans and reports to the IMainPresenter passed in. The
 * Subscription each request reports is stored in one shared field, which the method then returns.
 * getWaybillList also reshapes the unfinished order list into section headers and child rows.
 * isNeedCloudCalculate uses the older RetrofitManager and only appends its result to a global
 * list. uploadLocation runs a class-wide repeating timer that sends the global location point
 * queue in GlobalvariableBean to the track endpoint.
 */
package com.bellavan.logistics.model.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.baseutillib.tools.system.TimeUtil;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.MySubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.GlobalvariableBean;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.main.GoodsBean;
import com.bellavan.logistics.bean.main.MainListBean;
import com.bellavan.logistics.bean.main.MainListChildBean;
import com.bellavan.logistics.bean.main.MainNetListBean;
import com.bellavan.logistics.presenter.main.IMainContact;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class MainModelImpl {
	@Inject
	public MainModelImpl() {
	}
	NewRetrofitManager newRetrofitManager;
	RetrofitManager mretrofitmanager;
	/**
	 * Written by every request's getSubscription, so after overlapping calls it holds whichever
	 * Subscription was reported last.
	 */
	private Subscription msubscription;
	/**
	 * Static, so one timer is shared by every MainModelImpl instance; the factory hands out new
	 * instances, yet a call on any of them disposes a timer started by another.
	 */
	private static Disposable locationTimer;

	public Subscription getWaybillList(final IMainContact.IMainPresenter callBack, WeakHashMap weakHashMap){
		NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/uncompletedOrders", weakHashMap)
				.compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						String string = object.getString("body");
						// A missing body is routed through onError with code 0 and an empty
						// message, so the presenter's error receives an empty string.
						if(string==null){
							onError(0,"");
							return;
						}
						JSONObject jsonObject= JSON.parseObject(string);
						MainNetListBean bean = JSONObject.parseObject(jsonObject.toJSONString(),MainNetListBean.class);
						// A body that parses to a null bean gets no callback, while a missing or
						// empty transOrders still calls responseWayBill with an empty list.
						if(bean!=null){
							List<MainListBean> mainListBeanList=new ArrayList<MainListBean>();
							if(bean.transOrders!=null&&bean.transOrders.size()>0){
								// Each isHas flag lets its header be added only once, before the
								// first order of that kind; orders keep server order, so if kinds
								// interleave, later orders sit under whichever header came before
								// them.
								boolean isHasHistory=true;
								boolean isHasTodayBill=true;
								boolean isHasTomoBill=true;
								boolean isHasFirstWayBiil=false;
								List<MainNetListBean.TransOrdersBean> transOrdersList=bean.transOrders;
								for (int i = 0; i <transOrdersList.size() ; i++) {
									// Orders before the day's start time go under the history
									// header, those after its end time under the tomorrow header,
									// and the rest under today; the tomorrow header takes its date
									// from the first such order.
									if (transOrdersList.get(i).plannedStartTime<TimeUtil.getStartTime()){ //历史未完成订单
										if(isHasHistory){
											MainListBean mainListBean=new MainListBean(true,"");
											mainListBean.waybillDate="历史未完成运单";
											mainListBeanList.add(mainListBean);
										}
										isHasHistory=false;
									}else if(transOrdersList.get(i).plannedStartTime>TimeUtil.getEndTime()){
										if(isHasTomoBill){
											MainListBean mainListBean=new MainListBean(true,"");
											mainListBean.waybillDate="明日运单("+TimeUtil.to_M_D(transOrdersList.get(i).plannedStartTime)+")";
											mainListBeanList.add(mainListBean);
										}
										isHasTomoBill=false;
									}else{ //今日运单
										if(isHasTodayBill){
											MainListBean mainListBean=new MainListBean(true,"");
											mainListBean.waybillDate="今日运单("+TimeUtil.to_M_D(transOrdersList.get(i).plannedStartTime)+")";
											// Only the today header carries todayIncome and
											// todayFinish from the response; the other headers
											// carry just their label.
											mainListBean.income=bean.todayIncome;
											mainListBean.carCount=bean.todayFinish+"";
											mainListBeanList.add(mainListBean);
											isHasFirstWayBiil=true;
										}

									}
									MainListChildBean childBean=new MainListChildBean();
									// isHasTodayBill stays true until a today order is seen, so
									// isFirstWayBill marks every child up to and including the
									// first today order, and isShowCarcouont marks that order and
									// all after it. For history A, today B, today C and tomorrow
									// D: A gets isFirstWayBill only, B gets both, and C and D get
									// isShowCarcouont only. With no today orders, every child gets
									// isFirstWayBill and none gets isShowCarcouont.
									if(isHasTodayBill){
										childBean.isFirstWayBill=true;
										if(isHasFirstWayBiil){
											isHasTodayBill=false;
										}
									}
									if(!isHasTodayBill){
										childBean.isShowCarcouont=true;
									}
									childBean.childIncome=transOrdersList.get(i).expectedIncome;
									// The child bean holds these values as text, so each is
									// concatenated with an empty string.
									childBean.childCarCount=transOrdersList.get(i).no+"";
									childBean.goodsCount=transOrdersList.get(i).goodsAmount+"";
									childBean.goodsKind=transOrdersList.get(i).goodsTypeAmount+"";
									childBean.lineHauls=transOrdersList.get(i).receiverAmount+"";
									childBean.pickupPointCount=transOrdersList.get(i).supplierAmount+"";
									childBean.imgUrl=transOrdersList.get(i).thumbnailURL;
									childBean.transOrderId=transOrdersList.get(i).transOrderId;
									childBean.transOrderStatus=transOrdersList.get(i).transOrderStatus;
									childBean.goods=transOrdersList.get(i).goods;
									childBean.plannedStartTime=transOrdersList.get(i).plannedStartTime;
									mainListBeanList.add(new MainListBean(childBean));
								}
							}
							// The raw bean is passed back too, alongside the flattened list of
							// headers and children.
							callBack.responseWayBill(mainListBeanList,bean);
						}
					}

					@Override
					public void onError(int code, String msg) {
						callBack.error(msg);

					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription=subscription;
					}
				});

		return msubscription;
	}

	/**
	 * Posts the push token map; the response body is not read, and success is signalled with no
	 * data.
	 */
	public Subscription upXinGeToken(final IMainContact.IMainPresenter callBack, WeakHashMap weakHashMap) {
		NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/drivers/uploadPushToken", weakHashMap)
				.compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						callBack.respondUpTokenSuccess();
					}

					@Override
					public void onError(int code, String msg) {
						callBack.error(msg);

					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription=subscription;
					}
				});
		return msubscription;

	}

	/**
	 * position is not sent with the request; it is only echoed back to respondSurePickOrder on
	 * success.
	 */
	public Subscription reqSurePickOrder(final IMainContact.IMainPresenter callBack, WeakHashMap weakHashMap, final int position){

		NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/takeTrans", weakHashMap)
				.compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						callBack.respondSurePickOrder(position);
					}

					@Override
					public void onError(int code, String msg) {
						// Error code 6000 goes to collecationCashShouldPay with the server message
						// instead of the generic error callback; every other code goes to error.
						if(code==6000){
							callBack.collecationCashShouldPay(msg);
						}else{
							callBack.error(msg);
						}


					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription=subscription;
					}
				});
		return msubscription;

	}

	/**
	 * Sends the start request and reports success without reading the response body.
	 */
	public Subscription startPickup(final IMainContact.IMainPresenter callBack, WeakHashMap weakHashMap){

	NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/startTrans",weakHashMap)
				.compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						callBack.reponseStartPickup();
					}

					@Override
					public void onError(int code, String msg) {
						callBack.error(msg);

					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription=subscription;
					}
				});
		return msubscription;

}
	public Subscription isNeedCloudCalculate(final IMainContact.IMainPresenter callBack, WeakHashMap weakHashMap){

		// Uses the older RetrofitManager and MySubscription pair, and reads the flag from the top
		// level of the response rather than from a "body" field.
		mretrofitmanager.getInstance().getMainInfo("api/path/isLocal", weakHashMap).compose(TransformUtils.flowableSchedulers())
				.subscribe(new MySubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						boolean isLocalComp=object.getBoolean("isLocalComp");
						// Each success appends one entry, so the global list grows by one per call
						// and is not cleared here; the presenter hears only about failures.
						GlobalvariableBean.isLocalCompList.add(isLocalComp);
					}

					@Override
					public void onError(int code, String msg) {
						callBack.error(msg);
					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription=subscription;
					}
				});
		return msubscription;
	}

	public Subscription uploadLocation(final IMainContact.IMainPresenter presenter) {
		// Fires immediately, then every 60 s, on the main thread. The interval's own subscription
		// is kept, and a repeat call replaces the previous timer.
		if (locationTimer != null) {
			locationTimer.dispose();
		}
		locationTimer = Flowable.interval(0,60, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) throws Exception {
						// An empty queue skips the tick, so no request is made until a point has
						// been queued.
						if(GlobalvariableBean.points.size()!=0) {
							List<WeakHashMap<String, Object>> mapList = new ArrayList<WeakHashMap<String, Object>>();
							// Every queued point is sent on each tick.
							final List<Object> pointsll = new ArrayList<Object>(GlobalvariableBean.points);
							// With transport order ids present, one entry per id is sent, each
							// carrying the same snapshot: ids 7 and 9 with five queued points give
							// two entries of five points each. Without ids, a single entry carries
							// the points and no transOrderId.
							if (GlobalvariableBean.transOrderIds.size() > 0) {
								for (Long id : GlobalvariableBean.transOrderIds) {
									WeakHashMap<String, Object> locationmap = new WeakHashMap<String, Object>();
									locationmap.put("points", pointsll);
									locationmap.put("transOrderId", id);
									mapList.add(locationmap);
								}
							} else {
								WeakHashMap<String, Object> locationmap = new WeakHashMap<String, Object>();
								locationmap.put("points", pointsll);
								mapList.add(locationmap);
							}

							// All entries go out in one request to the track endpoint.
							NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/track/add", mapList)
									.compose(TransformUtils.flowableSchedulers())
									.subscribe(new MyNewSubscription(1) {
										// Removal works from the snapshot, so points queued while
										// this request was in flight stay for the next tick.
										@Override
										public void onSuccess(JSONObject object) {

											// Success removes the sent points from the queue.
											GlobalvariableBean.points.removeAll(pointsll);

										}

										@Override
										public void getSubscription(Subscription subscription) {
											msubscription = subscription;
										}

										@Override
										public void onError(int code, String msg) {
											// points stay queued for the next upload attempt
										}
									});
						}
					}
				});
	// Returns the shared request field, which the upload requests write; the timer itself is held
	// only in locationTimer.
	return msubscription;
	}

public Subscription reqTransportationGoodsList(final IMainContact.IMainPresenter callBack, WeakHashMap weakHashMap){
	NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/transGoodsList", weakHashMap)
				.compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						String string = object.getString("body");
						// Each stage is null-checked in turn; a missing body, a missing
						// transOrderGoodsVOList or a null parse result ends the call silently,
						// with neither a response nor an error.
						if(string!=null){
							JSONObject jsonObject= JSON.parseObject(string);
							JSONArray jsonArray=jsonObject.getJSONArray("transOrderGoodsVOList");
							if(jsonArray!=null){
								List<GoodsBean> list= JSONObject.parseArray(jsonArray.toJSONString(),GoodsBean.class);
								if(list!=null){
									callBack.respondGoodsBeanList(list);
								}
							}
						}
					}

					@Override
					public void onError(int code, String msg) {
						callBack.error(msg);
					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription=subscription;
					}
				});
	return msubscription;

}

	public Subscription reqServicePhone(final IMainContact.IMainPresenter callBack, WeakHashMap weakHashMap){
		NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/dict/dataval", weakHashMap)
				.compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						String string = object.getString("body");
						// As with the goods list, a missing body or a null dictionary produces no
						// callback.
						if(string!=null){
							CommonDataDic dic= JSON.parseObject(string,CommonDataDic.class);
							if(dic!=null){
								callBack.respondPhone(dic);
							}
						}
					}

					@Override
					public void onError(int code, String msg) {
						callBack.error(msg);
					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription=subscription;
					}
				});
	return msubscription;

	}

	public Subscription reqGetIsOrder(final IMainContact.IMainPresenter callBack, WeakHashMap weakHashMap) {
		NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/checkIsNewUser", weakHashMap)
				.compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						JSONObject jsonObject = JSONObject.parseObject(object.getString("body"));
						// The newUser flag from the body is passed on as is, so respondIsOrder
						// receives whether the server marks this user as new.
						boolean newUser = jsonObject.getBoolean("newUser");
						callBack.respondIsOrder(newUser);
					}

					@Override
					public void onError(int code, String msg) {
						callBack.error(msg);
					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription = subscription;
					}
				});
		return msubscription;
	}

public Subscription reqReturnGoodsListInfo(WeakHashMap weakHashMap, final IMainContact.IMainPresenter callBack){

		NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/returnWaybill/searchReturnWaybillPage", weakHashMap)
				.compose(TransformUtils.flowableSchedulers())
				.subscribe(new MyNewSubscription(1) {
					@Override
					public void onSuccess(JSONObject object) {
						JSONObject body=JSONObject.parseObject(object.getString("body"));
						// Only the total is used, and it is handed over as text, so a totalSize of
						// 12 reaches respondReturnTotalNum as "12".
						int totalSize=body.getInteger("totalSize");
						callBack.respondReturnTotalNum(totalSize+"");

					}

					@Override
					public void onError(int code, String msg) {
						callBack.error(msg);
					}

					@Override
					public void getSubscription(Subscription subscription) {
						msubscription=subscription;
					}
				});
		return msubscription;
}
}
