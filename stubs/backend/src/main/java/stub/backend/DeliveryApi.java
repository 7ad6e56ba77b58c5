/*
 * Stand-in for the driver app's backend, for tests and the README's start command: the delivery
 * part of a waybill. At a shop the driver opens the stop, shows each shop order's goods, takes
 * receipt photos, has the customer sign or pay (QR page, played by customerSign/customerPay) or
 * signs on the device / collects cash, registers partial returns (approved by customer service,
 * played by approveChargeback) or a full refusal, and finishes or gives up the stop.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.backend.Api.Call;
import stub.backend.Model.*;

import static stub.backend.Api.fail;
import static stub.backend.Api.obj;

final class DeliveryApi {
    private static final String P = StartApi.P;
    private final State s;

    DeliveryApi(State s) {
        this.s = s;
    }

    void register(Api.Routes r) {
        r.auth(P + "api/delivery/orderDetail", this::stop);
        r.auth(P + "api/delivery/goodsDetail", c -> bill(s.order(c.lng("orderRelId"))));
        r.auth(P + "api/delivery/getReturnGoodsInfo", c -> obj("returnState", s.order(c.lng("orderRelId")).returnState));
        r.auth(P + "api/delivery/addDriverDeliveryOrderPicture", this::receiptPhotos);
        r.auth(P + "api/delivery/commitConfirmInfo", this::signQr);
        r.auth(P + "api/delivery/getUserSignInfo", c -> obj("status", s.order(c.lng("orderRelId")).status == 20));
        r.auth(P + "api/delivery/driverConfirmByPhoto", this::driverSign);
        r.auth(P + "api/delivery/payToDriver", this::payCash);
        r.auth(P + "api/delivery/regectAllOrder", this::refuse);
        r.auth(P + "api/returngoods/chargebackApply", this::chargeback);
        r.auth(P + "api/delivery/confirmDelivery", c -> finish(c, 0));
        r.auth(P + "api/delivery/cantDelivery", c -> finish(c, reason(c.integer("reasonId", -1))));
        r.auth(P + "api/delivery/detailInfo", this::splitDetail);
        // old-envelope calls the app contains but no screen reaches
        r.auth("api/delivery/goodsDetail", c -> bill(s.order(c.lng("orderRelId"))));
        r.auth("api/order/cod/skipPay", this::payLater);
    }

    // ---- the stop ----

    private Object stop(Call c) {
        Delivery d = s.delivery(c.lng("deliveryOrderId"));
        Shop shop = s.shop(d.shopId);
        if (d.status == 0 && s.waybill(d.transOrderId).status == 400) {
            d.status = 20;
        }
        JSONArray orders = new JSONArray();
        for (long oid : d.orderIds) {
            StoreOrder o = s.order(oid);
            orders.add(obj("orderRelId", o.id, "fatherOrderId", o.orderNo, "isCOD", o.cod, "isReturnOrder", false,
                    "status", o.status, "hasSplitCar", o.splitCar));
        }
        JSONArray refunds = new JSONArray();
        for (long rid : d.refundIds) {
            RefundBill r = s.refund(rid);
            refunds.add(obj("id", r.id, "aftersaleId", r.aftersaleId, "status", r.status));
        }
        // A stop without shop orders or without refund bills has no such list (null), as the app reads it.
        return obj("deliveryOrderId", d.id, "status", d.status, "receiverName", shop.receiverName, "receiverPhone", shop.phone,
                "address", shop.address, "deliveryOrderInfoVOList", orders.isEmpty() ? null : orders,
                "refundBillVOList", refunds.isEmpty() ? null : refunds);
    }

    /** A shop order's goods table (fills both the table and the by-type screens). */
    private JSONObject bill(StoreOrder o) {
        Shop shop = s.shop(o.shopId);
        JSONArray goods = new JSONArray();
        Map<String, String> types = new LinkedHashMap<>();
        int amount = 0, delivered = 0, returned = 0, returnKinds = 0;
        for (Line l : o.lines) {
            Goods g = s.goods(l.goodsId);
            types.putIfAbsent(g.typeCode, g.typeName);
            goods.add(obj("goodsId", g.id, "title", g.title, "detail", g.spec, "photoURL", s.url(g.photoURL),
                    "typeCode", g.typeCode, "goodsTypeName", g.typeName, "amount", l.amount, "pickAmount", l.delivered(),
                    "deliveryAmount", l.delivered(), "returnAmount", l.returned));
            amount += l.amount;
            delivered += l.delivered();
            returned += l.returned;
            returnKinds += l.returned > 0 ? 1 : 0;
        }
        JSONArray typeList = new JSONArray();
        types.forEach((code, name) -> typeList.add(obj("typeCode", code, "typeName", name)));
        return obj("orderRelId", o.id, "orderNo", o.fatherOrderNo == null ? o.orderNo : o.fatherOrderNo,
                "fatherOrderNo", o.fatherOrderNo, "displayOrderNo", o.orderNo, "orderIdList", List.of(o.orderNo),
                "shopId", shop.id, "name", shop.name, "receiverName", shop.receiverName, "receiverPhone", shop.phone,
                "isWaitingPay", waitingPay(o) ? 50 : 0, "hasSplitCar", o.splitCar, "returnState", o.returnState,
                "handleMethod", handleMethod(o), "status", o.status, "payAmount", State.yuan(s.due(o)),
                "totalAmount", amount, "totaldeliveryAmount", delivered, "totalReturnAmount", returned,
                "totalReturnTypeAmount", returnKinds, "typeList", typeList, "goodsList", goods);
    }

    private static boolean waitingPay(StoreOrder o) {
        return o.cod && o.status == 10;
    }

    private static String handleMethod(StoreOrder o) {
        return switch (o.status) {
            case 20 -> o.returnState == 0 ? "配送送达" : "配送拒收-部分退";
            case 30 -> "配送拒收-全退";
            case 40 -> "暂不付款";
            default -> o.returnState == 10 ? "部分退货审核中" : o.returnState == 20 ? "部分退货" : "待签收";
        };
    }

    private Delivery deliveryOf(StoreOrder o) {
        for (Delivery d : s.deliveries.values()) {
            if (d.orderIds.contains(o.id)) {
                return d;
            }
        }
        throw fail(Api.NOT_FOUND, "订单不在任何送货点: " + o.id);
    }

    /** An order that can still be handled: its stop is on a delivering waybill and it is unsigned. */
    private StoreOrder open(long orderRelId) {
        StoreOrder o = s.order(orderRelId);
        Delivery d = deliveryOf(o);
        if (s.waybill(d.transOrderId).status != 400) {
            throw fail(Api.CONFLICT, "运单不在配送中，请先完成取货");
        }
        if (d.done()) {
            throw fail(Api.CONFLICT, "该送货点已完成");
        }
        if (o.status != 10) {
            throw fail(Api.CONFLICT, "订单已处理(状态" + o.status + ")");
        }
        return o;
    }

    private Object receiptPhotos(Call c) {
        StoreOrder o = open(c.lng("orderRelId"));
        List<Long> ids = new ArrayList<>();
        for (Object x : c.list("photoConfirmRequestList")) {
            ids.addAll(s.photoIds(((JSONObject) x).getJSONArray("photoList")));
        }
        if (ids.isEmpty()) {
            throw fail(Api.BAD_REQUEST, "请上传送货照片");
        }
        o.photos.addAll(ids);
        return obj("orderRelId", o.id, "photoCount", o.photos.size());
    }

    private Object signQr(Call c) {
        StoreOrder o = open(c.lng("orderRelId"));
        if (o.returnState == 10) {
            throw fail(Api.CONFLICT, "退货申请审核中，请稍后");
        }
        o.uuid = UUID.randomUUID().toString().replace("-", "");
        String page = waitingPay(o) ? "stub/customerPay" : "stub/customerSign";
        return obj("orderRelId", o.id, "orderNo", o.orderNo, "orderIds", List.of(o.orderNo), "uuid", o.uuid,
                "isWaitingPay", waitingPay(o) ? 50 : 0, "payAmount", State.yuan(s.due(o)), "returnFreightAmount", "0.00",
                "takePhotoSwitch", 0, "payDetail", "货款" + State.yuan(s.due(o)) + "元",
                "paymentURL", s.baseUrl + page + "?id=" + o.id + "&uuid=" + o.uuid);
    }

    private Object driverSign(Call c) {
        StoreOrder o = open(c.lng("orderRelId"));
        if (waitingPay(o) && s.due(o) > 0) {
            throw fail(Api.CONFLICT, "货到付款订单请先收款");
        }
        List<Long> ids = new ArrayList<>();
        for (Object x : c.list("photoConfirmRequestList")) {
            ids.addAll(s.photoIds(((JSONObject) x).getJSONArray("photoList")));
        }
        if (ids.isEmpty()) {
            throw fail(Api.BAD_REQUEST, "请上传签字图片");
        }
        o.signPhotos.addAll(ids);
        o.status = 20;
        return obj("orderRelId", o.id, "status", o.status);
    }

    private Object payCash(Call c) {
        StoreOrder o = open(c.lng("orderRelId"));
        long paid = c.lng("payAmount");
        long due = s.due(o);
        if (!o.cod) {
            throw fail(Api.CONFLICT, "该订单为在线支付，无需收取现金");
        }
        if (paid < due) {
            throw fail(Api.BAD_REQUEST, "收款金额不足，应收" + State.yuan(due) + "元");
        }
        o.cash = paid;
        o.status = 20;
        CashRecord r = new CashRecord();
        r.id = s.nextId();
        r.orderId = o.id;
        r.amount = paid;
        r.transOrderId = deliveryOf(o).transOrderId;
        r.createTime = System.currentTimeMillis();
        s.cash.add(r);
        return obj("orderRelId", o.id, "cashRecordId", r.id, "payAmount", paid);
    }

    /** The customer pays later: the order becomes an unpaid order of this waybill. */
    private Object payLater(Call c) {
        StoreOrder o = open(c.lng("orderRelId"));
        if (!o.cod) {
            throw fail(Api.CONFLICT, "该订单为在线支付");
        }
        o.status = 40;
        o.finishTime = System.currentTimeMillis();
        o.historyId = deliveryOf(o).transOrderId;
        return obj("orderRelId", o.id, "status", o.status);
    }

    private Object refuse(Call c) {
        StoreOrder o = open(c.lng("orderRelId"));
        o.refuseReason = c.opt("description");
        o.lines.forEach(l -> l.returned = l.delivered());
        o.status = 30;
        return obj("orderRelId", o.id, "status", o.status);
    }

    private Object chargeback(Call c) {
        StoreOrder o = open(c.lng("orderRelId"));
        JSONArray items = c.list("returnGoodsAmountList");
        if (items.isEmpty()) {
            throw fail(Api.BAD_REQUEST, "请登记退货商品");
        }
        Map<Line, JSONObject> wanted = new LinkedHashMap<>();
        for (Object x : items) {
            JSONObject i = (JSONObject) x;
            long goodsId = i.getLongValue("goodsId");
            int amount = i.getIntValue("amount");
            reason("RETURNGOODS_REASON", i.getIntValue("type"));
            Line line = o.lines.stream().filter(l -> l.goodsId == goodsId).findFirst()
                    .orElseThrow(() -> fail(Api.NOT_FOUND, "订单中没有商品" + goodsId));
            if (amount < 1 || amount > line.delivered()) {
                throw fail(Api.BAD_REQUEST, "商品" + goodsId + "的退货数量应在1到" + line.delivered() + "之间");
            }
            wanted.put(line, i);
        }
        o.lines.forEach(l -> l.returned = 0);
        wanted.forEach((line, i) -> {
            line.returned = i.getIntValue("amount");
            line.returnReason = i.getIntValue("type");
        });
        o.returnState = 10;
        return obj("orderRelId", o.id, "returnState", o.returnState);
    }

    private int reason(int id) {
        return reason("DELIVERY_FAIL_REASON", id);
    }

    private int reason(String type, int id) {
        boolean known = s.dictLists.getOrDefault(type, List.of()).stream().anyMatch(i -> String.valueOf(id).equals(i.dataValue));
        if (!known) {
            throw fail(Api.BAD_REQUEST, "原因不存在: " + id);
        }
        return id;
    }

    /** Finishes a stop (reason 0) or gives it up with a reason; answers whether the waybill is done. */
    private Object finish(Call c, int reason) {
        Delivery d = s.delivery(c.lng("deliveryOrderId"));
        Waybill w = s.waybill(d.transOrderId);
        if (c.params.containsKey("transOrderId") && c.lng("transOrderId") != w.id) {
            throw fail(Api.BAD_REQUEST, "送货点不属于运单" + c.lng("transOrderId"));
        }
        if (w.status != 400) {
            throw fail(Api.CONFLICT, "运单不在配送中");
        }
        if (d.done()) {
            throw fail(Api.CONFLICT, "该送货点已完成");
        }
        if (reason == 0) {
            for (long oid : d.orderIds) {
                if (s.order(oid).status == 10) {
                    throw fail(Api.CONFLICT, "还有未签收的订单: " + s.order(oid).orderNo);
                }
            }
            for (long rid : d.refundIds) {
                if (s.refund(rid).status == 1) {
                    throw fail(Api.CONFLICT, "还有未取的退货单: " + s.refund(rid).aftersaleId);
                }
            }
            d.status = 40;
        } else {
            d.orderIds.forEach(oid -> {
                StoreOrder o = s.order(oid);
                if (o.status == 10) {
                    o.status = 30;
                    o.refuseReason = "无法配送(" + reason + ")";
                }
            });
            d.failReason = reason;
            d.status = 50;
        }
        d.finishTime = System.currentTimeMillis();
        boolean last = s.deliveryChanged(w);
        long count = w.deliveries.stream().filter(Delivery::done).count();
        return obj("last", last, "statistics", obj("count", count, "expectedIncome", State.yuan(w.income)));
    }

    // ---- split shop orders ----

    private Object splitDetail(Call c) {
        String no = c.str("orderNO");
        List<StoreOrder> mine = new ArrayList<>();
        for (StoreOrder o : s.orders.values()) {
            if (no.equals(o.fatherOrderNo) || no.equals(o.orderNo)) {
                mine.add(o);
            }
        }
        if (mine.isEmpty()) {
            throw fail(Api.NOT_FOUND, "订单不存在: " + no);
        }
        JSONArray myGoods = new JSONArray();
        JSONArray others = new JSONArray();
        JSONArray lacking = new JSONArray();
        for (StoreOrder o : mine) {
            o.lines.forEach(l -> myGoods.add(goodsRow(l, l.delivered() - l.returned)));
            o.lines.stream().filter(l -> l.amount > l.delivered()).forEach(l -> {
                JSONObject row = goodsRow(l, 0);
                row.put("goodsCount", l.amount - l.delivered());
                row.put("goodsRetunCount", 0);
                lacking.add(row);
            });
            for (OtherPart part : o.otherParts) {
                JSONArray rows = new JSONArray();
                part.lines.forEach(l -> rows.add(goodsRow(l, l.picked == null ? l.amount : l.picked)));
                others.add(obj("driverName", part.driverName, "phoneNumber", part.phoneNumber, "deliveryStatus", part.deliveryStatus,
                        "completeTime", part.completeTime, "goodsDetailList", rows));
            }
        }
        StoreOrder first = mine.get(0);
        Delivery d = deliveryOf(first);
        return obj("orderNO", no, "orderTime", State.time(s.waybill(d.transOrderId).plannedStartTime),
                "myDeliveryOrderDetail", obj("deliveryStatus", first.status == 20 ? "已送达" : "配送中", "driverName", s.driver.name,
                        "phoneNumber", s.driver.phone, "goodsDetailList", myGoods),
                "otherDeliveryOrderDetailList", others, "notDeliveryOrderGoodsDetailList", lacking,
                "cancelledOrderGoodsDetailList", new JSONArray());
    }

    private JSONObject goodsRow(Line l, int delivered) {
        Goods g = s.goods(l.goodsId);
        return obj("goodsImageUrl", s.url(g.photoURL), "goodsName", g.title, "specification", g.spec,
                "goodsCount", l.amount, "goodsDeliverCount", delivered, "goodsLackCount", l.amount - l.delivered(),
                "goodsRetunCount", l.returned);
    }

    // ---- the shop customer and customer service ----

    void customerSign(long id) {
        StoreOrder o = s.orders.get(id);
        if (o != null) {
            if (o.status != 10) {
                throw fail(Api.CONFLICT, "订单" + id + "不在待签收状态(" + o.status + ")");
            }
            if (o.returnState == 10) {
                throw fail(Api.CONFLICT, "订单" + id + "的退货申请还在审核中");
            }
            if (waitingPay(o) && s.due(o) > 0) {
                throw fail(Api.CONFLICT, "订单" + id + "为货到付款，需先付款(customerPay)");
            }
            o.status = 20;
            return;
        }
        RefundBill r = s.refund(id);
        if (r.status != 1 || r.version == null) {
            throw fail(Api.CONFLICT, "退货单" + id + "还没有核对数量或已完成");
        }
        s.completeRefund(r);
    }

    void customerPay(long id) {
        StoreOrder o = s.order(id);
        if (o.status == 40) {
            o.status = 20;
            o.paidOnline = true;
            return;
        }
        if (o.status != 10 || !o.cod) {
            throw fail(Api.CONFLICT, "订单" + id + "没有待付的货款");
        }
        if (o.returnState == 10) {
            throw fail(Api.CONFLICT, "订单" + id + "的退货申请还在审核中");
        }
        o.paidOnline = true;
        o.status = 20;
    }

    void approveChargeback(long orderRelId) {
        StoreOrder o = s.order(orderRelId);
        if (o.returnState != 10) {
            throw fail(Api.CONFLICT, "订单" + orderRelId + "没有待审核的退货");
        }
        o.returnState = 20;
    }
}
