// Stand-in for the ad server the in-house ad SDK calls (GET api/v2/recommend, the URL AdRequestUrlBuilder builds).
// It answers with ads made from the request: one creative per requested creative spec code, up to ad-count, whose
// assets follow that spec's media specs in the seeded nest_ads placements (text, image, duration, cta_button).
package stubs.backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class AdsApi {
    private AdsApi() {}

    static void register(Http.Router r, Store s) {
        r.get("/api/v2/recommend/", q -> {
            String placement = q.q("placement-code");
            if (placement == null) throw Http.bad("placement-code is required");
            // Without creative spec codes (banner and popup views) the placement's seeded specs are used.
            List<String> codes = new ArrayList<>(List.of(Http.or(q.q("creative-spec-codes"), "").split(",")));
            codes.removeIf(String::isEmpty);
            if (codes.isEmpty()) codes.addAll(specIds(s, placement));
            if (codes.isEmpty()) codes.add("default");
            int count = q.qi("ad-count", 1);
            List<JsonObject> creatives = new ArrayList<>();
            for (String code : codes) {
                if (creatives.size() >= count) break;
                creatives.add(creative(s, placement, code, creatives.size() + 1));
            }
            return Http.J.o("creative_spec_code", codes.get(0), "ad_title", placement, "type", "NATIVE",
                    "exist", !creatives.isEmpty(), "creatives", creatives);
        });
    }

    private static JsonObject creative(Store s, String placement, String code, int n) {
        List<JsonObject> texts = new ArrayList<>(), images = new ArrayList<>(), ctas = new ArrayList<>();
        String landing = s.baseUrl + "ads/" + placement + "/" + n + "/";
        List<JsonObject> specs = mediaSpecs(s, placement, code);
        if (specs.isEmpty()) specs = List.of(Http.J.o("id", "image", "type", "image"), Http.J.o("id", "name", "type", "name"));
        for (JsonObject spec : specs) {
            String id = Http.J.s(spec, "id"), type = Http.J.s(spec, "type");
            switch (type) {
                case "image" -> images.add(Http.J.o("code", id, "resource_url", s.baseUrl + "static/ads/" + placement + "/" + n + ".png",
                        "background_color", "#FFFFFF", "width", 720, "height", 360, "landing_url", landing));
                case "cta_button" -> ctas.add(Http.J.o("code", id, "value", "Open", "landing_url", landing));
                case "duration" -> texts.add(Http.J.o("code", id, "value", "3"));
                default -> texts.add(Http.J.o("code", id, "value", placement + " ad " + n, "landing_url", landing));
            }
        }
        return Http.J.o("type", "NATIVE", "ad_product_id", n, "campaign_id", n, "ad_group_id", n, "ad_id", n,
                "creative_spec_code", code, "impression_urls", List.of(landing + "impression/"),
                "images", images, "texts", texts, "cta_buttons", ctas);
    }

    private static List<String> specIds(Store s, String placement) {
        List<String> ids = new ArrayList<>();
        for (JsonObject p : Http.J.list(s.seed, "nest_ads"))
            if (placement.equals(Http.J.s(p, "placement_code")))
                for (JsonObject c : Http.J.list(p, "creative_specs")) ids.add(Http.J.s(c, "id"));
        return ids;
    }

    /** The media specs the seeded placement gives this creative spec. */
    private static List<JsonObject> mediaSpecs(Store s, String placement, String code) {
        for (JsonObject p : Http.J.list(s.seed, "nest_ads")) {
            if (!placement.equals(Http.J.s(p, "placement_code"))) continue;
            for (JsonObject c : Http.J.list(p, "creative_specs"))
                if (code.equals(Http.J.s(c, "id"))) return Http.J.list(c, "media_specs");
        }
        return List.of();
    }
}
