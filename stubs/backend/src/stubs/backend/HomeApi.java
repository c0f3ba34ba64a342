// Stand-in for the app's backend, written from the app's callers: app start and home (SystemApi, SplashApi,
// PopupApi, BannerApi, ShortcutApi, NoticeApi, NotificationApi, LocationApi, RegionApi, EventApi, GiftApi,
// ShortLinkApi, ObleRiaApi, MembershipApi, TelvaTroShopApi, CuDiscountApi, CuBarApi).
package stubs.backend;

import static stubs.backend.Http.J;
import static stubs.backend.Store.mine;

import com.google.gson.*;
import java.util.*;

final class HomeApi {
    private HomeApi() {}

    static void register(Http.Router r, Store s) {
        JsonObject seed = s.seed, events = J.obj(seed, "events"), df = J.obj(seed, "duty_free");
        r.get("/health-check/", q -> null);
        r.get("/associates/benepia/auth/", q -> {
            if (!J.a(seed, "benepia_tokens").contains(new JsonPrimitive(Http.or(q.q("benepia_token"), "")))) throw Http.bad("인증에 실패했습니다.");
            return null;
        });
        r.get("/app-version/", q -> {
            JsonObject app = J.obj(seed, "app");
            boolean old = compareVersions(q.appVersion, J.s(app, "min_version")) < 0;
            return J.o("update_popup_text", old ? J.s(app, "update_popup_text") : "", "is_update_required", old);
        });
        r.get("/business-experiment/feature-flags/", q -> J.a(seed, "feature_flags"));
        r.get("/business-experiment/ab-test-group/", q -> {
            String key = String.valueOf(q.qi("ab_test_key", -1));
            JsonArray groups = J.a(J.obj(seed, "experiments"), key);
            if (groups.isEmpty()) throw Http.notFound("실험");
            return J.o("ab_test_key", Integer.parseInt(key), "group", groups.get(Math.floorMod((q.owner() + key).hashCode(), groups.size())));
        });
        r.get("/home-tabs/", q -> J.a(seed, "home_tabs"));
        r.post("/customer-reports/improvements/", q -> {
            if (q.bs("content", "").isBlank()) throw Http.bad("내용을 입력해주세요.");
            s.reports.add(J.o("id", s.newId(), "content", q.bs("content"), "user_id", q.userId, "has_personal_data_consent", q.bb("has_personal_data_consent")));
            return null;
        });
        r.get("/splash/", q -> J.obj(seed, "splash"));
        r.get("/popups/", q -> J.list(seed, "popups").stream()
                .filter(p -> J.b(p, "active") && (!J.b(p, "members_only") || q.userId != null)).findFirst().orElse(new JsonObject()));
        r.get("/banners/", q -> J.sort(J.where(J.list(seed, "banners"), b -> J.i(b, "page_type") == q.qi("page_type", 0)), "priority"));
        r.get("/shortcuts/", q -> J.a(seed, "shortcuts"));

        // notices and service updates
        for (String kind : List.of("notices", "service-updates")) {
            String key = kind.replace('-', '_');
            r.get("/board/" + kind + "/", q -> J.page(J.sort(J.list(seed, key), "-date"), q.qi("page", 1), q.qi("page_size", 10)));
            r.get("/board/" + kind + "/{id}/", q -> Store.byId(J.list(seed, key), q.pi("id"), "공지"));
        }

        // notifications: everyone's, plus the device's or user's own
        r.get("/notifications/", q -> J.page(J.sort(notificationsOf(s, q), "-received_at").stream().map(HomeApi::notice).toList(),
                q.qi("page", 1), q.qi("page_size", 20)));
        r.get("/notifications/notice/", q -> text(seed, "notification_notice", q));
        r.patch("/notifications/{id}/", q -> {
            JsonObject n = Store.byId(notificationsOf(s, q), q.pi("id"), "알림");
            if (q.bb("is_read") != null) n.addProperty("is_read", q.bb("is_read"));
            return notice(n);
        });
        r.post("/notifications/", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Http.or(q.bodyArray, new JsonArray())) {
                JsonObject n = e.getAsJsonObject(), saved = J.o("id", s.newId(), "owner", q.owner(), "is_read", false);
                for (String k : List.of("title", "message", "deeplink_url", "tag")) saved.addProperty(k, J.s(n, k));
                saved.addProperty("received_at", n.has("received_at") ? J.s(n, "received_at") : Store.now());
                s.notifications.add(saved);
                out.add(notice(saved));
            }
            return out;
        });

        // saved locations, per user (or per device before sign-in); the selected one comes first
        r.get("/locations/", q -> {
            List<JsonObject> list = new ArrayList<>(locs(s, q));
            list.sort(Comparator.comparing(l -> !Objects.equals(J.i(l, "id"), s.selectedLocation.get(q.owner()))));
            return J.arr(list.stream().map(s::locationRes).toList());
        });
        r.post("/locations/", q -> {
            JsonObject l = location(q, J.o("id", s.newId()));
            locs(s, q).add(l);
            return s.locationRes(l);
        });
        r.patch("/locations/", q -> s.locationRes(location(q, Store.byId(locs(s, q), q.bi("id"), "위치"))));
        r.patch("/locations/{location_id}/", q -> s.locationRes(location(q, Store.byId(locs(s, q), q.pi("location_id"), "위치"))));
        r.delete("/locations/{location_id}/", q -> {
            locs(s, q).remove(Store.byId(locs(s, q), q.pi("location_id"), "위치"));
            return null;
        });
        r.post("/locations/select/", q -> {
            if (q.bi("location_id") == null) s.selectedLocation.remove(q.owner());
            else s.selectedLocation.put(q.owner(), J.i(Store.byId(locs(s, q), q.bi("location_id"), "위치"), "id"));
            return null;
        });
        r.get("/locations/address/", q -> {
            double lat = q.qdr("lat"), lon = q.qdr("lon");
            JsonObject near = J.list(seed, "addresses").stream()
                    .min(Comparator.comparingDouble(a -> Store.distance(lat, lon, J.d(a, "lat"), J.d(a, "lon")))).orElse(new JsonObject());
            return J.o("address", J.s(near, "address"), "lat", lat, "lon", lon);
        });
        r.get("/locations/search/", q -> {
            String k = Http.or(q.q("keyword"), "\0");
            return J.where(J.list(seed, "addresses"), a -> J.s(a, "address").contains(k) || J.s(a, "road_address").contains(k));
        });
        r.get("/regions/autocomplete/", q -> J.page(J.where(J.list(seed, "regions"), x -> J.s(x, "name").contains(Http.or(q.q("q"), ""))),
                q.qi("page", 1), q.qi("page_size", 20)));

        // events, gifts, short links, ads, membership
        r.get("/events/v2/invitation/", q -> {
            JsonObject inv = J.obj(events, "invitation").deepCopy();
            if (q.userId != null) inv.addProperty("earned_point", J.i(s.user(q.userId), "invite_earned_point"));
            return inv;
        });
        r.get("/events/code/visibility/", q -> J.o("is_visibility", J.b(events, "code_visible")));
        r.get("/events/code/check/", q -> {
            if (!J.a(events, "codes").contains(new JsonPrimitive(Http.or(q.q("code"), "")))) throw Http.bad("유효하지 않은 코드입니다.");
            return null;
        });
        r.get("/gifts/sharing-image/", q -> J.o("image_url", J.s(J.obj(seed, "gift"), "sharing_image")));
        r.get("/gifts/shipping-info-required/", q -> mine(s.payments, q.user()).stream()
                .filter(p -> J.b(p, "is_gift") && !p.has("address") && J.i(p, "state") == Store.PAID)
                .map(p -> J.o("id", J.i(p, "id"), "payment_id", J.i(p, "id"), "friend_realname", J.s(p, "friend_realname")))
                .findFirst().orElseThrow(() -> Http.notFound("배송지 입력이 필요한 선물")));
        r.post("/short-links/", q -> {
            if (q.bs("link_url", "").isEmpty()) throw Http.bad("link_url이 필요합니다.");
            s.shortLinks.add(q.bs("link_url"));
            return J.o("url", s.baseUrl + "s/" + s.shortLinks.size() + "/");
        });
        r.get("/s/{n}/", q -> {
            if (q.pi("n") < 1 || q.pi("n") > s.shortLinks.size()) throw Http.notFound("링크");
            return Http.Raw.redirect(s.shortLinks.get(q.pi("n") - 1));
        });
        r.get("/nest-ads/placements/", q -> J.where(J.list(seed, "nest_ads"), a -> J.i(a, "placement_type") == q.qi("placement_type", 0)));
        r.get("/core/memberships/subscribing/", q -> {
            JsonObject m = J.obj(s.user(q.user()), "membership").deepCopy();
            if (m.size() == 0) throw Http.notFound("구독 중인 멤버십");
            m.addProperty("user_id", q.userId);
            return m;
        });

        // duty-free shop, CU and CU bar
        r.get("/duty-free-shop/exchange-rate/today/", q -> J.obj(df, "exchange_rate"));
        r.get("/duty-free-shop/notice/", q -> text(seed, "duty_free_notice", q));
        r.get("/duty-free-shop/departure-schedule/places/{place}/ships/", q -> {
            if (!J.obj(df, "ships").has(q.params.get("place"))) throw Http.notFound("출국 장소");
            return J.obj(df, "ships").get(q.params.get("place"));
        });
        r.get("/duty-free-shop/departure-schedule/", q -> J.obj(s.payment(q.user(), q.qi("payment_id")), "departure"));
        r.patch("/duty-free-shop/departure-schedule/update/", q -> {
            JsonObject p = s.payment(q.user(), q.bi("payment_id"));
            JsonObject place = J.list(df, "places").stream().filter(x -> Objects.equals(J.i(x, "departure_place_value"), q.bi("departure_place")))
                    .findFirst().orElseThrow(() -> Http.notFound("출국 장소"));
            p.add("departure", J.o("departure_place", place, "transport_number", q.bs("transport_number", ""), "depart_at", q.bs("depart_at", "")));
            return s.paymentRes(p);
        });
        r.get("/cu/discount-groups/", q -> {
            int seller = J.i(s.seller(q.qi("seller_id")), "id");
            return J.where(J.list(seed, "cu_discount_groups"), g -> J.ints(J.a(g, "seller_ids")).contains(seller)).stream()
                    .map(g -> J.o("id", J.i(g, "id"), "title", J.s(g, "title"))).toList();
        });
        r.get("/cu-bar/notice/", q -> text(seed, "cu_bar_notice", q));
    }

    /** A {title, value} text picked by its type number. */
    private static JsonObject text(JsonObject seed, String key, Http.Req q) {
        JsonObject t = J.obj(J.obj(J.obj(seed, "texts"), key), String.valueOf(q.qi("type", 0)));
        if (t.size() == 0) throw Http.notFound("안내");
        return t;
    }

    private static List<JsonObject> notificationsOf(Store s, Http.Req q) {
        return J.where(s.notifications, n -> !n.has("owner") || J.s(n, "owner").equals(q.owner()));
    }

    private static JsonObject notice(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("owner");
        return o;
    }

    private static List<JsonObject> locs(Store s, Http.Req q) {
        return s.locations.computeIfAbsent(q.owner(), x -> new ArrayList<>());
    }

    private static JsonObject location(Http.Req q, JsonObject l) {
        for (String k : List.of("lat", "lon", "radius", "address")) if (q.body.has(k)) l.add(k, q.body.get(k));
        if (!l.has("lat") || !l.has("lon")) throw Http.bad("위치 좌표가 필요합니다.");
        return l;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? digits(x[i]) : 0, r = i < y.length ? digits(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    private static int digits(String v) {
        String d = v.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
