// Stand-in for the app's backend, written from the app's callers: cart, checkout and billing, payments,
// points, reviews and restock alerts (CartApi, PaymentApi, ReviewApi, NotificationApi restock paths).
package stubs.backend;

import static stubs.backend.Http.J;
import static stubs.backend.Http.or;
import static stubs.backend.Store.*;

import com.google.gson.*;
import java.util.*;

final class OrderApi {
    private OrderApi() {}

    static final int ECO_BAG_PRICE = 100;

    static void register(Http.Router r, Store s) {
        // ---- cart ----
        r.get("/carts/count/", q -> {
            int[] n = new int[8];
            if (q.userId != null) for (JsonObject c : mine(s.carts, q.userId)) n[Math.min(7, J.i(s.itemOf(c), "service_type"))]++;
            return J.o("count", Arrays.stream(n).sum(), "partner_cart_count", n[0], "store_cart_count", n[1], "cu_cart_count", n[2],
                    "shipment_cart_count", n[3], "duty_free_shop_cart_count", n[5], "global_shipment_cart_count", n[6], "cu_bar_cart_count", n[7]);
        });
        r.get("/carts/pickup-schedule/", q -> {
            int lead = cartsOfType(s, q).stream().mapToInt(c -> J.i(s.seller(J.i(c, "seller_id")), "pickup_lead_days", 1)).max().orElse(1);
            return J.o("pickup_reserved_date", day(lead), "pickup_reserved_date_suffix", "부터 픽업 가능");
        });
        r.get("/carts/summary/", q -> {
            Map<Integer, List<String>> bySeller = new LinkedHashMap<>();
            for (JsonObject c : cartsOfType(s, q)) bySeller.computeIfAbsent(J.i(c, "seller_id"), x -> new ArrayList<>()).add(J.s(s.itemOf(c), "name"));
            return bySeller.entrySet().stream().map(e -> J.o("label", J.s(s.seller(e.getKey()), "name"),
                    "item_name", e.getValue().get(0) + (e.getValue().size() > 1 ? " 외 " + (e.getValue().size() - 1) + "건" : ""))).toList();
        });
        r.delete("/carts/clear/", q -> {
            List<Integer> ids = or(q.bInts("cart_ids"), List.of());
            Integer type = q.bi("service_type");
            s.carts.removeAll(J.where(mine(s.carts, q.user()), c -> ids.isEmpty()
                    ? type == null || J.i(s.itemOf(c), "service_type") == type : ids.contains(J.i(c, "id"))));
            return null;
        });
        r.get("/carts/", q -> {
            List<Integer> only = J.ints(q.q("cart_ids"));
            return J.where(cartsOfType(s, q), c -> only.isEmpty() || only.contains(J.i(c, "id"))).stream().map(s::cartRes).toList();
        });
        r.post("/carts/", q -> {
            JsonObject l = line(s, q.bi("item", q.bi("item_id", -1)), or(q.bi("seller"), q.bi("seller_id")), q.bi("quantity", 1));
            JsonObject cart = J.where(mine(s.carts, q.user()), c -> J.i(c, "item_id") == J.i(l, "item_id") && J.i(c, "seller_id") == J.i(l, "seller_id"))
                    .stream().findFirst().orElse(null);
            int total = J.i(l, "quantity") + (cart == null ? 0 : J.i(cart, "quantity"));
            checkStock(s.itemOf(l), total);
            String day = or(q.bs("pickup_reserved_date"), q.bs("pickup_schedule"));
            needsPickupDate(s.itemOf(l), day);
            if (cart == null) s.carts.add(cart = J.o("id", s.newId(), "user_id", q.userId, "item_id", J.i(l, "item_id"), "seller_id", J.i(l, "seller_id")));
            cart.addProperty("quantity", total);
            if (day != null) cart.addProperty("pickup_reserved_date", day);
            return null;
        });
        r.patch("/carts/{cart_id}/", q -> {
            JsonObject c = byId(mine(s.carts, q.user()), q.pi("cart_id"), "장바구니 상품");
            int qty = q.bi("quantity", 0);
            if (qty < 1) throw Http.bad("수량을 확인해주세요.");
            checkStock(s.itemOf(c), qty);
            c.addProperty("quantity", qty);
            return s.cartRes(c);
        });
        r.delete("/carts/{cart_id}/", q -> {
            s.carts.remove(byId(mine(s.carts, q.user()), q.pi("cart_id"), "장바구니 상품"));
            return null;
        });

        // ---- checkout (posted by the checkout page) and billing ----
        r.post("/checkout/", q -> placeOrder(s, q));
        r.post("/checkout/{payment_id}/pay/", q -> {
            JsonObject p = s.payment(q.user(), q.pi("payment_id"));
            if (J.i(p, "state") != UNPAID) throw Http.bad("결제 대기 중인 주문이 아닙니다.");
            if (s.billingPaid) settle(s, p);
            return paidResult(s, p);
        });

        // ---- payments ----
        r.post("/payments/info/", q -> {
            int total = 0, discount = 0, bags = q.bi("eco_bag_quantity", 0);
            JsonArray info = new JsonArray();
            List<JsonObject> mine = mine(s.carts, q.user());
            for (int id : or(q.bInts("cart_ids"), List.<Integer>of())) {
                // A cart gone since (the app prices the old selection right after a delete) is skipped, as the cart list skips it.
                JsonObject c = mine.stream().filter(o -> J.i(o, "id") == id).findFirst().orElse(null);
                if (c == null) continue;
                JsonObject item = s.itemOf(c);
                int qty = J.i(c, "quantity"), line = s.priceAt(item, s.sellers.get(J.i(c, "seller_id"))) * qty;
                total += line;
                discount += Math.max(0, J.i(item, "net_price", J.i(item, "price")) - J.i(item, "price")) * qty;
                info.add(J.o("label", J.s(item, "name") + " x" + qty, "value", won(line)));
            }
            if (bags > 0) info.add(J.o("label", "친환경 봉투 x" + bags, "value", won(bags * ECO_BAG_PRICE)));
            return J.o("total_amount", total + bags * ECO_BAG_PRICE, "total_amount_usd", null, "product_discount_amount", discount,
                    "product_discount_amount_usd", null, "notice", "", "detail_info", info);
        });
        r.post("/payments/pay/available/v2/", q -> {
            for (JsonObject l : lines(s, q)) needsPickupDate(s.itemOf(l), q.bs("pickup_reserved_date"));
            return J.o("affiliate_user_id", null);
        });
        r.get("/payments/order-cancel-reasons/", q -> {
            JsonObject reasons = J.obj(s.seed, "cancel_reasons");
            return or(reasons.get(String.valueOf(q.qi("service_type", 0))), reasons.get("default"));
        });
        r.get("/payments/my-point-history/", q -> {
            JsonObject u = s.user(q.user());
            List<JsonObject> hist = J.sort(J.list(u, "point_history"), "-created_at");
            int from = Math.min(hist.size(), (Math.max(1, q.qi("page", 1)) - 1) * 20);
            return J.o("available_point", J.i(u, "point"), "point_history", hist.subList(from, Math.min(hist.size(), from + 20)));
        });
        r.get("/payments/", q -> {
            Set<Integer> reviewable = new HashSet<>(), writable = new HashSet<>();
            for (JsonObject o : reviewable(s, q.user())) { reviewable.add(J.i(o, "payment_id")); writable.add(J.i(o, "id")); }
            List<JsonObject> list = J.where(mine(s.payments, q.userId), p -> is(q.qi("service_type"), J.i(p, "service_type"))
                    && (q.qi("reviewable_case", 0) != 1 || reviewable.contains(J.i(p, "id"))));
            return J.page(J.sort(list, "-id").stream().map(p -> historyButtons(p, s.paymentRes(p), writable)).toList(), q);
        });
        r.get("/payments/{payment_id}/", q -> s.paymentRes(s.payment(q.user(), q.pi("payment_id"))));
        r.get("/payments/{payment_id}/qrcode/", q -> {
            JsonObject p = s.payment(q.user(), q.pi("payment_id"));
            if (J.i(p, "state") != PAID) throw Http.bad("픽업할 수 있는 주문이 아닙니다.");
            return J.o("pickup_qr_number", "P" + J.i(p, "id"), "refund_qr_number", "R" + J.i(p, "id"));
        });
        r.patch("/payments/{payment_id}/change-seller/", q -> {
            JsonObject p = s.payment(q.user(), q.pi("payment_id")), o = order(p, q.bi("order_id")), seller = s.seller(q.bi("seller_id"));
            if (J.i(o, "state") != PAID) throw Http.bad("매장을 변경할 수 없는 주문입니다.");
            if (!s.sells(seller, s.itemOf(o)) || !J.b(seller, "is_active")) throw Http.bad("이 매장에서는 받을 수 없는 상품입니다.");
            o.addProperty("seller_id", J.i(seller, "id"));
            o.addProperty("updated_at", now());
            return s.paymentRes(p);
        });
        r.post("/payments/{payment_id}/cancel/", q -> {
            JsonObject p = s.payment(q.user(), q.pi("payment_id"));
            List<JsonObject> targets = q.bi("order_id") != null ? List.of(order(p, q.bi("order_id"))) : J.where(J.list(p, "orders"), o -> J.i(o, "state") != CANCELED);
            if (targets.stream().anyMatch(o -> J.i(o, "state") > PAID)) throw Http.bad("취소할 수 없는 주문입니다.");
            for (JsonObject o : targets) {
                if (J.i(o, "state") == PAID) {
                    JsonObject item = s.itemOf(o);
                    item.addProperty("stock", J.i(item, "stock") + J.i(o, "quantity"));
                    point(s.user(q.userId), -J.i(o, "price") * J.i(o, "quantity") / 100, "주문 취소");
                }
                setState(o, CANCELED);
                o.add("cancel_reasons", or(q.bJson("cancel_reasons"), new JsonArray()));
            }
            refresh(p);
            return s.paymentRes(p);
        });
        r.patch("/payments/{payment_id}/confirm/", q -> {
            JsonObject p = s.payment(q.user(), q.pi("payment_id")), o = order(p, q.bi("order_id"));
            if (J.i(o, "state") != PAID) throw Http.bad("결제가 완료된 주문만 픽업 확인할 수 있습니다.");
            setState(o, DONE);
            refresh(p);
            return s.paymentRes(p);
        });

        // ---- reviews ----
        r.get("/reviews/upvote-count/", q -> J.o("count", mine(s.reviews, q.user()).stream().mapToInt(x -> J.a(x, "upvoters").size()).sum()));
        r.get("/reviews/reviewable-count/", q -> J.o("count", reviewable(s, q.user()).size()));
        r.get("/reviews/item-info/", q -> {
            JsonObject item = s.item(q.qi("item_id"));
            List<JsonObject> rs = s.reviewsOf(J.i(item, "id"));
            double avg = rs.stream().mapToInt(x -> J.i(x, "rate")).average().orElse(0);
            List<JsonObject> info = new ArrayList<>(List.of(J.o("label", "평균 평점", "value", String.format("%.1f", avg), "graph_value", (int) Math.round(avg * 20))));
            for (int star = 5; star >= 1; star--) {
                int st = star, n = J.where(rs, x -> J.i(x, "rate") == st).size();
                info.add(J.o("label", star + "점", "value", String.valueOf(n), "graph_value", rs.isEmpty() ? 0 : n * 100 / rs.size()));
            }
            return List.of(J.o("title", J.s(item, "name"), "question", "이 상품은 어떠셨나요?", "info", info));
        });
        r.get("/reviews/options/service-experience/", q -> {
            JsonObject opts = J.obj(s.seed, "review_options");
            return or(opts.get(String.valueOf(q.qi("service_type", 0))), opts.get("default"));
        });
        r.get("/reviews/feeds/", q -> J.page(J.sort(visibleReviews(s, q.userId).stream().map(x -> s.reviewRes(x, q.userId, true)).toList(), "-created_at"),
                q.qi("page", 1), q.qi("page_size", 20)));
        r.get("/reviews/", q -> {
            Integer item = q.qi("item_id") == null ? null : J.i(s.item(q.qi("item_id")), "id");
            List<JsonObject> list = J.where(visibleReviews(s, q.userId), x -> is(item, J.i(x, "item_id")) && is(q.qi("user_id"), J.i(x, "user_id")));
            return J.page(J.sort(J.sort(list.stream().map(x -> s.reviewRes(x, q.userId, false)).toList(), "-upvote_count"), q.q("ordering")),
                    q.qi("page", 1), q.qi("page_size", 20));
        });
        r.post("/reviews/", q -> {
            int orderId = q.bi("order_id", -1);
            JsonObject order = J.where(reviewable(s, q.user()), o -> J.i(o, "id") == orderId).stream().findFirst().orElse(null);
            if (order == null) {
                if (mine(s.payments, q.userId).stream().anyMatch(p -> J.list(p, "orders").stream().anyMatch(o -> J.i(o, "id") == orderId)))
                    throw Http.bad("리뷰를 쓸 수 없는 주문입니다.");
                throw Http.notFound("주문");
            }
            JsonObject rv = J.o("id", s.newId(), "user_id", q.userId, "item_id", J.i(order, "item_id"), "seller_id", J.i(order, "seller_id"),
                    "order_id", orderId, "service_type", q.bi("service_type", 0), "created_at", now());
            fillReview(s, q, rv);
            s.reviews.add(rv);
            point(s.user(q.userId), J.a(rv, "review_images").isEmpty() ? 100 : 300, "리뷰 작성");
            return s.reviewRes(rv, q.userId, false);
        });
        r.patch("/reviews/{review_id}/", q -> {
            JsonObject rv = byId(s.reviews, q.pi("review_id"), "리뷰");
            if (J.i(rv, "user_id") != q.user()) throw new Http.ApiError(403, 403, "내 리뷰만 고칠 수 있습니다.", "Forbidden.");
            fillReview(s, q, rv);
            return s.reviewRes(rv, q.userId, false);
        });
        r.get("/reviews/{review_id}/", q -> s.reviewRes(byId(s.reviews, q.pi("review_id"), "리뷰"), q.userId, false));
        r.post("/reviews/{review_id}/report/", q -> {
            JsonObject rv = byId(s.reviews, q.pi("review_id"), "리뷰");
            if (J.ints(J.a(rv, "reporters")).contains(q.user())) throw Http.bad("이미 신고한 리뷰입니다.");
            J.am(rv, "reporters").add(q.userId);
            if (J.a(rv, "reporters").size() >= J.i(J.obj(s.seed, "app"), "review_hide_reports", 3)) rv.addProperty("is_hidden", true);
            return J.o("id", s.newId(), "review_id", J.i(rv, "id"), "user_id", q.userId);
        });
        r.post("/reviews/{review_id}/upvote/", q -> {
            JsonObject rv = byId(s.reviews, q.pi("review_id"), "리뷰");
            if (J.i(rv, "user_id") == q.user()) throw Http.bad("내 리뷰에는 추천할 수 없습니다.");
            JsonArray ups = J.am(rv, "upvoters");
            boolean removed = ups.remove(new JsonPrimitive(q.userId));
            if (!removed) ups.add(q.userId);
            return J.o("id", removed ? null : J.i(rv, "id") * 1000 + q.userId, "review_id", J.i(rv, "id"), "user_id", q.userId);
        });

        // ---- restock alerts: status 0 waiting, 1 sent, 2 released, 3 hidden ----
        r.delete("/notifications/restock/clear/", q -> {
            s.restocks.removeAll(J.where(mine(s.restocks, q.user()), x -> J.i(x, "status") != 0));
            return null;
        });
        r.get("/notifications/restock/", q -> J.page(J.sort(J.where(mine(s.restocks, q.user()), x -> is(q.qi("item_id"), J.i(x, "item_id"))
                        && is(q.qi("seller_id"), J.i(x, "seller_id")) && (q.qi("status") == null ? J.i(x, "status") != 3 : J.i(x, "status") == q.qi("status"))), "-id")
                .stream().map(x -> restockRes(s, x)).toList(), q));
        r.post("/notifications/restock/", q -> {
            JsonObject item = s.item(q.bi("item_id"));
            JsonObject seller = q.bi("seller_id") == null ? null : s.seller(q.bi("seller_id"));
            Integer sellerId = seller == null ? null : J.i(seller, "id");
            // An item in stock can still be asked for at a seller that has no buy link (no order there).
            if (J.i(item, "stock") > 0 && (seller == null || !J.s(seller, "buy_link").isEmpty())) throw Http.bad("재고가 있는 상품입니다.");
            JsonObject x = J.where(mine(s.restocks, q.user()), y -> J.i(y, "item_id") == J.i(item, "id") && Objects.equals(J.in(y, "seller_id"), sellerId)
                    && J.i(y, "status") == 0).stream().findFirst().orElse(null);
            if (x == null) s.restocks.add(x = J.o("id", s.newId(), "user_id", q.userId, "item_id", J.i(item, "id"), "seller_id", sellerId,
                    "status", 0, "requested_date", now(), "disable_date", ""));
            return restockRes(s, x);
        });
        r.patch("/notifications/restock/{id}/", q -> {
            JsonObject x = byId(mine(s.restocks, q.user()), q.pi("id"), "재입고 알림");
            int st = q.bi("status", -1);
            if (st < 0 || st > 3) throw Http.bad("상태 값이 올바르지 않습니다.");
            x.addProperty("status", st);
            if (st == 2) x.addProperty("disable_date", now());
            return restockRes(s, x);
        });
        r.delete("/notifications/restock/{id}/", q -> {
            s.restocks.remove(byId(mine(s.restocks, q.user()), q.pi("id"), "재입고 알림"));
            return null;
        });
    }

