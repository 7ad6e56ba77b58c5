/*
 * Stand-in for the driver app's backend, for tests and the README's start command: the calls of
 * the stand-in itself, under stub/ (POST with JSON, or GET with a query string, no token). They
 * play the parties the app cannot be (SMS, supplier, shop customer, customer service, payment
 * provider) and read what only the server keeps. Also the files served by GET under files/.
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static stub.backend.Api.obj;

final class StubApi {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    private final BackendServer server;

    StubApi(BackendServer server) {
        this.server = server;
    }

    void register(Api.Routes r) {
        r.open("stub/lastCode", c -> obj("phone", c.str("phone"), "code", server.lastCode(c.str("phone"))));
        r.open("stub/loginElsewhere", c -> obj("token", server.loginElsewhere()));
        r.open("stub/issueToken", c -> obj("token", server.issueToken(), "userId", server.driverId()));
        r.open("stub/supplierConfirmPickup", c -> act(() -> server.supplierConfirmPickup(c.lng("pickupOrderId"))));
        r.open("stub/otherDriverTakeBack", c -> act(() -> server.otherDriverTakeBack(c.lng("pickupOrderId"))));
        r.open("stub/customerSign", c -> act(() -> server.customerSign(c.lng("id"))));
        r.open("stub/customerPay", c -> act(() -> server.customerPay(c.lng("id"))));
        r.open("stub/approveChargeback", c -> act(() -> server.approveChargeback(c.lng("orderRelId"))));
        r.open("stub/supplierConfirmReturn", c -> act(() -> server.supplierConfirmReturn(c.lng("returnWaybillId"))));
        r.open("stub/supplierRejectReturn", c -> act(() -> server.supplierRejectReturn(c.lng("returnWaybillId"))));
        r.open("stub/completeCashPayment", c -> act(() -> server.completeCashPayment(c.lng("id"))));
        r.open("stub/setUpdate", c -> act(() -> server.setUpdate(c.opt("flag"), c.opt("version"))));
        r.open("stub/setDictValue", c -> act(() -> server.setDictValue(c.str("dataCode"), c.str("dataValue"))));
        r.open("stub/setDriverStatus", c -> act(() -> server.setDriverStatus((int) c.lng("cooperationStatus"), (int) c.lng("accountStatus"))));
        r.open("stub/setCashLimit", c -> act(() -> server.setCashLimit(c.lng("amount"))));
        r.open("stub/withdrawWaybill", c -> act(() -> server.withdrawWaybill(c.lng("transOrderId"))));
        r.open("stub/setNewUser", c -> act(() -> server.setNewUser(Boolean.parseBoolean(c.str("newUser")))));
        r.open("stub/clearHistory", c -> act(server::clearHistory));
        r.open("stub/track", c -> server.track());
        r.open("stub/uploads", c -> server.uploads());
        r.open("stub/state", c -> server.state());
        r.open("stub/reset", c -> act(server::reset));
    }

    /** Runs an outside party's action; its refusal becomes the error answer. */
    private static Object act(Runnable r) {
        try {
            r.run();
        } catch (IllegalStateException e) {
            if (e.getCause() instanceof Api.Fail f) {
                throw f;
            }
            throw e;
        }
        return obj("done", true);
    }

    /** A copy of the state for reading. */
    static JSONObject dump(State s) {
        return obj("driver", JSON.toJSON(s.driver), "waybills", JSON.toJSON(s.waybills.values()),
                "otherPickups", JSON.toJSON(s.pickups.values().stream().filter(p -> p.transOrderId == 0).toList()),
                "orders", JSON.toJSON(s.orders.values()), "refundBills", JSON.toJSON(s.refunds.values()),
                "returnWaybills", JSON.toJSON(s.returnWaybills.values()), "history", JSON.toJSON(s.history),
                "wallet", JSON.toJSON(s.wallet), "cash", JSON.toJSON(s.cash), "buyRecords", JSON.toJSON(s.buyRecords),
                "attendance", JSON.toJSON(s.attendance), "cashLimit", s.cashLimit, "update", JSON.toJSON(s.update),
                "trackPoints", s.track.size(), "uploads", s.uploads.size());
    }

    /** Bytes served by GET files/...: the offered update, uploaded pictures, goods pictures. */
    static byte[] file(State s, String path) {
        String name = path.substring("files/".length());
        if (name.endsWith(".apk")) {
            boolean offered = !s.update.flag.isEmpty() && !"2".equals(s.update.flag);
            return offered && name.equals(StartApi.apkName(s.update.version)) ? apk(s.update.version) : null;
        }
        if (name.startsWith("img/") && name.endsWith(".jpg")) {
            try {
                Model.Upload u = s.uploads.get(Long.parseLong(name.substring(4, name.length() - 4)));
                return u == null ? null : u.bytes;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return name.startsWith("img/") && name.endsWith(".png") ? PNG : null;
    }

    /** Some bytes standing for the update package (a zip header and a filler). */
    private static byte[] apk(String version) {
        byte[] head = ("PK\u0003\u0004 driver app stand-in package " + version + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[64 * 1024];
        for (int i = 0; i < out.length; i++) {
            out[i] = i < head.length ? head[i] : (byte) (i % 251);
        }
        return out;
    }
}
