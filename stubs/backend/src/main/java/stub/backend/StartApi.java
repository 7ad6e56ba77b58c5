/*
 * Stand-in for the driver app's backend, for tests and the README's start command: the calls of
 * the start flow (update check, SMS code, login, driver), the waybill list and its row actions
 * (accept, start, goods list), dictionaries, location track, push token and attendance.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.backend.Api.Call;
import stub.backend.Model.*;

import static stub.backend.Api.fail;
import static stub.backend.Api.obj;

final class StartApi {
    static final String P = "ppy-logis-driver-api/";
    private final State s;
    private final SecureRandom random = new SecureRandom();

    StartApi(State s) {
        this.s = s;
    }

    void register(Api.Routes r) {
        r.open(P + "api/drivers/getLastAppInfo", this::lastAppInfo);
        r.open(P + "api/drivers/sendSecurityCode", this::sendCode);
        r.open(P + "api/drivers/login", this::login);
        r.auth(P + "api/drivers/detail", c -> driverInfo());
        r.auth(P + "api/drivers/uploadPushToken", this::pushToken);
        r.auth(P + "api/transportation/uncompletedOrders", c -> waybillList());
        r.auth(P + "api/transportation/checkIsNewUser", c -> obj("newUser", s.driver.newUser));
        r.auth(P + "api/transportation/takeTrans", this::take);
        r.auth(P + "api/transportation/startTrans", this::startTrans);
        r.auth(P + "api/transportation/transGoodsList", this::goodsList);
        r.auth(P + "api/dict/dataval", this::dataVal);
        r.auth(P + "api/dict/dataList", this::dataList);
        r.auth(P + "track/add", this::track);
        r.auth(P + "api/attendance/dayStat", this::dayStat);
        r.auth(P + "api/attendance/execute", this::execute);
        r.auth(P + "api/attendance/record", this::record);
        r.auth("api/path/isLocal", c -> obj("isLocalComp", true));
    }

    // ---- update, code, login ----

    private Object lastAppInfo(Call c) {
        Update u = s.update;
        boolean offered = !u.flag.isEmpty() && !"2".equals(u.flag);
        return obj("id", u.id, "flag", u.flag, "version", u.version, "remark", u.remark,
                "url", offered ? s.baseUrl + "files/" + apkName(u.version) : "");
    }

    static String apkName(String version) {
        return "driver-app-" + version + ".apk";
    }

    private Object sendCode(Call c) {
        String phone = c.str("phoneNumber");
        if (!phone.matches("1\\d{10}")) {
            throw fail(Api.BAD_REQUEST, "手机号格式不正确");
        }
        if (!phone.equals(s.driver.phone)) {
            throw fail(Api.NOT_FOUND, "该手机号未注册司机账号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.codes.put(phone, code);
        System.out.println("[backend-stub] SMS code for " + phone + ": " + code);
        return obj("phoneNumber", phone);
    }

    private Object login(Call c) {
        String phone = c.str("phoneNumber");
        String code = c.opt("verifCode");
        if (!phone.equals(s.driver.phone)) {
            throw fail(Api.NOT_FOUND, "该手机号未注册司机账号");
        }
        if (code == null || !code.equals(s.codes.get(phone))) {
            throw fail(Api.WRONG_CODE, "验证码错误，请重新输入");
        }
        s.codes.remove(phone);
        String push = c.opt("pushToken");
        if (push != null && !push.isEmpty()) {
            s.driver.pushToken = push;
        }
        return obj("token", signIn(s.driver), "userId", s.driver.id);
    }

    /** A login on a device: the driver's sessions on other devices end (single sign-on, 4001 after). */
    String signIn(Driver d) {
        s.tokens.values().removeIf(id -> id == d.id);
        return issueToken(d);
    }

    String issueToken(Driver d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, d.id);
        return token;
    }

    private Object driverInfo() {
        Driver d = s.driver;
        return obj("id", d.id, "name", d.name, "phoneNumber", d.phone, "driverType", d.driverType,
                "cooperationStatus", d.cooperationStatus, "accountStatus", d.accountStatus);
    }

    private Object pushToken(Call c) {
        s.driver.pushToken = c.opt("token");
        return obj();
    }

    // ---- waybill list and row actions ----

    private Object waybillList() {
        JSONArray list = new JSONArray();
        s.waybills.values().stream().filter(w -> w.status != 500)
                .sorted(Comparator.comparingLong(w -> w.plannedStartTime))
                .forEach(w -> list.add(row(w)));
        long income = 0;
        int finished = 0;
        for (HistoryBill h : s.history) {
            if (State.today(h.finishTime)) {
                income += h.income;
                finished++;
            }
        }
        long unpaid = s.orders.values().stream().filter(o -> o.status == 40).count();
        return obj("todayFinish", finished, "todayIncome", State.yuan(income), "unpaidOrderCount", unpaid,
                "returnWarning", returnWarning(), "transOrders", list);
    }

    private JSONObject row(Waybill w) {
        Map<Long, Integer> goods = goodsOf(w);
        JSONArray beans = new JSONArray();
        goods.forEach((id, n) -> beans.add(s.goodsBean(id, n)));
        return obj("transOrderId", w.id, "no", w.no, "displayNo", w.displayNo, "plannedStartTime", w.plannedStartTime,
                "transOrderStatus", w.status, "supplierAmount", w.pickups.size(), "receiverAmount", w.deliveries.size(),
                "goodsAmount", State.total(goods), "goodsTypeAmount", State.kinds(goods),
                "expectedIncome", State.yuan(w.income), "thumbnailURL", s.url(w.thumbnailURL), "goods", beans);
    }

    /** Goods id to amount over all shop orders the waybill delivers. */
    Map<Long, Integer> goodsOf(Waybill w) {
        Map<Long, Integer> m = new LinkedHashMap<>();
        for (Delivery d : w.deliveries) {
            for (long oid : d.orderIds) {
                s.order(oid).lines.forEach(l -> m.merge(l.goodsId, l.amount, Integer::sum));
            }
        }
        return m;
    }

    private String returnWarning() {
        long soon = System.currentTimeMillis() + 24 * 3600_000L;
        long n = s.returnWaybills.values().stream().filter(r -> r.open() && r.deadline < soon).count();
        return n == 0 ? "" : "您有" + n + "张退货单将在24小时内超时，请尽快退还供应商";
    }

    private Object take(Call c) {
        Waybill w = s.waybill(c.lng("transOrderId"));
        if (w.status != -100) {
            throw fail(Api.CONFLICT, "运单已接单，请刷新列表");
        }
        long owed = s.owedCash();
        if (owed > s.cashLimit) {
            throw fail(Api.CASH_OWED, "您有" + State.yuan(owed) + "元货款未回款，超过" + State.yuan(s.cashLimit) + "元，请先回款再接单");
        }
        w.status = 0;
        return obj("transOrderId", w.id, "transOrderStatus", w.status);
    }

    /** The dispatcher takes an unfinished waybill back from the driver: it leaves the list. */
    void withdraw(long id) {
        if (s.waybill(id).status == 500) {
            throw fail(Api.CONFLICT, "运单已完成: " + id);
        }
        s.waybills.remove(id);
    }

    private Object startTrans(Call c) {
        Waybill w = s.waybill(c.lng("transOrderId"));
        if (w.status == -100) {
            throw fail(Api.CONFLICT, "请先确认接单");
        }
        if (w.status != 0) {
            throw fail(Api.CONFLICT, "运单已出发");
        }
        w.status = 200;
        return obj("transOrderId", w.id, "transOrderStatus", w.status);
    }

    private Object goodsList(Call c) {
        Map<Long, Integer> goods = goodsOf(s.waybill(c.lng("transOrderId")));
        JSONArray beans = new JSONArray();
        goods.forEach((id, n) -> beans.add(s.goodsBean(id, n)));
        return obj("goodsAmount", State.total(goods), "goodsTypeAmount", State.kinds(goods), "transOrderGoodsVOList", beans);
    }

    // ---- dictionaries ----

    private Object dataVal(Call c) {
        DictValue d = s.dictValues.get(c.str("dataCode"));
        if (d == null) {
            throw fail(Api.NOT_FOUND, "字典项不存在: " + c.str("dataCode"));
        }
        return obj("id", d.id, "dataValue", d.dataValue, "dataDesc", d.dataDesc);
    }

    void setDictValue(String code, String value) {
        DictValue d = s.dictValues.computeIfAbsent(code, k -> {
            DictValue n = new DictValue();
            n.id = s.dictValues.size() + 1;
            n.dataCode = k;
            n.dataDesc = k;
            return n;
        });
        d.dataValue = value;
    }

    private Object dataList(Call c) {
        JSONArray a = new JSONArray();
        for (DictItem i : s.dictLists.getOrDefault(c.str("dataType"), List.of())) {
            a.add(obj("id", i.id, "dataValue", i.dataValue, "dataDesc", i.dataDesc));
        }
        return a;
    }

    // ---- location track ----

    private Object track(Call c) {
        int n = 0;
        for (Object o : c.arrayBody()) {
            JSONObject entry = (JSONObject) o;
            JSONArray points = entry.getJSONArray("points");
            if (points == null) {
                throw fail(Api.BAD_REQUEST, "缺少参数points");
            }
            for (Object p : points) {
                JSONObject pt = (JSONObject) p;
                s.track.add(obj("transOrderId", entry.getLong("transOrderId"), "latitude", pt.getDoubleValue("latitude"),
                        "longitude", pt.getDoubleValue("longitude"), "locateTime", pt.getLongValue("locateTime")));
                n++;
            }
        }
        return obj("count", n);
    }

    // ---- attendance: type 0 attend, 1 leave ----

    private Object dayStat(Call c) {
        LocalDate day = date(c.str("date"));
        String key = day.format(State.DAY);
        Integer type = s.attendance.get(key);
        long orders = s.history.stream().filter(h -> State.day(h.finishTime).equals(key)).count();
        JSONObject o = obj("attend", type == null ? null : type == 1, "orders", orders,
                "attendanceType", type == null ? 0 : type, "executeTime", key + " 08:00:00",
                "content", type == null ? "" : type == 1 ? "请假" : "出勤");
        return o;
    }

    private Object execute(Call c) {
        LocalDate day = date(c.str("date"));
        int type = c.integer("type", -1);
        if (type != 0 && type != 1) {
            throw fail(Api.BAD_REQUEST, "type只能是0(出勤)或1(请假)");
        }
        if (day.isBefore(LocalDate.now())) {
            throw fail(Api.CONFLICT, "不能修改过去日期的出勤");
        }
        s.attendance.put(day.format(State.DAY), type);
        return obj("date", day.format(State.DAY), "type", type);
    }

    private Object record(Call c) {
        String month = c.str("date");
        if (!month.matches("\\d{4}-\\d{2}")) {
            throw fail(Api.BAD_REQUEST, "date应为yyyy-MM");
        }
        List<String> days = new ArrayList<>(s.attendance.keySet());
        days.sort(null);
        JSONArray a = new JSONArray();
        for (String d : days) {
            if (d.startsWith(month)) {
                a.add(obj("executeTime", d + " 08:00:00", "attendanceType", s.attendance.get(d), "attend", s.attendance.get(d) == 1));
            }
        }
        return a;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (DateTimeParseException e) {
            throw fail(Api.BAD_REQUEST, "date应为yyyy-MM-dd");
        }
    }
}
