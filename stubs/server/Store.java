// Stand-in for the app's backend (the real server cannot be had): the in-memory state of the stand-in
// server, the seed data it starts from, and the small JSON helpers the handlers share. Nothing is persisted.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Store {

    /** Last OTP sent to each phone, and last secret code per money-transfer reference (read by tests). */
    static final Map<String, String> LAST_OTP = new ConcurrentHashMap<>();
    static final Map<String, String> LAST_SECRET = new ConcurrentHashMap<>();

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    static final SecureRandom RANDOM = new SecureRandom();
    static final String GREEN = "#4CAF50";
    static final String RED = "#F44336";

    final Seed seed;
    final Map<Integer, Agent> agents = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, LocalDateTime> signupVerified = new HashMap<>();
    final Map<String, Integer> resetTokens = new HashMap<>();
    final Map<Integer, byte[]> images = new HashMap<>();
    final Map<String, Long> checkedBills = new HashMap<>();
    final List<Txn> txns = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    int nextAgentId = 1;
    long nextTxnId = 1;
    int nextNoticeId = 1;
    /** "http://host:port" of the request being handled; profile image URLs are built from it. */
    String base = "";
    /** Session id sent with the request being handled. */
    String sessionId = "";

    Store(Seed seed) {
        this.seed = seed;
        for (Agent a : seed.agents) {
            agents.put(a.id, a);
            nextAgentId = Math.max(nextAgentId, a.id + 1);
        }
        for (Notice n : seed.notifications) {
            nextNoticeId = Math.max(nextNoticeId, n.id + 1);
        }
        notices.addAll(seed.notifications);
    }

    /** -Dstub.seed=FILE, else the class-path resources stubs/server/seed.json or seed.json, else ./stubs/server/seed.json. */
    static Seed loadSeed() throws IOException {
        String file = System.getProperty("stub.seed");
        if (file == null) {
            for (String name : new String[] {"stubs/server/seed.json", "seed.json"}) {
                InputStream in = Store.class.getClassLoader().getResourceAsStream(name);
                if (in != null) {
                    try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        return new Gson().fromJson(r, Seed.class);
                    }
                }
            }
            file = "stubs/server/seed.json";
        }
        try (Reader r = Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Seed.class);
        }
    }

    // ---- look-ups ----

    Agent agentByPhone(String phone) {
        for (Agent a : agents.values()) {
            if (a.phoneNo.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    static Place place(List<Place> list, long id) {
        for (Place p : list) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    static String placeName(List<Place> list, long id) {
        Place p = place(list, id);
        return p == null ? "" : p.name;
    }

    Merchant merchant(long id) {
        for (Merchant m : seed.merchants) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    Category category(int id) {
        for (Category c : seed.categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Product product(int id) {
        for (Product p : seed.products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    Item item(int id) {
        for (Item i : seed.productItems) {
            if (i.id == id) {
                return i;
            }
        }
        return null;
    }

    /** Merchant a product belongs to (product → category → merchant). */
    Merchant merchantOf(Product p) {
        Category c = category(p.categoryId);
        return c == null ? null : merchant(c.merchantId);
    }

    long fee(String type, long amount) {
        Fee f = seed.fees.get(type);
        if (f == null) {
            throw new Refusal(0, "Unknown fee type");
        }
        for (Tier t : f.tiers) {
            if (amount <= t.upTo) {
                return t.fee;
            }
        }
        return Math.round(amount * f.percent / 100.0);
    }

    long feeCommission(String type, long fee) {
        Fee f = seed.fees.get(type);
        return f == null ? 0 : Math.round(fee * f.commissionPercent / 100.0);
    }

    // ---- small helpers ----

    String money(long amount) {
        return String.format(Locale.US, "%,d %s", amount, seed.currency);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    static String token() {
        return String.format("%016x%016x", RANDOM.nextLong(), RANDOM.nextLong());
    }

    String ref(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMdd", Locale.US))
                + String.format(Locale.US, "%06d", nextTxnId);
    }

    /** Builds a JSON object from key, value pairs; values are converted by {@link #json(Object)}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) v) {
                a.add(json(e));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** A number sent either as JSON number or as text; {@code def} when missing or not a number. */
    static long num(JsonObject o, String key, long def) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? def : new java.math.BigDecimal(s).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return def;
        }
    }

    // ---- state types (seed entries are read into the same classes) ----

    static final class Seed {
        String currency = "Ks";
        int otpExpireMinutes = 5;
        String callCenterPhone = "";
        long signupBalance;
        boolean showBusTicket;
        String printFooter = "";
        List<Agent> agents = new ArrayList<>();
        List<Place> states = new ArrayList<>();
        List<Place> cities = new ArrayList<>();
        List<Place> townships = new ArrayList<>();
        List<Group> merchantGroups = new ArrayList<>();
        List<Merchant> merchants = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Item> productItems = new ArrayList<>();
        List<Bill> meterBills = new ArrayList<>();
        Map<String, Fee> fees = new HashMap<>();
        List<JsonObject> printers = new ArrayList<>();
        List<JsonObject> paymentTypes = new ArrayList<>();
        List<Notice> notifications = new ArrayList<>();
        JsonObject contactUs = new JsonObject();
    }

    static final class Agent {
        int id;
        String name = "";
        String phoneNo = "";
        String password = "";
        String shopName = "";
        String pinCode = "";
        String email = "";
        String address = "";
        String nrcNumber = "";
        long balance;
        int status = 1;
        int agentType;
        int distributorId;
        long stateId;
        long cityId;
        long townshipId;
        double latitude;
        double longitude;
        int printerType = 1;
        String deviceToken;
        int imageVersion;
    }

    static final class Place {
        long id;
        long parentId;
        String name = "";
        String description = "";
        String areaCode = "";
    }

    static final class Group {
        String title = "";
        int merchantType;
    }

    static final class Merchant {
        long id;
        int group;
        String name = "";
        String imagePath = "";
        int status = 1;
        int merchantType;
    }

    static final class Category {
        int id;
        long merchantId;
        String name = "";
        String code = "";
        String description = "";
        String imageFilePath = "";
    }

    static final class Product {
        int id;
        int categoryId;
        String name = "";
        String description = "";
        String imagePath = "";
        int isDirectTopup;
        boolean isDynamicAmount;
        String guideUrl = "";
        String printMessage = "";
        List<JsonObject> dynamicFields = new ArrayList<>();
    }

    static final class Item {
        int id;
        int productId;
        String name = "";
        String description = "";
        long price;
        long serviceAmount;
        long commission;
    }

    static final class Bill {
        int productId;
        String accountCode = "";
        String consumerName = "";
        String consumerNo = "";
        String billId = "";
        String billCode = "";
        String meterNo = "";
        String ledgerNo = "";
        String township = "";
        String area = "";
        String address = "";
        String billMonth = "";
        String billYear = "";
        String billDueDate = "";
        String usedUnit = "";
        String lastBalance = "";
        long billAmount;
        long serviceCharges;
        long horsePowerCharges;
        long installationFee;
        long debtBalance;
        long discount;
        boolean paid;

        long payable() {
            return billAmount + serviceCharges + horsePowerCharges + installationFee + debtBalance - discount;
        }
    }

    static final class Fee {
        String name = "";
        List<Tier> tiers = new ArrayList<>();
        double percent;
        double commissionPercent;
    }

    static final class Tier {
        long upTo;
        long fee;
    }

    static final class Notice {
        int id;
        int agentId;
        String sendToType = "2";
        String title = "";
        String message = "";
        String description = "";
        String createdTime = "";
    }

    enum Purpose { SIGNUP, LOGIN, RECOVERY }

    static final class Otp {
        Purpose purpose;
        String phone;
        String code;
        String requestTime;
        LocalDateTime expires;
        int attempts;
    }

    enum Kind { SALE, BALANCE_TRANSFER, WALLET_TOPUP, MONEY_TRANSFER, DEPOSIT }

    /** One recorded transaction; which fields are set depends on the kind. */
    static final class Txn {
        long id;
        Kind kind;
        String ref;
        int agentId;
        int otherAgentId;
        LocalDateTime time;
        long amount;
        long fee;
        long commission;
        long merchantId;
        int productId;
        String merchantName = "";
        String productName = "";
        String itemName = "";
        String destPhone = "";
        String accountCode = "";
        String invoiceNo = "";
        String pinCode = "";
        String printMessage = "";
        String senderPhone = "";
        String receivePhone = "";
        String receiveNRC = "";
        String secretCode = "";
        String paymentTypeName = "";
        int collectedBy;
        LocalDateTime collectedTime;
    }

    /** A refused request: becomes code -1 with these errors (or code 1001 for an expired session). */
    static final class Refusal extends RuntimeException {
        final int code;
        final JsonArray errors = new JsonArray();

        Refusal(int fieldCode, String message) {
            this(-1, fieldCode, message);
        }

        Refusal(int code, int fieldCode, String message) {
            super(message, null, false, false);
            this.code = code;
            errors.add(obj("fieldCode", fieldCode, "errorMessage", message));
        }

        Refusal(JsonArray errors) {
            super(errors.get(0).getAsJsonObject().get("errorMessage").getAsString(), null, false, false);
            this.code = -1;
            this.errors.addAll(errors);
        }
    }
}
