/*
 * Stand-in for the driver app's backend, for tests and the README's start command: the pickup
 * part of a waybill (stops and their order, counting goods at a supplier, the supplier's
 * confirmation or photo confirmation), picture upload and the merged pickup (picking up goods
 * of another driver, taking back goods an agent driver picked up).
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.Api.Call;
import stub.backend.Model.*;
import stub.backend.State.OrderLine;

import static stub.backend.Api.fail;
import static stub.backend.Api.obj;

final class PickupApi {
    private static final String P = StartApi.P;
    private final State s;

    PickupApi(State s) {
        this.s = s;
    }

    void register(Api.Routes r) {
        r.auth(P + "api/transportation/transOrderDetail", this::detail);
        r.auth(P + "api/transportation/changeReachOrder", this::changeReachOrder);
        r.auth(P + "api/transportation/queryOrderGoods", this::stopGoods);
        r.auth(P + "api/transportation/getStoreGoodsInfo", this::storeGoods);
        r.auth(P + "api/transportation/queryTransportationTotalInfo", c -> s.pickupStats(s.waybill(c.lng("transOrderId")), true));
        r.auth(P + "pickup/detailInfo", this::pickupGoods);
        r.auth(P + "pickup/getPickupOrderInfo", this::pickupByShop);
        r.auth(P + "pickup/confirmOrderByDriver", c -> count(c, false));
        r.auth(P + "pickup/confirmPickOrderByDriver", c -> count(c, true));
        r.auth(P + "pickup/queryConfirmOrder", this::confirmedBill);
        r.auth(P + "pickup/queryConfirmURL", this::confirmQr);
        r.auth(P + "pickup/refreshPickupOrder", this::refresh);
        r.auth(P + "pickup/queryOrderChangeInfo", this::changed);
        r.auth(P + "pickup/confirmByPhoto", this::confirmByPhoto);
        r.auth(P + "upload/batchUploadImg", this::upload);
        r.auth(P + "merge/need/pickup", this::mergeable);
        r.auth(P + "merge/assist/pickup", c -> assisted());
        r.auth(P + "merge/queryMergeOrder", this::mergeBill);
        r.auth(P + "merge/tackBackAgentPickupOrder", this::takeBack);
    }

    // ---- waybill stops ----

    private Object detail(Call c) {
        Waybill w = s.waybill(c.lng("transOrderId"));
        JSONArray pickups = new JSONArray();
        JSONArray stops = new JSONArray();
        for (long id : w.reachOrder) {
            Pickup p = s.pickups.get(id);
            if (p != null) {
                pickups.add(pickupStop(p));
            } else {
                stops.add(deliveryStop(s.delivery(id)));
            }
        }
        return obj("transOrderId", w.id, "transOrderStatus", w.status, "reachOrderVersion", w.reachOrderVersion,
                "reachOrder", w.reachOrder, "pickupOrders", pickups, "deliveryOrders", stops);
    }

    private JSONObject pickupStop(Pickup p) {
        Supplier sup = s.supplier(p.supplierId);
        List<OrderLine> lines = s.pickupLines(p);
        Map<Long, Integer> all = State.sum(lines, false);
        Map<Long, Integer> picked = State.sum(lines, true);
        return obj("id", p.id, "type", 0, "status", p.status, "supplierId", sup.id, "name", sup.name,
                "phoneNumber", sup.phone, "address", sup.address, "latitude", sup.lat, "longitude", sup.lon,
                "agentDriverName", p.agentDriverName, "agentDriverPhone", p.agentDriverPhone,
                "goodsAmount", State.total(all), "goodsTypeAmount", State.kinds(all),
                "pickGoodsAmount", State.total(picked), "pickGoodsTypeAmount", State.kinds(picked));
    }

    private JSONObject deliveryStop(Delivery d) {
        Shop shop = s.shop(d.shopId);
        Map<Long, Integer> goods = deliveryGoods(d);
        Map<Long, Integer> returns = refundGoods(d);
        return obj("id", d.id, "type", d.type, "status", d.status, "shopId", shop.id, "name", shop.name,
                "phoneNumber", shop.phone, "address", shop.address, "latitude", shop.lat, "longitude", shop.lon,
                "suppliers", new ArrayList<>(s.suppliersOf(d)),
                "goodsAmount", State.total(goods), "goodsTypeAmount", State.kinds(goods),
                "pickGoodsAmount", State.total(returns), "pickGoodsTypeAmount", State.kinds(returns));
    }

    private Map<Long, Integer> deliveryGoods(Delivery d) {
        Map<Long, Integer> m = new LinkedHashMap<>();
        for (long oid : d.orderIds) {
            s.order(oid).lines.forEach(l -> m.merge(l.goodsId, l.delivered(), Integer::sum));
        }
        return m;
    }

    private Map<Long, Integer> refundGoods(Delivery d) {
        Map<Long, Integer> m = new LinkedHashMap<>();
        for (long rid : d.refundIds) {
            s.refund(rid).lines.forEach(l -> m.merge(l.goodsId, l.goodsNum, Integer::sum));
        }
        return m;
    }

    private Object changeReachOrder(Call c) {
        Waybill w = s.waybill(c.lng("transOrderId"));
        List<Long> order = c.list("reachOrder").toJavaList(Long.class);
        if (order.size() != w.reachOrder.size() || !new HashSet<>(order).equals(new HashSet<>(w.reachOrder))) {
            throw fail(Api.BAD_REQUEST, "reachOrder应包含该运单全部取送货点: " + w.reachOrder);
        }
        w.reachOrder = new ArrayList<>(order);
        w.reachOrderVersion++;
        return obj("reachOrderVersion", w.reachOrderVersion);
    }

    /** type 1 a pickup's goods, 2 a stop's delivery goods, 3 a stop's return goods. */
    private Object stopGoods(Call c) {
        long id = c.lng("id");
        int type = c.integer("type", 1);
        Map<Long, Integer> goods = switch (type) {
            case 1 -> State.sum(s.pickupLines(s.pickup(id)), false);
            case 2 -> deliveryGoods(s.delivery(id));
            case 3 -> refundGoods(s.delivery(id));
            default -> throw fail(Api.BAD_REQUEST, "type只能是1、2或3");
        };
        JSONArray beans = new JSONArray();
        goods.forEach((g, n) -> beans.add(s.goodsBean(g, n)));
        return obj("goodsAmount", State.total(goods), "goodsTypeAmount", State.kinds(goods), "transOrderGoodsVOList", beans);
    }

    private Object storeGoods(Call c) {
        Waybill w = s.waybill(c.lng("transOrderId"));
        JSONArray a = new JSONArray();
        for (Delivery d : w.deliveries) {
            Shop shop = s.shop(d.shopId);
            JSONArray goods = new JSONArray();
            deliveryGoods(d).forEach((g, n) -> goods.add(arrived(g, n, n)));
            a.add(obj("shopId", shop.id, "name", shop.name, "address", shop.address, "receiverName", shop.receiverName,
                    "receiverPhone", shop.phone, "goodsList", goods));
        }
        return a;
    }

    /** A goods row in the app's ArrivedGoods shape. */
    private JSONObject arrived(long goodsId, int amount, int pickAmount) {
        Goods g = s.goods(goodsId);
        return obj("goodsId", g.id, "title", g.title, "detail", g.spec, "photoURL", s.url(g.photoURL),
                "typeCode", g.typeCode, "goodsTypeName", g.typeName, "amount", amount, "pickAmount", pickAmount);
    }

    // ---- counting at the supplier ----

    private Object pickupGoods(Call c) {
        Pickup p = s.pickup(c.lng("pickupOrderId"));
        List<OrderLine> lines = s.pickupLines(p);
        Map<Long, Integer> all = State.sum(lines, false);
        Map<Long, Integer> counted = counted(p);
        Map<String, String> types = new LinkedHashMap<>();
        JSONArray goods = new JSONArray();
        all.forEach((g, n) -> {
            types.putIfAbsent(s.goods(g).typeCode, s.goods(g).typeName);
            goods.add(arrived(g, n, counted.getOrDefault(g, n)));
        });
        JSONArray typeList = new JSONArray();
        types.forEach((code, name) -> typeList.add(obj("typeCode", code, "typeName", name)));
        return obj("pickupOrderId", p.id, "status", p.status, "typeList", typeList, "goodsList", goods, "orderIdList", orderNos(p));
    }

    /** What the last count of this pickup gave per goods (or, once picked up, the picked amounts). */
    private Map<Long, Integer> counted(Pickup p) {
        Map<Long, Integer> m = new LinkedHashMap<>();
        Confirmation conf = s.confirmations.get(p.confirmVersion);
        for (OrderLine ol : s.pickupLines(p)) {
            Integer n = conf != null ? conf.amounts.get(ol.order().id + ":" + ol.line().goodsId) : ol.line().picked;
            m.merge(ol.line().goodsId, n == null ? ol.line().amount : n, Integer::sum);
        }
        return m;
    }

    private List<String> orderNos(Pickup p) {
        List<String> nos = new ArrayList<>();
        p.orderIds.forEach(id -> nos.add(s.order(id).orderNo));
        return nos;
    }

    private Object pickupByShop(Call c) {
        Pickup p = s.pickup(c.lng("pickupOrderId"));
        Confirmation conf = s.confirmations.get(p.confirmVersion);
        Map<Long, JSONObject> shops = new LinkedHashMap<>();
        for (OrderLine ol : s.pickupLines(p)) {
            Goods g = s.goods(ol.line().goodsId);
            Integer counted = conf != null ? conf.amounts.get(ol.order().id + ":" + g.id) : ol.line().picked;
            int picked = counted == null ? ol.line().amount : counted;
            JSONObject shop = shops.computeIfAbsent(ol.order().shopId, id -> obj("shopId", id, "totalNum", 0, "pickupTotalNum", 0,
                    "shopGoodsDetailVOList", new JSONArray()));
            shop.put("totalNum", shop.getIntValue("totalNum") + ol.line().amount);
            shop.put("pickupTotalNum", shop.getIntValue("pickupTotalNum") + picked);
            shop.getJSONArray("shopGoodsDetailVOList").add(obj("goodsId", g.id, "title", g.title, "detail", g.spec,
                    "photoURL", s.url(g.photoURL), "goodsNum", ol.line().amount, "pickupGoodsNum", picked, "subOrderNo", ol.order().orderNo));
        }
        return obj("orderIdList", orderNos(p), "shopDetailList", new JSONArray(new ArrayList<>(shops.values())));
    }

    /** The driver's count: by goods (spread over the shop orders in turn) or by shop order (subOrderNo). */
    private Object count(Call c, boolean byShop) {
        Pickup p = s.pickup(c.lng("pickupOrderId"));
        boolean agent = c.params.getBooleanValue("agentDriver");
        boolean own = p.transOrderId != 0;
        if (agent == own) {
            throw fail(Api.CONFLICT, own ? "不能代取自己的取货单" : "该取货单属于其他司机，请以代取方式提交");
        }
        if (own && s.waybill(p.transOrderId).status != 200) {
            throw fail(Api.CONFLICT, "运单不在取货中，请先出发取货");
        }
        if (p.status != 0 && p.status != 20) {
            throw fail(Api.CONFLICT, "取货单已完成取货");
        }
        if (!own && p.status == 20 && !p.agentByMe) {
            throw fail(Api.CONFLICT, "该取货单已有司机代取");
        }
        Confirmation conf = new Confirmation();
        conf.version = s.nextId();
        conf.pickupId = p.id;
        conf.agent = agent;
        List<OrderLine> lines = s.pickupLines(p);
        for (Object o : c.list("goodsList")) {
            JSONObject g = (JSONObject) o;
            long goodsId = g.getLongValue("goodsId");
            int amount = g.getIntValue("amount");
            List<OrderLine> match = new ArrayList<>();
            for (OrderLine ol : lines) {
                if (ol.line().goodsId == goodsId && (!byShop || ol.order().orderNo.equals(g.getString("subOrderNo")))) {
                    match.add(ol);
                }
            }
            int max = match.stream().mapToInt(ol -> ol.line().amount).sum();
            if (match.isEmpty() || amount < 0 || amount > max) {
                throw fail(Api.BAD_REQUEST, "商品" + goodsId + "的数量应在0到" + max + "之间");
            }
            for (OrderLine ol : match) {
                int n = Math.min(amount, ol.line().amount);
                conf.amounts.put(ol.order().id + ":" + goodsId, n);
                amount -= n;
            }
        }
        for (OrderLine ol : lines) {
            conf.amounts.putIfAbsent(ol.order().id + ":" + ol.line().goodsId, 0);
        }
        s.confirmations.put(conf.version, conf);
        p.confirmVersion = conf.version;
        p.status = 20;
        p.agentByMe = agent;
        return obj("confirmVersion", conf.version);
    }

    private Confirmation confirmation(long version) {
        Confirmation conf = s.confirmations.get(version);
        if (conf == null) {
            throw fail(Api.NOT_FOUND, "取货确认版本不存在: " + version);
        }
        return conf;
    }

    private Object confirmedBill(Call c) {
        Pickup p = s.pickup(c.lng("pickupOrderId"));
        long version = c.params.getLongValue("version");
        Confirmation conf = s.confirmations.get(version == 0 ? p.confirmVersion : version);
        if (conf == null || conf.pickupId != p.id) {
            throw fail(Api.NOT_FOUND, "取货单尚未核对");
        }
        Map<Long, Integer> all = State.sum(s.pickupLines(p), false);
        Map<Long, Integer> real = new LinkedHashMap<>();
        for (OrderLine ol : s.pickupLines(p)) {
            real.merge(ol.line().goodsId, conf.amounts.getOrDefault(ol.order().id + ":" + ol.line().goodsId, 0), Integer::sum);
        }
        JSONArray rows = new JSONArray();
        all.forEach((g, n) -> rows.add(arrived(g, n, real.get(g))));
        return obj("displayId", "QH" + p.id, "name", s.supplier(p.supplierId).name, "confirmVersion", conf.version,
                "driverName", s.driver.name, "driverPhone", s.driver.phone, "orderIdList", orderNos(p),
                "amount", State.total(all), "typeAmount", State.kinds(all), "realAmount", State.total(real),
                "realTypeAmount", State.kinds(real), "goodsDetailVOList", rows);
    }

    private Object confirmQr(Call c) {
        Confirmation conf = confirmation(c.lng("confirmVersion"));
        Pickup p = s.pickup(conf.pickupId);
        return obj("driverName", s.driver.name, "displayId", "QH" + p.id,
                "takePhotoSwitch", s.supplier(p.supplierId).takePhotoSwitch, "confirmVersion", conf.version);
    }

    private Object refresh(Call c) {
        Pickup p = s.pickup(c.lng("pickupOrderId"));
        Waybill w = s.waybills.get(p.transOrderId);
        boolean last = w != null && w.pickups.stream().allMatch(Pickup::done);
        return obj("id", p.id, "status", p.status, "isLast", last, "transportationOrderId", p.transOrderId);
    }

    private Object changed(Call c) {
        Confirmation conf = confirmation(c.lng("confirmVersion"));
        return obj("change", s.pickup(conf.pickupId).confirmVersion != conf.version);
    }

    /** The supplier confirms the last count: own pickups are done (40), other drivers' become agent-picked (30). */
    void supplierConfirm(long pickupId) {
        Pickup p = s.pickup(pickupId);
        Confirmation conf = s.confirmations.get(p.confirmVersion);
        if (p.status != 20 || conf == null) {
            throw fail(Api.CONFLICT, p.status >= 30 ? "取货单" + pickupId + "已确认取货" : "取货单" + pickupId + "还没有司机核对的数量");
        }
        s.apply(conf);
        if (conf.agent) {
            p.status = 30;
            p.agentDriverName = s.driver.name;
            p.agentDriverPhone = s.driver.phone;
        } else {
            p.status = 40;
            s.pickupChanged(p);
        }
    }

    private Object confirmByPhoto(Call c) {
        Confirmation conf = confirmation(c.lng("version"));
        Pickup p = s.pickup(conf.pickupId);
        if (p.status != 20 || p.confirmVersion != conf.version) {
            throw fail(Api.CONFLICT, "取货单状态已变更，请重新核对");
        }
        if (s.supplier(p.supplierId).takePhotoSwitch != 1) {
            throw fail(Api.CONFLICT, "该供应商不支持拍照确认");
        }
        List<Long> photos = new ArrayList<>();
        for (Object o : c.list("photoConfirmParamList")) {
            photos.addAll(s.photoIds(((JSONObject) o).getJSONArray("photoList")));
        }
        if (photos.isEmpty()) {
            throw fail(Api.BAD_REQUEST, "请上传取货照片");
        }
        p.photos.addAll(photos);
        s.apply(conf);
        if (conf.agent) {
            p.status = 30;
            p.agentDriverName = s.driver.name;
            p.agentDriverPhone = s.driver.phone;
            return obj("count", 0, "pickupOrderStatisticsVOList", new JSONArray());
        }
        p.status = 50;
        s.pickupChanged(p);
        Waybill w = s.waybill(p.transOrderId);
        return s.pickupStats(w, w.pickups.stream().allMatch(Pickup::done));
    }

    // ---- pictures ----

    private Object upload(Call c) {
        JSONArray images = c.list("imgBase64Data");
        if (images.isEmpty()) {
            throw fail(Api.BAD_REQUEST, "没有要上传的图片");
        }
        JSONArray out = new JSONArray();
        for (Object o : images) {
            String data = String.valueOf(o);
            int comma = data.indexOf(',');
            if (data.startsWith("data:") && comma > 0) {
                data = data.substring(comma + 1);
            }
            Upload u = new Upload();
            try {
                u.bytes = Base64.getMimeDecoder().decode(data);
            } catch (IllegalArgumentException e) {
                throw fail(Api.BAD_REQUEST, "图片不是base64数据");
            }
            u.id = s.nextId();
            u.groupName = c.opt("groupName");
            u.key = c.opt("key");
            s.uploads.put(u.id, u);
            out.add(obj("imgInfoId", u.id, "imgUrl", s.baseUrl + "files/img/" + u.id + ".jpg"));
        }
        return out;
    }

    // ---- merged pickup ----

    private JSONObject driverRow(Pickup p) {
        Supplier sup = s.supplier(p.supplierId);
        Map<Long, Integer> all = State.sum(s.pickupLines(p), false);
        return obj("pickupOrderId", p.id, "driverName", p.driverName, "driverPhone", p.driverPhone,
                "plannedStartTime", State.time(p.plannedStartTime), "goodsNum", State.total(all),
                "goodsTypeNum", State.kinds(all), "address", sup.address, "supplierName", sup.name);
    }

    private Object mergeable(Call c) {
        double lat = c.params.getDoubleValue("gdLat");
        double lon = c.params.getDoubleValue("gdLon");
        Map<Long, JSONObject> bySupplier = new LinkedHashMap<>();
        for (Pickup p : s.pickups.values()) {
            if (p.transOrderId != 0 || p.status != 0) {
                continue;
            }
            Supplier sup = s.supplier(p.supplierId);
            JSONObject row = bySupplier.computeIfAbsent(sup.id, id -> obj("supplierId", id, "supplierName", sup.name,
                    "supplierAddress", sup.address, "distance", lat == 0 && lon == 0 ? 0 : meters(lat, lon, sup.lat, sup.lon),
                    "driverNum", 0, "goodsNum", 0, "mergePickupOrderVOList", new JSONArray()));
            JSONObject d = driverRow(p);
            row.getJSONArray("mergePickupOrderVOList").add(d);
            row.put("driverNum", row.getJSONArray("mergePickupOrderVOList").size());
            row.put("goodsNum", row.getIntValue("goodsNum") + d.getIntValue("goodsNum"));
        }
        List<JSONObject> rows = new ArrayList<>(bySupplier.values());
        rows.sort((a, b) -> Long.compare(a.getLongValue("distance"), b.getLongValue("distance")));
        return new JSONArray(new ArrayList<>(rows));
    }

    private Object assisted() {
        JSONArray a = new JSONArray();
        s.pickups.values().stream().filter(p -> p.transOrderId == 0 && p.agentByMe && p.status == 30).forEach(p -> a.add(driverRow(p)));
        return a;
    }

    private Object mergeBill(Call c) {
        Pickup p = s.pickup(c.lng("pickupOrderId"));
        boolean own = p.transOrderId != 0;
        if (own ? p.status != 30 && p.status != 40 : !p.agentByMe) {
            throw fail(Api.CONFLICT, "该取货单不是代取单");
        }
        Supplier sup = s.supplier(p.supplierId);
        Map<Long, Integer> all = State.sum(s.pickupLines(p), false);
        Map<Long, Integer> real = State.sum(s.pickupLines(p), true);
        JSONArray rows = new JSONArray();
        all.forEach((g, n) -> rows.add(arrived(g, n, real.getOrDefault(g, 0))));
        return obj("displayId", "QH" + p.id, "confirmVersion", String.valueOf(p.confirmVersion), "name", sup.name, "phone", sup.phone,
                "driverName", own ? s.driver.name : p.driverName, "driverPhone", own ? s.driver.phone : p.driverPhone,
                "agentDriverName", p.agentDriverName, "agentDriverPhone", p.agentDriverPhone,
                "amount", State.total(all), "typeAmount", State.kinds(all), "realAmount", State.total(real),
                "realTypeAmount", State.kinds(real), "goodsDetailVOList", rows);
    }

    private Object takeBack(Call c) {
        Pickup p = s.pickup(c.lng("pickupOrderId"));
        if (p.transOrderId == 0) {
            throw fail(Api.CONFLICT, "该取货单属于其他司机");
        }
        if (p.status != 30) {
            throw fail(Api.CONFLICT, "该取货单没有待取回的代取货物");
        }
        Waybill w = s.waybill(p.transOrderId);
        if (w.status != 200) {
            throw fail(Api.CONFLICT, "运单不在取货中，请先出发取货");
        }
        s.pickupLines(p).forEach(ol -> ol.line().picked = ol.line().picked == null ? ol.line().amount : ol.line().picked);
        p.status = 40;
        s.pickupChanged(p);
        return s.pickupStats(w, w.pickups.stream().allMatch(Pickup::done));
    }

    /** The owner of a pickup this driver picked up takes the goods back. */
    void otherDriverTakeBack(long pickupId) {
        Pickup p = s.pickup(pickupId);
        if (p.transOrderId != 0 || !p.agentByMe || p.status != 30) {
            throw fail(Api.CONFLICT, "取货单" + pickupId + "不是本司机代取待取回的单");
        }
        p.status = 40;
    }

    static long meters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(2 * r * Math.asin(Math.sqrt(a)));
    }
}
