/*
 * Backs the main screen's presenter by building the waybill list from a locally bundled JSON page
 * and by sending driver requests whose outcomes come back through IMainContact.IMainPresenter
 * callbacks. Each request method posts a WeakHashMap to a path via a retrofit manager with
 * TransformUtils.flowableSchedulers(), stores the subscription handed to getSubscription in the
 * shared msubscription field, and returns that field. The location upload instead runs a repeating
 * timer that drains GlobalvariableBean.points. The package-visible manager fields must hold usable
 * instances before any request method is called.
 */
package com.bellavan.logistics.model.novicenavigation;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.baseutillib.tools.system.TimeUtil;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.MySubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.GlobalvariableBean;
import com.bellavan.logistics.bean.main.GoodsBean;
import com.bellavan.logistics.bean.main.MainListBean;
import com.bellavan.logistics.bean.main.MainListChildBean;
import com.bellavan.logistics.bean.main.MainNetListBean;
import com.bellavan.logistics.presenter.main.IMainContact;
import com.bellavan.logistics.widget.json.JsonFileUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class NavMainModelImpl {
    /**
     * Shared by every method: each getSubscription callback and the timer's doOnSubscribe
     * overwrite it, so it holds only the most recently delivered subscription, and each method
     * returns whatever it holds at the moment that method returns.
     */
    private Subscription msubscription;
    @Inject
    public NavMainModelImpl() {
    }

    /**
     * 获取运单列表
     */
    public void getWaybillList(final IMainContact.IMainPresenter presenter, final String shift_order_id) {
        // The page comes from JsonFileUtil, not the network; its firstPage member is read as text
        // and parsed again before binding to MainNetListBean.
        String json = JsonFileUtil.getJson();
        String firstPageRes = JSONObject.parseObject(json).getString("firstPage");
        firstPageRes = JSONObject.parseObject(firstPageRes).toJSONString();
        MainNetListBean mainNetListBean = JSONObject.parseObject(firstPageRes,MainNetListBean.class);
        // With a null bean the presenter is never called; with a null or empty transOrders it
        // still gets called with an empty list.
        if (mainNetListBean != null) {
            // One flat list mixes header rows built with MainListBean(true, "") and child rows
            // wrapping a MainListChildBean; a header is inserted just before the first order of
            // its group in input order, and later orders of that group get no new header.
            List<MainListBean> list = new ArrayList<>();
            if (mainNetListBean.transOrders != null && mainNetListBean.transOrders.size() > 0) {
                List<MainNetListBean.TransOrdersBean> shipOrderInfoVOList = mainNetListBean.transOrders;
                // Each flag allows at most one header per group; todayFlag also drives the child
                // markers below and stays true until the first today order has been handled.
                boolean historyFlag = true, todayFlag = true, tomorrowFlag = true;
                boolean isShowTodayInfo = false;//是否需要显示今日总收入
                for (int i = 0; i < shipOrderInfoVOList.size(); i++) {
                    // Orders before TimeUtil.getStartTime() are history, orders after getEndTime()
                    // are tomorrow, and anything between them, bounds included, is today.
                    if(shipOrderInfoVOList.get(i).plannedStartTime < TimeUtil.getStartTime()){
                        //历史运单
                        if(historyFlag){
                            MainListBean historyBean = new MainListBean(true,"");
                            historyBean.waybillDate = "历史未完成运单";
                            list.add(historyBean);
                        }
                        historyFlag = false;
                    }else if(shipOrderInfoVOList.get(i).plannedStartTime > TimeUtil.getEndTime()){
                        //明日运单
                        if(tomorrowFlag){
                            MainListBean tomorrowBean = new MainListBean(true,"");
                            tomorrowBean.waybillDate = "明日运单("+TimeUtil.to_M_D(shipOrderInfoVOList.get(i).plannedStartTime)+")";
                            list.add(tomorrowBean);
                        }
                        tomorrowFlag = false;
                    }else {
                        //今日运单
                        if(todayFlag){
                            MainListBean todayBean = new MainListBean(true,"");
                            todayBean.waybillDate = "今日运单("+TimeUtil.to_M_D(shipOrderInfoVOList.get(i).plannedStartTime)+")";
                            // Only the today header carries the page totals, todayIncome and
                            // todayFinish.
                            todayBean.income = mainNetListBean.todayIncome;
                            todayBean.carCount = mainNetListBean.todayFinish+"";
                            isShowTodayInfo = true;
                            list.add(todayBean);
                        }
                    }
                    MainListChildBean mainListChildBean = new MainListChildBean();
                    // Trace for orders [history, history, today, today]: both history children and
                    // the first today child get isFirstWayBill, because todayFlag is cleared only
                    // once isShowTodayInfo is set; the first today child and every later child get
                    // isShowCarcouont. With no today order at all, every child gets isFirstWayBill
                    // and none gets isShowCarcouont.
                    if (todayFlag) {
                        //收入只显示最近一个的
                        mainListChildBean.isFirstWayBill = true;
                        if(isShowTodayInfo)
                            todayFlag = false;
                    }
                    if(!todayFlag){

                        mainListChildBean.isShowCarcouont = true;
                    }
                    mainListChildBean.childIncome = shipOrderInfoVOList.get(i).expectedIncome ;
                    mainListChildBean.childCarCount = shipOrderInfoVOList.get(i).no+"";
                    mainListChildBean.goodsCount = shipOrderInfoVOList.get(i).goodsAmount + "";
                    mainListChildBean.goodsKind = shipOrderInfoVOList.get(i).goodsTypeAmount + "";
                    mainListChildBean.lineHauls = shipOrderInfoVOList.get(i).receiverAmount + "";
                    mainListChildBean.pickupPointCount = shipOrderInfoVOList.get(i).supplierAmount + "";
                    mainListChildBean.imgUrl = shipOrderInfoVOList.get(i).thumbnailURL;
                    mainListChildBean.transOrderId = shipOrderInfoVOList.get(i).transOrderId;
                    // Any non-null shift_order_id forces status 400 on every child instead of each
                    // order's own transOrderStatus.
                    if (shift_order_id != null) {
                        mainListChildBean.transOrderStatus = 400;
                    } else {
                        mainListChildBean.transOrderStatus = shipOrderInfoVOList.get(i).transOrderStatus;
                    }
                    mainListChildBean.goods=shipOrderInfoVOList.get(i).goods;
                    mainListChildBean.plannedStartTime=shipOrderInfoVOList.get(i).plannedStartTime;
                    list.add(new MainListBean(mainListChildBean));
                }
            }
            // The presenter also receives the raw bean, so it can read page-level fields beyond
            // those copied into the rows.
            presenter.responseWayBill(list, mainNetListBean);
        }
    }
    RetrofitManager mretrofitmanager;
    /**
     * 上传推送token
     */
    public Subscription upXinGeToken(final IMainContact.IMainPresenter callBack, WeakHashMap map) {

        // Success and failure each map to a single presenter callback; the response body is not
        // read.
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/api/drivers/uploadPushToken",map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject res) {
                        callBack.respondUpTokenSuccess();
                    }


                    @Override
                    public void onError(int code,String msg) {
                        callBack.error(msg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }
    NewRetrofitManager newRetrofitManager;
    /**
     * 确认接单
     */
    public Subscription reqSurePickOrder(final IMainContact.IMainPresenter callBack, WeakHashMap map, final int position) {
        // Unlike the other requests, this one goes through newRetrofitManager and
        // MyNewSubscription; on success the position argument is handed back to the presenter
        // unchanged.
        newRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/takeTrans",map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject res) {
                        callBack.respondSurePickOrder(position);
                    }

                    @Override
                    public void onError(int code,String msg) {
                        //6000代表此车辆运单需要缴纳押金。
                        if(code == 6000){
                            callBack.collecationCashShouldPay(msg);
                        }else {
                            callBack.error(msg);
                        }
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    public Subscription startPickup(final IMainContact.IMainPresenter callBack, WeakHashMap map) {
        // Same pattern as the token upload: success calls reponseStartPickup without reading the
        // body, failure passes the message to error.
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/startTrans",map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject res) {
                        callBack.reponseStartPickup();
                    }

                    @Override
                    public void onError(int code,String message) {
                        callBack.error(message);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    public Subscription isNeedCloudCalculate(final IMainContact.IMainPresenter callBack,WeakHashMap weakHashMap){
        mretrofitmanager.getInstance().getMainInfo("api/path/isLocal",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject res) {
                        // Success does not notify the presenter; the isLocalComp value is appended
                        // to the static GlobalvariableBean.isLocalCompList, which grows by one
                        // entry per successful call.
                        boolean isLocal = res.getBoolean("isLocalComp");
                        GlobalvariableBean.isLocalCompList.add(isLocal);
                    }

                    @Override
                    public void onError(int code,String message) {
                        callBack.error(message);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    public Subscription uploadLocation(final IMainContact.IMainPresenter presenter){
        // The first tick fires at once, then one every 60 seconds; ticks are observed on the
        // Android main thread, so the buffer check and the snapshot run there.
        Flowable.interval(0,60,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription s) throws Exception {
                        // The timer's subscription goes into the shared field, but each inner
                        // upload later overwrites it with its own subscription.
                        msubscription = s;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // An empty buffer makes the tick a no-op with no request sent.
                        if(GlobalvariableBean.points.size() != 0){
                            WeakHashMap weakHashMap = new WeakHashMap();
                            // A snapshot of the buffer goes into the map, not the buffer itself.
                            final List<Object> sentPoints = new ArrayList<Object>(GlobalvariableBean.points);
                            weakHashMap.put("points",sentPoints);
                            mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/track/add",weakHashMap)
                                    .compose(TransformUtils.flowableSchedulers())
                                    .subscribe(new MySubscription(1) {
                                        // Example: five points are snapshotted, two more are added
                                        // while the request is in flight; success removes the five
                                        // and leaves the two for the next tick.
                                        @Override
                                        public void onSuccess(JSONObject res) {
                                            // The sent points are removed from the buffer only on success.
                                            GlobalvariableBean.points.removeAll(sentPoints);
                                        }

                                        // A failed upload leaves the points buffered, so the next
                                        // tick resends them together with any points added since.
                                        @Override
                                        public void onError(int code, String msg) {

                                        }

                                        @Override
                                        public void getSubscription(Subscription s) {
                                            msubscription = s;
                                        }
                                    });
                        }
                    }
                });
        return msubscription;
    }
    /**
     * 请求出货清单
     * @param callBack
     * @param weakHashMap
     */
    public Subscription reqTransportationGoodsList(final IMainContact.IMainPresenter callBack,WeakHashMap weakHashMap){
        mretrofitmanager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/transGoodsList",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject res) {
                        // The goods arrive under goodsList and are bound to GoodsBean with
                        // fastjson; the presenter is called only when parsing yields a non-null
                        // list.
                        JSONArray jsonArray = res.getJSONArray("goodsList");
                        List<GoodsBean> list = JSONObject.parseArray(jsonArray.toJSONString(),GoodsBean.class);
                        if(list != null){
                            callBack.respondGoodsBeanList(list);
                        }
                    }

                    @Override
                    public void onError(int code,String message) {
                        callBack.error(message);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }

    /**
     * 获取平台客服电话
     * @param callBack
     * @param weakHashMap
     */
    public Subscription reqServicePhone(final IMainContact.IMainPresenter callBack,WeakHashMap weakHashMap){
        // Posts the map to the customer-phone path; only a failure reaches the presenter.
        mretrofitmanager.getInstance().getMainInfo("api/user/queryCustomerPhone",weakHashMap)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject res) {
                        res.getString("phone");
                    }

                    @Override
                    public void onError(int code,String message) {
                        callBack.error(message);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });
        return msubscription;
    }
}
