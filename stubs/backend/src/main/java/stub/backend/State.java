/*
 * Stand-in for the driver app's backend, for tests and the README's start command: the shared
 * in-memory state. It is seeded from seed.json on every start, indexes the entities by id and
 * holds the rules several API classes need (waybill progress, money, time formats). Requests
 * run one at a time, under the BackendServer's lock.
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.backend.Model.*;

import static stub.backend.Api.fail;

public final class State {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    final String baseUrl;
    final Driver driver;
    final Update update;
    long cashLimit;
    final Wallet wallet;

    final Map<String, DictValue> dictValues = new LinkedHashMap<>();
    final Map<String, List<DictItem>> dictLists;
    final Map<Long, Supplier> suppliers = new LinkedHashMap<>();
    final Map<Long, Shop> shops = new LinkedHashMap<>();
    final Map<Long, Goods> goods = new LinkedHashMap<>();
    final Map<Long, StoreOrder> orders = new LinkedHashMap<>();
    final Map<Long, Waybill> waybills = new LinkedHashMap<>();
    final Map<Long, Pickup> pickups = new LinkedHashMap<>();
    final Map<Long, Delivery> deliveries = new LinkedHashMap<>();
    final Map<Long, RefundBill> refunds = new LinkedHashMap<>();
    final Map<Long, ReturnWaybill> returnWaybills = new LinkedHashMap<>();
    final List<HistoryBill> history;
    final List<CashRecord> cash;
    final List<BuyRecord> buyRecords;
    final Map<String, Integer> attendance = new HashMap<>();
    final Map<Long, Confirmation> confirmations = new HashMap<>();
    final Map<Long, Upload> uploads = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final List<JSONObject> track = new ArrayList<>();
    private long nextId = 900000;

    /** A goods line of a shop order as one pickup sees it. */
    public record OrderLine(StoreOrder order, Line line) {
    }

    private State(Seed s, String baseUrl) {
        this.baseUrl = baseUrl;
        this.driver = s.driver;
        this.update = s.update;
        this.cashLimit = s.cashLimit;
        this.wallet = s.wallet;
        this.dictLists = s.dictLists;
        this.history = s.history;
        this.cash = s.cash;
        this.buyRecords = s.buyRecords;
        long now = System.currentTimeMillis();
        s.dictValues.forEach(d -> dictValues.put(d.dataCode, d));
        s.suppliers.forEach(x -> suppliers.put(x.id, x));
        s.shops.forEach(x -> shops.put(x.id, x));
        s.goods.forEach(x -> goods.put(x.id, x));
        for (StoreOrder o : s.orders) {
            orders.put(o.id, o);
            if (o.finishAt != null) {
                o.finishTime = at(o.finishDayOffset, o.finishAt);
            }
        }
        for (Waybill w : s.waybills) {
            w.plannedStartTime = at(w.dayOffset, w.time);
            waybills.put(w.id, w);
            for (Delivery d : w.deliveries) {
                d.transOrderId = w.id;
                deliveries.put(d.id, d);
            }
            for (Pickup p : w.pickups) {
                p.transOrderId = w.id;
                p.plannedStartTime = w.plannedStartTime;
                if (p.orderIds.isEmpty()) {
                    for (Delivery d : w.deliveries) {
                        for (long oid : d.orderIds) {
                            if (order(oid).lines.stream().anyMatch(l -> goods(l.goodsId).supplierId == p.supplierId)) {
                                p.orderIds.add(oid);
                            }
                        }
                    }
                }
                pickups.put(p.id, p);
                if (p.done() || p.status == 30) {
                    pickupLines(p).forEach(ol -> ol.line().picked = ol.line().picked == null ? ol.line().amount : ol.line().picked);
                }
            }
            if (w.reachOrder.isEmpty()) {
                w.pickups.forEach(p -> w.reachOrder.add(p.id));
                w.deliveries.forEach(d -> w.reachOrder.add(d.id));
            }
        }
        for (Pickup p : s.otherPickups) {
            p.plannedStartTime = at(p.dayOffset, p.time);
            pickups.put(p.id, p);
        }
        for (RefundBill r : s.refundBills) {
            r.deadline = now + r.deadlineHours * 3600_000L;
            refunds.put(r.id, r);
        }
        for (ReturnWaybill r : s.returnWaybills) {
            r.deadline = now + r.deadlineHours * 3600_000L;
            returnWaybills.put(r.id, r);
        }
        for (HistoryBill h : history) {
            h.plannedStartTime = at(h.dayOffset, h.start);
            h.finishTime = at(h.dayOffset, h.finish);
        }
        wallet.trades.forEach(t -> t.createTime = at(t.dayOffset, t.time));
        cash.forEach(c -> c.createTime = at(c.dayOffset, c.time));
        buyRecords.forEach(b -> b.createTime = at(b.dayOffset, b.time));
        s.attendance.forEach(a -> attendance.put(LocalDate.now().plusDays(a.dayOffset).format(DAY), a.type));
    }

    /** Reads seed.json from the class path. */
    static State load(String baseUrl) {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is missing from the class path");
            }
            Seed seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Seed.class);
            return new State(seed, baseUrl);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    long nextId() {
        return ++nextId;
    }

    // ---- lookups (a missing id is a 4004 error with a message) ----

    Supplier supplier(long id) {
        return found(suppliers.get(id), "供应商不存在: " + id);
    }

    Shop shop(long id) {
        return found(shops.get(id), "店铺不存在: " + id);
    }

    Goods goods(long id) {
        return found(goods.get(id), "商品不存在: " + id);
    }

    StoreOrder order(long id) {
        return found(orders.get(id), "订单不存在: " + id);
    }

    StoreOrder orderByNo(String no) {
        return found(orders.values().stream().filter(o -> o.orderNo.equals(no)).findFirst().orElse(null), "订单不存在: " + no);
    }

    Waybill waybill(long id) {
        return found(waybills.get(id), "运单不存在: " + id);
    }

    Pickup pickup(long id) {
        return found(pickups.get(id), "取货单不存在: " + id);
    }

    Delivery delivery(long id) {
        return found(deliveries.get(id), "送货单不存在: " + id);
    }

    RefundBill refund(long id) {
        return found(refunds.get(id), "退货单不存在: " + id);
    }

    ReturnWaybill returnWaybill(long id) {
        return found(returnWaybills.get(id), "退货单不存在: " + id);
    }

    private static <T> T found(T t, String msg) {
        if (t == null) {
            throw fail(Api.NOT_FOUND, msg);
        }
        return t;
    }

    // ---- pickups and waybill progress ----

    List<OrderLine> pickupLines(Pickup p) {
        List<OrderLine> out = new ArrayList<>();
        for (long oid : p.orderIds) {
            StoreOrder o = order(oid);
            for (Line l : o.lines) {
                if (goods(l.goodsId).supplierId == p.supplierId) {
                    out.add(new OrderLine(o, l));
                }
            }
        }
        return out;
    }

    /** Goods id to total over the lines, in first-seen order. */
    static Map<Long, Integer> sum(List<OrderLine> lines, boolean picked) {
        Map<Long, Integer> m = new LinkedHashMap<>();
        for (OrderLine ol : lines) {
            int n = picked ? (ol.line().picked == null ? 0 : ol.line().picked) : ol.line().amount;
            m.merge(ol.line().goodsId, n, Integer::sum);
        }
        return m;
    }

    /** Writes a counted pickup into the shop order lines. */
    void apply(Confirmation c) {
        for (OrderLine ol : pickupLines(pickup(c.pickupId))) {
            Integer n = c.amounts.get(ol.order().id + ":" + ol.line().goodsId);
            ol.line().picked = n == null ? ol.line().amount : n;
        }
    }

    /** After a pickup changed: a waybill whose pickups are all done moves on to delivering (400). */
    void pickupChanged(Pickup p) {
        Waybill w = waybills.get(p.transOrderId);
        if (w != null && w.status == 200 && w.pickups.stream().allMatch(Pickup::done)) {
            w.status = 400;
        }
    }

    /** After a stop changed: a waybill whose stops are all done is finished and goes to history. */
    boolean deliveryChanged(Waybill w) {
        if (w.status == 500 || !w.deliveries.stream().allMatch(Delivery::done)) {
            return false;
        }
        w.status = 500;
        w.finishTime = System.currentTimeMillis();
        HistoryBill h = new HistoryBill();
        h.id = w.id;
        h.displayNo = w.displayNo;
        h.plannedStartTime = w.plannedStartTime;
        h.finishTime = w.finishTime;
        h.income = w.income;
        w.pickups.forEach(p -> h.supplierIds.add(p.supplierId));
        w.deliveries.forEach(d -> h.shopIds.add(d.shopId));
        Expense e = new Expense();
        e.typeValue = "运费";
        e.amount = w.income;
        h.expenses.add(e);
        history.add(h);
        return true;
    }

    /** Statistics of a waybill's pickups: {count, pickupOrderStatisticsVOList}. */
    JSONObject pickupStats(Waybill w, boolean withList) {
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        int count = 0;
        for (Pickup p : w.pickups) {
            if (p.done()) {
                count++;
                Map<Long, Integer> picked = sum(pickupLines(p), true);
                list.add(Api.obj("name", supplier(p.supplierId).name,
                        "goodsAmount", picked.values().stream().mapToInt(Integer::intValue).sum(),
                        "goodsTypeAmount", (int) picked.values().stream().filter(n -> n > 0).count()));
            }
        }
        return Api.obj("count", count, "pickupOrderStatisticsVOList", withList ? list : new com.alibaba.fastjson.JSONArray());
    }

    /** Checks that the picture ids were uploaded. */
    List<Long> photoIds(com.alibaba.fastjson.JSONArray ids) {
        List<Long> out = new ArrayList<>();
        if (ids != null) {
            for (Object o : ids) {
                long id = Long.parseLong(String.valueOf(o));
                if (!uploads.containsKey(id)) {
                    throw fail(Api.NOT_FOUND, "图片不存在: " + id);
                }
                out.add(id);
            }
        }
        return out;
    }

    /** A shop return is picked up: its goods join an open return waybill to their supplier. */
    void completeRefund(RefundBill r) {
        r.status = 2;
        for (RefundLine l : r.lines) {
            if (l.pickupGoodsNum <= 0) {
                continue;
            }
            long supplierId = goods(l.goodsId).supplierId;
            ReturnWaybill rw = returnWaybills.values().stream().filter(x -> x.supplierId == supplierId && x.status == 0)
                    .findFirst().orElse(null);
            if (rw == null) {
                rw = new ReturnWaybill();
                rw.id = nextId();
                rw.supplierId = supplierId;
                rw.deadline = System.currentTimeMillis() + rw.deadlineHours * 3600_000L;
                returnWaybills.put(rw.id, rw);
            }
            ReturnDetail same = rw.details.stream().filter(x -> x.goodsId == l.goodsId).findFirst().orElse(null);
            if (same != null) {
                same.returnNum += l.pickupGoodsNum;
                continue;
            }
            ReturnDetail d = new ReturnDetail();
            d.id = nextId();
            d.goodsId = l.goodsId;
            d.returnNum = l.pickupGoodsNum;
            d.returnReason = l.returnReason;
            rw.details.add(d);
        }
    }

    // ---- money ----

    /** What the customer pays for a cash-on-delivery order: kept goods times unit price. */
    long due(StoreOrder o) {
        long fen = 0;
        for (Line l : o.lines) {
            fen += (long) (l.delivered() - l.returned) * goods(l.goodsId).price;
        }
        return fen;
    }

    /** The display number of a live or finished waybill. */
    String displayNo(long transOrderId) {
        Waybill w = waybills.get(transOrderId);
        if (w != null) {
            return w.displayNo;
        }
        return history.stream().filter(h -> h.id == transOrderId).map(h -> h.displayNo).findFirst().orElse(String.valueOf(transOrderId));
    }

    long owedCash() {
        return cash.stream().filter(c -> !c.paid).mapToLong(c -> c.amount).sum();
    }

    Trade addTrade(String code, long amount, String status) {
        Trade t = new Trade();
        t.id = nextId();
        t.tradeNo = "T" + t.id;
        t.tradeCode = code;
        t.amount = amount;
        t.createTime = System.currentTimeMillis();
        t.status = status;
        wallet.trades.add(t);
        return t;
    }

    static String tradeName(String code) {
        return switch (code) {
            case "01" -> "运费结算";
            case "02" -> "提现";
            case "03" -> "购买退货商品";
            case "04" -> "缴纳押金";
            case "05" -> "退还押金";
            default -> "其他";
        };
    }

    /** Fen as a yuan string: 12345 gives "123.45". */
    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    // ---- time ----

    static long at(int dayOffset, String hhmm) {
        LocalTime t = hhmm == null ? LocalTime.of(9, 0) : LocalTime.parse(hhmm);
        return LocalDate.now().plusDays(dayOffset).atTime(t).atZone(ZONE).toInstant().toEpochMilli();
    }

    static String time(long epoch) {
        return epoch == 0 ? "" : LocalDateTime.ofInstant(Instant.ofEpochMilli(epoch), ZONE).format(TIME);
    }

    static String day(long epoch) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(epoch), ZONE).format(DAY);
    }

    static boolean today(long epoch) {
        return epoch != 0 && day(epoch).equals(LocalDate.now().format(DAY));
    }

    // ---- output helpers ----

    /** Makes a relative file path absolute against this server. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return baseUrl + path;
    }

    /** A goods item in the app's GoodsBean shape. */
    JSONObject goodsBean(long goodsId, int num) {
        Goods g = goods(goodsId);
        return Api.obj("goodsId", g.id, "goodsName", g.title, "title", g.title, "specification", g.spec,
                "photoURL", url(g.photoURL), "initNum", num, "status", 0);
    }

    static int total(Map<Long, Integer> m) {
        return m.values().stream().mapToInt(Integer::intValue).sum();
    }

    static int kinds(Map<Long, Integer> m) {
        return (int) m.values().stream().filter(n -> n > 0).count();
    }

    /** Goods ids of a shop order's suppliers. */
    Set<Long> suppliersOf(Delivery d) {
        Set<Long> s = new LinkedHashSet<>();
        for (long oid : d.orderIds) {
            order(oid).lines.forEach(l -> s.add(goods(l.goodsId).supplierId));
        }
        return s;
    }
}
