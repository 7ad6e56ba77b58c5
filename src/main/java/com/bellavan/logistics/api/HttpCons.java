/*
 * Holds the relative endpoint paths for the driver app's server calls as string constants, and the
 * Chinese notes after them give each one's purpose. None starts with a slash. Most begin with
 * ppy-logis-driver-api/, while a smaller group begins directly with api/, and every @Deprecated
 * constant belongs to that second group. The class holds only constants: no state and no logic.
 */
package com.bellavan.logistics.api;

public class HttpCons {


    /**
     * Driver account paths sit under ppy-logis-driver-api/api/drivers/. The wallet group further
     * down has no api/ segment.
     */
    public static final String LOGIN = "ppy-logis-driver-api/api/drivers/login";//登录
    public static final String GET_DIVER_INFO = "ppy-logis-driver-api/api/drivers/detail";//司机信息
    /**
     * This path and the two route paths after it start with api/ instead of the
     * ppy-logis-driver-api/ prefix. Keep that difference when editing them.
     */
    public static final String GET_SERVICE_PHONE = "api/user/queryCustomerPhone";//服务热线
    public static final String CLOUD_CALUCATE_ROUTE = "api/path/remoteComp";//计算路线
    public static final String LOCAL_CALUCATE_ROUTE = "api/path/isLocal";//本地计算路线
    public static final String WAYBILL_LIST = "ppy-logis-driver-api/api/transportation/uncompletedOrders";//运单列表
    public static final String START_PICKUP = "ppy-logis-driver-api/api/transportation/startTrans";//开始配送
    public static final String SURE_UP_TRANS = "ppy-logis-driver-api/api/transportation/takeTrans";//确认全部延迟上车
    public static final String WAYBILL_DETAIL = "ppy-logis-driver-api/api/transportation/transOrderDetail";//运单详情
    public static final String WAYBILL_DETAIL_GOODSLIST = "ppy-logis-driver-api/api/transportation/queryOrderGoods";//运单的分单商品详情
    public static final String TRANSPORTATION_GOODSLIST = "ppy-logis-driver-api/api/transportation/transGoodsList";
    /**
     * The two ledger constants share one note but are different paths: the store version is under
     * api/transportation/, and the order version is under pickup/ with no api/ segment.
     */
    public static final String TABLE_GET_STORE_GOODSINFO = "ppy-logis-driver-api/api/transportation/getStoreGoodsInfo";//查询台账数据
    public static final String TABLE_GET_ORDER_GOODSINFO = "ppy-logis-driver-api/pickup/queryConfirmOrder";//查询台账数据
    public static final String ARRIVED_SEND_STORES_INFO = "ppy-logis-driver-api/api/delivery/goodsDetail";//查询门店的送达配送信息
    /**
     * Holds exactly the same path as ARRIVED_SEND_STORES_INFO, so both names reach one endpoint.
     * Editing one constant does not change the other.
     */
    public static final String ARRIVED_SEND_TABLE_INFO = "ppy-logis-driver-api/api/delivery/goodsDetail";//查询送达的所有上报信息
    public static final String ARRIVED_SEND_URL = "ppy-logis-driver-api/api/delivery/orderDetail";//查询送达配送信息
    public static final String PART_CAR_DETAIL_INFO = "ppy-logis-driver-api/api/delivery/detailInfo";
    public static final String CAN_NOT_DELIVERY = "ppy-logis-driver-api/api/delivery/cantDelivery";//不能配送上报
    @Deprecated
    public static final String CAN_NOT_REASONS = "api/delivery/failReasons";//查询字典表的failReason
    /**
     * Pairs with SURE_RETURN_NUM_DATA further down. Both read goods counts under returnWaybill/:
     * this one for goods the driver buys back, the other for returned goods.
     */
    public static final String SURE_SELF_BUY_NUM_DATA = "ppy-logis-driver-api/returnWaybill/driverBuyReturnWaybillDetail";//确认回收的实体商品数量
    public static final String CASH_ORDERLIST = "ppy-logis-driver-api/api/receiveCash/cashOrderList";//查询待现金结算列表
    @Deprecated
    public static final String SKIP_PAY = "api/order/cod/skipPay";//免扫码交款
    /*导航跳转变化的接口*/
    public static final String SURE_DELIVERY_ORDER_FINISH = "ppy-logis-driver-api/api/delivery/confirmDelivery";//送货员确认送达
    @Deprecated
    public static final String UPLOAD_IMG_SEND_FINISH = "api/delivery/confirmByPhoto";//上传照片确认送完
    /**
     * This is the current photo confirmation for pickups. Its delivery counterpart,
     * UPLOAD_IMG_SEND_FINISH, is deprecated and uses the short api/ path.
     */
    public static final String UPLOAD_IMG_PICK_FINISH = "ppy-logis-driver-api/pickup/confirmByPhoto";//上传照片确认取完
    public static final String PICK_UP_FINISH_ALL_MOUNT = "ppy-logis-driver-api/api/transportation/queryTransportationTotalInfo";//回执计数数量
    @Deprecated
    public static final String UNPAIDORDERS_LIST = "api/unpaidOrders/list";//获取待交款列表
    @Deprecated
    public static final String UNPAIDORDERS_DETAIL = "api/unpaidOrders/detail";//查看详情
    public static final String UPDATE_INFO = "ppy-logis-driver-api/api/drivers/getLastAppInfo";//更新信息接口
    public static final String CHECK_NUM = "ppy-logis-driver-api/api/drivers/sendSecurityCode";//发送验证码
    public static final String DRIVERINFOQIYU = "ppy-logis-driver-api/api/drivers/driverInfoQiyu";//获取司机信息
    public static final String TRANSPORTATION_HISTORY_LIST = "ppy-logis-driver-api/transportation/history/list";//历史运单列表
    public static final String TRANSPORTATION_HISTORY_DETAIL = "ppy-logis-driver-api/transportation/history/detail";//历史运单详情
    /**
     * There are two history list and detail pairs: TRANSPORTATION_HISTORY_* under the driver
     * prefix, and HISTORY_ORDER_* under plain api/history/. Their notes match, so check which pair
     * a screen uses before changing either.
     */
    public static final String HISTORY_ORDER_LIST = "api/history/transOrder/list";//历史运单列表
    public static final String HISTORY_ORDER_DETAIL = "api/history/transOrder/detail";//历史运单详情
    public static final String UP_XINGE_TOKEN = "ppy-logis-driver-api/api/drivers/uploadPushToken";//上传信鸽token
    @Deprecated
    public static final String DISTANCE_LIMIT = "api/pickup/getDistanceLimit";//确认取货距离限制接口