    private static boolean is(Integer want, int v) {
        return want == null || want == v;
    }

    private static void checkStock(JsonObject item, int qty) {
        int stock = J.i(item, "stock");
        if (stock == 0) throw Http.bad("품절된 상품입니다.");
        if (qty > stock) throw Http.bad("재고가 부족합니다. (남은 수량 " + stock + "개)");
    }

    private static List<JsonObject> cartsOfType(Store s, Http.Req q) {
        return J.where(mine(s.carts, q.user()), c -> J.i(s.itemOf(c), "service_type") == q.qi("service_type", 0));
    }

    /** One order line; without a seller the item's first seller. */
    private static JsonObject line(Store s, Integer itemId, Integer sellerId, int qty) {
        JsonObject item = s.item(itemId);
        JsonObject seller = sellerId == null || sellerId < 0 ? s.sellersOf(item).stream().findFirst().orElseThrow(() -> Http.notFound("판매처")) : s.seller(sellerId);
        if (!s.sells(seller, item)) throw Http.notFound("판매처의 상품");
        if (qty < 1) throw Http.bad("수량을 확인해주세요.");
        return J.o("item_id", J.i(item, "id"), "seller_id", J.i(seller, "id"), "quantity", qty);
    }

    /** CU BAR items (service type 7) are picked up on a reserved day: code 102 sends the app to its date screen. */
    private static void needsPickupDate(JsonObject item, String date) {
        if (J.i(item, "service_type") == 7 && (date == null || date.isEmpty())) throw new Http.ApiError(400, 102, "픽업 예약일을 선택해주세요.", "pickup_reserved_date");
    }

