/*
 * Stand-in for the driver app's backend, for tests and the README's start command: the person
 * centre (account card, online-service user info), the cash the driver collected and still owes
 * (paid back through a WeChat/Alipay order; the provider's success is played by
 * completeCashPayment) and the bank card used for withdrawals.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;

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

final class PersonApi {
    private static final String P = StartApi.P;
    private final State s;

    PersonApi(State s) {
        this.s = s;
    }

    void register(Api.Routes r) {
        r.auth(P + "api/drivers/accountInfo", c -> account());
        r.auth(P + "api/drivers/driverInfoQiyu", this::serviceUser);
        r.auth(P + "api/receiveCash/cashOrderList", c -> cashList());
        r.auth(P + "api/payment/createWxPayOrder", c -> payOrder(c, true));
        r.auth(P + "api/payment/createAlipayOrder", c -> payOrder(c, false));
        r.auth(P + "api/drivers/debitCard", c -> card());
        r.auth(P + "api/drivers/modifyDebitCard", this::modifyCard);
    }

    private Object account() {
        Driver d = s.driver;
        String month = java.time.LocalDate.now().toString().substring(0, 7);
        long bills = s.history.stream().filter(h -> State.day(h.finishTime).startsWith(month)).count();
        boolean update = !s.update.flag.isEmpty() && !"2".equals(s.update.flag);
        return obj("driverName", d.name, "driverPhoneNumber", d.phone, "vehicleType", d.vehicleType,
                "licensePlateNumber", d.plate, "monthBillCount", bills, "currentAmount", s.wallet.balance,
                "serviceManagerName", d.serviceManagerName, "serviceManagerPhone", d.serviceManagerPhone,
                "servicePhone", d.servicePhone, "avatarURL", d.avatarURL, "upgradeDescription", update ? s.update.remark : "");
    }

    /** The user data the online-service SDK takes: a JSON array of {key, value, label}. */
    private Object serviceUser(Call c) {
        Driver d = s.driver;
        if (c.lng("driverId") != d.id) {
            throw fail(Api.NOT_FOUND, "司机不存在: " + c.lng("driverId"));
        }
        JSONArray a = new JSONArray();
        a.add(obj("key", "real_name", "value", d.name));
        a.add(obj("key", "mobile_phone", "value", d.phone));
        a.add(obj("index", 0, "key", "plate", "label", "车牌号", "value", d.plate));
        a.add(obj("index", 1, "key", "driver_id", "label", "司机ID", "value", String.valueOf(d.id)));
        return a;
    }

    // ---- cash owed ----

    private Object cashList() {
        List<CashRecord> open = new ArrayList<>(s.cash.stream().filter(c -> !c.paid).toList());
        open.sort(Comparator.comparingLong((CashRecord c) -> c.createTime).reversed());
        Map<String, Map<Long, JSONArray>> byDay = new LinkedHashMap<>();
        for (CashRecord c : open) {
            StoreOrder o = s.order(c.orderId);
            byDay.computeIfAbsent(State.day(c.createTime), k -> new LinkedHashMap<>())
                    .computeIfAbsent(c.transOrderId, k -> new JSONArray())
                    .add(obj("id", c.id, "moneyAmount", c.amount, "orderId", o.orderNo, "createTime", State.time(c.createTime),
                            "shopName", s.shop(o.shopId).name));
        }
        JSONArray days = new JSONArray();
        byDay.forEach((day, bills) -> {
            JSONArray byId = new JSONArray();
            bills.forEach((trans, records) -> byId.add(obj("transBillId", s.displayNo(trans), "createTime", day, "records", records)));
            days.add(obj("createTime", day, "byIdRecords", byId));
        });
        return obj("totalMoney", s.owedCash(), "byDateRecords", days);
    }

    private CashRecord cashRecord(long id) {
        return s.cash.stream().filter(c -> c.id == id).findFirst()
                .orElseThrow(() -> fail(Api.NOT_FOUND, "回款记录不存在: " + id));
    }

    /** An order to pay with the provider's SDK; the payment only completes through completeCashPayment. */
    private Object payOrder(Call c, boolean wx) {
        CashRecord r = cashRecord(c.lng("id"));
        if (r.paid) {
            throw fail(Api.CONFLICT, "该笔货款已回款");
        }
        r.payOrderNo = (wx ? "WX" : "ALI") + s.nextId();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (wx) {
            // WeChat Pay's app payment needs a partnerId and prepayId issued by WeChat and a
            // paySign made with the merchant's key. This stub sends a fixed appId and partnerId,
            // its own WX order number as the prepayId, and as paySign only the hex of Java's
            // String.hashCode of that number plus the nonce.
            return obj("appId", "wx-stand-in", "partnerId", "stand-in-partner", "prepayId", r.payOrderNo, "nonceStr", nonce,
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", Integer.toHexString((r.payOrderNo + nonce).hashCode()),
                    "packageValue", "Sign=WXPay", "amount", r.amount);
        }
        // An Alipay app-pay order string carries a sign parameter made with the merchant's private
        // key. This form has a fixed app_id and no sign at all.
        return obj("form", "app_id=stand-in&out_trade_no=" + r.payOrderNo + "&total_amount=" + State.yuan(r.amount) + "&subject=货款回款", "amount", r.amount);
    }

    void completePayment(long id) {
        CashRecord r = cashRecord(id);
        if (r.paid) {
            throw fail(Api.CONFLICT, "回款记录" + id + "已支付");
        }
        r.paid = true;
    }

    // ---- bank card ----

    private Object card() {
        BankCard b = s.wallet.bank;
        if (b == null) {
            return obj("id", 0, "accountName", "", "accountNumber", "", "bankName", "", "bankProvince", "", "bankCity", "", "bankAddress", "");
        }
        return obj("id", b.id, "accountName", b.accountName, "accountNumber", b.accountNumber, "bankName", b.bankName,
                "bankProvince", b.bankProvince, "bankCity", b.bankCity, "bankAddress", b.bankAddress);
    }

    private Object modifyCard(Call c) {
        String number = c.str("accountNumber").replace(" ", "");
        if (!number.matches("\\d{12,19}")) {
            throw fail(Api.BAD_REQUEST, "银行卡号应为12到19位数字");
        }
        BankCard b = s.wallet.bank == null ? new BankCard() : s.wallet.bank;
        if (b.id == 0) {
            b.id = s.nextId();
        }
        b.accountName = c.str("accountName");
        b.accountNumber = number;
        b.bankName = c.str("bankName");
        b.bankProvince = c.opt("bankProvince");
        b.bankCity = c.opt("bankCity");
        b.bankAddress = c.opt("bankAddress");
        s.wallet.bank = b;
        return card();
    }
}