    /*取货单相关接口*/
    public static final String GET_PICKUP_LIST = "ppy-logis-driver-api/pickup/detailInfo";//获取取货详情信息
    public static final String GETPICKUPORDERINFO = "ppy-logis-driver-api/pickup/getPickupOrderInfo";
    @Deprecated
    public static final String EXCEPTION_UP_INFO = "api/delivery/order/exception/report";//上报异常信息
    public static final String EXCEPTION_TAG_LIST = "api/exceptionReport/list";//异常标签列表
    public static final String GET_IS_ORDER = "ppy-logis-driver-api/api/transportation/checkIsNewUser";//是否需要弹出接单
    public static final String CONFIRM_ORDER_BY_DRIVER = "ppy-logis-driver-api/pickup/confirmOrderByDriver";//司机确认接单
    /**
     * Ends in the same commitConfirmInfo segment as COMMITCONFIRMINFO, but sits under
     * api/delivery/ instead of refund/, so the two are separate endpoints.
     */
    public static final String GET_PAY_QR = "ppy-logis-driver-api/api/delivery/commitConfirmInfo";//获取线下扫码线下交款信息

    /*获取字典表数据*/
    public static final String GET_DICT_DATALIST = "ppy-logis-driver-api/api/dict/dataList";//获取字典表data数据
    public static final String GET_DICT_DATAVAL = "ppy-logis-driver-api/api/dict/dataval";//获取字典表dataVal数据