    /** The order lines a checkout or availability check names: cart ids, or one item with seller and quantity. */
    private static List<JsonObject> lines(Store s, Http.Req q) {
        List<JsonObject> out = new ArrayList<>(), mine = mine(s.carts, q.user());
        List<Integer> cartIds = or(q.bInts("cart_ids"), List.of());
        for (int id : cartIds) {
            JsonObject c = byId(mine, id, "장바구니 상품"), l = line(s, J.i(c, "item_id"), J.i(c, "seller_id"), J.i(c, "quantity"));
            l.addProperty("cart_id", id);
            out.add(l);
        }
        if (cartIds.isEmpty()) out.add(line(s, or(q.bi("item_id"), q.bi("item")), or(q.bi("seller_id"), q.bi("seller")), q.bi("quantity", 1)));
        for (JsonObject l : out) {
            JsonObject seller = s.seller(J.i(l, "seller_id"));
            if (!J.b(seller, "is_active")) throw Http.bad(J.s(seller, "name") + "은(는) 지금 주문을 받지 않습니다.");
            checkStock(s.itemOf(l), J.i(l, "quantity"));
        }
        return out;
    }

    /** Records the order with the state the billing stand-in gives: unpaid unless a test set it paid. */
    static JsonObject placeOrder(Store s, Http.Req q) {
        int uid = q.user();
        List<JsonObject> lines = lines(s, q);
        int amount = q.bi("eco_bag_quantity", 0) * ECO_BAG_PRICE;
        JsonArray orders = new JsonArray(), cartIds = new JsonArray();
        for (JsonObject l : lines) {
            int price = s.priceAt(s.itemOf(l), s.seller(J.i(l, "seller_id")));
            amount += price * J.i(l, "quantity");
            orders.add(J.o("id", s.newId(), "item_id", J.i(l, "item_id"), "seller_id", J.i(l, "seller_id"), "quantity", J.i(l, "quantity"),
                    "price", price, "state", UNPAID, "updated_at", now()));
            if (l.has("cart_id")) cartIds.add(J.i(l, "cart_id"));
        }
        boolean first = mine(s.payments, uid).stream().noneMatch(p -> J.i(p, "state") == PAID || J.i(p, "state") == DONE);
        JsonObject p = J.o("id", s.newId(), "user_id", uid, "service_type", q.bi("service_type", J.i(s.item(J.i(lines.get(0), "item_id")), "service_type")),
                "is_gift", Boolean.TRUE.equals(q.bb("is_gift")), "friend_realname", q.bs("friend_realname", ""), "friend_phone", q.bs("friend_phone", ""),
                "created_at", now(), "amount", amount, "pay_type", "카드", "state", UNPAID, "orders", orders, "cart_ids", cartIds,
                "scheduled_pickup_date", q.bs("pickup_reserved_date", "").isEmpty() ? day(1) : q.bs("pickup_reserved_date"));
        if (q.bs("address") != null) p.addProperty("address", q.bs("address"));
        s.payments.add(p);
        if (s.billingPaid) settle(s, p);
        JsonObject res = paidResult(s, p);
        res.addProperty("is_first_buy", first && J.b(res, "paid"));
        return res;
    }

