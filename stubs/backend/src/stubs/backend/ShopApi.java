// Stand-in for the app's backend, written from the app's callers: products, sections, groups, filters, search
// and sellers (ItemApi, SellerApi).
package stubs.backend;

import static stubs.backend.Http.J;
import static stubs.backend.Store.mine;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Collectors;

final class ShopApi {
    private ShopApi() {}

    /** Query names with their own meaning; any other name that is an item field filters on that field. */
    private static final Set<String> NOT_FIELDS = Set.of("page", "page_size", "ordering", "has_service_filter", "is_related_section", "lat", "lon",
            "sort", "is_gift", "group_same_price", "requested_page", "is_top_product", "price", "vivino_score", "q", "include_sold_out");

    static void register(Http.Router r, Store s) {
        // ---- item lists ----
        r.get("/items/", q -> page(s, q, match(s, q, true), "-daily_order_count"));
        r.get("/items/search/", q -> page(s, q, match(s, q, true), null));
        r.get("/items/count/", q -> {
            List<JsonObject> all = match(s, q, true);
            boolean soldOut = match(s, q, false).stream().anyMatch(i -> !all.contains(i));
            return J.o("code", 0, "message", "", "count", all.size(), "has_sold_out_item", soldOut);
        });
        r.get("/items/similar/", q -> {
            List<JsonObject> hits = match(s, q, true);
            Set<Integer> cats = hits.stream().map(i -> J.i(i, "category_id")).collect(Collectors.toSet());
            return page(s, q, J.where(s.items.values(), i -> cats.contains(J.i(i, "category_id")) && !hits.contains(i)), "-daily_order_count");
        });
        r.get("/items/autocomplete/", q -> J.page(match(s, q, true).stream().map(i -> s.itemRes(i, null, null))
                .map(i -> J.o("name", J.s(i, "name"), "category", J.s(i, "category"), "subcategory", J.s(i, "subcategory"))).toList(),
                q.qi("page", 1), q.qi("page_size", 10)));
        r.get("/items/search/placeholder/", q -> J.obj(s.seed, "search_placeholder"));
        r.get("/items/categories/", q -> categories(s, match(s, q, true)));
        r.get("/items/filters/", q -> filters(s, match(s, q, true)));
        r.get("/items/tasting-notes/", q -> {
            List<JsonObject> all = J.list(s.seed, "tasting_notes");
            if (q.qi("item_id") == null) return all;
            Set<Integer> used = new HashSet<>();
            for (JsonObject rv : s.reviewsOf(J.i(s.item(q.qi("item_id")), "id")))
                for (String part : List.of("aroma", "taste", "finish"))
                    for (JsonObject e : J.list(J.obj(rv, "review_tasting_note"), part)) used.add(J.i(e, "id"));
            return used.isEmpty() ? all : J.where(all, e -> used.contains(J.i(e, "id")));
        });
        r.get("/items/pickup-schedules/", q -> {
            JsonObject seller = s.seller(q.qi("seller_id"));
            if (!s.sells(seller, s.item(q.qi("item_id")))) throw Http.notFound("판매처의 상품");
            int lead = J.i(seller, "pickup_lead_days", 1);
            return List.of(Store.day(lead), Store.day(lead + 1), Store.day(lead + 2));
        });
        r.get("/items/top-product-groups/{group_id}/", q -> group(s, q, "top_product_groups"));
        r.get("/items/groups/{group_id}/", q -> group(s, q, "item_groups"));

        // ---- one item ----
        r.get("/items/{item_id}/", q -> {
            JsonObject item = s.item(q.pi("item_id"));
            if (q.qi("seller_id") != null && !s.sells(s.seller(q.qi("seller_id")), item)) throw Http.notFound("판매처의 상품");
            // Without a seller, the cheapest one that sells it, as the item's lists price it.
            Integer seller = q.qi("seller_id") != null ? q.qi("seller_id") : s.sellersOf(item).stream()
                    .min(Comparator.comparingInt(x -> s.priceAt(item, x))).map(x -> J.i(x, "id")).orElse(null);
            return s.itemRes(item, seller, q.userId);
        });
        r.get("/items/{item_id}/detail/best-review/", q -> {
            List<JsonObject> rs = J.where(s.reviewsOf(J.i(s.item(q.pi("item_id")), "id")), x -> !J.s(x, "text").isEmpty());
            rs.sort(Comparator.comparingInt((JsonObject x) -> J.a(x, "upvoters").size()).thenComparingInt(x -> J.i(x, "rate")).reversed());
            if (rs.isEmpty()) return J.o("text", "", "image", "", "reviewer", "");
            JsonArray imgs = J.a(rs.get(0), "review_images");
            return J.o("text", J.s(rs.get(0), "text"), "image", imgs.isEmpty() ? "" : J.s(imgs.get(0).getAsJsonObject(), "url"),
                    "reviewer", J.s(s.users.getOrDefault(J.i(rs.get(0), "user_id"), new JsonObject()), "username"));
        });
        r.get("/items/{item_id}/detail/seller-count/", q -> J.o("seller_count", s.sellersOf(s.item(q.pi("item_id"))).size()));
        r.get("/items/{item_id}/wine-taste/", q -> {
            JsonObject item = s.item(q.pi("item_id")), out = new JsonObject();
            for (String k : List.of("body", "tannin", "sweetness", "acidity")) {
                OptionalDouble avg = s.reviewsOf(J.i(item, "id")).stream().map(x -> J.in(J.obj(x, "review_wine_taste"), k))
                        .filter(Objects::nonNull).mapToInt(Integer::intValue).average();
                out.add(k, avg.isPresent() ? J.el(Math.round(avg.getAsDouble())) : J.get(J.obj(item, "wine_taste"), k));
            }
            return out;
        });
        r.get("/item-sections/category-popular/", q -> {
            JsonObject item = s.item(q.qi("item_id"));
            return page(s, q, J.where(s.items.values(), i -> J.i(i, "category_id") == J.i(item, "category_id") && i != item), "-daily_order_count");
        });

        // ---- sections ----
        r.get("/item-sections/", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject sec : J.list(s.seed, "sections")) {
                List<JsonObject> its = sectionItems(s, sec, q);
                if (!its.isEmpty()) out.add(section(s, sec, its.subList(0, Math.min(10, its.size())), q));
            }
            return out;
        });
        r.get("/item-sections/related-section/", q -> sectionPage(s, J.list(s.seed, "sections").stream()
                .filter(x -> J.b(x, "is_related_product_section")).findFirst().orElseThrow(() -> Http.notFound("섹션")), q));
        r.get("/item-sections/{section_id}/", q -> sectionPage(s, Store.byId(J.list(s.seed, "sections"), q.pi("section_id"), "섹션"), q));

        // ---- item x seller ----
        r.get("/item-seller/", q -> {
            JsonObject item = s.item(q.qi("item_id")), seller = s.seller(q.qi("seller_id"));
            if (!s.sells(seller, item)) throw Http.notFound("판매처의 상품");
            return itemSeller(s, item, seller, q);
        });
        r.get("/item-sellers/", q -> {
            JsonObject item = s.item(q.qi("item_id"));
            Map<Object, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject seller : sellersFor(s, item, q)) {
                int price = s.priceAt(item, seller);
                if (q.qi("price") != null && price != q.qi("price")) continue;
                JsonObject same = q.qi("group_same_price", 0) == 1 ? rows.get(price) : null;
                if (same != null) same.addProperty("seller_count", J.i(same, "seller_count") + 1);
                else rows.put(q.qi("group_same_price", 0) == 1 ? price : seller, itemSeller(s, item, seller, q));
            }
            String o = q.q("ordering");
            return J.page(J.sortBy(new ArrayList<>(rows.values()), o != null && o.contains("distance") ? "seller" : "item", o), q);
        });
        r.get("/item-sellers/count/", q -> {
            JsonObject item = s.item(q.qi("item_id"));
            Map<Integer, int[]> counts = new TreeMap<>();
            for (JsonObject seller : s.sellersOf(item)) {
                int type = J.i(seller, "service_type");
                if (q.q("service_type") != null && !J.ints(q.q("service_type")).contains(type)) continue;
                int[] c = counts.computeIfAbsent(type, x -> new int[2]);
                c[1]++;
                if (J.b(seller, "is_active") && J.i(item, "stock") > 0) c[0]++;
            }
            return counts.entrySet().stream().map(e -> J.o("service_type", e.getKey(), "available_seller_count", e.getValue()[0],
                    "total_seller_count", e.getValue()[1])).toList();
        });
        r.get("/item-sellers/map/", q -> {
            JsonObject item = s.item(q.qi("item_id"));
            return J.where(sellersFor(s, item, q), x -> inBox(x, q)).stream().map(x -> itemSeller(s, item, x, q)).toList();
        });

        // ---- sellers ----
        r.get("/sellers/", q -> J.where(s.sellers.values(), x -> inBox(x, q) && sellerMatches(s, x, q)
                && (q.qi("show_active_only", 1) == 0 || J.b(x, "is_active"))).stream().map(x -> s.sellerRes(x, null, null, q.userId, false)).toList());
        r.get("/sellers/autocomplete/", q -> {
            String k = Http.or(q.q("q"), "").toLowerCase(Locale.ROOT);
            return J.page(J.where(s.sellers.values(), x -> (J.s(x, "name") + J.s(x, "address") + J.s(x, "region")).toLowerCase(Locale.ROOT).contains(k)
                    && sellerMatches(s, x, q)).stream().map(x -> s.sellerRes(x, null, null, q.userId, false)).toList(), q);
        });
        r.get("/sellers/summary/", q -> {
            Double lat = q.qd("lat"), lon = q.qd("lon");
            List<JsonObject> near = J.where(s.sellers.values(), x -> lat == null || lon == null
                    || Store.distance(lat, lon, J.d(x, "lat"), J.d(x, "lon")) <= q.qi("radius", 3000));
            return J.o("item_count", s.items.values().stream().filter(i -> near.stream().anyMatch(x -> s.sells(x, i))).count(), "seller_count", near.size());
        });
        r.get("/sellers/items/", q -> {
            Double lat = q.qd("lat"), lon = q.qd("lon");
            List<JsonObject> list = new ArrayList<>(J.where(s.sellers.values(), x -> J.i(x, "service_type") == q.qi("service_type", -1)).stream()
                    .map(x -> s.sellerRes(x, lat, lon, q.userId, true)).toList());
            return J.page(lat == null ? list : J.sort(list, "distance"), q);
        });
        r.get("/sellers/{seller_id}/", q -> {
            JsonObject res = s.sellerRes(s.seller(q.pi("seller_id")), null, null, q.userId, true);
            if (q.qi("item_id") != null) res.add("items", J.arr(J.where(J.list(res, "items"), i -> J.i(i, "id") == q.qi("item_id"))));
            return res;
        });
        r.post("/sellers/{seller_id}/pin/", q -> {
            JsonObject seller = s.seller(q.pi("seller_id"));
            if (!J.ints(J.a(seller, "pinned_by")).contains(q.user())) J.am(seller, "pinned_by").add(q.userId);
            return null;
        });
        r.delete("/sellers/{seller_id}/pin/", q -> {
            J.am(s.seller(q.pi("seller_id")), "pinned_by").remove(new JsonPrimitive(q.user()));
            return null;
        });
    }

    // ---- item matching ----

    static List<JsonObject> match(Store s, Http.Req q, boolean stock) {
        return J.where(s.items.values(), i -> matches(s, q, i, stock));
    }

    private static boolean matches(Store s, Http.Req q, JsonObject i, boolean stock) {
        int id = J.i(i, "id");
        if (!is(q.q("category_id"), J.i(i, "category_id")) || !is(q.q("category_ids"), J.i(i, "category_id"))
                || !is(q.q("subcategory_id"), J.i(i, "subcategory_id"))
                || !is(q.q("service_type"), J.i(i, "service_type")) || !is(q.q("service_types"), J.i(i, "service_type"))) return false;
        if (q.qi("seller_id") != null && !J.ints(J.a(i, "seller_ids")).contains(q.qi("seller_id"))) return false;
        if (q.qi("coupon_id") != null && !s.couponFits(Store.get(s.coupons, q.qi("coupon_id"), "쿠폰"), i)) return false;
        if (q.qi("discount_group") != null && !J.ints(J.a(i, "discount_group_ids")).contains(q.qi("discount_group"))) return false;
        if (stock && "0".equals(q.q("include_sold_out")) && J.i(i, "stock") == 0) return false;
        if (q.q("q") != null) {
            String hay = (J.s(i, "name") + " " + J.s(i, "en_name") + " " + J.s(s.categories.getOrDefault(J.i(i, "category_id"), new JsonObject()), "name")
                    + " " + J.a(i, "tags")).toLowerCase(Locale.ROOT);
            for (String word : q.q("q").toLowerCase(Locale.ROOT).split("\\s+")) if (!hay.contains(word)) return false;
        }
        if (!inRange(q.q("price"), J.d(i, "price")) || !inRange(q.q("vivino_score"), J.d(i, "vivino_score"))) return false;
        if (q.q("tags") != null && J.list(i, "tags").stream().noneMatch(t -> J.strs(q.q("tags")).contains(J.s(t, "id"))
                || J.strs(q.q("tags")).contains(J.s(t, "name")))) return false;
        if (q.q("fix_tag_id") != null && J.list(i, "tags").stream().noneMatch(t -> J.strs(q.q("fix_tag_id")).contains(J.s(t, "id")))) return false;
        for (String[] g : new String[][] {{"section_id", "sections"}, {"item_group_id", "item_groups"}, {"top_product_group_id", "top_product_groups"}})
            if (q.qi(g[0]) != null && !J.ints(J.a(Store.byId(J.list(s.seed, g[1]), q.qi(g[0]), "그룹"), "item_ids")).contains(id)) return false;
        if (q.qb("is_related_section") && J.list(s.seed, "sections").stream()
                .noneMatch(x -> J.b(x, "is_related_product_section") && J.ints(J.a(x, "item_ids")).contains(id))) return false;
        for (String k : q.query.keySet())
            if (!NOT_FIELDS.contains(k) && i.get(k) instanceof JsonPrimitive && q.q(k) != null && !J.strs(q.q(k)).contains(J.s(i, k))) return false;
        return true;
    }

    private static boolean is(String csv, int v) {
        return csv == null || J.ints(csv).contains(v);
    }

    /** "min,max" (either side empty for open); several ranges come as "min,max,min,max". */
    private static boolean inRange(String spec, double v) {
        if (spec == null) return true;
        String[] t = spec.split(",", -1);
        for (int k = 0; k < t.length; k += 2) {
            String lo = t[k].trim(), hi = k + 1 < t.length ? t[k + 1].trim() : "";
            if ((lo.isEmpty() || v >= Double.parseDouble(lo)) && (hi.isEmpty() || v <= Double.parseDouble(hi))) return true;
        }
        return false;
    }

    private static JsonObject page(Store s, Http.Req q, List<JsonObject> list, String defaultOrder) {
        return J.page(J.sort(s.itemsRes(list, q.userId), Http.or(q.q("ordering"), defaultOrder)), q);
    }

    private static JsonArray categories(Store s, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.categories.values()) {
            Set<Integer> subs = items.stream().filter(i -> J.i(i, "category_id") == J.i(c, "id")).map(i -> J.i(i, "subcategory_id")).collect(Collectors.toSet());
            if (!subs.isEmpty())
                out.add(J.o("id", J.i(c, "id"), "name", J.s(c, "name"), "subcategories", J.where(J.list(c, "subcategories"), x -> subs.contains(J.i(x, "id")))));
        }
        return out;
    }

    /** The seed's filters, with option lists and the price range taken from the matching items. */
    private static JsonArray filters(Store s, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject f : J.list(s.seed, "filters")) {
            JsonObject o = f.deepCopy();
            String from = J.s(o, "options_from");
            o.remove("options_from");
            if (from.equals("categories")) {
                JsonArray opts = new JsonArray();
                for (JsonElement c : categories(s, items))
                    opts.add(J.o("name", J.s(c.getAsJsonObject(), "name"), "value", J.s(c.getAsJsonObject(), "id")));
                o.add("options", opts);
            } else if (from.equals("service_types")) {
                o.add("options", J.arr(new TreeSet<>(items.stream().map(i -> J.i(i, "service_type")).toList()).stream()
                        .map(t -> J.o("name", J.s(J.obj(s.seed, "service_type_names"), "" + t), "value", "" + t)).toList()));
            } else if (J.s(f, "filter_type").equals("price") && !items.isEmpty()) {
                double step = Math.max(1, J.d(J.obj(o, "range"), "step")), max = items.stream().mapToInt(i -> J.i(i, "price")).max().orElse(0);
                J.obj(o, "range").addProperty("max", (float) (Math.ceil(max / step) * step));
            }
            if (!o.has("range") && J.a(o, "options").isEmpty()) continue;
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> sectionItems(Store s, JsonObject sec, Http.Req q) {
        List<JsonObject> its = new ArrayList<>();
        for (int id : J.ints(J.a(sec, "item_ids"))) {
            JsonObject i = s.items.get(id);
            if (i != null && is(q.q("category_id"), J.i(i, "category_id")) && (q.q("alcohol_type") == null || q.q("alcohol_type").equals(J.s(i, "alcohol_type"))))
                its.add(i);
        }
        if (J.b(sec, "is_related_product_section") && q.userId != null) {
            Set<Integer> liked = mine(s.wishes, q.userId).stream().map(w -> J.i(s.itemOf(w), "category_id")).collect(Collectors.toSet());
            its.sort(Comparator.comparing(i -> !liked.contains(J.i(i, "category_id"))));
        }
        return its;
    }

    private static JsonObject section(Store s, JsonObject sec, List<JsonObject> its, Http.Req q) {
        JsonObject o = sec.deepCopy();
        o.remove("item_ids");
        o.add("items", J.arr(s.itemsRes(its, q.userId)));
        if (!o.has("time_sale")) o.add("time_sale", J.o("id", -1, "end_at", -1));
        return o;
    }

    private static JsonObject sectionPage(Store s, JsonObject sec, Http.Req q) {
        List<JsonObject> its = sectionItems(s, sec, q);
        int size = Math.max(1, q.qi("page_size", 20)), from = Math.min(its.size(), (Math.max(1, q.qi("page", 1)) - 1) * size);
        return section(s, sec, its.subList(from, Math.min(its.size(), from + size)), q);
    }

    private static JsonObject group(Store s, Http.Req q, String key) {
        JsonObject g = Store.byId(J.list(s.seed, key), q.pi("group_id"), "상품 그룹");
        return J.o("id", J.i(g, "id"), "floating_button_text", J.s(g, "floating_button_text"), "floating_button_url", J.s(g, "floating_button_url"),
                "items", sectionPage(s, g, q).get("items"));
    }

    private static List<JsonObject> sellersFor(Store s, JsonObject item, Http.Req q) {
        return J.where(s.sellersOf(item), x -> is(q.q("service_type"), J.i(x, "service_type"))
                && (q.qi("include_sold_out", 1) != 0 || J.i(item, "stock") > 0 && J.b(x, "is_active")));
    }

    private static JsonObject itemSeller(Store s, JsonObject item, JsonObject seller, Http.Req q) {
        return J.o("item", s.itemRes(item, J.i(seller, "id"), q.userId), "seller", s.sellerRes(seller, q.qd("lat"), q.qd("lon"), q.userId, false),
                "seller_count", 1);
    }

    private static boolean inBox(JsonObject x, Http.Req q) {
        Double tlLat = q.qd("top_left_lat"), tlLon = q.qd("top_left_lon"), brLat = q.qd("bottom_right_lat"), brLon = q.qd("bottom_right_lon");
        if (tlLat == null || tlLon == null || brLat == null || brLon == null) return true;
        double lat = J.d(x, "lat"), lon = J.d(x, "lon");
        return lat <= Math.max(tlLat, brLat) && lat >= Math.min(tlLat, brLat) && lon >= Math.min(tlLon, brLon) && lon <= Math.max(tlLon, brLon);
    }

    /** CU stores (service type 2) are listed only with cu_seller_integration=1 or an explicit service type. */
    private static boolean sellerMatches(Store s, JsonObject x, Http.Req q) {
        return is(q.q("service_type"), J.i(x, "service_type")) && (q.qi("item_id") == null || s.sells(x, s.item(q.qi("item_id"))))
                && (q.qi("seller_brand_id") == null || J.i(J.obj(x, "seller_brand"), "id", -1) == q.qi("seller_brand_id"))
                && (q.qi("corkage_filter") == null || J.i(x, "corkage_type") == q.qi("corkage_filter"))
                && (q.qi("cu_seller_integration", 0) == 1 || J.i(x, "service_type") != 2 || q.qi("service_type") != null);
    }
}
