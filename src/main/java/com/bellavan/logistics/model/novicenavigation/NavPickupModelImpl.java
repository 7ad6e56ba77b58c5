/*
 * Builds the pickup and delivery stop lists for a navigation plan read from a bundled JSON file,
 * hands them to an IPickupContact presenter, and wraps three Retrofit requests that report to the
 * same presenter. getWaybillDetail picks the plan, sets the starting status through
 * calculaeStatus, and either reports the stops in file order or, for local routing, asks
 * MapManager for every pairwise distance. Those distances arrive through twoPointDistance, which
 * fills a symmetric matrix, first for pickups (type 0) and then for deliveries (type 1), orders
 * each set with a greedy nearest-stop walk and reports the result. getWaybillDetail must run
 * first, because it sets the plan, the callback and the counters that the listener reads.
 */
package com.bellavan.logistics.model.novicenavigation;

import com.alibaba.fastjson.JSONObject;
import com.bellavan.baseutillib.network.TransformUtils;
import com.bellavan.logistics.MyApplication;
import com.bellavan.logistics.base.MySubscription;
import com.bellavan.logistics.base.RetrofitManager;
import com.bellavan.logistics.bean.GlobalvariableBean;
import com.bellavan.logistics.bean.pickup.WayDetailBean;
import com.bellavan.logistics.bean.pickup.WayDetailGoodsListBean;
import com.bellavan.logistics.bean.pickup.WayNetBillBean;
import com.bellavan.logistics.map.MapManager;
import com.bellavan.logistics.presenter.waybill.IPickupContact;
import com.bellavan.logistics.widget.json.JsonFileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class NavPickupModelImpl implements MapManager.OnCalcuTwoPointDistanceListener {

    /**
     * Plan shared between getWaybillDetail and the asynchronous twoPointDistance callbacks; its
     * order lists gain a temporary start point at index 0 during local routing.
     */
    private WayNetBillBean wayNetBillBean;
    private IPickupContact.IPickupPresenter callback;
    /**
     * Distance matrices indexed by stop position; row and column 0 are the start point (the
     * driver's fix for pickups, the last ordered pickup for deliveries).
     */
    private int[][] pickupOrdersBeans;
    private int[][] sendOrdersBeans;
    private int pickupCalcuCount;
    private int sendCalcuCount;
    /**
     * Selects which matrix an incoming distance fills: 0 fills the pickup matrix, 1 fills the
     * delivery matrix. planStatus keeps the value from calculaeStatus, which is what the presenter
     * receives.
     */
    private int type;
    private int planStatus;

    private ArrayList<WayDetailBean> sendDetailBeanList;
    private ArrayList<WayDetailBean> pickupDetailBeanList;
    /**
     * Shared by all three network methods, so a later request replaces the handle stored by an
     * earlier one.
     */
    private Subscription msubscription;
    private WayNetBillBean.PickupOrdersBean pickupbean;
    private WayNetBillBean.DeliveryOrdersBean sendbean;
    private MapManager mapManager;
    private double locLatitude;
    private double locLongitude;

    @Inject
    public NavPickupModelImpl() {
    }

    RetrofitManager mretrofitmanager;

    /**
     * sendOrder 0 selects a pickup plan keyed by pickStatus, and any other value selects a send
     * plan keyed by sendStatus. Statuses "2" and "3" map to suffixed keys, and every other string
     * uses the unsuffixed key.
     */
    public void getWaybillDetail(IPickupContact.IPickupPresenter callback, int sendOrder, String pickStatus, String sendStatus, double locLatitude, double locLongitude) {
        this.callback = callback;
        this.locLatitude = locLatitude;
        this.locLongitude = locLongitude;

        String json;
        JSONObject jsonObject = JSONObject.parseObject(JsonFileUtil.getJson());
        if (sendOrder == 0) {    //去取货时,使用取货计划
            switch (pickStatus) {
                case "2":
                    json = jsonObject.getString("pickUpPlan2");
                    break;
                case "3":
                    json = jsonObject.getString("pickUpPlan3");
                    break;
                default:
                    json = jsonObject.getString("pickUpPlan");
                    break;
            }
        } else {               //去发货时,使用发货计划
            switch (sendStatus) {
                case "2":
                    json = jsonObject.getString("sendPlan2");
                    break;
                case "3":
                    json = jsonObject.getString("sendPlan3");
                    break;
                default:
                    json = jsonObject.getString("sendPlan");
                    break;
            }
        }

        // Re-serialises the selected sub-object and then parses it, so that fastjson binds the
        // text to WayNetBillBean.
        wayNetBillBean = JSONObject.parseObject(JSONObject.parseObject(json).toJSONString(), WayNetBillBean.class);

        if (wayNetBillBean != null) {
            // Both fields start from the computed status; the local-routing branch then forces
            // type to 0 while planStatus keeps the computed value for the responses.
            planStatus = type = calculaeStatus(wayNetBillBean.reachOrder, wayNetBillBean.pickupOrders, wayNetBillBean.deliveryOrders);
            // Local ordering runs only for version 0 with a true first flag. A nonzero version or
            // an empty flag list takes the else branch, which keeps the file order and reports
            // false.
            if (wayNetBillBean.reachOrderVersion == 0 && GlobalvariableBean.isLocalCompList.size() > 0) {
                if (GlobalvariableBean.isLocalCompList.get(0)) {             //本地计算路线

                    //先创建对象，并设置onCalcuTwoPointDistanceListener接口用于计算二点之间的距离
                    mapManager = new MapManager(MyApplication.getContext());//测量距离
                    // Results of searchDistance come back through twoPointDistance on this object.
                    mapManager.setOnCalcuTwoPointDistanceListener(this);
                    //将自己的定位位置作为第一个点加入取货点一起计算
                    WayNetBillBean.PickupOrdersBean pickupOrdersBean = new WayNetBillBean.PickupOrdersBean();
                    pickupOrdersBean.latitude = locLatitude;
                    pickupOrdersBean.longitude = locLongitude;
                    // Putting the driver at index 0 makes matrix row 0 the start of the walk,
                    // which is why twoPointDistance later maps column k to pickupOrders.get(k -
                    // 1).
                    wayNetBillBean.pickupOrders.add(0, pickupOrdersBean);

                    type = 0;
                    pickupCalcuCount = 0;    //每次进来后置0
                    //先创建距离数组,它是对称的,只需要计算一半的值就可以了
                    pickupOrdersBeans = new int[wayNetBillBean.pickupOrders.size()][wayNetBillBean.pickupOrders.size()];
                    //第一层循环控制带入计算的count
                    for (int i = 0; i < wayNetBillBean.pickupOrders.size(); i++) {        //这里采用2个城市之间的距离方式
                        //第二层循环控制不带入计算的count,指该点与自己计算距离没有意义
                        for (int j = i + 1; j < wayNetBillBean.pickupOrders.size(); j++) {

                            //判断当前点的经纬度是否为空
                            if ((wayNetBillBean.pickupOrders.get(i).latitude == 0) || (wayNetBillBean.pickupOrders.get(i).longitude == 0)
                                    || (wayNetBillBean.pickupOrders.get(j).latitude == 0) || (wayNetBillBean.pickupOrders.get(j).longitude == 0)) {
                                // Points i and j are both tested, so the last point is checked too.
                                // Index 0 is the driver's own fix, so a zero location also lands
                                // here.
                                callback.error("不好意思有个取货点的经纬度为空，无法正确显示取货点信息了~");
                                return;
                            } else {
                                // The indices i and j travel with the request so that the callback
                                // knows which matrix cells to fill. Only pairs with i < j are
                                // asked, so n points cost n(n-1)/2 queries.
                                mapManager.searchDistance(wayNetBillBean.pickupOrders.get(i).latitude, wayNetBillBean.pickupOrders.get(i).longitude,
                                        wayNetBillBean.pickupOrders.get(j).latitude, wayNetBillBean.pickupOrders.get(j).longitude, i, j);
                            }
                        }
                    }

                    //创建发货bean对象
                    sendDetailBeanList = new ArrayList<>();
                    //创建取货地的bean对象
                    pickupDetailBeanList = new ArrayList<>();

                    //最后需要帮当前定位位置去掉
                    wayNetBillBean.pickupOrders.remove(0);

                    //根据取货点和发货点创建集合
                    for (int i = 0; i < wayNetBillBean.pickupOrders.size(); i++) {
                        createPickpuBean(wayNetBillBean.pickupOrders.get(i));
                    }
                    for (int i = 0; i < wayNetBillBean.deliveryOrders.size(); i++) {
                        createSendBean(wayNetBillBean.deliveryOrders.get(i));
                    }
                    // Reports the stops in file order right away; twoPointDistance later rebuilds
                    // both lists in computed order and calls responseDetail again.
                    callback.responseDetail(pickupDetailBeanList, sendDetailBeanList, true, planStatus);
                }
            } else {
                //创建发货bean对象
                sendDetailBeanList = new ArrayList<>();
                //创建取货地的bean对象
                pickupDetailBeanList = new ArrayList<>();

                //根据取货点和发货点创建集合
                for (int i = 0; i < wayNetBillBean.pickupOrders.size(); i++) {
                    createPickpuBean(wayNetBillBean.pickupOrders.get(i));
                }
                for (int i = 0; i < wayNetBillBean.deliveryOrders.size(); i++) {
                    createSendBean(wayNetBillBean.deliveryOrders.get(i));
                }
                // In this path the status sent is type, which here still equals planStatus.
                callback.responseDetail(pickupDetailBeanList, sendDetailBeanList, false, type);
            }
        }
    }

    //创建bean对象的方法
    private void createSendBean(WayNetBillBean.DeliveryOrdersBean deliveryOrdersBean) {

        WayDetailBean wayDetailBean = new WayDetailBean();

        wayDetailBean.issupplier = false;
        // Concatenation with "" yields a String, and turns a null field into the text "null".
        wayDetailBean.address = "" + deliveryOrdersBean.address;
        wayDetailBean.pickupPoint = "" + deliveryOrdersBean.name;
        wayDetailBean.id = deliveryOrdersBean.id;
        wayDetailBean.latitudeid = deliveryOrdersBean.latitude;
        wayDetailBean.longitude = deliveryOrdersBean.longitude;
        wayDetailBean.goodsAmount = deliveryOrdersBean.goodsAmount;
        wayDetailBean.goodsTypeAmount = deliveryOrdersBean.goodsTypeAmount;
        wayDetailBean.status = deliveryOrdersBean.status;
        wayDetailBean.phoneNumber = deliveryOrdersBean.phoneNumber;

        sendDetailBeanList.add(wayDetailBean);  //最后讲起放入当前对象中
    }

    //创建bean对象的方法
    private void createPickpuBean(WayNetBillBean.PickupOrdersBean pickupOrdersBean) {

        WayDetailBean wayDetailBean = new WayDetailBean();

        wayDetailBean.issupplier = true;
        wayDetailBean.goodsAmount = pickupOrdersBean.goodsAmount;
        wayDetailBean.phoneNumber = pickupOrdersBean.phoneNumber;
        wayDetailBean.goodsTypeAmount = pickupOrdersBean.goodsTypeAmount;
        wayDetailBean.agentDriverName = pickupOrdersBean.agentDriverName;
        wayDetailBean.agentDriverPhone = pickupOrdersBean.agentDriverPhone;
        wayDetailBean.address = "" + pickupOrdersBean.address;         //地址信息
        wayDetailBean.pickupPoint = "" + pickupOrdersBean.name;      //取货点名字
        wayDetailBean.id = pickupOrdersBean.id;
        wayDetailBean.latitudeid = pickupOrdersBean.latitude;
        wayDetailBean.longitude = pickupOrdersBean.longitude;
        wayDetailBean.status = pickupOrdersBean.status;

        pickupDetailBeanList.add(wayDetailBean);  //最后讲起放入当前对象中
    }

    /**
     * Walks reachOrder in order. A matched pickup with status 0, 20 or 30 sets 0; a matched
     * delivery with status 0 or 20 sets 1; a 1 falls back to 0 while any pickup has status 0, 20
     * or 30. The value left after the last id is returned, and an empty reachOrder gives 0.
     * Example: ids [5, 9], pickup 5 at status 40 and delivery 9 at status 20 give 1, unless some
     * pickup is still at 0, 20 or 30.
     */
    public int calculaeStatus(List<Long> reachOrderList, List<WayNetBillBean.PickupOrdersBean> pickUpPlan, List<WayNetBillBean.DeliveryOrdersBean> sendPlan) {
        int status = 0;         //记录当前状态默认0取货  1:发货
        for (int i = 0; i < reachOrderList.size(); i++) {
            for (WayNetBillBean.PickupOrdersBean pickupOrdersBean : pickUpPlan) {
                if (reachOrderList.get(i).longValue() == pickupOrdersBean.id) {
                    if (pickupOrdersBean.status == 0 || pickupOrdersBean.status == 20 || pickupOrdersBean.status == 30) {
                        status = 0;
                        // Leaves only the inner loop; the outer loop over reachOrder continues.
                        break;
                    }
                }
            }

            for (WayNetBillBean.DeliveryOrdersBean deliveryOrdersBean : sendPlan) {
                if (reachOrderList.get(i).longValue() == deliveryOrdersBean.id) {
                    if (deliveryOrdersBean.status == 0 || deliveryOrdersBean.status == 20) {
                        status = 1;
                        break;
                    }
                }
            }

            //还有未完成的取货点时仍然先取货
            if (status == 1) {
                for (WayNetBillBean.PickupOrdersBean pickupOrdersBean : pickUpPlan) {
                    if (pickupOrdersBean.status == 0 || pickupOrdersBean.status == 20 || pickupOrdersBean.status == 30) {
                        status = 0;
                        break;
                    }
                }
            }
        }
        return status;
    }

    @Override
    public void twoPointDistance(String latitudeId, String longitudeId, int distance) {
        // A distance of -1 aborts the local route with an error instead of filling the matrix.
        if (distance != -1) {
            if (type == 0) {                                    //=0去取货，type=1去发货
                pickupCalcuCount = pickupCalcuCount + 1;    //当每计算一次就+1

                //二维数组矩阵类似于  0 5 4
                //				   5 0 8
                //				   4 8 0
                //因为是对称的,所以一次计算同时填入两个位置
                pickupOrdersBeans[Integer.valueOf(latitudeId)][Integer.valueOf(longitudeId)] = distance;
                pickupOrdersBeans[Integer.valueOf(longitudeId)][Integer.valueOf(latitudeId)] = distance;

                //当所有点都计算完毕,再计算最合适的顺序
                if (pickupCalcuCount == ((wayNetBillBean.pickupOrders.size() + 1) * wayNetBillBean.pickupOrders.size() / 2)) {   //两两组合数C(n+1,2)
                    ArrayList<Integer> numbers = new ArrayList<Integer>();    //放到for外面用于收集已经走过的点

                    // Fresh lists replace the file-order lists that were already reported, so only
                    // the computed order is sent next.
                    pickupDetailBeanList = new ArrayList<>();
                    //创建发货bean对象
                    sendDetailBeanList = new ArrayList<>();

                    // Greedy walk that starts at row 0 and runs length-1 steps, one per pickup.
                    // Each step scans row k, keeps a running minimum in cell [k][n] (overwriting
                    // the matrix), and moves to the closest unvisited column. Trace on the matrix
                    // above: row 0 compares 5 with 4 and moves to column 2; from row 2 only column
                    // 1 remains, so the order is pickup 2, then pickup 1.
                    int k = 0;      //k代表当前所在点的行索引
                    //这段代码对于每个点来说都会执行一次，
                    //所以说必须要保证下次要跳到的点没有去过
                    for (int i = 0; i < pickupOrdersBeans.length - 1; i++) {        //减1,最后一个不需要在计算
                        int startY = -1;
                        int n = 0;      //n代表当前行中最小值所在的列

                        for (int j = 0; j < pickupOrdersBeans[k].length - 1; j++) {    //减1是因为需要和右边的值进行对比
                            //在当前行中找到最短的距离并保存
                            if (!numbers.contains(n) && n != k) {
                                int next = j + 1;
                                if (k != next && !numbers.contains(next) && pickupOrdersBeans[k][n] - pickupOrdersBeans[k][next] > 0) {
                                    pickupOrdersBeans[k][n] = pickupOrdersBeans[k][next];        //将更小的距离记到最小值位置
                                    startY = next;      //记录更近的点
                                }
                            } else {
                                n = n + 1;
                            }
                        }

                        //判断下一步该往哪去
                        if (startY == -1) {    //没有找到更近的点
                            // No smaller value was found, so the first candidate column n is
                            // taken.
                            k = n;
                        } else {
                            k = startY;
                        }

                        //第一个点永远都是0,然后将下一个点记录到集合中
                        if (!numbers.contains(0)) {
                            // Marks the start point as visited so that it is never chosen as a
                            // destination.
                            numbers.add(0);
                        }
                        numbers.add(k);        //将下一点加入到集合中

                        // Column k counts the driver's point, so the pickup sits at k - 1.
                        pickupbean = wayNetBillBean.pickupOrders.get(k - 1);            //接着取出当前点寻找下一个点

                        //创建所需bean对象
                        createPickpuBean(pickupbean);
                    }

                    type = 1;
                    //以最后一个取货点作为发货的起点
                    WayNetBillBean.DeliveryOrdersBean deliveryOrdersBean = new WayNetBillBean.DeliveryOrdersBean();
                    // The last entry appended is the final pickup of the computed order, which
                    // becomes the starting point of the delivery walk.
                    deliveryOrdersBean.latitude = pickupDetailBeanList.get(pickupDetailBeanList.size() - 1).latitudeid;
                    deliveryOrdersBean.longitude = pickupDetailBeanList.get(pickupDetailBeanList.size() - 1).longitude;
                    // This start point stays in deliveryOrders, so the delivery matrix and the
                    // completion count include it, and columns map straight to get(k).
                    wayNetBillBean.deliveryOrders.add(0, deliveryOrdersBean);

                    sendCalcuCount = 0;    //每次进来后置0
                    sendOrdersBeans = new int[wayNetBillBean.deliveryOrders.size()][wayNetBillBean.deliveryOrders.size()];
                    //第一层循环控制带入计算的count
                    for (int i = 0; i < wayNetBillBean.deliveryOrders.size(); i++) {        //这里采用2个城市之间的距离方式
                        //第二层循环控制不带入计算的count,指该点与自己计算距离没有意义
                        for (int j = i + 1; j < wayNetBillBean.deliveryOrders.size(); j++) {
                            mapManager.searchDistance(wayNetBillBean.deliveryOrders.get(i).latitude, wayNetBillBean.deliveryOrders.get(i).longitude,
                                    wayNetBillBean.deliveryOrders.get(j).latitude, wayNetBillBean.deliveryOrders.get(j).longitude, i, j);
                        }
                    }
                    // With no delivery order there is no pair to query, so the route is complete.
                    if (wayNetBillBean.deliveryOrders.size() < 2) {
                        callback.responseDetail(pickupDetailBeanList, sendDetailBeanList, true, planStatus);
                    }
                }
            } else if (type == 1) {         //算完了取货再算发货
                sendCalcuCount = sendCalcuCount + 1;    //当每计算一次就+1

                sendOrdersBeans[Integer.valueOf(latitudeId)][Integer.valueOf(longitudeId)] = distance;
                sendOrdersBeans[Integer.valueOf(longitudeId)][Integer.valueOf(latitudeId)] = distance;

                //当所有点都计算完毕,再计算最合适的顺序
                if (sendCalcuCount == (wayNetBillBean.deliveryOrders.size() * (wayNetBillBean.deliveryOrders.size() - 1) / 2)) {   //两两组合数C(n,2)
                    ArrayList<Integer> numbers = new ArrayList<Integer>();    //放到for外面用于收集已经走过的点

                    // Same greedy walk as for pickups, run on the delivery matrix.
                    int k = 0;      //k代表当前所在点的行索引
                    //这段代码对于每个点来说都会执行一次，
                    //所以说必须要保证下次要跳到的点没有去过
                    for (int i = 0; i < sendOrdersBeans.length - 1; i++) {        //减1,最后一个不需要在计算
                        int startY = -1;
                        int n = 0;      //n代表当前行中最小值所在的列

                        for (int j = 0; j < sendOrdersBeans[k].length - 1; j++) {    //减1是因为需要和右边的值进行对比
                            //在当前行中找到最短的距离并保存
                            if (!numbers.contains(n) && n != k) {
                                int next = j + 1;
                                if (k != next && !numbers.contains(next) && sendOrdersBeans[k][n] - sendOrdersBeans[k][next] > 0) {
                                    sendOrdersBeans[k][n] = sendOrdersBeans[k][next];        //将更小的距离记到最小值位置
                                    startY = next;      //记录更近的点
                                }
                            } else {
                                n = n + 1;
                            }
                        }

                        //判断下一步该往哪去
                        if (startY == -1) {    //没有找到更近的点
                            k = n;
                        } else {
                            k = startY;
                        }

                        //第一个点永远都是0,然后将下一个点记录到集合中
                        if (!numbers.contains(0)) {
                            numbers.add(0);
                        }
                        numbers.add(k);        //将下一点加入到集合中
                        // No offset is needed here, because index 0 is the inserted start and it
                        // is already marked visited.
                        sendbean = wayNetBillBean.deliveryOrders.get(k);            //接着取出当前点寻找下一个点

                        //创建所需bean对象
                        createSendBean(sendbean);
                    }

                    // Reports the computed pickup order together with the computed delivery order,
                    // using planStatus.
                    callback.responseDetail(pickupDetailBeanList, sendDetailBeanList, true, planStatus);
                }
            }
        } else {
            callback.error("本地路线计算失败");
        }
    }

    //云计算更新接口
    public Subscription uploadChangedistance(IPickupContact.IPickupPresenter callBack, WeakHashMap weakHashMap) {
        // Sends the changed reach order; on success the presenter refreshes from the server
        // result.
        mretrofitmanager
                .getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/changeReachOrder", weakHashMap)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        callBack.cloudCalculateUpdateUi();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {

                        // -8004 asks the presenter to retry with the message. Other codes go to
                        // callBack as errors.
                        if (code == -8004) {
                            callBack.againRequest(errorMsg);
                        } else {
                            callBack.error(errorMsg);
                        }
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                });
        // Returns whatever msubscription holds when subscribe returns.
        return msubscription;
    }

    public Subscription reqDistanceInfo(WeakHashMap weakHashMap, IPickupContact.IPickupPresenter callBack) {
        mretrofitmanager
                .getInstance().getLoginInfo("api/pickup/getDistanceLimit", weakHashMap)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Errors are passed to the presenter as they are; a successful response is
                        // not passed on.
                        callBack.error(errorMsg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                });
        return msubscription;
    }

    /**
     * 获取运输任务商品清单
     */
    public Subscription reqTransportationGoodsList(IPickupContact.IPickupPresenter callBack, WeakHashMap weakHashMap) {
        mretrofitmanager
                .getInstance().getMainInfo("ppy-logis-driver-api/api/transportation/queryOrderGoods", weakHashMap)
                .compose(TransformUtils.<JSONObject>flowableSchedulers())
                .subscribe(new MySubscription(1) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The response is bound to WayDetailGoodsListBean and forwarded only when
                        // parsing gives a non-null object.
                        WayDetailGoodsListBean wayListBeans = JSONObject.parseObject(data.toString(), WayDetailGoodsListBean.class);
                        if (wayListBeans != null) {
                            callBack.respondGoodsBeanList(wayListBeans);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        callBack.error(errorMsg);
                    }

                    @Override
                    public void getSubscription(Subscription subscription) {
                        msubscription = subscription;
                    }
                });
        return msubscription;
    }
}
