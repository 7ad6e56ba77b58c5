/*
 * Stand-in for the driver app's backend, for tests and the README's start command: a small HTTP
 * server on 127.0.0.1 that keeps its state in memory (seeded from seed.json on every start) and
 * answers the app's POSTs of JSON from that state.
 *
 * Requests: new envelope {"head":{...,"token"},"body":...}, the same with "head" inside the
 * parameters, or the old envelope {...,"base":{...,"token"}}. Every answer carries both reply
 * forms: {"statusCode":2000,"msg","body"} and {"base":{"code":1,"detail"}}; for an old-envelope
 * request an object body is also copied to the top level. Errors carry another statusCode (and a
 * base.code <= 0). GET serves files/<name>.apk (the update offered by getLastAppInfo) and
 * files/img/... (uploaded and goods pictures). The parties the app cannot be (supplier, shop
 * customer, SMS, payment provider) are played through the public methods below and through POST
 * (or GET with a query) on stub/<name>.
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Api.Routes routes = new Api.Routes();
    private State state;
    private StartApi start;
    private PickupApi pickup;
    private DeliveryApi delivery;
    private ReturnsApi returns;
    private HistoryApi history;
    private PersonApi person;
    private WalletApi wallet;
    private boolean verbose;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        reset();
        new StubApi(this).register(routes);
    }

    /** Starts a server seeded fresh from seed.json; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Throws away all changes and seeds the state again from seed.json. */
    public synchronized void reset() {
        state = State.load(baseUrl);
        start = new StartApi(state);
        pickup = new PickupApi(state);
        delivery = new DeliveryApi(state);
        returns = new ReturnsApi(state);
        history = new HistoryApi(state);
        person = new PersonApi(state);
        wallet = new WalletApi(state);
        routes.map.keySet().removeIf(p -> !p.startsWith("stub/"));
        start.register(routes);
        pickup.register(routes);
        delivery.register(routes);
        returns.register(routes);
        history.register(routes);
        person.register(routes);
        wallet.register(routes);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer s = start(port);
        s.verbose = true;
        System.out.println(s.baseUrl());
    }

    // ---- the outside parties, for tests (each also under POST stub/<name>) ----

    /** The last security code sent to this phone by sendSecurityCode, or null. */
    public synchronized String lastCode(String phone) {
        return state.codes.get(phone);
    }

    /** Logs the seeded driver in without an SMS code; answers the token (userId is driverId()). */
    public synchronized String issueToken() {
        return start.issueToken(state.driver);
    }

    /** The seeded driver logs in on another device: the sessions held until now end. */
    public synchronized String loginElsewhere() {
        return start.signIn(state.driver);
    }

    public synchronized long driverId() {
        return state.driver.id;
    }

    /** The supplier scans the pickup QR: the counted goods become the picked-up goods. */
    public synchronized void supplierConfirmPickup(long pickupOrderId) {
        run(() -> pickup.supplierConfirm(pickupOrderId));
    }

    /** The other driver takes back goods this driver picked up for them (merged pickup). */
    public synchronized void otherDriverTakeBack(long pickupOrderId) {
        run(() -> pickup.otherDriverTakeBack(pickupOrderId));
    }

    /** The shop customer signs on the QR page: a shop order (orderRelId) or a refund bill id. */
    public synchronized void customerSign(long id) {
        run(() -> delivery.customerSign(id));
    }

    /** The shop customer pays online: a cash-on-delivery shop order, or an unpaid order. */
    public synchronized void customerPay(long orderId) {
        run(() -> delivery.customerPay(orderId));
    }

    /** Customer service approves a partial return (returnState 10 -> 20). */
    public synchronized void approveChargeback(long orderRelId) {
        run(() -> delivery.approveChargeback(orderRelId));
    }

    /** The supplier scans the return QR and takes back the quantities the driver offered. */
    public synchronized void supplierConfirmReturn(long returnWaybillId) {
        run(() -> returns.supplierConfirm(returnWaybillId, true));
    }

    /** The supplier rejects the offered return quantities (returnStatus 20). */
    public synchronized void supplierRejectReturn(long returnWaybillId) {
        run(() -> returns.supplierConfirm(returnWaybillId, false));
    }

    /** The payment provider reports a paid cash order (receiveCash record id). */
    public synchronized void completeCashPayment(long cashRecordId) {
        run(() -> person.completePayment(cashRecordId));
    }

    /** Makes getLastAppInfo offer an update: flag "" or "2" none, "0" optional, "1" forced. */
    public synchronized void setUpdate(String flag, String version) {
        state.update.flag = flag == null ? "" : flag;
        state.update.version = version == null ? "" : version;
        state.update.remark = state.update.flag.isEmpty() || "2".equals(state.update.flag) ? "" : "新版本" + version + "：问题修复与体验优化";
        state.update.id++;
    }

    /** Changes a dictionary value (api/dict/dataval), e.g. PICKUP_DISTANCE_LIMIT. */
    public synchronized void setDictValue(String dataCode, String dataValue) {
        run(() -> start.setDictValue(dataCode, dataValue));
    }

    /** The back office changes the driver's cooperation and account status (50 is in good standing). */
    public synchronized void setDriverStatus(int cooperationStatus, int accountStatus) {
        state.driver.cooperationStatus = cooperationStatus;
        state.driver.accountStatus = accountStatus;
    }

    /** The cash (fen) a driver may owe before takeTrans answers 6000. */
    public synchronized void setCashLimit(long fen) {
        state.cashLimit = fen;
    }

    /** The dispatcher takes an unfinished waybill back from the driver (it leaves uncompletedOrders). */
    public synchronized void withdrawWaybill(long transOrderId) {
        run(() -> start.withdraw(transOrderId));
    }

    /** The back office marks the driver as new (checkIsNewUser), or not. */
    public synchronized void setNewUser(boolean newUser) {
        state.driver.newUser = newUser;
    }

    /** The back office archives the driver's finished waybills: the history is empty. */
    public synchronized void clearHistory() {
        state.history.clear();
    }

    // ---- reads of what only the server keeps ----

    /** Points received by track/add: {transOrderId, latitude, longitude, locateTime}. */
    public synchronized List<JSONObject> track() {
        return new ArrayList<>(state.track);
    }

    /** The push token last sent by uploadPushToken (or login). */
    public synchronized String pushToken() {
        return state.driver.pushToken;
    }

    /** Uploaded pictures: {imgInfoId, groupName, key, size}. */
    public synchronized List<JSONObject> uploads() {
        List<JSONObject> out = new ArrayList<>();
        state.uploads.values().forEach(u -> out.add(Api.obj("imgInfoId", u.id, "groupName", u.groupName, "key", u.key, "size", u.bytes.length)));
        return out;
    }

    /** A JSON copy of the whole state (waybills, orders, returns, wallet...). */
    public synchronized JSONObject state() {
        return StubApi.dump(state);
    }

    private void run(Runnable r) {
        try {
            r.run();
        } catch (Api.Fail f) {
            throw new IllegalStateException(f.getMessage() + " (" + f.code + ")", f);
        }
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("files/")) {
                byte[] file;
                synchronized (this) {
                    file = StubApi.file(state, path);
                }
                if (file == null) {
                    send(ex, 404, "text/plain", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", file);
                }
                return;
            }
            JSONObject reply;
            boolean old = false;
            if ("GET".equals(method) && path.startsWith("stub/")) {
                reply = dispatch(path, query(ex.getRequestURI().getRawQuery()), null, null);
            } else if (!"POST".equals(method)) {
                reply = error(405, "只支持POST: " + method);
            } else {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Object json;
                try {
                    json = text.isBlank() ? new JSONObject() : JSON.parse(text);
                } catch (RuntimeException e) {
                    json = null;
                }
                if (!(json instanceof JSONObject req)) {
                    reply = error(Api.BAD_REQUEST, "请求体不是JSON对象");
                } else {
                    old = req.containsKey("base") && !req.containsKey("head");
                    reply = envelope(path, req);
                }
            }
            if (old && reply.get("body") instanceof JSONObject body) {
                body.forEach(reply::putIfAbsent);
            }
            if (verbose) {
                System.out.println(method + " " + path + " -> " + reply.get("statusCode") + " " + reply.get("msg"));
            }
            send(ex, 200, "application/json;charset=UTF-8",
                    JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Unwraps the three request forms, checks the token, runs the route. */
    private JSONObject envelope(String path, JSONObject req) {
        JSONObject head;
        JSONObject params = null;
        JSONArray array = null;
        if (req.containsKey("head")) {
            head = req.getJSONObject("head");
            if (req.containsKey("body")) {
                Object body = req.get("body");
                if (body instanceof JSONArray a) {
                    array = a;
                } else if (body instanceof JSONObject o) {
                    params = o;
                }
            } else {
                params = (JSONObject) req.clone();
                params.remove("head");
            }
        } else {
            head = req.getJSONObject("base");
            params = (JSONObject) req.clone();
            params.remove("base");
        }
        String token = head == null ? null : head.getString("token");
        return dispatch(path, params, array, token);
    }

    private synchronized JSONObject dispatch(String path, JSONObject params, JSONArray array, String token) {
        Api.Route route = routes.map.get(path);
        if (route == null) {
            return error(Api.NO_PATH, "接口不存在: " + path);
        }
        Long driverId = token == null ? null : state.tokens.get(token);
        if (route.auth() && driverId == null) {
            return error(Api.NO_LOGIN, token == null || token.isEmpty() ? "未登录，请先登录" : "登录已失效，请重新登录");
        }
        try {
            Object body = route.handler().handle(new Api.Call(path, params, array, state.driver));
            JSONObject r = Api.obj("statusCode", Api.OK, "msg", "成功", "body", body);
            r.put("base", Api.obj("code", 1, "detail", "成功"));
            return r;
        } catch (Api.Fail f) {
            return error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(5000, "服务器异常: " + e);
        }
    }

    private static JSONObject error(int code, String msg) {
        JSONObject r = Api.obj("statusCode", code, "msg", msg);
        r.put("base", Api.obj("code", code == Api.NO_LOGIN ? -6001 : -Math.abs(code), "detail", msg));
        return r;
    }

    private static JSONObject query(String raw) {
        JSONObject o = new JSONObject();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    o.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