    /** Billing accepted: stock goes down, the ordered cart lines go, points are earned. */
    private static void settle(Store s, JsonObject p) {
        for (JsonObject o : J.list(p, "orders")) checkStock(s.itemOf(o), J.i(o, "quantity"));
        for (JsonObject o : J.list(p, "orders")) {
            JsonObject item = s.itemOf(o);
            item.addProperty("stock", J.i(item, "stock") - J.i(o, "quantity"));
            item.addProperty("daily_order_count", J.i(item, "daily_order_count") + J.i(o, "quantity"));
            setState(o, PAID);
        }
        List<Integer> cartIds = J.ints(J.a(p, "cart_ids"));
        s.carts.removeIf(c -> cartIds.contains(J.i(c, "id")));
        point(s.user(J.i(p, "user_id")), J.i(p, "amount") / 100, "구매 적립");
        refresh(p);
    }

    /** What the checkout page hands to the app's paySuccess bridge. */
    private static JsonObject paidResult(Store s, JsonObject p) {
        JsonObject res = J.o("payment_id", J.i(p, "id"), "paid", J.i(p, "state") == PAID, "state", STATE_LABEL[J.i(p, "state")], "total_amount", J.i(p, "amount"));
        for (String k : List.of("", "_partner", "_store", "_shipment", "_cu", "_duty_free_shop", "_global_shipment", "_cu_bar")) res.addProperty("is_first_buy" + k, false);
        res.add("add_properties", J.arr(J.list(p, "orders").stream().map(o -> J.o("item_id", J.i(o, "item_id"), "item_name", J.s(s.itemOf(o), "name"))).toList()));
        return res;
    }

