/*
 * Loads a transport order's pickup and delivery stops and reports them to the presenter; for an
 * order whose reachOrderVersion is 0, it also orders the stops by a nearest-next walk over
 * distances from MapManager. getWaybillDetail starts this work and must run first: it stores the
 * presenter, makes this object MapManager's listener and queues one distance query per pair of
 * points. twoPointDistance then receives each result, filling the matrix chosen by the type field,
 * first for pickups and then for deliveries. The presenter normally gets an unordered
 * responseDetail with false at once and, once every pair has answered, an ordered one with true.
 * The other methods are single requests whose parsed bodies go to the presenter, while
 * createPickpuBean and createSendBean append display rows to the shared lists that both paths
 * fill.
 */
package com.bellavan.logistics.model.waybill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.base.MyNewSubscription;
import com.bellavan.logistics.base.NewRetrofitManager;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.main.CommonDataDic;
import com.bellavan.logistics.bean.pickup.WayDetailBean;
import com.bellavan.logistics.bean.pickup.WayDetailGoodsListBean;
import com.bellavan.logistics.bean.pickup.WayNetBillBean;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.presenter.waybill.IPickupContact;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * Implementing the distance listener lets MapManager results come back to twoPointDistance on this
 * same instance; all route state lives in fields shared by getWaybillDetail and that callback.
 */
public class PickupModelImpl implements MapManager.OnCalcuTwoPointDistanceListener {
    RetrofitManager mretrofitmanager;
    private Subscription msubscription;
    private WayNetBillBean wayNetBillBean;
    private int type;//0 取货 1 送货
    private int waybillStatus;
    private ArrayList<WayDetailBean> pickupDetailBeanList;
    private ArrayList<WayDetailBean> sendDetailBeanList;
    private WayNetBillBean.PickupOrdersBean pickupbean;
    private WayNetBillBean.DeliveryOrdersBean sendbean;
    /**
     * Presenter from the latest getWaybillDetail call; twoPointDistance reports through it because
     * the listener callback receives only tags and a distance.
     */
    private IPickupContact.IPickupPresenter callback;
    /**
     * Created anew for each unsplit waybill before any searchDistance call, and reused by
     * twoPointDistance for the delivery queries.
     */
    private MapManager mapManager;
    /**
     * Symmetric pickup distance matrix, n by n, where n counts the pickups plus the driver's
     * location at index 0; the diagonal stays 0.
     */
    private int[][] pickupOrdersBeans;
    /**
     * Number of pickup distances received so far; the pickup walk starts when it reaches n(n-1)/2.
     */
    private int pickupCalcuCount;
    private int sendCalcuCount;
    /**
     * Delivery matrix laid out the same way, with the last walked pickup at index 0.
     */
    private int[][] sendOrdersBeans;
    private double locLatitude;
    private double locLongitude;

    /**
     * Dagger reaches this through PickupModelImpl_Factory; callback, type and the matrices stay
     * unset until getWaybillDetail runs, and twoPointDistance relies on them.
     */
    @Inject
    public PickupModelImpl() {

    }

