/*
 * Stand-in for the driver app's backend, for tests and the README's start command: finished
 * waybills (history list and detail; waybills the driver finishes join them) and unpaid orders
 * (shop orders whose customer chose to pay later; the old envelope, data at the top level).
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.Api.Call;
import stub.backend.Model.*;

import static stub.backend.Api.fail;
import static stub.backend.Api.obj;

final class HistoryApi {
    private static final String P = StartApi.P;
    private final State s;

    HistoryApi(State s) {
        this.s = s;
    }

    void register(Api.Routes r) {
        r.auth(P + "transportation/history/list", this::list);
        r.auth(P + "transportation/history/detail", this::detail);
        r.open("api/unpaidOrders/list", c -> unpaidList());
        r.open("api/unpaidOrders/detail", this::unpaidDetail);
    }

    private List<HistoryBill> sorted() {
        List<HistoryBill> list = new ArrayList<>(s.history);
        list.sort(Comparator.comparingLong((HistoryBill h) -> h.finishTime).reversed());
        return list;
    }

    /** A page of bills (newest first), grouped by finish day. */
    private Object list(Call c) {
        JSONObject page = Api.page(c, sorted());
        Map<String, JSONArray> byDay = new LinkedHashMap<>();
        for (Object o : page.getJSONArray("pageData")) {
            HistoryBill h = (HistoryBill) o;
            byDay.computeIfAbsent(State.day(h.finishTime), k -> new JSONArray()).add(obj("id", h.id, "displayNo", h.displayNo,
                    "statusValue", h.statusValue, "pickupPointAmount", h.supplierIds.size(), "deliveryPointAmount", h.shopIds.size(),
                    "plannedStartTime", State.time(h.plannedStartTime), "deliverFinishTime", State.time(h.finishTime),
                    "expectedIncome", h.income));
        }
        JSONArray groups = new JSONArray();
        byDay.forEach((day, bills) -> groups.add(obj("date", day, "historyBillInfoVOList", bills)));
        page.put("pageData", groups);
        return page;
    }

    private Object detail(Call c) {
        long id = c.lng("transBillId");
        HistoryBill h = s.history.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> fail(Api.NOT_FOUND, "历史运单不存在: " + id));
        JSONArray expenses = new JSONArray();
        h.expenses.forEach(e -> expenses.add(obj("typeValue", e.typeValue, "amount", e.amount)));
        JSONArray points = new JSONArray();
        for (long sid : h.supplierIds) {
            Supplier sup = s.supplier(sid);
            points.add(obj("id", sup.id, "name", sup.name, "type", 1, "gdLat", sup.lat, "gdLon", sup.lon));
        }
        for (long sid : h.shopIds) {
            Shop shop = s.shop(sid);
            points.add(obj("id", shop.id, "name", shop.name, "type", 2, "gdLat", shop.lat, "gdLon", shop.lon));
        }
        return obj("id", h.id, "displayNo", h.displayNo, "statusValue", h.statusValue, "deliverFinishTime", State.time(h.finishTime),
                "pickupPointAmount", h.supplierIds.size(), "deliveryPointAmount", h.shopIds.size(), "expectedIncome", h.income,
                "expenseDetailList", expenses, "pointList", points);
    }

    // ---- unpaid orders ----

    private Object unpaidList() {
        JSONArray a = new JSONArray();
        for (StoreOrder o : s.orders.values()) {
            if (o.status == 40) {
                Shop shop = s.shop(o.shopId);
                long trans = o.historyId == null ? 0 : o.historyId;
                a.add(obj("orderId", String.valueOf(o.id), "displayOrderId", o.orderNo, "shopName", shop.name, "phoneNumber", shop.phone,
                        "transOrderId", trans, "displayTransOrderId", s.displayNo(trans),
                        "needPayAmount", s.due(o) / 100.0, "finishTime", o.finishTime));
            }
        }
        return obj("orderList", a);
    }

    private Object unpaidDetail(Call c) {
        StoreOrder o = s.order(c.lng("orderId"));
        if (o.status != 40) {
            throw fail(Api.CONFLICT, "订单已付款或不是待付款订单");
        }
        if (c.params.containsKey("transOrderId") && o.historyId != null && c.lng("transOrderId") != o.historyId) {
            throw fail(Api.BAD_REQUEST, "订单不属于运单" + c.lng("transOrderId"));
        }
        Shop shop = s.shop(o.shopId);
        JSONArray goods = new JSONArray();
        int amount = 0;
        for (Line l : o.lines) {
            Goods g = s.goods(l.goodsId);
            int n = l.delivered() - l.returned;
            goods.add(obj("goodsId", g.id, "title", g.title, "goodsName", g.title, "detail", g.spec, "amount", n, "photoURL", s.url(g.photoURL)));
            amount += n;
        }
        return obj("orderId", String.valueOf(o.id), "shopName", shop.name, "phoneNumber", shop.phone, "address", shop.address,
                "needPayAmount", State.yuan(s.due(o)), "goodsTypeAmount", o.lines.size(), "goodsAmount", amount, "goodsList", goods);
    }
}
