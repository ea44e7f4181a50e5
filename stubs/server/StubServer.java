// Stand-in for the app's backend (the real server cannot be had): a small in-memory HTTP server on the JDK's
// HttpServer that answers the app's ApiService endpoints. Start: java stubs.server.StubServer [port]
// (default 8080, or -Dstub.port; port 0 picks a free one); the seed data comes from -Dstub.seed=FILE, the class
// path (stubs/server/seed.json or seed.json) or ./stubs/server/seed.json. Tests: StubServer.start(0), getPort(),
// lastOtp(phone), lastSecretCode(ref), stop().
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.Store.Agent;
import stubs.server.Store.Refusal;

import static stubs.server.Store.obj;

public final class StubServer {

    private static final int MAX_BODY = 8 << 20;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String EXPIRED = "Your session has expired. Please log in again.";
    /** Responses whose class reads responseCode / responseMessage instead of code / message. */
    private static final Set<String> FLAT = Set.of("agent/agentSignup", "auth/otp-verify", "agent/profile/edit",
            "agent/money/transfer/validation");

    private interface Handler {
        Reply handle(JsonObject body, Agent me);
    }

    /** One endpoint: whether it needs the agentid/sessionid headers, and the data a refusal still carries. */
    private record Route(boolean session, Handler handler, JsonElement failData) {
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store;
    private final Accounts accounts;
    private final HttpServer http;

