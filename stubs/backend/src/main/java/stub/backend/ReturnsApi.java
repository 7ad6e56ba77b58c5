/*
 * Stand-in for the driver app's backend, for tests and the README's start command: returns.
 * Refund bills are goods a shop gives back: the driver counts them, photographs them and has the
 * customer sign (customerSign) or signs on the device; the goods then join a return waybill to
 * their supplier. Return waybills are handed back to the supplier (supplierConfirmReturn /
 * supplierRejectReturn play the supplier's scan), bought by the driver from the wallet, or
 * reported as impossible to return (a damage record).
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.Api.Call;
import stub.backend.Model.*;

import static stub.backend.Api.fail;
import static stub.backend.Api.obj;

final class ReturnsApi {
    private static final String P = StartApi.P;
    private final State s;

    ReturnsApi(State s) {
        this.s = s;
    }

    void register(Api.Routes r) {
        r.auth(P + "refund/listRefundBill", this::refundList);
        r.auth(P + "refund/getRefundGoodsDetail", c -> refundGoods(refund(c)));
        r.auth(P + "refund/confirmReturnGoodsNum", this::countRefund);
        r.auth(P + "refund/addReturnGoodsPicture", this::refundPhotos);
        r.auth(P + "refund/commitConfirmInfo", this::refundQr);
        r.auth(P + "refund/getUserSignInfo", c -> obj("status", refund(c).status == 2));
        r.auth(P + "refund/driverSignComplete", this::refundSigned);
        r.auth(P + "returnWaybill/searchReturnWaybillPage", this::returnList);
        r.auth(P + "returnWaybill/searchReturnWaybill", c -> row(rw(c)));
        r.auth(P + "returnWaybill/searchReturnWaybillDetail", c -> details(rw(c)));
        r.auth(P + "returnWaybill/driverBuyReturnWaybillDetail", c -> details(rw(c)));
        r.auth(P + "returnWaybill/returnWaybillToConfirm", this::offer);
        r.auth(P + "returnWaybill/refreshReturnWaybill", this::refresh);
        r.auth(P + "returnWaybill/returnWaybillException", this::exception);
        r.auth(P + "returnWaybill/driverBuyReturnGoods", this::buy);
        r.auth(P + "returnWaybill/searchBuyReturnGoodsRecord", c -> records(false));
        r.auth(P + "returnWaybill/listDriverDamaged", c -> records(true));
    }

    // ---- refund bills (shop returns) ----

    private RefundBill refund(Call c) {
        return s.refund(c.lng("id"));
    }

    private RefundBill openRefund(Call c) {
        RefundBill r = refund(c);
        if (r.status != 1) {
            throw fail(Api.CONFLICT, "退货单已完成取货");
        }
        return r;
    }

    private Object refundList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        s.refunds.values().stream().filter(r -> r.status == 1 && r.deliveryOrderId == null)
                .sorted(Comparator.comparingLong(r -> r.deadline)).forEach(r -> {
                    Shop shop = s.shop(r.shopId);
                    int num = r.lines.stream().mapToInt(l -> l.goodsNum).sum();
                    rows.add(obj("id", String.valueOf(r.id), "aftersaleId", String.valueOf(r.aftersaleId), "shopName", shop.name,
                            "shopAddress", shop.address, "phoneNumber", shop.phone, "longitude", shop.lon, "latitude", shop.lat,
                            "goodsTypeNum", r.lines.size(), "goodsNum", num, "deadline", State.time(r.deadline),
                            "countDown", Math.max(0, r.deadline - System.currentTimeMillis()), "warningDesc", warning(r.deadline)));
                });
        return Api.page(c, rows);
    }

    private static String warning(long deadline) {
        long left = deadline - System.currentTimeMillis();
        return left <= 0 ? "已超时" : left < 24 * 3600_000L ? "即将超时，请尽快处理" : "";
    }

    private Object refundGoods(RefundBill r) {
        JSONArray a = new JSONArray();
        for (RefundLine l : r.lines) {
            Goods g = s.goods(l.goodsId);
            a.add(obj("goodsId", g.id, "goodsName", g.title, "specification", g.spec, "goodsImageUrl", s.url(g.photoURL),
                    "goodsNum", l.goodsNum, "pickupGoodsNum", r.version == null ? l.goodsNum : l.pickupGoodsNum,
                    "returnReason", l.returnReason, "specialCause", l.specialCause.isEmpty() ? null : l.specialCause));
        }
        return a;
    }

    private Object countRefund(Call c) {
        RefundBill r = openRefund(c);
        Map<Long, JSONObject> given = new HashMap<>();
        for (Object o : c.list("goodsList")) {
            JSONObject g = (JSONObject) o;
            given.put(g.getLongValue("goodsId"), g);
        }
        List<String> causes = new ArrayList<>();
        s.dictLists.getOrDefault("ABNORMAL_RETURN", List.of()).forEach(i -> causes.add(i.dataValue));
        for (RefundLine l : r.lines) {
            JSONObject g = given.get(l.goodsId);
            if (g == null) {
                throw fail(Api.BAD_REQUEST, "缺少商品" + l.goodsId + "的实退数量");
            }
            int n = g.getIntValue("pickupGoodsNum");
            List<String> why = g.getJSONArray("specialCause") == null ? List.of() : g.getJSONArray("specialCause").toJavaList(String.class);
            if (n < 0 || n > l.goodsNum) {
                throw fail(Api.BAD_REQUEST, "商品" + l.goodsId + "的实退数量应在0到" + l.goodsNum + "之间");
            }
            if (n < l.goodsNum && why.isEmpty()) {
                throw fail(Api.BAD_REQUEST, "商品" + l.goodsId + "少于应退数量，请选择异常原因");
            }
            if (!causes.containsAll(why)) {
                throw fail(Api.BAD_REQUEST, "异常原因不存在: " + why);
            }
        }
        for (RefundLine l : r.lines) {
            JSONObject g = given.get(l.goodsId);
            l.pickupGoodsNum = g.getIntValue("pickupGoodsNum");
            l.specialCause = g.getJSONArray("specialCause") == null ? new ArrayList<>() : g.getJSONArray("specialCause").toJavaList(String.class);
        }
        r.version = String.valueOf(s.nextId());
        return obj("id", r.id, "version", r.version);
    }

    private Object refundPhotos(Call c) {
        RefundBill r = openRefund(c);
        List<Long> ids = s.photoIds(c.list("photoList"));
        if (ids.isEmpty()) {
            throw fail(Api.BAD_REQUEST, "请上传退货照片");
        }
        r.photos.addAll(ids);
        return obj("id", r.id, "photoCount", r.photos.size());
    }

    private Object refundQr(Call c) {
        RefundBill r = openRefund(c);
        if (r.version == null) {
            throw fail(Api.CONFLICT, "请先核对退货数量");
        }
        return obj("id", String.valueOf(r.id), "aftersaleId", String.valueOf(r.aftersaleId), "version", r.version,
                "phone", s.shop(r.shopId).phone, "driverName", s.driver.name,
                "url", s.baseUrl + "stub/customerSign?id=" + r.id);
    }

    private Object refundSigned(Call c) {
        RefundBill r = openRefund(c);
        if (r.version == null || !r.version.equals(c.opt("version"))) {
            throw fail(Api.CONFLICT, "退货数量已变更，请重新核对");
        }
        long photo = c.lng("photoId");
        s.photoIds(new JSONArray(List.of(photo)));
        r.signPhotoId = photo;
        s.completeRefund(r);
        return obj("id", r.id, "status", r.status);
    }

    // ---- return waybills (back to the supplier) ----

    private ReturnWaybill rw(Call c) {
        return s.returnWaybill(c.lng("returnWaybillId"));
    }

    private ReturnWaybill open(Call c) {
        ReturnWaybill r = rw(c);
        if (!r.open()) {
            throw fail(Api.CONFLICT, "退货单已完成(状态" + r.status + ")");
        }
        return r;
    }

    private JSONObject row(ReturnWaybill r) {
        Supplier sup = s.supplier(r.supplierId);
        int num = r.details.stream().mapToInt(d -> d.returnNum).sum();
        long kinds = r.details.stream().filter(d -> d.returnNum > 0).count();
        return obj("returnWaybillId", r.id, "returnStatus", r.status, "supplierId", sup.id, "supplierName", sup.name,
                "supplierAddress", sup.address, "supplierContactsPhone", sup.phone, "gdLat", sup.lat, "gdLon", sup.lon,
                "containGoodsTypeNum", kinds, "containGoodsTotalNum", num, "completeTime", State.time(r.deadline),
                "countDown", Math.max(0, r.deadline - System.currentTimeMillis()), "warningDesc", warning(r.deadline));
    }

    private Object returnList(Call c) {
        String name = c.opt("supplierName");
        long supplierId = c.params.getLongValue("supplierId");
        List<JSONObject> rows = new ArrayList<>();
        s.returnWaybills.values().stream()
                .filter(r -> r.open() && (supplierId == 0 || r.supplierId == supplierId)
                        && (name == null || name.isEmpty() || s.supplier(r.supplierId).name.contains(name)))
                .sorted(Comparator.comparingLong(r -> r.deadline)).forEach(r -> rows.add(row(r)));
        return Api.page(c, rows);
    }

    private Object details(ReturnWaybill r) {
        JSONArray a = new JSONArray();
        for (ReturnDetail d : r.details) {
            if (d.returnNum > 0) {
                Goods g = s.goods(d.goodsId);
                a.add(obj("returnWaybillDetailId", d.id, "returnWaybillId", r.id, "goodsId", g.id, "goodsName", g.title,
                        "goodsSpecification", g.spec, "goodsPictureUrl", s.url(g.photoURL), "goodsUnitPrice", g.price,
                        "returnNum", d.returnNum, "returnReason", d.returnReason));
            }
        }
        return a;
    }

    private ReturnDetail detail(ReturnWaybill r, long detailId) {
        return r.details.stream().filter(d -> d.id == detailId).findFirst()
                .orElseThrow(() -> fail(Api.NOT_FOUND, "退货明细不存在: " + detailId));
    }

    private Object offer(Call c) {
        ReturnWaybill r = open(c);
        JSONArray items = c.list("returnWaybillToConfirmDetailParams");
        Map<Long, Integer> offered = new HashMap<>();
        for (Object o : items) {
            JSONObject i = (JSONObject) o;
            ReturnDetail d = detail(r, i.getLongValue("returnWaybillDetailId"));
            int n = i.getIntValue("toConfirmReturnNum");
            if (n < 0 || n > d.returnNum) {
                throw fail(Api.BAD_REQUEST, "商品" + d.goodsId + "的退货数量应在0到" + d.returnNum + "之间");
            }
            offered.put(d.id, n);
        }
        if (offered.values().stream().mapToInt(Integer::intValue).sum() == 0) {
            throw fail(Api.BAD_REQUEST, "请选择商品并确认实退数量");
        }
        r.details.forEach(d -> d.toConfirm = offered.getOrDefault(d.id, 0));
        r.status = 10;
        return obj("returnWaybillId", r.id, "driverName", s.driver.name,
                "confirmUrl", s.baseUrl + "stub/supplierConfirmReturn?returnWaybillId=" + r.id);
    }

    private Object refresh(Call c) {
        ReturnWaybill r = rw(c);
        return obj("returnWaybillId", r.id, "returnStatus", r.status, "isSurplusGoods", r.isSurplusGoods);
    }

    /** The supplier's scan: accept takes back the offered quantities, otherwise status 20. */
    void supplierConfirm(long id, boolean accept) {
        ReturnWaybill r = s.returnWaybill(id);
        if (r.status != 10) {
            throw fail(Api.CONFLICT, "退货单" + id + "没有待供应商确认的数量(状态" + r.status + ")");
        }
        if (accept) {
            for (ReturnDetail d : r.details) {
                d.returned += d.toConfirm;
                d.returnNum -= d.toConfirm;
            }
            left(r, 40);
        } else {
            r.status = 20;
        }
        r.details.forEach(d -> d.toConfirm = 0);
    }

    /** After goods left the waybill: done (30, nothing left) or the given status with goods left. */
    private void left(ReturnWaybill r, int statusWithGoodsLeft) {
        boolean empty = r.details.stream().allMatch(d -> d.returnNum == 0);
        r.isSurplusGoods = empty ? 0 : 1;
        r.status = empty ? 30 : statusWithGoodsLeft;
        if (empty) {
            r.completeTime = System.currentTimeMillis();
        }
    }

    private Object exception(Call c) {
        ReturnWaybill r = open(c);
        BuyRecord b = record(r, true);
        for (ReturnDetail d : r.details) {
            if (d.returnNum > 0) {
                b.items.add(item(d.goodsId, d.returnNum));
                d.returnNum = 0;
            }
        }
        s.buyRecords.add(b);
        r.status = 50;
        r.completeTime = System.currentTimeMillis();
        return obj("returnWaybillId", r.id, "returnStatus", r.status);
    }

    private Object buy(Call c) {
        Map<ReturnDetail, Integer> wanted = new HashMap<>();
        ReturnWaybill r = null;
        long total = 0;
        for (Object o : c.arrayBody()) {
            JSONObject i = (JSONObject) o;
            ReturnWaybill one = s.returnWaybill(i.getLongValue("returnWaybillId"));
            if (r != null && r != one) {
                throw fail(Api.BAD_REQUEST, "一次只能购买一张退货单的商品");
            }
            r = one;
            ReturnDetail d = detail(r, i.getLongValue("returnWaybillDetailId"));
            int n = i.getIntValue("driverBuyNum");
            if (n < 0 || n > d.returnNum) {
                throw fail(Api.BAD_REQUEST, "商品" + d.goodsId + "的购买数量应在0到" + d.returnNum + "之间");
            }
            if (n > 0) {
                wanted.put(d, n);
                total += n * s.goods(d.goodsId).price;
            }
        }
        if (r == null || wanted.isEmpty()) {
            throw fail(Api.BAD_REQUEST, "请选择要购买的商品");
        }
        if (!r.open() || r.status == 10) {
            throw fail(Api.CONFLICT, r.status == 10 ? "退货单等待供应商确认中" : "退货单已完成");
        }
        if (total > s.wallet.balance) {
            throw fail(Api.CONFLICT, "钱包余额不足，需" + State.yuan(total) + "元，余额" + State.yuan(s.wallet.balance) + "元");
        }
        BuyRecord b = record(r, false);
        wanted.forEach((d, n) -> {
            d.returnNum -= n;
            d.bought += n;
            b.items.add(item(d.goodsId, n));
        });
        s.buyRecords.add(b);
        s.wallet.balance -= total;
        s.addTrade("03", -total, "").buyRecordId = b.id;
        left(r, r.status);
        return obj("returnWaybillId", r.id, "totalAmount", total, "currentAmount", s.wallet.balance);
    }

    private BuyRecord record(ReturnWaybill r, boolean damaged) {
        BuyRecord b = new BuyRecord();
        b.id = s.nextId();
        b.returnWaybillId = r.id;
        b.damaged = damaged;
        b.createTime = System.currentTimeMillis();
        return b;
    }

    private BuyItem item(long goodsId, int num) {
        BuyItem i = new BuyItem();
        i.goodsId = goodsId;
        i.num = num;
        i.price = s.goods(goodsId).price;
        return i;
    }

    private Object records(boolean damaged) {
        JSONArray a = new JSONArray();
        List<BuyRecord> list = new ArrayList<>(s.buyRecords);
        list.sort(Comparator.comparingLong((BuyRecord b) -> b.createTime).reversed());
        for (BuyRecord b : list) {
            if (b.damaged == damaged) {
                a.add(recordRow(b));
            }
        }
        return a;
    }

    JSONObject recordRow(BuyRecord b) {
        JSONArray goods = new JSONArray();
        long total = 0;
        int count = 0;
        for (BuyItem i : b.items) {
            Goods g = s.goods(i.goodsId);
            goods.add(obj("goodsId", g.id, "goodsName", g.title, "goodsSpecification", g.spec, "goodsPictureUrl", s.url(g.photoURL),
                    "goodsUnitPrice", i.price, "driverBuyNum", i.num, "returnWaybillId", b.returnWaybillId));
            total += i.price * i.num;
            count += i.num;
        }
        return obj("returnWaybillId", b.returnWaybillId, "buyTime", State.time(b.createTime), "totalBuyGoodsCount", String.valueOf(count),
                "totalAmount", State.yuan(total), "buyGoodsDetailList", goods);
    }
}