    private static void point(JsonObject u, int amount, String reason) {
        if (amount == 0) return;
        u.addProperty("point", J.i(u, "point") + amount);
        J.am(u, "point_history").add(J.o("amount", amount, "reason", reason, "expired_at", amount > 0 ? day(365) : null, "created_at", now()));
    }

    private static JsonObject order(JsonObject p, Integer orderId) {
        List<JsonObject> orders = J.list(p, "orders");
        return orderId == null && orders.size() == 1 ? orders.get(0) : byId(orders, orderId, "주문 상품");
    }

    private static void setState(JsonObject o, int state) {
        o.addProperty("state", state);
        o.addProperty("updated_at", now());
    }

    /** The payment's state follows its orders. */
    private static void refresh(JsonObject p) {
        List<Integer> st = J.list(p, "orders").stream().map(o -> J.i(o, "state")).toList();
        p.addProperty("state", st.stream().allMatch(x -> x == CANCELED) ? CANCELED : st.contains(UNPAID) ? UNPAID
                : st.stream().allMatch(x -> x >= DONE) ? DONE : PAID);
    }

    private static final Map<Integer, String> HISTORY_BUTTON_LABEL = Map.of(9, "픽업 QR코드 보기", 3, "바코드 보기", 8, "배송지 입력", 1, "구매 확정", 2, "리뷰 작성");