    private StubServer(int port, Store.Seed seed) throws IOException {
        store = new Store(seed);
        Accounts a = new Accounts(store);
        accounts = a;
        Ledger l = new Ledger(store, a);
        open("agent/agentLogin", a::login);
        open("agent/otpAuth/agentLogin", a::otpLogin);
        open("agent/agentLogout", a::logout);
        open("agent/agentSignup", a::signUp);
        open("agent/signup-validation", a::signUpValidation);
        open("auth/otp-verify", a::verifySignUpOtp);
        open("password/recovery-otp-verify", a::verifyRecoveryOtp);
        open("auth/otp-request", a::resendOtp);
        open("password/reset-password", a::resetPassword);
        open("password/recovery/otp-request", a::recoveryOtp);
        open("aboutUs/contact_us", a::contactUs);
        open("auth/login/otp-request", a::resendLoginOtp);
        open("auth/login/otp-verify", a::verifyLoginOtp);
        auth("agent/profile", a::profile, null);
        auth("agent/change-password", a::changePassword, null);
        auth("agent/profile/edit", a::editProfile, null);
        auth("state/list", a::states, obj("states", List.of()));
        auth("city/list/by-state", a::cities, obj("cities", List.of()));
        auth("township/list/by-city", a::townships, obj("townships", List.of()));
        auth("notification/list", a::notifications, null);
        auth("agent/area-code/check", a::areaCode, obj("state", "", "city", "", "township", ""));
        auth("agent/list", a::nearby, null);
        auth("printer/list", a::printers, obj("printerList", List.of()));
        auth("agent/updateDeviceToken", a::updateDeviceToken, null);
        auth("merchant/merchantListByAgent", l::merchantGroups, null);
        auth("merchant", l::categories, null);
        auth("product_category", l::products, null);
        auth("product", l::productItems, null);
        auth("agent/product-item/check", l::checkMeterBill, null);
        auth("agent/product-item/sales", l::sale, null);
        auth("merchant/report/list", l::reportMerchants, null);
        auth("product/report/products_by_merchant", l::reportProducts, null);
        auth("agent/agentSaleReportList", l::salesReport, null);
        auth("report/distributor_agent_commission_report", l::distributorReport, null);
        auth("agent/history/sales", l::salesHistory, null);
        auth("agent/fee/calculate", l::calculateFee, null);
        auth("agent/wallet-topup", l::walletTopup, null);
        auth("agent/history/wallettopup", l::walletHistory, null);
        auth("agent/process/balance-transfer", l::processTransfer, null);
        auth("agent/balance-transfer", l::confirmTransfer, null);
        auth("agent/history/send/balance-transfer", l::sentTransfers, null);
        auth("agent/history/receive/balance-transfer", l::receivedTransfers, null);
        auth("payment-method/list", l::paymentTypes, null);
        auth("agent/credit-topup", l::creditTopup, null);
        auth("agent/history/deposit", l::depositHistory, null);
        auth("agent/money/transfer/validation", l::validateSend, null);
        auth("agent/money/transfer", l::send, null);
        auth("agent/money/collect/get-info", l::payoutInfo, null);
        auth("agent/money/collect", l::collect, null);
        auth("agent/history/moneytransfer", l::moneyHistory, null);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    private void open(String path, Handler h) {
        routes.put(path, new Route(false, h, null));
    }

    private void auth(String path, Handler h, JsonElement failData) {
        routes.put(path, new Route(true, h, failData));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        StubServer server = start(port);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    /** Starts a server on 127.0.0.1 with fresh state from the seed file; port 0 binds a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Store.loadSeed());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Last OTP "sent by SMS" to this phone (sign-up, login or password recovery), or null. */
    public static String lastOtp(String phone) {
        return Store.LAST_OTP.get(phone);
    }

    /** Secret code of the money transfer with this reference number, or null. */
    public static String lastSecretCode(String transactionRefNo) {
        return Store.LAST_SECRET.get(transactionRefNo);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (ex.getRequestMethod().equals("GET") && path.matches("images/agent-[0-9]+\\.jpg")) {
                image(ex, Integer.parseInt(path.replaceAll("[^0-9]", "")));
                return;
            }
            JsonObject reply = answer(ex, path);
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private JsonObject answer(HttpExchange ex, String path) throws IOException {
        Route route = routes.get(path);
        // Tolerates a base URL with a path prefix: "api/agent/profile" finds "agent/profile".
        for (String p = path; route == null && p.contains("/"); ) {
            p = p.substring(p.indexOf('/') + 1);
            route = routes.get(p);
            path = route == null ? path : p;
        }
        JsonObject reply;
        if (route == null || !ex.getRequestMethod().equals("POST")) {
            reply = envelope(-1, "Unknown endpoint: " + ex.getRequestMethod() + " /" + path, null,
                    new Refusal(0, "Unknown endpoint.").errors);
        } else {
            try {
                JsonObject body = body(ex);
                synchronized (store) {
                    store.base = "http://" + ex.getRequestHeaders().getFirst("Host");
                    store.sessionId = ex.getRequestHeaders().getFirst("sessionid");
                    Agent me = null;
                    if (route.session) {
                        me = accounts.session(ex.getRequestHeaders().getFirst("agentid"), store.sessionId);
                        if (me == null) {
                            throw new Refusal(1001, 0, EXPIRED);
                        }
                    }
                    Reply r = route.handler.handle(body, me);
                    reply = envelope(1, r.message, r.data, new JsonArray());
                }
            } catch (Refusal e) {
                reply = envelope(e.code, e.getMessage(), route.failData == null ? null : route.failData.deepCopy(), e.errors);
            } catch (RuntimeException e) {
                reply = envelope(-1, "Bad request: " + e, route.failData == null ? null : route.failData.deepCopy(),
                        new Refusal(0, "Bad request.").errors);
            }
        }
        if (FLAT.contains(path)) {
            reply.add("responseCode", reply.get("code"));
            reply.add("responseMessage", reply.get("message"));
        }
        System.out.println("[stub-server] " + ex.getRequestMethod() + " /" + path + " -> " + reply.get("code")
                + " " + reply.get("message"));
        return reply;
    }

    private static JsonObject envelope(int code, String message, JsonElement data, JsonArray errors) {
        return obj("code", code, "message", message, "data", data, "errors", errors);
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
                if (buf.size() > MAX_BODY) {
                    throw new Refusal(0, "The request is too large.");
                }
            }
        }
        String text = buf.toString(StandardCharsets.UTF_8).trim();
        try {
            JsonElement e = text.isEmpty() ? null : new JsonParser().parse(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            throw new Refusal(0, "The request body is not valid JSON.");
        }
    }

    private void image(HttpExchange ex, int agentId) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.images.get(agentId);
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