    /**
     * The two payment order paths differ only in their last segment.
     */
    public static final String ALI_PAY_URL = "ppy-logis-driver-api/api/payment/createAlipayOrder";//获取支付宝订单号
    public static final String WX_PAY_URL = "ppy-logis-driver-api/api/payment/createWxPayOrder";//获取微信订单号

    public static final String MODIFY_REACH_ORDER = "ppy-logis-driver-api/api/transportation/changeReachOrder";//确认变更送达顺序
    public static final String READY_CASH_PAY = "ppy-logis-driver-api/api/delivery/payToDriver";//准备现金支付时生成二维码

    public static final String USER_TAKE_PHOTO_SIGN_INFO = "ppy-logis-driver-api/api/delivery/regectAllOrder";//用户拍照签署信息
    public static final String USER_SIGN_DRAW_INFO = "ppy-logis-driver-api/api/delivery/driverConfirmByPhoto";//用户签署到达信息
    public static final String USER_ALL_ORDER_REFUSE_TAKE_INFO = "ppy-logis-driver-api/api/delivery/addDriverDeliveryOrderPicture";//门店返退货商品，保存送货员的未送达的上传照片
    /**
     * Shares the getUserSignInfo segment with GETUSERSIGNINFO, which sits under refund/ instead of
     * api/delivery/.
     */
    public static final String GET_USER_REFRESH_RETURN_STATUS = "ppy-logis-driver-api/api/delivery/getUserSignInfo";//获取用户拍照、手绘电子签字结果
    public static final String REFRESH_RETURN_STATUS = "ppy-logis-driver-api/api/delivery/getReturnGoodsInfo";//获取全部拒收后需要的信息列表
    public static final String COMMIT_RETURN_DETAIL = "ppy-logis-driver-api/api/returngoods/chargebackApply";

    public static final String MY_WORK_RECORD = "ppy-logis-driver-api/api/attendance/record";//我的上下班记录列表
    public static final String WORKRECORD_DAY = "ppy-logis-driver-api/api/attendance/dayStat";//获取某天的上下班记录
    public static final String LEAVE_URL = "ppy-logis-driver-api/api/attendance/execute";//请假统计
    public static final String MY_ACCOUNTINFO = "ppy-logis-driver-api/api/drivers/accountInfo";//获取我的收款账户

    public static final String UPLOAD_PICK_UP_IMG = "ppy-logis-driver-api/upload/batchUploadImg";//上传取货图片
    public static final String NEED_PICK_UP_URL = "ppy-logis-driver-api/merge/need/pickup";//是否显示助力取货入口
    public static final String MERGE_QUERY_MERGE_ORDER_URL = "ppy-logis-driver-api/merge/queryMergeOrder";//助力取货查询被预支单
    public static final String MERGE_ASSIST_PICKUP_URL = "ppy-logis-driver-api/merge/assist/pickup";//助力取货代提生成助力取货单

    public static final String MERGE_TACKBACKAGENTPICKUPORDER_URL = "ppy-logis-driver-api/merge/tackBackAgentPickupOrder";//取消代提原取货被助力的取货单