    /**
     * Fetches the order detail for transportationId. A split order is listed in server order; an
     * unsplit one is listed and then routed from locLatitude and locLongitude as the walk's start
     * point.
     */
    public Subscription getWaybillDetail(final IPickupContact.IPickupPresenter callBack, long transportationId, double locLatitude, double locLongitude) {
        callback = callBack;
        this.locLatitude = locLatitude;
        this.locLongitude = locLongitude;
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("transOrderId", transportationId);
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/transOrderDetail", map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        String body = model.getString("body");
                        // A missing body ends the request without a reply: neither responseDetail
                        // nor error is called.
                        if (body != null) {
                            JSONObject orderBillBean = JSON.parseObject(body);
                            model.toString();
                            wayNetBillBean = JSONObject.parseObject(orderBillBean.toJSONString(), WayNetBillBean.class);
                            if (wayNetBillBean != null) {
                                // Status reported with each responseDetail: 0 pickup, 1
                                // delivery.
                                waybillStatus = calculaeStatus(wayNetBillBean.reachOrder, wayNetBillBean.pickupOrders, wayNetBillBean.deliveryOrders);
                                if (wayNetBillBean.reachOrderVersion == 0) {
                                    //说明该运单没有拆分过
                                    mapManager = new MapManager(MyApplication.getContext());
                                    mapManager.setOnCalcuTwoPointDistanceListener(PickupModelImpl.this);
                                    // The driver's location is inserted into the server's list as
                                    // a pseudo pickup at index 0, so the walk starts there and
                                    // later indices refer to this enlarged list.
                                    WayNetBillBean.PickupOrdersBean pickupOrdersBean = new WayNetBillBean.PickupOrdersBean();
                                    pickupOrdersBean.latitude = locLatitude;
                                    pickupOrdersBean.longitude = locLongitude;
                                    wayNetBillBean.pickupOrders.add(0, pickupOrdersBean);
                                    type = 0;
                                    // type 0 routes the coming callbacks into pickupOrdersBeans,
                                    // and the count restarts from zero for this request.
                                    pickupCalcuCount = 0;
                                    pickupOrdersBeans = new int[wayNetBillBean.pickupOrders.size()][wayNetBillBean.pickupOrders.size()];
                                    for (int p = 0; p < wayNetBillBean.pickupOrders.size(); p++) {
                                        //取货点：
                                        for (int o = p + 1; o < wayNetBillBean.pickupOrders.size(); o++) {
                                            // Any coordinate exactly 0, including the inserted
                                            // location's, stops the loop with an error. No further
                                            // queries are made, and the unordered response below
                                            // is skipped.
                                            if (wayNetBillBean.pickupOrders.get(p).latitude == 0 || wayNetBillBean.pickupOrders.get(p).longitude == 0 || wayNetBillBean.pickupOrders.get(o).latitude == 0 || wayNetBillBean.pickupOrders.get(o).longitude == 0) {
                                                callBack.error("不好意思有个取货点的经纬度为空，无法正确显示取货点信息了~");
                                                return;
                                            }
                                            // p and o travel as the query's tags and return as
                                            // tag1 and tag2, telling twoPointDistance which two
                                            // cells to fill, since results can arrive in any
                                            // order. Four points give six queries, one per pair
                                            // from (0,1) to (2,3). With no real pickup there is no
                                            // pair, so twoPointDistance never runs for this order.
                                            mapManager.searchDistance(wayNetBillBean.pickupOrders.get(p).latitude, wayNetBillBean.pickupOrders.get(p).longitude, wayNetBillBean.pickupOrders.get(o).latitude, wayNetBillBean.pickupOrders.get(o).longitude, p, o);

                                        }
                                    }

                                    sendDetailBeanList = new ArrayList<>();
                                    pickupDetailBeanList = new ArrayList<>();

                                    // The location entry is skipped in the immediate response, so
                                    // only real pickups are listed; it stays at index 0 for the walk.
                                    for (int s = 1; s < wayNetBillBean.pickupOrders.size(); s++) {
                                        createPickpuBean(wayNetBillBean.pickupOrders.get(s));

                                    }
                                    for (int z = 0; z < wayNetBillBean.deliveryOrders.size(); z++) {
                                        createSendBean(wayNetBillBean.deliveryOrders.get(z));
                                    }

                                    // This reply is still in server order, so it sends false, as the
                                    // split branch below does. Only the walked order sends true and
                                    // is uploaded; two uploads could reach the server in either order.
                                    callBack.responseDetail(pickupDetailBeanList, sendDetailBeanList, false, waybillStatus);

                                } else {
                                    //否则说明该运单重新拆分过
                                    sendDetailBeanList = new ArrayList<>();
                                    pickupDetailBeanList = new ArrayList<>();
                                    // A split order uses the server's stop order as is, with no
                                    // distance queries; either list may be absent and then stays
                                    // empty.
                                    if (wayNetBillBean.pickupOrders != null) {
                                        for (int s = 0; s < wayNetBillBean.pickupOrders.size(); s++) {
                                            createPickpuBean(wayNetBillBean.pickupOrders.get(s));

                                        }
                                    }
                                    if (wayNetBillBean.deliveryOrders != null) {

                                        for (int z = 0; z < wayNetBillBean.deliveryOrders.size(); z++) {
                                            createSendBean(wayNetBillBean.deliveryOrders.get(z));
                                        }
                                    }
                                    callBack.responseDetail(pickupDetailBeanList, sendDetailBeanList, false, waybillStatus);
                                }
                            } else {
                                callBack.error("数据错误");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        callBack.error(error);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }


                });
        return msubscription;
    }

    /**
     * Returns 1 only when some reachOrder id matches a delivery with status 0 or 20 and no pickup
     * at all has status 0, 20 or 30; otherwise, including for an empty reachOrder, it returns 0.
     * Example: reachOrder [5, 9], pickup 5 with status 40 and delivery 9 with status 20 give 1;
     * setting pickup 5 to status 30 makes the reset loop below return 0.
     */
    public int calculaeStatus(List<Long> reachOrder, List<WayNetBillBean.PickupOrdersBean> pickupOrders, List<WayNetBillBean.DeliveryOrdersBean> deliveryOrders) {
        int rsouce = 0;
        // Missing lists count as empty, so the loops below simply find no match.
        if (pickupOrders == null) {
            pickupOrders = new ArrayList<>();
        }
        if (deliveryOrders == null) {
            deliveryOrders = new ArrayList<>();
        }
        for (int p = 0; p < reachOrder.size(); p++) {
            for (WayNetBillBean.PickupOrdersBean pickupOrdersBean : pickupOrders) {
                if (reachOrder.get(p) == pickupOrdersBean.id) {
                    if (pickupOrdersBean.status == 0 || pickupOrdersBean.status == 20 || pickupOrdersBean.status == 30) {
                        rsouce = 0;
                    }
                }

            }
            for (WayNetBillBean.DeliveryOrdersBean deliveryOrdersBean : deliveryOrders) {
                if (reachOrder.get(p) == deliveryOrdersBean.id) {
                    if (deliveryOrdersBean.status == 0 || deliveryOrdersBean.status == 20) {
                        rsouce = 1;
                    }
                }
            }
            // This checks every pickup, not only those named in reachOrder, so any pickup with
            // status 0, 20 or 30 keeps the result at 0.
            if (rsouce == 1) {
                for (WayNetBillBean.PickupOrdersBean pickupOrdersBean : pickupOrders) {
                    if (pickupOrdersBean.status == 0 || pickupOrdersBean.status == 20 || pickupOrdersBean.status == 30) {
                        rsouce = 0;
                    }
                }
            }
        }
        return rsouce;
    }

    /**
     * MapManager calls this once per queried pair, with the pair's indices as string tags. Results
     * are counted per phase, and the last result of a phase runs the nearest-next walk.
     */
    @Override
    public void twoPointDistance(String tag1, String tag2, int distance) {
        if (distance == -1)//计算不到距离
        {
            // The count is not advanced, so this phase never reaches its total and no ordered
            // response follows.
            callback.error("本地路线计算失败");
            return;
        }
        if (type == 0) {
            pickupCalcuCount++;
            // Both halves of the symmetric matrix are filled so the walk can read any row whole.
            pickupOrdersBeans[Integer.valueOf(tag1)][Integer.valueOf(tag2)] = distance;
            pickupOrdersBeans[Integer.valueOf(tag2)][Integer.valueOf(tag1)] = distance;
            // All pairs have answered. With the location plus 3 pickups, n is 4, so the walk
            // starts after the 6th result.
            if (pickupCalcuCount == wayNetBillBean.pickupOrders.size() * (wayNetBillBean.pickupOrders.size() - 1) / 2) {
                int count = 0;
                int index = 0;
                List<Integer> positionList = new ArrayList<>();
                // Fresh lists are built for the ordered reply; the lists already sent keep the
                // server order.
                pickupDetailBeanList = new ArrayList<>();
                sendDetailBeanList = new ArrayList<>();
                // Nearest-next walk: from the current row it moves to the closest unvisited point
                // and appends that stop, n-1 times in all. Example rows are 0:[0,500,200,900],
                // 2:[200,300,0,100] and 3:[900,400,100,0]. From 0 the closest point is 2 (200),
                // from 2 it is 3 (100), and then 1 is the only one left, giving the order 2, 3, 1.
                while (count < pickupOrdersBeans.length - 1) {
                    int jCount = 0;
                    int[] p = pickupOrdersBeans[index];
                    int y = -1;
                    for (int k = 0; k < p.length - 1; k++) {
                        // jCount moves past visited points and the current one until it lands on
                        // the first candidate. p[jCount] then holds the running minimum,
                        // overwritten in the matrix row itself, and y records the last j that
                        // lowered it. Ties keep the lower index because the test is strictly
                        // greater.
                        if (!positionList.contains(jCount) && jCount != index) {
                            int j = k + 1;
                            if (index != j && !(positionList.contains(j)) && p[jCount] - p[j] > 0) {
                                p[jCount] = p[j];
                                y = j;
                            }
                        } else {
                            jCount++;
                        }
                    }
                    // No later candidate was nearer, so the first candidate, jCount, is the
                    // closest.
                    if (y == -1) {
                        index = jCount;
                    } else {
                        index = y;
                    }
                    // The start point is marked visited after the first step, so it is never
                    // appended and the location entry never reaches pickupDetailBeanList.
                    if (!positionList.contains(0)) {
                        positionList.add(0);
                    }
                    positionList.add(index);
                    pickupbean = wayNetBillBean.pickupOrders.get(index);
                    createPickpuBean(pickupbean);
                    count++;

                }
                // From here on, callbacks belong to the delivery phase.
                type = 1;
                //以最后一个取货点作为送货路线的起点
                WayNetBillBean.DeliveryOrdersBean deliveryOrdersBean = new WayNetBillBean.DeliveryOrdersBean();
                // The delivery start copies the last walked pickup's coordinates (latitude is
                // stored in latitudeid) and becomes index 0 of deliveryOrders.
                deliveryOrdersBean.latitude = pickupDetailBeanList.get(pickupDetailBeanList.size() - 1).latitudeid;
                deliveryOrdersBean.longitude = pickupDetailBeanList.get(pickupDetailBeanList.size() - 1).longitude;
                wayNetBillBean.deliveryOrders.add(0, deliveryOrdersBean);
                sendCalcuCount = 0;
                // Same set-up as the pickup phase, where n now counts the deliveries plus this
                // start point.
                sendOrdersBeans = new int[wayNetBillBean.deliveryOrders.size()][wayNetBillBean.deliveryOrders.size()];
                for (int s = 0; s < wayNetBillBean.deliveryOrders.size(); s++) {
                    for (int z = s + 1; z < wayNetBillBean.deliveryOrders.size(); z++) {
                        mapManager.searchDistance(wayNetBillBean.deliveryOrders.get(s).latitude, wayNetBillBean.deliveryOrders.get(s).longitude, wayNetBillBean.deliveryOrders.get(z).latitude, wayNetBillBean.deliveryOrders.get(z).longitude, s, z);

                    }
                }
                // With no delivery order there is no pair to query, so the route is complete.
                if (wayNetBillBean.deliveryOrders.size() < 2) {
                    callback.responseDetail(pickupDetailBeanList, sendDetailBeanList, true, waybillStatus);
                }

            }
        } else if (type == 1) {
            sendCalcuCount++;
            sendOrdersBeans[Integer.valueOf(tag1)][Integer.valueOf(tag2)] = distance;
            sendOrdersBeans[Integer.valueOf(tag2)][Integer.valueOf(tag1)] = distance;
            // The delivery pairs are complete; 3 deliveries plus the start give 6 results.
            if (sendCalcuCount == wayNetBillBean.deliveryOrders.size() * (wayNetBillBean.deliveryOrders.size() - 1) / 2) {
                int count = 0;
                int index = 0;

                List<Integer> positionList = new ArrayList<>();
                // The same nearest-next walk as the pickup phase, starting at the last pickup and
                // appending each delivery to sendDetailBeanList.
                while (count < sendOrdersBeans.length - 1) {

                    int jCount = 0;
                    int[] p = sendOrdersBeans[index];
                    int y = -1;

                    for (int k = 0; k < p.length - 1; k++) {
                        if (!positionList.contains(jCount) && jCount != index) {
                            int j = k + 1;
                            if (index != j && !(positionList.contains(j)) && p[jCount] - p[j] > 0) {
                                p[jCount] = p[j];
                                y = j;
                            }
                        } else {
                            jCount++;
                        }
                    }
                    if (y == -1) {
                        index = jCount;
                    } else {
                        index = y;
                    }
                    if (!positionList.contains(0)) {
                        positionList.add(0);
                    }
                    positionList.add(index);

                    sendbean = wayNetBillBean.deliveryOrders.get(index);
                    createSendBean(sendbean);
                    count++;

                }
                // This is the second and final responseDetail for an unsplit order, carrying both
                // walked lists.
                callback.responseDetail(pickupDetailBeanList, sendDetailBeanList, true, waybillStatus);
            }
        }
    }

    /**
     * Sends the caller's map to changeReachOrder. The reply body is not read, and success only
     * asks the presenter to refresh through cloudCalculateUpdateUi.
     */
    public Subscription uploadChangedistance(final IPickupContact.IPickupPresenter callBack, WeakHashMap map) {

        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/changeReachOrder", map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        callBack.cloudCalculateUpdateUi();

                    }

                    @Override
                    public void onError(int code, String error) {
                        // -8004 goes to againRequest on callBack, and every other error to
                        // callBack as errors.
                        if (code == -8004) {
                            callBack.againRequest(error);
                        } else {
                            callBack.error(error);
                        }
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }


                });
        return msubscription;
    }

    /**
     * Copies a delivery stop into a display row marked issupplier false and appends it to
     * sendDetailBeanList, which must already exist; list order follows call order.
     */
    private void createSendBean(WayNetBillBean.DeliveryOrdersBean bean) {
        WayDetailBean bean1 = new WayDetailBean();
        bean1.issupplier = false;
        // Concatenating with an empty string turns a null address or name into the text "null"
        // rather than leaving the field null.
        bean1.address = "" + bean.address;
        bean1.pickupPoint = "" + bean.name;
        bean1.id = bean.id;
        bean1.latitudeid = bean.latitude;
        bean1.longitude = bean.longitude;
        bean1.goodsAmount = bean.goodsAmount;
        bean1.goodsTypeAmount = bean.goodsTypeAmount;
        bean1.status = bean.status;
        bean1.phoneNumber = bean.phoneNumber;
        bean1.type = bean.type;
        bean1.pickGoodsAmount = bean.pickGoodsAmount;
        bean1.pickGoodsTypeAmount = bean.pickGoodsTypeAmount;
        bean1.shopId = bean.shopId;
        sendDetailBeanList.add(bean1);
    }

    /**
     * Pickup counterpart of createSendBean: the row is marked issupplier true, also carries the
     * agent driver and supplierId, and goes to pickupDetailBeanList.
     */
    private void createPickpuBean(WayNetBillBean.PickupOrdersBean pickupOrdersBean) {
        WayDetailBean bean = new WayDetailBean();
        bean.issupplier = true;
        bean.goodsAmount = pickupOrdersBean.goodsAmount;
        bean.phoneNumber = pickupOrdersBean.phoneNumber;
        bean.goodsTypeAmount = pickupOrdersBean.goodsTypeAmount;
        bean.agentDriverName = pickupOrdersBean.agentDriverName;
        bean.agentDriverPhone = pickupOrdersBean.agentDriverPhone;
        bean.address = "" + pickupOrdersBean.address;
        bean.pickupPoint = "" + pickupOrdersBean.name;
        bean.id = pickupOrdersBean.id;
        bean.latitudeid = pickupOrdersBean.latitude;
        bean.longitude = pickupOrdersBean.longitude;
        bean.status = pickupOrdersBean.status;
        bean.supplierId = pickupOrdersBean.supplierId;
        bean.type = pickupOrdersBean.type;

        bean.pickGoodsAmount = pickupOrdersBean.pickGoodsAmount;
        bean.pickGoodsTypeAmount = pickupOrdersBean.pickGoodsTypeAmount;
        pickupDetailBeanList.add(bean);
    }

    /**
     * Fetches a dictionary value from dict/dataval. respondDistanceInfo is called on every
     * successful reply, with null when the body is absent or does not parse, so the presenter must
     * accept null.
     */
    public Subscription reqDistanceInfo(WeakHashMap map, final IPickupContact.IPickupPresenter callBack) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/dict/dataval", map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        String body = model.getString("body");
                        if (body != null) {
                            JSONObject jsonObject = JSON.parseObject(body);
                            if (jsonObject != null) {
                                CommonDataDic commonDataDic = JSONObject.parseObject(jsonObject.toString(), CommonDataDic.class);
                                if (commonDataDic != null) {
                                    callBack.respondDistanceInfo(commonDataDic);
                                } else {
                                    callBack.respondDistanceInfo(null);
                                }
                            } else {
                                callBack.respondDistanceInfo(null);
                            }
                        } else {
                            callBack.respondDistanceInfo(null);

                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        callBack.error(error);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }


                });
        return msubscription;
    }

    /**
     * Fetches the goods of a transport order from queryOrderGoods; the presenter is called only
     * when the body parses to a WayDetailGoodsListBean.
     */
    public Subscription reqTransportationGoodsList(final IPickupContact.IPickupPresenter callBack, WeakHashMap map) {
        NewRetrofitManager.getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/queryOrderGoods", map).compose(TransformUtils.flowableSchedulers())
                .subscribe(new MyNewSubscription(1) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        String body = model.getString("body");
                        if (body != null) {
                            JSONObject bean = JSON.parseObject(body);
                            WayDetailGoodsListBean orderBillBean = JSONObject.parseObject(bean.toString(), WayDetailGoodsListBean.class);
                            if (orderBillBean != null) {
                                callBack.respondGoodsBeanList(orderBillBean);
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String error) {
                        callBack.error(error);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;

                    }
                });
        return msubscription;
    }


}
