// Stand-in for the app's backend, written from the app's callers: the in-memory store, seeded from seed.json,
// and the response shapes of the app's models (field names from their @SerialName).
package stubs.backend;

import static stubs.backend.Http.J;

import com.google.gson.*;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {
    /** Order states; the billing stand-in decides between UNPAID and PAID when an order is placed. */
    public static final int UNPAID = 0, PAID = 1, DONE = 2, CANCELED = 3;
    static final String[] STATE_LABEL = {"결제대기", "결제완료", "픽업완료", "주문취소"};
    static final String[] STATE_COLOR = {"#FF8A00", "#1E88E5", "#4CAF50", "#9E9E9E"};

    final String baseUrl;
    final JsonObject seed;
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>(), sellers = new LinkedHashMap<>(), items = new LinkedHashMap<>(),
            coupons = new LinkedHashMap<>(), users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>(), selectedLocation = new HashMap<>();
    final List<JsonObject> carts, payments, reviews, wishes, folders, notifications, restocks, reports = new ArrayList<>();
    final Map<String, List<JsonObject>> locations = new HashMap<>();
    final List<String> shortLinks = new ArrayList<>();
    final Map<String, String> certifications = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    volatile boolean billingPaid;

    Store(String baseUrl, String seedText) {
        this.baseUrl = baseUrl;
        seed = JsonParser.parseString(seedText.replace("{base}", baseUrl)).getAsJsonObject();
        for (var e : Map.of("categories", categories, "sellers", sellers, "items", items, "coupons", coupons, "users", users).entrySet())
            for (JsonObject o : J.list(seed, e.getKey())) e.getValue().put(J.i(o, "id"), o);
        carts = J.list(seed, "carts");
        payments = J.list(seed, "payments");
        reviews = J.list(seed, "reviews");
        wishes = J.list(seed, "wishes");
        folders = J.list(seed, "folders");
        notifications = J.list(seed, "notifications");
        restocks = J.list(seed, "restocks");
        for (JsonObject l : J.list(seed, "locations")) locations.computeIfAbsent("u" + J.i(l, "user_id"), x -> new ArrayList<>()).add(l);
    }

    /** Reads seed.json: -Dbackend.seed, BACKEND_SEED, stubs/backend/seed.json at or above the working directory, or the class path. */
    static String readSeed() throws IOException {
        List<Path> tries = new ArrayList<>();
        String p = System.getProperty("backend.seed", System.getenv("BACKEND_SEED"));
        if (p != null) tries.add(Path.of(p));
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) tries.add(d.resolve("stubs/backend/seed.json"));
        for (Path t : tries) if (Files.isRegularFile(t)) return Files.readString(t);
        try (InputStream in = Store.class.getResourceAsStream("/stubs/backend/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        throw new IOException("seed.json not found (set -Dbackend.seed=<path>)");
    }

    /** For tests: the live rows of one table (items, sellers, users, coupons, carts, payments, reviews, wishes, folders, notifications, restocks). */
    public List<JsonObject> rows(String table) {
        return switch (table) {
            case "items" -> new ArrayList<>(items.values());
            case "sellers" -> new ArrayList<>(sellers.values());
            case "users" -> new ArrayList<>(users.values());
            case "coupons" -> new ArrayList<>(coupons.values());
            case "carts" -> carts;
            case "payments" -> payments;
            case "reviews" -> reviews;
            case "wishes" -> wishes;
            case "folders" -> folders;
            case "notifications" -> notifications;
            case "restocks" -> restocks;
            default -> throw new IllegalArgumentException(table);
        };
    }

    /** For tests: a session token for a user, as sign-in would issue. */
    public String sessionFor(int userId) {
        String t = "test-" + newId();
        sessions.put(t, J.i(user(userId), "id"));
        return t;
    }

    int newId() {
        return ids.incrementAndGet();
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(9)).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static String day(int plusDays) {
        return LocalDate.now(ZoneOffset.ofHours(9)).plusDays(plusDays).toString();
    }

    static String won(int v) {
        return String.format("%,d원", v);
    }

    // ---- lookups ----

    static JsonObject get(Map<Integer, JsonObject> m, Integer id, String what) {
        JsonObject o = id == null ? null : m.get(id);
        if (o == null) throw Http.notFound(what);
        return o;
    }

    JsonObject item(Integer id) {
        return get(items, id, "상품");
    }

    JsonObject itemOf(JsonObject row) {
        return item(J.i(row, "item_id"));
    }

    JsonObject seller(Integer id) {
        return get(sellers, id, "판매처");
    }

    JsonObject user(Integer id) {
        return get(users, id, "회원");
    }

    static JsonObject byId(List<JsonObject> list, Integer id, String what) {
        for (JsonObject o : list) if (id != null && J.i(o, "id") == id) return o;
        throw Http.notFound(what);
    }

    /** The user's own rows of a list (carts, wishes, folders, restocks). */
    static List<JsonObject> mine(List<JsonObject> list, int uid) {
        return J.where(list, o -> J.i(o, "user_id") == uid);
    }

    boolean sells(JsonObject seller, JsonObject item) {
        return J.ints(J.a(item, "seller_ids")).contains(J.i(seller, "id"));
    }

    List<JsonObject> sellersOf(JsonObject item) {
        return J.where(sellers.values(), s -> sells(s, item));
    }

    int priceAt(JsonObject item, JsonObject seller) {
        return J.i(item, "price") + (seller == null ? 0 : J.i(seller, "price_adjust"));
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    List<JsonObject> reviewsOf(int itemId) {
        return J.where(reviews, r -> J.i(r, "item_id") == itemId && !J.b(r, "is_hidden"));
    }

    // ---- coupons: discount_type 0 = amount, 1 = percent; coupon_type 0 = item, 1 = cart ----

    boolean couponValid(JsonObject c) {
        String now = now();
        return J.s(c, "valid_from").compareTo(now) <= 0 && (J.s(c, "valid_until").isEmpty() || J.s(c, "valid_until").compareTo(now) >= 0);
    }

    boolean couponFits(JsonObject c, JsonObject item) {
        List<Integer> only = J.ints(J.a(c, "item_ids")), types = J.ints(J.a(c, "usable_service_type_list"));
        return couponValid(c) && (only.isEmpty() || only.contains(J.i(item, "id"))) && (types.isEmpty() || types.contains(J.i(item, "service_type")));
    }

    int discount(JsonObject c, int amount) {
        if (amount < J.i(c, "minimum_payment_amount")) return 0;
        int d = J.i(c, "discount_type") == 1 ? amount * J.i(c, "discount_value") / 100 : J.i(c, "discount_value");
        return Math.min(Math.min(d, J.i(c, "maximum_discount_value", d)), amount);
    }

    int held(int userId, int couponId) {
        for (JsonObject h : J.list(user(userId), "coupons")) if (J.i(h, "coupon_id") == couponId) return J.i(h, "quantity");
        return 0;
    }

    JsonObject couponRes(JsonObject c, Integer viewer) {
        JsonObject o = c.deepCopy();
        for (String k : List.of("code", "item_ids", "seller_ids", "total_quantity")) o.remove(k);
        Integer max = J.in(c, "maximum_issuance_per_user");
        boolean open = couponValid(c) && (J.in(c, "total_quantity") == null || J.i(c, "issued_count") < J.i(c, "total_quantity"));
        o.addProperty("is_issuable", open && (viewer == null || max == null || held(viewer, J.i(c, "id")) < max));
        return o;
    }

    // ---- response shapes ----

    /** ItemRes, with the counts, status, coupons and links computed from the store. */
    JsonObject itemRes(JsonObject item, Integer sellerId, Integer viewer) {
        JsonObject o = item.deepCopy();
        int id = J.i(item, "id");
        for (String k : List.of("seller_ids", "category_id", "subcategory_id", "discount_group_ids", "wine_taste")) o.remove(k);
        JsonObject cat = categories.getOrDefault(J.i(item, "category_id"), new JsonObject());
        o.addProperty("category", J.s(cat, "name"));
        String sub = "";
        for (JsonObject s : J.list(cat, "subcategories")) if (J.i(s, "id") == J.i(item, "subcategory_id")) sub = J.s(s, "name");
        o.addProperty("subcategory", sub);
        o.addProperty("top_product_id", J.i(item, "top_product_id", id));
        o.addProperty("top_product_name", J.s(item, "name"));
        o.addProperty("status", J.i(item, "stock") > 0 ? 0 : 1);
        if (sellerId != null && sellers.containsKey(sellerId)) {
            o.addProperty("seller_id", sellerId);
            o.addProperty("price", priceAt(item, sellers.get(sellerId)));
        }
        List<JsonObject> rs = reviewsOf(id);
        o.addProperty("review_count", rs.size());
        o.addProperty("review_rate", (float) rs.stream().mapToInt(r -> J.i(r, "rate")).average().orElse(0));
        List<JsonObject> ws = J.where(wishes, w -> J.i(w, "item_id") == id);
        Integer wishId = ws.stream().filter(w -> viewer != null && J.i(w, "user_id") == viewer).map(w -> J.i(w, "id")).findFirst().orElse(null);
        o.add("wish_summary", J.o("count", ws.size(), "wishlist_id", wishId));
        o.addProperty("web_url", baseUrl + "pages/items/" + id + "/" + (o.has("seller_id") ? "?seller_id=" + sellerId : ""));
        o.addProperty("webview_url", baseUrl + "pages/items/" + id + "/");
        JsonObject best = null, cart = null;
        int off = 0, price = J.i(o, "price");
        for (JsonObject c : coupons.values()) {
            if (!couponFits(c, item)) continue;
            if (J.i(c, "coupon_type") == 1) cart = cart == null ? c : cart;
            else if (discount(c, price) > off) {
                off = discount(c, price);
                best = c;
            }
        }
        o.add("item_coupon", best == null ? JsonNull.INSTANCE : couponRes(best, viewer));
        o.add("cart_coupon", cart == null ? JsonNull.INSTANCE : couponRes(cart, viewer));
        o.add("coupon_applied_price", J.el(best == null ? null : price - off));
        o.addProperty("is_issuable_coupon_exists", best != null && J.b(couponRes(best, viewer), "is_issuable"));
        o.addProperty("show_restock_notification_button", J.i(item, "stock") == 0);
        return o;
    }

    List<JsonObject> itemsRes(Collection<JsonObject> list, Integer viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : list) out.add(itemRes(i, null, viewer));
        return out;
    }

    /** SellerRes; distance in metres from the given point, its items when asked for. */
    JsonObject sellerRes(JsonObject s, Double lat, Double lon, Integer viewer, boolean withItems) {
        JsonObject o = s.deepCopy();
        o.remove("price_adjust");
        o.remove("pinned_by");
        o.addProperty("distance", lat == null || lon == null ? 0 : (int) distance(lat, lon, J.d(s, "lat"), J.d(s, "lon")));
        o.addProperty("is_pinned", viewer != null && J.ints(J.a(s, "pinned_by")).contains(viewer));
        JsonArray its = new JsonArray();
        if (withItems) for (JsonObject i : items.values()) if (sells(s, i)) its.add(itemRes(i, J.i(s, "id"), viewer));
        o.add("items", its);
        return o;
    }

    JsonObject userRes(JsonObject u, String token) {
        JsonObject profile = J.obj(u, "profile").deepCopy();
        profile.addProperty("total_payment_amount", mine(payments, J.i(u, "id")).stream()
                .filter(p -> J.i(p, "state") == PAID || J.i(p, "state") == DONE).mapToInt(p -> J.i(p, "amount")).sum());
        return J.o("id", J.i(u, "id"), "username", J.s(u, "username"), "is_staff", J.b(u, "is_staff"), "token", Http.or(token, ""), "profile", profile);
    }

    /** ReviewRes, or ReviewFeedRes (feed: without the service experience and seller fields). */
    JsonObject reviewRes(JsonObject r, Integer viewer, boolean feed) {
        boolean mine = viewer != null && J.i(r, "user_id") == viewer;
        JsonObject o = J.o("id", J.i(r, "id"), "rate", J.i(r, "rate"), "text", J.s(r, "text"), "upvote_count", J.a(r, "upvoters").size(),
                "is_my_review", mine, "is_gift", J.b(r, "is_gift"), "is_upvoted", viewer != null && J.ints(J.a(r, "upvoters")).contains(viewer),
                // A date: the review screens show it with "-" turned into ".".
                "created_at", J.s(r, "created_at").substring(0, 10), "review_images", J.a(r, "review_images"),
                "review_tasting_note", J.get(r, "review_tasting_note"), "review_wine_taste", J.get(r, "review_wine_taste"),
                "tags", J.a(r, "tags"), "previous_review_id", J.get(r, "previous_review_id"),
                "user", users.containsKey(J.i(r, "user_id")) ? userRes(users.get(J.i(r, "user_id")), null) : new JsonObject(),
                "item", itemRes(itemOf(r), null, viewer));
        if (feed) return o;
        for (String k : List.of("is_positive_service_experience", "answer")) o.add(k, J.get(r, k));
        o.add("service_experience_options", J.a(r, "service_experience_options"));
        o.addProperty("service_experience_details", J.s(r, "service_experience_details"));
        o.addProperty("is_editable", mine);
        o.addProperty("is_hidden", J.b(r, "is_hidden"));
        JsonObject s = sellers.get(J.i(r, "seller_id"));
        o.add("seller", s == null ? JsonNull.INSTANCE : sellerRes(s, null, null, viewer, false));
        return o;
    }

    JsonObject cartRes(JsonObject c) {
        JsonObject item = itemOf(c), seller = sellers.get(J.i(c, "seller_id"));
        int q = J.i(c, "quantity"), stock = J.i(item, "stock");
        return J.o("id", J.i(c, "id"), "amount", priceAt(item, seller) * q, "quantity", q, "discount_percent", J.i(item, "discount_percent"),
                "notice", stock == 0 ? "품절된 상품입니다." : stock < q ? "재고가 " + stock + "개 남았습니다." : "",
                "is_count_editable", true, "discount_notice", "", "order_available_count", stock,
                "item", itemRes(item, J.in(c, "seller_id"), J.i(c, "user_id")),
                "seller", seller == null ? new JsonObject() : sellerRes(seller, null, null, J.i(c, "user_id"), false));
    }

    /** OrderRes; button_type 4 cancel, 5 return, 6 cancel or change store, 0 none. */
    JsonObject orderRes(JsonObject p, JsonObject order) {
        int st = J.i(order, "state"), type = J.i(p, "service_type");
        int button = st == PAID ? (type == 0 ? 6 : 4) : st == DONE ? 5 : st == UNPAID ? 4 : 0;
        JsonObject seller = sellers.get(J.i(order, "seller_id"));
        boolean pickup = st == PAID && type == 0, shipped = type == 3 || type == 6;
        JsonObject status = J.o("label", STATE_LABEL[st], "label_color", STATE_COLOR[st],
                "message", st == UNPAID ? "결제가 완료되지 않았습니다." : pickup ? "픽업 예정일에 매장을 방문해주세요." : "",
                "date", J.s(order, "updated_at"), "date_suffix", pickup ? J.s(p, "scheduled_pickup_date") + " 픽업 예정" : "",
                "button_type", button, "button_label", button == 5 ? "반품 요청" : button > 0 ? "주문 취소" : "");
        return J.o("id", J.i(order, "id"), "price", J.i(order, "price"), "quantity", J.i(order, "quantity"), "status", status,
                "cancel_help_message", st == PAID ? "픽업 전까지 취소할 수 있습니다." : null,
                "barcode_web_url", baseUrl + "pages/barcode/" + J.i(order, "id") + "/",
                "tracking_number", shipped ? "T" + J.i(order, "id") : "",
                "tracking_site_url", shipped ? baseUrl + "pages/tracking/" + J.i(order, "id") + "/" : "", "price_usd", 0,
                "departure_at", null, "departure_name", "", "courier", type == 3 ? "택배" : "",
                "item", itemRes(itemOf(order), J.in(order, "seller_id"), J.i(p, "user_id")),
                "seller", seller == null ? new JsonObject() : sellerRes(seller, null, null, null, false));
    }

    /** PaymentRes; button_type 1 cancel all, 3 departure change (duty-free, paid), 5 refund QR (store, paid), 0 none. */
    JsonObject paymentRes(JsonObject p) {
        int st = J.i(p, "state"), type = J.i(p, "service_type");
        JsonObject profile = J.obj(users.getOrDefault(J.i(p, "user_id"), new JsonObject()), "profile");
        JsonArray orders = new JsonArray();
        for (JsonObject o : J.list(p, "orders")) orders.add(orderRes(p, o));
        boolean cancellable = J.list(p, "orders").stream().allMatch(o -> J.i(o, "state") <= PAID) && st != CANCELED;
        return J.o("id", J.i(p, "id"), "user_id", J.i(p, "user_id"), "service_type", J.i(p, "service_type"), "is_gift", J.b(p, "is_gift"),
                "friend_realname", J.s(p, "friend_realname"), "friend_phone", J.s(p, "friend_phone"), "affiliate_order_code", "",
                "created_at", J.s(p, "created_at"), "amount", J.i(p, "amount"), "amount_usd", 0, "pay_type", J.s(p, "pay_type"),
                "button_type", st == PAID && type == 5 ? 3 : st == PAID && type == 1 ? 5 : cancellable ? 1 : 0,
                "payment_info", List.of(J.o("label", "결제금액", "value", won(J.i(p, "amount"))), J.o("label", "결제상태", "value", STATE_LABEL[st])),
                "buyer_info", List.of(J.o("label", "이름", "value", J.s(profile, "realname")), J.o("label", "연락처", "value", J.s(profile, "phone"))),
                "passport_and_email_info", List.of(), "departure_info", List.of(),
                "address_info", p.has("address") ? List.of(J.o("label", "배송지", "value", J.s(p, "address"))) : List.of(),
                "scheduled_pickup_date", J.s(p, "scheduled_pickup_date"), "orders", orders,
                "is_visible_gift_share_button", J.b(p, "is_gift") && st == PAID, "duty_free_limit_applied_amount", "",
                "notice", J.o("label", st == UNPAID ? "결제 대기" : "", "value", st == UNPAID ? "결제가 완료되면 주문이 접수됩니다." : ""));
    }

    JsonObject payment(int userId, Integer id) {
        return byId(mine(payments, userId), id, "주문");
    }

    JsonObject locationRes(JsonObject l) {
        double lat = J.d(l, "lat"), lon = J.d(l, "lon");
        List<JsonObject> near = J.where(sellers.values(), s -> distance(lat, lon, J.d(s, "lat"), J.d(s, "lon")) <= J.i(l, "radius", 3000));
        long its = items.values().stream().filter(i -> near.stream().anyMatch(s -> sells(s, i))).count();
        return J.o("id", J.i(l, "id"), "lat", lat, "lon", lon, "radius", J.get(l, "radius"), "address", J.s(l, "address"),
                "item_count", its, "seller_count", near.size());
    }

    JsonObject folderRes(JsonObject f) {
        String thumb = wishes.stream().filter(w -> Objects.equals(J.in(w, "folder_id"), J.i(f, "id")))
                .map(w -> J.s(itemOf(w), "thumbnail_image")).findFirst().orElse("");
        return J.o("id", J.i(f, "id"), "name", J.s(f, "name"), "order", J.i(f, "order"), "thumbnail_image", thumb);
    }

    JsonObject wishRes(JsonObject w) {
        Integer fid = J.in(w, "folder_id");
        String name = folders.stream().filter(f -> Objects.equals(J.i(f, "id"), fid)).map(f -> J.s(f, "name")).findFirst().orElse(null);
        JsonObject item = itemOf(w);
        return J.o("wishlist_id", J.i(w, "id"), "wishlist_folder_id", fid, "wishlist_folder_name", name,
                "item", itemRes(item, J.ints(J.a(item, "seller_ids")).stream().findFirst().orElse(null), J.i(w, "user_id")));
    }
}
