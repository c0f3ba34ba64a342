// Stand-in for the app's backend, written from the app's callers: accounts and sessions, coupons, wish lists
// and their folders (AccountApi, CouponApi, WishListApi, RenleRiaApi).
package stubs.backend;

import static stubs.backend.Http.J;
import static stubs.backend.Store.mine;
import static stubs.backend.Http.or;

import com.google.gson.*;
import java.util.*;

final class AccountApi {
    private AccountApi() {}

    static void register(Http.Router r, Store s) {
        // ---- sign-up, sign-in, session; pwd is compared exactly as the app sends it ----
        r.post("/accounts/sign-up/", q -> {
            String name = q.bs("username", ""), pwd = q.bs("pwd", "");
            if (name.isBlank() || pwd.isEmpty()) throw Http.bad("아이디와 비밀번호를 입력해주세요.");
            if (byName(s, name) != null) throw Http.bad("이미 사용 중인 아이디입니다.");
            return newUser(s, name, pwd, J.o("is_validated", false, "created_at", Store.now(), "viral", "V" + Math.abs(name.hashCode())));
        });
        r.post("/accounts/sign-in/", q -> {
            JsonObject u = byName(s, q.bs("username", ""));
            if (u == null || !J.s(u, "password").equals(q.bs("pwd"))) throw Http.bad("아이디 또는 비밀번호가 일치하지 않습니다.");
            return s.userRes(u, session(s, u));
        });
        r.post("/accounts/social/", q -> {
            String cred = or(q.bs("access_token"), or(q.bs("id_token"), q.bs("code")));
            if (q.bs("provider") == null || cred == null || cred.isEmpty()) throw Http.bad("소셜 로그인 정보가 없습니다.");
            String key = q.bs("provider") + ":" + cred;
            for (JsonObject u : s.users.values()) if (key.equals(J.s(u, "social_key")) && !u.has("withdrawn_at")) return s.userRes(u, session(s, u));
            JsonObject u = newUser(s, q.bs("provider") + "_" + (s.users.size() + 1), "", J.o("is_social", true, "created_at", Store.now()));
            s.users.get(u.get("id").getAsInt()).addProperty("social_key", key);
            return u;
        });
        r.delete("/accounts/sign-out/", q -> {
            if (q.token != null) s.sessions.remove(q.token);
            return null;
        });
        r.post("/accounts/user/withdraw/", q -> {
            JsonObject u = s.user(q.user());
            u.addProperty("withdrawn_at", Store.now());
            u.add("withdraw_reasons", or(q.bJson("reasons"), new JsonArray()));
            s.sessions.values().removeIf(id -> id.equals(q.userId));
            return null;
        });
        r.get("/accounts/user-withdraw-reasons/", q -> J.o("withdraw_reason_list", J.a(s.seed, "withdraw_reasons")));
        r.post("/accounts/user/block/", q -> {
            JsonObject u = s.user(q.user());
            Integer other = or(q.bi("block_user_id"), q.bi("user_id"));
            if (other == null || other.equals(q.userId)) throw Http.bad("차단할 회원이 올바르지 않습니다.");
            s.user(other);
            if (!J.ints(J.a(u, "blocked")).contains(other)) J.am(u, "blocked").add(other);
            return null;
        });
        r.post("/accounts/check-duplicate/", q -> J.o("username", q.bs("username", ""), "is_duplicated", byName(s, q.bs("username", "")) != null));
        r.post("/accounts/sign-up-complete/available/", q -> {
            JsonObject u = byPhone(s, cert(s, q), q.user());
            return u == null ? J.o("account_status", 0) : findRes(u);
        });
        r.patch("/accounts/users/{user_id}/sign-up-complete/", q -> {
            JsonObject u = self(s, q), p = profile(u);
            if (q.bs("certification_key") != null) p.addProperty("phone", cert(s, q));
            p.addProperty("is_validated", true);
            p.addProperty("validated_at", Store.now());
            p.addProperty("is_optional_privacy_agreed", Boolean.TRUE.equals(q.bb("privacy_agreement")));
            agree(p, "advertise", or(q.bb("ad_privacy_agreement"), q.bb("is_advertise")));
            agree(p, "night_advertise", or(q.bb("night_ad_agreement"), or(q.bb("is_night_advertise"), nested(q, "is_night_advertise"))));
            if (!q.bs("invite_code", "").isEmpty()) p.addProperty("referrer", q.bs("invite_code"));
            return s.userRes(u, q.token);
        });
        r.post("/accounts/confirm-password/", q -> {
            if (!J.s(s.user(q.user()), "password").equals(q.bs("password"))) throw Http.bad("비밀번호가 일치하지 않습니다.");
            return null;
        });
        r.post("/accounts/reset-password/", q -> {
            JsonObject u = byName(s, q.bs("username", ""));
            if (u == null || !cert(s, q).equals(J.s(profile(u), "phone"))) throw Http.notFound("일치하는 계정");
            u.addProperty("password", q.bs("new_password", ""));
            return null;
        });
        r.post("/accounts/find/", q -> findRes(Optional.ofNullable(byPhone(s, cert(s, q), null)).orElseThrow(() -> Http.notFound("가입된 계정"))));
        r.post("/accounts/change-phone/", q -> {
            String phone = cert(s, q);
            profile(s.user(q.user())).addProperty("phone", phone);
            return J.o("phone", phone);
        });
        r.get("/accounts/users/me/passport/", q -> J.obj(s.user(q.user()), "passport"));
        r.post("/accounts/users/passport/", q -> {
            JsonObject u = s.user(q.user()), p = new JsonObject();
            for (String k : List.of("passport_number", "surname", "given_name", "expiration_date")) p.addProperty(k, q.bs(k, ""));
            if (J.s(p, "passport_number").isEmpty()) throw Http.bad("여권 번호를 입력해주세요.");
            u.add("passport", p);
            return p;
        });
        r.get("/accounts/avatars/", q -> J.a(s.seed, "avatars"));
        // the app's own web pages: find account (a reset-password link out) and the identity check (the key to the app's bridge)
        r.get("/webview/account/find/", q -> verifyPage(s, q, key -> "<p><a href=\"evsano://link/reset-password?certification_key=" + key + "\">계속하기</a></p>"));
        r.get("/webview/account/verify-self/", q -> verifyPage(s, q, key -> "<script>if(window.android)android.sendCertificationKeyFromWeb("
                + Http.GSON.toJson(Http.GSON.toJson(J.o("certification_key", key, "certification_type", or(q.q("certification_type"), "")))) + ");</script>"));
        // the Apple sign-in page (shaker_web_url): an Apple ID in, a code and an id_token for it to the app's bridge
        r.get("/webview/login/apple/", q -> or(q.q("apple_id"), "").isBlank()
                ? Pages.page("Apple로 로그인", "<form method=\"get\"><input name=\"apple_id\" placeholder=\"Apple ID\"><button>로그인</button></form>")
                : Pages.page("Apple로 로그인", "<script>if(window.android)android.sendAppleAuthFromWeb(" + Http.GSON.toJson(Http.GSON.toJson(J.o("code",
                        UUID.randomUUID().toString().replace("-", ""), "id_token", "apple-" + q.q("apple_id").trim()))).replace("</", "<\\/") + ");</script>"));

        // ---- profile ----
        r.get("/accounts/mypage/", q -> {
            JsonObject u = s.user(q.user());
            return J.o("point", J.i(u, "point"), "review_count", mine(s.reviews, q.userId).size(),
                    "coupon_count", J.list(u, "coupons").stream().mapToInt(h -> J.i(h, "quantity")).sum(),
                    "has_reviewable_order", !OrderApi.reviewable(s, q.userId).isEmpty(),
                    "dailyshotpay_settings_url", s.baseUrl + "pages/pay-settings/",
                    "passport_expiration_date", u.has("passport") ? J.s(J.obj(u, "passport"), "expiration_date") : null,
                    "has_unread_notices", J.list(s.seed, "notices").stream().anyMatch(n -> J.b(n, "is_new")),
                    "has_unread_service_updates", J.list(s.seed, "service_updates").stream().anyMatch(n -> J.b(n, "is_new")));
        });
        r.get("/accounts/users/{user_id}/", q -> {
            JsonObject u = s.user(q.pi("user_id"));
            if (u.has("withdrawn_at")) throw Http.notFound("회원");
            return s.userRes(u, Objects.equals(q.userId, J.i(u, "id")) ? q.token : null);
        });
        r.patch("/accounts/users/{user_id}/", q -> {
            JsonObject u = self(s, q), p = profile(u);
            if (q.bs("new_password") != null) {
                if (!J.s(u, "password").equals(q.bs("original_password"))) throw Http.bad("현재 비밀번호가 일치하지 않습니다.");
                u.addProperty("password", q.bs("new_password"));
            }
            for (String k : List.of("gaid", "avatar", "phone", "realname", "birth_year", "gender")) {
                JsonElement v = or(J.obj(q.body, "profile").get(k), q.body.get(k));
                if (v != null) p.add(k, v);
            }
            agree(p, "advertise", or(q.bb("ad_privacy_agree"), or(q.bb("is_advertise"), nested(q, "is_advertise"))));
            agree(p, "night_advertise", or(q.bb("night_ad_agree"), or(q.bb("is_night_advertise"), nested(q, "is_night_advertise"))));
            if (q.body.has("profile_privacy_alarm")) {
                JsonElement alarms = q.bJson("profile_privacy_alarm");
                p.add("privacy_alarm", alarms);
                // The app lists only the consents that are on: buy (optional privacy), chat (ads), promotion (night ads).
                String on = alarms.toString();
                p.addProperty("is_optional_privacy_agreed", on.contains("\"buy\""));
                agree(p, "advertise", on.contains("\"chat\""));
                agree(p, "night_advertise", on.contains("\"promotion\""));
            }
            return s.userRes(u, q.token);
        });

        // ---- coupons ----
        r.get("/coupons/", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.coupons.values()) {
                List<Integer> only = J.ints(J.a(c, "seller_ids"));
                if (couponMatches(s, c, q.qi("item_id"), q.qi("service_type"), q.qi("coupon_type")) && (q.qi("seller_id") == null || only.isEmpty() || only.contains(q.qi("seller_id"))))
                    list.add(s.couponRes(c, q.userId));
            }
            return J.page(list, 1, list.size());
        });
        r.get("/coupons/{coupon_id}/", q -> s.couponRes(Store.get(s.coupons, q.pi("coupon_id"), "쿠폰"), q.userId));
        r.get("/accounts/users/me/coupons/", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : J.list(s.user(q.user()), "coupons")) {
                JsonObject c = s.coupons.get(J.i(h, "coupon_id"));
                if (c != null && J.i(h, "quantity") > 0 && couponMatches(s, c, q.qi("item_id"), q.qi("service_type"), q.qi("coupon_type")))
                    list.add(J.o("coupon", s.couponRes(c, q.userId), "quantity", J.i(h, "quantity")));
            }
            return J.page(list, q.qi("page", 1), 20);
        });
        r.get("/accounts/users/me/coupons/cart-coupons/", q -> myCoupons(s, q.user(), 1, q.qi("service_type")));
        r.get("/accounts/users/me/coupons/applicable-cart-coupon/", q -> {
            List<JsonObject> carts = new ArrayList<>(), mine = mine(s.carts, q.user());
            for (int id : J.ints(q.q("cart_ids"))) carts.add(Store.byId(mine, id, "장바구니 상품"));
            JsonObject best = null;
            int bestOff = 0;
            for (JsonObject c : s.coupons.values()) {
                if (J.i(c, "coupon_type") != 1 || s.held(q.userId, J.i(c, "id")) == 0) continue;
                int amount = carts.stream().filter(x -> s.couponFits(c, s.itemOf(x)))
                        .mapToInt(x -> s.priceAt(s.itemOf(x), s.sellers.get(J.i(x, "seller_id"))) * J.i(x, "quantity")).sum();
                if (s.discount(c, amount) > bestOff) {
                    bestOff = s.discount(c, amount);
                    best = c;
                }
            }
            return J.o("coupon", best == null ? null : s.couponRes(best, q.userId));
        });
        r.get("/accounts/users/me/coupons/count/", q -> J.o("item_user_coupon_count", myCoupons(s, q.user(), 0, null).size(),
                "cart_user_coupon_count", myCoupons(s, q.userId, 1, null).size()));
        r.post("/accounts/users/me/coupons/", q -> {
            JsonObject u = s.user(q.user());
            JsonObject c = q.bs("code") == null ? Store.get(s.coupons, q.bi("coupon_id"), "쿠폰")
                    : s.coupons.values().stream().filter(x -> q.bs("code").equalsIgnoreCase(J.s(x, "code"))).findFirst()
                    .orElseThrow(() -> new Http.ApiError(404, 1, "존재하지 않는 쿠폰 코드입니다.", "Not found."));
            if (!J.b(s.couponRes(c, q.userId), "is_issuable")) throw Http.bad("이미 발급받은 쿠폰입니다.");
            int n = Math.max(1, q.bi("quantity", 1));
            JsonObject held = J.where(J.list(u, "coupons"), h -> J.i(h, "coupon_id") == J.i(c, "id")).stream().findFirst().orElse(null);
            if (held == null) J.am(u, "coupons").add(held = J.o("coupon_id", J.i(c, "id"), "quantity", 0));
            held.addProperty("quantity", J.i(held, "quantity") + n);
            c.addProperty("issued_count", J.i(c, "issued_count") + n);
            return J.o("coupon", s.couponRes(c, q.userId), "quantity", J.i(held, "quantity"));
        });
        r.get("/accounts/users/me/frequently-purchased-items/", q -> {
            Map<Integer, JsonObject> byItem = new LinkedHashMap<>();
            for (JsonObject p : mine(s.payments, q.user()))
                for (JsonObject o : J.list(p, "orders")) {
                    if (J.i(o, "state") != Store.PAID && J.i(o, "state") != Store.DONE) continue;
                    JsonObject e = byItem.computeIfAbsent(J.i(o, "item_id"), id -> J.o("order_count", 0, "item", s.itemRes(s.item(id), null, q.userId)));
                    e.addProperty("order_count", J.i(e, "order_count") + 1);
                    e.addProperty("last_purchased_at", J.s(p, "created_at"));
                }
            return J.page(J.sort(J.sort(new ArrayList<>(byItem.values()), "-last_purchased_at"), "-order_count"), q);
        });

        // ---- wish list, paged (wishlist) and by cursor (wishlists) ----
        r.get("/accounts/users/me/wishlist/", q -> J.page(J.sort(wishes(s, q.user(), null, null), "-id").stream().map(s::wishRes).toList(),
                q.qi("page", 1), q.qi("page_size", 20)));
        r.post("/accounts/users/me/wishlist/", q -> s.wishRes(addWish(s, q)));
        r.delete("/accounts/users/me/wishlist/{id}/", q -> {
            s.wishes.remove(Store.byId(wishes(s, q.user(), null, null), q.pi("id"), "찜"));
            return null;
        });
        r.get("/accounts/users/me/wishlists/", q -> {
            List<Integer> cats = q.qi("category_id") == null ? null : List.of(q.qi("category_id"));
            List<JsonObject> res = new ArrayList<>(J.sort(wishes(s, q.user(), q.qi("folder_id"), cats), "-id").stream().map(s::wishRes).toList());
            String ordering = q.q("ordering");
            if (ordering != null && !ordering.contains("created_at")) res = J.sortBy(res, "item", ordering);
            else if (ordering != null && !ordering.startsWith("-")) Collections.reverse(res);
            int from = Math.min(res.size(), Integer.parseInt(or(q.q("cursor"), "0"))), size = q.qi("page_size", 10), to = Math.min(res.size(), from + size);
            return J.o("previous", from > 0 ? String.valueOf(Math.max(0, from - size)) : null, "next", to < res.size() ? String.valueOf(to) : null,
                    "results", res.subList(from, to));
        });
        r.post("/accounts/users/me/wishlists/", q -> s.wishRes(addWish(s, q)));
        r.get("/accounts/users/me/wishlists/categories/", q -> {
            Set<Integer> ids = new HashSet<>();
            for (JsonObject w : wishes(s, q.user(), q.qi("folder_id"), null)) ids.add(J.i(s.itemOf(w), "category_id"));
            // The tab row starts with 전체 (id -1: no category filter), as the app's default selection.
            List<JsonObject> res = new ArrayList<>(List.of(J.o("id", -1, "name", "전체")));
            res.addAll(J.where(s.categories.values(), c -> ids.contains(J.i(c, "id"))));
            return res;
        });
        r.get("/accounts/users/me/wishlists/count/", q -> J.o("count", wishes(s, q.user(), q.qi("folder_id"),
                q.q("category_ids") == null ? null : J.ints(q.q("category_ids"))).size()));
        r.delete("/accounts/users/me/wishlists/bulk-delete/", q -> {
            s.wishes.removeAll(selected(s, q, q.bi("folder_id")));
            return null;
        });
        r.patch("/accounts/users/me/wishlists/bulk-update-folder/", q -> {
            Integer folder = q.bi("folder_id");
            if (folder != null && folder == -1) folder = null; // the app sends -1 for no folder (전체 상품)
            if (folder != null) Store.byId(folders(s, q.user()), folder, "폴더");
            for (JsonObject w : selected(s, q, null)) w.add("folder_id", J.el(folder));
            return null;
        });

        // ---- wish list folders ----
        r.get("/accounts/users/me/wishlists/folders/", q -> folders(s, q.user()).stream().map(s::folderRes).toList());
        r.post("/accounts/users/me/wishlists/folders/", q -> {
            String name = folderName(s, q);
            JsonObject f = J.o("id", s.newId(), "user_id", q.userId, "name", name, "order", folders(s, q.userId).size() + 1);
            s.folders.add(f);
            return s.folderRes(f);
        });
        r.patch("/accounts/users/me/wishlists/folders/bulk-update-order/", q -> {
            List<Integer> order = q.bInts("wishlist_folder_ids");
            List<JsonObject> mine = folders(s, q.user());
            if (order == null) throw Http.bad("wishlist_folder_ids가 필요합니다.");
            for (int i = 0; i < order.size(); i++) Store.byId(mine, order.get(i), "폴더").addProperty("order", i + 1);
            return folders(s, q.userId).stream().map(s::folderRes).toList();
        });
        r.patch("/accounts/users/me/wishlists/folders/{id}/", q -> {
            JsonObject f = Store.byId(folders(s, q.user()), q.pi("id"), "폴더");
            f.addProperty("name", folderName(s, q));
            return s.folderRes(f);
        });
        r.delete("/accounts/users/me/wishlists/folders/{id}/", q -> {
            JsonObject f = Store.byId(folders(s, q.user()), q.pi("id"), "폴더");
            s.folders.remove(f);
            for (JsonObject w : s.wishes) if (Objects.equals(J.in(w, "folder_id"), J.i(f, "id"))) w.add("folder_id", JsonNull.INSTANCE);
            return null;
        });
    }

    private static JsonObject newUser(Store s, String name, String pwd, JsonObject profile) {
        JsonObject u = J.o("id", s.newId(), "username", name, "password", pwd, "is_staff", false, "profile", profile, "point", 0);
        s.users.put(J.i(u, "id"), u);
        return s.userRes(u, session(s, u));
    }

    private static String session(Store s, JsonObject u) {
        if (u.has("withdrawn_at")) throw Http.bad("탈퇴한 회원입니다.");
        String t = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(t, J.i(u, "id"));
        return t;
    }

    private static JsonObject byName(Store s, String name) {
        return J.where(s.users.values(), u -> J.s(u, "username").equals(name) && !u.has("withdrawn_at")).stream().findFirst().orElse(null);
    }

    private static JsonObject byPhone(Store s, String phone, Integer except) {
        return J.where(s.users.values(), u -> phone.equals(J.s(profile(u), "phone")) && !u.has("withdrawn_at") && !Objects.equals(except, J.i(u, "id")))
                .stream().findFirst().orElse(null);
    }

    private static JsonObject profile(JsonObject u) {
        if (!u.has("profile")) u.add("profile", new JsonObject());
        return u.getAsJsonObject("profile");
    }

    private static Boolean nested(Http.Req q, String key) {
        JsonObject p = J.obj(q.body, "profile");
        return p.has(key) ? J.b(p, key) : null;
    }

    /** A phone number in, a certification key for it out (handed on by the page that done builds). */
    private static Http.Raw verifyPage(Store s, Http.Req q, java.util.function.Function<String, String> done) {
        String phone = or(q.q("phone"), "").replaceAll("\\D", "");
        if (!phone.matches("01\\d{8,9}"))
            return Pages.page("본인인증", (q.q("phone") == null ? "" : "<p>휴대폰 번호를 확인해주세요.</p>") + "<form method=\"get\">"
                    + (q.q("certification_type") == null ? "" : "<input type=\"hidden\" name=\"certification_type\" value=\"" + Pages.esc(q.q("certification_type")) + "\">")
                    + "<input name=\"phone\" placeholder=\"01012345678\"><button>인증</button></form>");
        String key = UUID.randomUUID().toString().replace("-", "");
        s.certifications.put(key, phone);
        return Pages.page("본인인증 완료", done.apply(key));
    }

    /** The phone number a certification key (issued by the certification page) stands for. */
    private static String cert(Store s, Http.Req q) {
        String phone = s.certifications.get(q.bs("certification_key", ""));
        if (phone == null) throw Http.bad("본인인증 정보가 올바르지 않습니다.");
        return phone;
    }

    private static JsonObject findRes(JsonObject u) {
        JsonObject p = profile(u);
        return J.o("account_status", 1, "login_type", J.b(p, "is_social") ? 1 : 0, "username", J.s(u, "username"), "registration_date", J.s(p, "created_at"));
    }

    private static JsonObject self(Store s, Http.Req q) {
        JsonObject u = s.user(q.pi("user_id"));
        if (q.pi("user_id") != q.user()) throw new Http.ApiError(403, 403, "권한이 없습니다.", "Forbidden.");
        return u;
    }

    private static void agree(JsonObject p, String what, Boolean on) {
        if (on == null) return;
        p.addProperty("is_" + what, on);
        p.addProperty(what + (on ? "_agreed_at" : "_disagreed_at"), Store.now());
    }

    private static boolean couponMatches(Store s, JsonObject c, Integer itemId, Integer serviceType, Integer couponType) {
        List<Integer> types = J.ints(J.a(c, "usable_service_type_list"));
        return s.couponValid(c) && (couponType == null || J.i(c, "coupon_type") == couponType)
                && (serviceType == null || types.isEmpty() || types.contains(serviceType)) && (itemId == null || s.couponFits(c, s.item(itemId)));
    }

    private static List<JsonObject> myCoupons(Store s, int uid, int type, Integer serviceType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : J.list(s.user(uid), "coupons")) {
            JsonObject c = s.coupons.get(J.i(h, "coupon_id"));
            if (c != null && J.i(h, "quantity") > 0 && couponMatches(s, c, null, serviceType, type)) out.add(s.couponRes(c, uid));
        }
        return out;
    }

    private static List<JsonObject> folders(Store s, int uid) {
        return J.sort(mine(s.folders, uid), "order");
    }

    private static String folderName(Store s, Http.Req q) {
        String name = q.bs("name", "").trim();
        if (name.isEmpty()) throw Http.bad("폴더 이름을 입력해주세요.");
        if (folders(s, q.user()).stream().anyMatch(f -> J.s(f, "name").equals(name))) throw Http.bad("이미 있는 폴더 이름입니다.");
        return name;
    }

    private static List<JsonObject> wishes(Store s, int uid, Integer folder, List<Integer> categories) {
        return J.where(mine(s.wishes, uid), w -> (folder == null || folder <= 0 || folder.equals(J.in(w, "folder_id")))
                && (categories == null || categories.isEmpty() || categories.contains(J.i(s.itemOf(w), "category_id"))));
    }

    private static JsonObject addWish(Store s, Http.Req q) {
        JsonObject item = s.item(q.bi("item_id"));
        for (JsonObject w : wishes(s, q.user(), null, null)) if (J.i(w, "item_id") == J.i(item, "id")) return w;
        JsonObject w = J.o("id", s.newId(), "user_id", q.userId, "item_id", J.i(item, "id"), "folder_id", q.bi("folder_id"), "created_at", Store.now());
        s.wishes.add(w);
        return w;
    }

    /** The wishes a bulk edit names: the listed ids, or all in scope except the excluded ones. */
    private static List<JsonObject> selected(Store s, Http.Req q, Integer scope) {
        List<Integer> ids = q.bInts("wishlist_ids"), except = q.bInts("exclude_wishlist_ids");
        List<JsonObject> mine = wishes(s, q.user(), null, null), out = new ArrayList<>();
        if (ids != null) for (int id : ids) out.add(Store.byId(mine, id, "찜"));
        else if (except != null) out = J.where(wishes(s, q.userId, scope, null), w -> !except.contains(J.i(w, "id")));
        return out;
    }
}
