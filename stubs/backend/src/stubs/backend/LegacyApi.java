// Stand-in for the app's backend, written from the app's callers: the paths only the legacy api.* services call
// (BannerService, EtcService, NoticeService, DrawService, LegacyService, PaymentService).
package stubs.backend;

import static stubs.backend.Http.J;

import com.google.gson.*;
import java.util.*;

final class LegacyApi {
    private LegacyApi() {}

    static void register(Http.Router r, Store s) {
        JsonObject seed = s.seed;
        Map<String, Set<Integer>> readNotices = new HashMap<>();
        Map<Integer, List<JsonObject>> alarms = new HashMap<>();
        List<JsonObject> applications = new ArrayList<>();

        r.get("/server-status/", q -> J.obj(seed, "server_status"));
        r.get("/constant-settings/", q -> J.obj(seed, "constant_settings"));
        r.get("/banners/positions/{id}/", q -> {
            JsonElement p = J.obj(seed, "banner_positions").get(String.valueOf(q.pi("id")));
            if (p == null) throw Http.notFound("배너 위치");
            return J.o("position", p);
        });
        r.post("/braze/order-logging/", q -> {
            // the item page's order button: which item, at which seller, the user went to order
            JsonObject item = s.item(q.qi("item_id")), seller = s.seller(q.qi("seller_id"));
            J.am(s.user(q.user()), "order_logs").add(J.o("item_id", J.i(item, "id"), "seller_id", J.i(seller, "id"), "created_at", Store.now()));
            return null;
        });
        // the number sent to the phone; it also serves as the certification key for /accounts/change-phone/
        r.post("/accounts/auth-number/", q -> {
            String phone = q.bs("phone", "").replaceAll("\\D", "");
            if (phone.length() < 10) throw Http.bad("휴대폰 번호를 확인해주세요.");
            boolean used = s.users.values().stream().anyMatch(u -> phone.equals(J.s(J.obj(u, "profile"), "phone")) && !u.has("withdrawn_at"));
            if (used && Boolean.TRUE.equals(q.bb("change"))) return J.o("code", 1, "message", "이미 사용 중인 번호입니다.", "number", 0);
            int number = 100000 + Math.floorMod((phone + s.newId()).hashCode(), 900000);
            s.certifications.put(String.valueOf(number), phone);
            return J.o("code", 0, "message", "인증번호를 보냈습니다.", "number", number);
        });

        // notices: new until the device or user has read them
        r.get("/notices/", q -> J.list(seed, "notices").stream().map(n -> notice(n, readNotices, q)).toList());
        r.get("/notices/has-new/", q -> J.o("has_new", J.list(seed, "notices").stream().anyMatch(n -> J.b(notice(n, readNotices, q), "is_new"))));
        r.get("/notices/{id}/", q -> notice(Store.byId(J.list(seed, "notices"), q.pi("id"), "공지"), readNotices, q));
        r.post("/notices/{id}/read/", q -> {
            readNotices.computeIfAbsent(q.owner(), x -> new HashSet<>()).add(J.i(Store.byId(J.list(seed, "notices"), q.pi("id"), "공지"), "id"));
            return null;
        });

        // limited products: a draw per product, entered once per user up to its limit, before its deadline.
        // status as the app reads it: 0 ended, 1 open, 2-3 choosing winners, 4 announced; an entry's result: 1 entered, 2 won
        r.get("/limited-products/", q -> J.o("reserve_point", 0, "user_remained_point", q.userId == null ? 0 : J.i(s.user(q.userId), "point"),
                "event_list", J.list(seed, "limited_products").stream().map(p -> J.o("id", J.i(p, "id"), "title", J.s(p, "title"),
                        "sub_title", J.s(p, "sub_title"), "thumbnail_image", J.s(p, "thumbnail_image"), "d_day", dDay(p), "status", J.i(p, "status"))).toList()));
        r.get("/limited-products/{id}/", q -> {
            JsonObject p = Store.byId(J.list(seed, "limited_products"), q.pi("id"), "응모 상품"), item = s.item(J.i(p, "item_id"));
            JsonObject mine = q.userId == null ? null : application(applications, p, q.userId);
            JsonObject event = J.o("product", J.i(item, "id"), "product_name", J.s(item, "name"), "product_price", J.i(item, "price"),
                    "status", J.i(p, "status"), "title", J.s(p, "title"), "sub_title", J.s(p, "sub_title"),
                    "thumbnail_image", J.s(p, "thumbnail_image"), "detail_image", J.s(p, "detail_image"),
                    "limit_number_per_user", J.i(p, "limit_number_per_user"), "deadline_at", Store.day(J.i(p, "deadline_days")),
                    "announcement_at", Store.day(J.i(p, "announcement_days")), "payment_deadline_at", Store.day(J.i(p, "payment_deadline_days")),
                    "d_day", dDay(p), "is_payment_deadline", J.i(p, "payment_deadline_days") < 0, "product_image", J.s(item, "thumbnail_image"));
            JsonObject app = mine == null ? null : J.o("user", q.userId, "application_count", J.i(mine, "count"), "result", J.get(mine, "result"),
                    "bar", pickupBar(s.seller(J.i(mine, "bar_id"))));
            return J.o("product_event", event, "application", app, "order", null, "winner_list", J.a(p, "winners"));
        });
        r.post("/limited-products/{id}/apply/", q -> {
            JsonObject p = Store.byId(J.list(seed, "limited_products"), q.pi("id"), "응모 상품");
            int uid = q.user(), bar = J.i(s.seller(q.bi("bar_id")), "id");
            if (dDay(p) < 0) throw Http.bad("응모가 마감되었습니다.");
            JsonObject a = application(applications, p, uid);
            if (a == null) applications.add(a = J.o("product_id", J.i(p, "id"), "user_id", uid, "count", 0, "result", 1));
            if (J.i(a, "count") >= J.i(p, "limit_number_per_user")) throw Http.bad("이미 응모하셨습니다.");
            a.addProperty("count", J.i(a, "count") + 1);
            a.addProperty("bar_id", bar);
            a.addProperty("referrer", q.bs("referrer", ""));
            return null;
        });

        // pickup stores are the sellers; open alarms tell a user which stores lie within a radius of a point
        r.get("/pickup-stores/", q -> {
            String k = Http.or(q.q("keyword"), ""), box = Http.or(q.q("bounds"), "");
            // the pickup map sends its visible area as bounds: "swLat,swLon,neLat,neLon"; with a product_id (a draw's item), only the stores that sell it
            double[] b = box.matches("[-\\d.]+(,[-\\d.]+){3}") ? Arrays.stream(box.split(",")).mapToDouble(Double::parseDouble).toArray() : null;
            JsonObject item = q.qi("product_id") == null ? null : s.item(q.qi("product_id"));
            List<JsonObject> found = J.where(s.sellers.values(), x -> (item == null || s.sells(x, item)) && (b != null
                    ? J.d(x, "lat") >= b[0] && J.d(x, "lon") >= b[1] && J.d(x, "lat") <= b[2] && J.d(x, "lon") <= b[3]
                    : (J.s(x, "name") + J.s(x, "address") + J.s(x, "region")).contains(k)));
            int from = b != null ? 0 : Math.min(found.size(), (Math.max(1, q.qi("page", 1)) - 1) * 20);
            return found.subList(from, Math.min(found.size(), from + 20)).stream().map(LegacyApi::pickupBar).toList();
        });
        r.get("/pickup-stores/open-alarms/", q -> {
            return J.o("code", 0, "message", "", "bar_open_notification_list", alarms.getOrDefault(q.user(), List.of()).stream().map(a -> {
                JsonObject o = a.deepCopy();
                o.add("notified_bars", J.arr(J.where(s.sellers.values(), x -> J.b(x, "is_active")
                        && Store.distance(J.d(a, "lat"), J.d(a, "lon"), J.d(x, "lat"), J.d(x, "lon")) <= J.d(a, "radius"))
                        .stream().map(x -> J.o("id", J.i(x, "id"), "name", J.s(x, "name"))).toList()));
                return o;
            }).toList());
        });
        r.post("/pickup-stores/open-alarms/", q -> {
            if (q.bi("radius") == null || q.bi("radius") <= 0) throw Http.bad("반경을 확인해주세요.");
            double lat = Double.parseDouble(q.bs("lat", "0")), lon = Double.parseDouble(q.bs("lon", "0"));
            // the app sends only the point: the address is the seed's nearest one; created_at in epoch seconds
            JsonObject near = J.list(seed, "addresses").stream()
                    .min(Comparator.comparingDouble(a -> Store.distance(lat, lon, J.d(a, "lat"), J.d(a, "lon")))).orElse(new JsonObject());
            alarms.computeIfAbsent(q.user(), x -> new ArrayList<>()).add(J.o("id", s.newId(), "radius", q.bi("radius"),
                    "address", q.bs("address", J.s(near, "address")), "created_at", String.valueOf(System.currentTimeMillis() / 1000), "lat", lat, "lon", lon));
            return null;
        });
        // turns the alarm off: it leaves the user's list
        r.patch("/pickup-stores/open-alarms/{bar_id}/", q -> {
            if (!alarms.getOrDefault(q.user(), new ArrayList<>()).removeIf(a -> J.i(a, "id") == q.pi("bar_id"))) throw Http.notFound("오픈 알림");
            return null;
        });
        r.post("/pickup-stores/select/", q -> {
            JsonObject u = s.user(q.user());
            if (q.bi("bar_id") == null) u.remove("pickup_store_id");
            else u.addProperty("pickup_store_id", J.i(s.seller(q.bi("bar_id")), "id"));
            return null;
        });
        r.get("/pickup-stores/{bar_id}/", q -> pickupBar(s.seller(q.pi("bar_id"))));
        // map search: the regions and stores whose name (a store's also its address) holds the keyword
        r.get("/search/map/now/", q -> mapSearch(s, q, x -> s.sellerRes(x, null, null, q.userId, false)));
        r.get("/search/map/pickup/", q -> mapSearch(s, q, LegacyApi::pickupBar));
        r.get("/payments/pickup/available/", q -> {
            JsonObject seller = s.seller(q.qi("store_id"));
            if (!s.sells(seller, s.item(q.qi("product_id")))) throw Http.notFound("판매처의 상품");
            if (!J.b(seller, "is_active")) throw Http.bad("지금은 픽업할 수 없는 매장입니다.");
            if (q.qi("quantity", 0) < 1) throw Http.bad("수량을 확인해주세요.");
            return null;
        });
    }