    /**
     * Location reports go to track/add directly under the driver prefix, with no api/ segment.
     */
    public static final String UPLOAD_LOCATION = "ppy-logis-driver-api/track/add";//司机位置信息上报
    public static final String RE_CHECK_CHANGE = "ppy-logis-driver-api/pickup/queryOrderChangeInfo";//改版后前往取货请求取货单信息
    public static final String COMMIT_SUPPLIER_GET_QR = "ppy-logis-driver-api/pickup/queryConfirmURL";//改版后通过支付接口获取二维码和账户名
    public static final String COMMIT_SUPPLIER_QR_INFO = "ppy-logis-driver-api/returnWaybill/returnWaybillToConfirm";//获取二维码和账号后提交其他参数
    public static final String GET_RETURN_GOODS_LIST = "ppy-logis-driver-api/returnWaybill/searchReturnWaybillPage";//退货单跳转导航以及按照状态返回列表
    public static final String RETURN_NAVI_INFO = "ppy-logis-driver-api/returnWaybill/searchReturnWaybill";
    public static final String REFRESH_RETURN_STATE_URL = "ppy-logis-driver-api/returnWaybill/refreshReturnWaybill";
    public static final String SURE_RETURN_NUM_DATA = "ppy-logis-driver-api/returnWaybill/searchReturnWaybillDetail";//确认退货的实体商品数量列表
    public static final String REFRESH_GET_STATUS = "ppy-logis-driver-api/pickup/refreshPickupOrder";             //刷新前往取货的商品信息
    public static final String CONFIRMPICKORDERBYDRIVER = "ppy-logis-driver-api/pickup/confirmPickOrderByDriver";           //取货回执
    /**
     * Has the same ending as ARRIVED_SEND_STORES_INFO but no ppy-logis-driver-api/ prefix, so it
     * is a separate path.
     */
    public static final String RETURN_DETAIL_INFO = "api/delivery/goodsDetail";
    public static final String DIVER_BUY_REURN_GOODS = "ppy-logis-driver-api/returnWaybill/driverBuyReturnGoods";            //供应商自购商品并采购
    public static final String GET_RETURN_RECORD_LIST = "ppy-logis-driver-api/returnWaybill/searchBuyReturnGoodsRecord";           //收款记录查询
    public static final String GET_RETURN_RECORD_LISTDRIVERDAMAGED = "ppy-logis-driver-api/returnWaybill/listDriverDamaged";
    public static final String RETURN_ORDER_EXCE_URL = "ppy-logis-driver-api/returnWaybill/returnWaybillException";           //退货单返回异常标签列表
    public static final String ADDRETURNGOODSPICTURE = "ppy-logis-driver-api/refund/addReturnGoodsPicture";                //供应商拍照签署确认照片上传
    public static final String GETUSERSIGNINFO = "ppy-logis-driver-api/refund/getUserSignInfo";                //供应商拍照签署刷新
    public static final String CONFIRMRETURNGOODSNUM = "ppy-logis-driver-api/refund/confirmReturnGoodsNum";
    public static final String COMMITCONFIRMINFO = "ppy-logis-driver-api/refund/commitConfirmInfo";                //供应商扫码送达数据刷新
    public static final String GETREFUNDGOODSDETAIL = "ppy-logis-driver-api/refund/getRefundGoodsDetail";                //供应商退货详情
    public static final String DRIVERSIGNCOMPLETE = "ppy-logis-driver-api/refund/driverSignComplete";                //完成拍照签署
    public static final String LISTREFUNDBILL = "ppy-logis-driver-api/refund/listRefundBill";                //供应商账单明细
    /**
     * The wallet paths share drivers/wallet/ with no api/ segment, unlike the debit card paths at
     * the end, which sit under api/drivers/. The notes on detail and payDeposit are identical, so
     * only the path tells them apart.
     */
    public static final String DRIVERS_WALLET_DETAIL = "ppy-logis-driver-api/drivers/wallet/detail";                //钱包
    public static final String DRIVERS_WALLET_PAYDEPOSIT = "ppy-logis-driver-api/drivers/wallet/payDeposit";                //钱包
    public static final String DRIVERS_WALLET_EXTRACTDEPOSIT = "ppy-logis-driver-api/drivers/wallet/extractDeposit";
    public static final String DRIVERS_WALLET_EXCHANGEHISTORY = "ppy-logis-driver-api/drivers/wallet/exchangeHistory";
    public static final String DRIVERS_WALLET_GETDEPOSIT = "ppy-logis-driver-api/drivers/wallet/getDeposit";
    public static final String DRIVERS_WALLET_GETSHOPPINGDETAIL = "ppy-logis-driver-api/drivers/wallet/getShoppingDetail";
    public static final String DRIVERS_WALLET_GETSETTLEMENTDETAIL = "ppy-logis-driver-api/drivers/wallet/getSettlementDetail";
    public static final String DRIVERS_WALLET_APPLYWITHDRAWAL = "ppy-logis-driver-api/drivers/wallet/applyWithdrawal";                //钱包,提现
    public static final String DRIVERS_DEBITCARD = "ppy-logis-driver-api/api/drivers/debitCard";                //获取借记卡
    public static final String MODIFYDEBITCARD = "ppy-logis-driver-api/api/drivers/modifyDebitCard";                //修改借记卡

}