    /** In the order history a paid order shows its next step: at a store the pickup QR (9), at CU or CU BAR the barcode (3), a shipment
     *  the address input while it has none (8), else the purchase confirm (1); other orders open for a review the write button (2). */
    private static JsonObject historyButtons(JsonObject p, JsonObject res, Set<Integer> writable) {
        int type = J.i(p, "service_type");
        List<JsonObject> orders = J.list(p, "orders"), shown = J.list(res, "orders");
        for (int i = 0; i < shown.size(); i++) {
            boolean paid = J.i(orders.get(i), "state") == PAID;
            int button = paid && type == 1 ? 9 : paid && (type == 2 || type == 7) ? 3 : paid && type == 3 ? (p.has("address") ? 1 : 8)
                    : writable.contains(J.i(orders.get(i), "id")) ? 2 : 0;
            if (button == 0) continue;
            J.obj(shown.get(i), "status").addProperty("button_type", button);
            J.obj(shown.get(i), "status").addProperty("button_label", HISTORY_BUTTON_LABEL.get(button));
        }
        return res;
    }

    /** Orders of the user that are paid or picked up and have no review yet; each carries its payment_id. */
    static List<JsonObject> reviewable(Store s, int uid) {
        Set<Integer> reviewed = new HashSet<>();
        for (JsonObject x : mine(s.reviews, uid)) reviewed.add(J.i(x, "order_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : mine(s.payments, uid))
            for (JsonObject o : J.list(p, "orders"))
                if ((J.i(o, "state") == PAID || J.i(o, "state") == DONE) && !reviewed.contains(J.i(o, "id"))) {
                    JsonObject c = o.deepCopy();
                    c.addProperty("payment_id", J.i(p, "id"));
                    out.add(c);
                }
        return out;
    }

    /** Reviews not hidden by reports nor written by a user the viewer blocked. */
    private static List<JsonObject> visibleReviews(Store s, Integer viewer) {
        List<Integer> blocked = viewer == null ? List.of() : J.ints(J.a(s.user(viewer), "blocked"));
        return J.where(s.reviews, x -> !J.b(x, "is_hidden") && !blocked.contains(J.i(x, "user_id")));
    }

    /** Review fields from the multipart parts: numbers and lists come as JSON text, tasting notes as ids. */
    private static void fillReview(Store s, Http.Req q, JsonObject rv) {
        int rate = q.bi("rate", 0);
        if (rate < 1 || rate > 5) throw Http.bad("별점을 선택해주세요.");
        rv.addProperty("rate", rate);
        rv.addProperty("text", q.bs("text", ""));
        if (q.bb("is_positive_service_experience") != null) rv.addProperty("is_positive_service_experience", q.bb("is_positive_service_experience"));
        if (q.bs("service_experience_details") != null) rv.addProperty("service_experience_details", q.bs("service_experience_details"));
        if (q.bInts("service_experience_options") != null) rv.add("service_experience_options", J.arr(q.bInts("service_experience_options")));
        if (q.bJson("review_tasting_note_write") instanceof JsonObject note) {
            JsonObject out = new JsonObject();
            for (String part : List.of("aroma", "taste", "finish"))
                out.add(part, J.arr(J.ints(J.a(note, part)).stream().map(id -> byId(J.list(s.seed, "tasting_notes"), id, "테이스팅 노트")).toList()));
            rv.add("review_tasting_note", out);
        }
        if (q.bJson("review_wine_taste_write") instanceof JsonObject t)
            rv.add("review_wine_taste", J.o("body", J.get(t, "body"), "tannin", J.get(t, "tannin"), "sweetness", J.get(t, "sweetness"), "acidity", J.get(t, "acidity")));
        JsonArray imgs = new JsonArray();
        for (int k = 0; k < q.bi("_files", 0); k++)
            imgs.add(J.o("id", J.i(rv, "id") * 10 + k, "url", s.baseUrl + "static/reviews/" + J.i(rv, "id") + "-" + k + ".png", "priority", k));
        if (!imgs.isEmpty()) rv.add("review_images", imgs);
    }

    private static JsonObject restockRes(Store s, JsonObject x) {
        JsonObject seller = s.sellers.get(J.i(x, "seller_id"));
        return J.o("id", J.i(x, "id"), "status", J.i(x, "status"), "requested_date", J.s(x, "requested_date"), "disable_date", J.s(x, "disable_date"),
                "item", s.itemRes(s.itemOf(x), J.in(x, "seller_id"), J.i(x, "user_id")),
                "seller", seller == null ? new JsonObject() : s.sellerRes(seller, null, null, null, false));
    }
}