    private static JsonObject notice(JsonObject n, Map<String, Set<Integer>> read, Http.Req q) {
        JsonObject o = n.deepCopy();
        o.addProperty("is_new", J.b(n, "is_new") && !read.getOrDefault(q.owner(), Set.of()).contains(J.i(n, "id")));
        return o;
    }

    private static JsonObject application(List<JsonObject> list, JsonObject product, int uid) {
        return J.where(list, a -> J.i(a, "product_id") == J.i(product, "id") && J.i(a, "user_id") == uid).stream().findFirst().orElse(null);
    }

    /** Days left until the draw closes (the seed gives the deadline relative to today); negative once it has closed. */
    private static int dDay(JsonObject p) {
        return J.i(p, "deadline_days");
    }

    private static JsonObject mapSearch(Store s, Http.Req q, java.util.function.Function<JsonObject, JsonObject> store) {
        String k = Http.or(q.q("keyword"), "");
        return J.o("regions", J.where(J.list(s.seed, "regions"), x -> J.s(x, "name").contains(k)),
                "stores", J.where(s.sellers.values(), x -> (J.s(x, "name") + J.s(x, "address")).contains(k)).stream().map(store).toList());
    }

    /** PickupBarRes (also the bar of a draw application). */
    private static JsonObject pickupBar(JsonObject x) {
        return J.o("id", J.i(x, "id"), "name", J.s(x, "name"), "location", J.s(x, "region"), "lat", J.d(x, "lat"), "lon", J.d(x, "lon"),
                "notice", J.s(x, "notice"), "operation_time", J.s(x, "operation_times"), "address", J.s(x, "address"),
                "store_phone", J.s(x, "phone"), "hidden_notice", J.s(x, "hidden_notice"), "is_active", J.b(x, "is_active"));
    }
}
