// Stand-in for the app's backend, written from the app's callers: the plain pages the app's web views open
// (checkout, events, FAQ and policy pages, certification, gift shipping input). Links to evsano://... reach the app.
package stubs.backend;

import static stubs.backend.Http.J;
import static stubs.backend.Http.or;

import com.google.gson.JsonObject;
import java.util.*;

/**
 * Serves HTML pages through the router: page wraps a title and body in a minimal document and
 * escapes the title with esc, which replaces &, <, > and double quotes. The checkout and shipping
 * pages embed script that calls window.android.getData, takes the order or payment id from message
 * events, then posts the form or fetch and reports the result back through the bridge.
 * Certification stores a dashless random UUID against the digits-only phone number in
 * Store.certifications and returns an evsano link carrying that key. A GET that matches no route
 * gets a one-pixel PNG under /static/, or else a seeded page looked up by path with a trailing
 * slash added; anything else is a 404 ApiError.
 */
final class Pages {
    private Pages() {}

    private static final byte[] PIXEL = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    static void register(Http.Router r, Store s) {
        JsonObject pages = J.obj(s.seed, "pages");
        r.get("/", q -> page("Stand-in backend", pages.keySet().stream().map(p -> "<p><a href=\"" + esc(p.substring(1)) + "\">" + esc(p) + "</a></p>")
                .reduce("", String::concat)));
        r.get("/checkout/", q -> checkout(q));
        r.get("/payment/", q -> checkout(q)); // the app's payment_web_url (and its payment domains)
        r.get("/pages/items/{id}/", q -> {
            JsonObject item = s.item(q.pi("id"));
            return page(J.s(item, "name"), "<img src=\"" + esc(J.s(item, "thumbnail_image")) + "\" alt=\"\" width=\"120\"><p>" + esc(J.s(item, "description"))
                    + "</p><p>" + Store.won(J.i(item, "price")) + "</p><p><a href=\"evsano://link/item?item_id=" + J.i(item, "id") + "\">상품 보기</a></p>");
        });
        r.get("/pages/barcode/{id}/", q -> page("픽업 바코드", "<p style=\"font-size:2em\">P" + q.pi("id") + "</p>"));
        r.get("/pages/tracking/{id}/", q -> page("배송 조회", "<p>송장 번호 T" + q.pi("id") + ": 배송 중</p>"));
        r.get("/certification/", q -> certification(s, q));
        r.get("/find-account/", q -> certification(s, q));
        // The app opens /shipping/input and hands the payment over its android bridge (getData posts {"payment_id": ...}).
        Http.Handler shipping = q -> page("배송지 입력", "<form method=\"post\" action=\"/shipping/\"><input type=\"hidden\" name=\"payment_id\" value=\""
                + esc(or(q.q("payment_id"), "")) + "\"><input type=\"hidden\" name=\"token\" value=\"" + esc(or(q.token, ""))
                + "\"><input name=\"address\" placeholder=\"주소\"><button>저장</button></form><script>window.addEventListener('message',function(e){"
                + "var d=typeof e.data==='string'?JSON.parse(e.data):e.data;document.forms[0].payment_id.value=d.payment_id;});"
                + "if(window.android)android.getData();</script>");
        r.get("/shipping/", shipping);
        r.get("/shipping/input/", shipping); // the server takes paths with a trailing slash
        r.post("/shipping/", q -> {
            q.userId = or(q.userId, s.sessions.get(q.bs("token", "")));
            JsonObject p = s.payment(q.user(), q.bi("payment_id"));
            if (q.bs("address", "").isBlank()) return page("배송지 입력", "<p>주소를 입력해주세요.</p>");
            p.addProperty("address", q.bs("address").trim());
            return page("배송지 저장", "<p>" + esc(q.bs("address")) + "</p><p><a href=\"evsano://link/order?id=" + J.i(p, "id") + "\">주문 보기</a></p>"
                    + "<script>if(window.android)android.registerReceiverAddressSuccess(" + Http.GSON.toJson(s.paymentRes(p).toString()).replace("</", "<\\/") + ");</script>");
        });
        r.fallback = q -> {
            if (q.method.equals("GET") && q.path.startsWith("/static/")) return new Http.Raw(200, "image/png", PIXEL);
            JsonObject p = J.obj(pages, q.path.endsWith("/") ? q.path : q.path + "/"); // the app names some pages without the slash
            if (!q.method.equals("GET") || p.size() == 0) throw new Http.ApiError(404, 404, "요청한 주소를 찾을 수 없습니다.", "Not found.");
            StringBuilder body = new StringBuilder(J.s(p, "html"));
            for (JsonObject f : J.list(p, "faq")) body.append("<details><summary>").append(esc(J.s(f, "q"))).append("</summary><p>").append(esc(J.s(f, "a"))).append("</p></details>");
            return page(J.s(p, "title"), body.toString());
        };
    }

    /** The checkout page: asks the app for the order (android.getData), places it, and reports back through the bridge. */
    private static Object checkout(Http.Req q) {
        if (q.userId == null) return page("결제", "<p>로그인이 필요합니다.</p><p><a href=\"evsano://link/login\">로그인</a></p>");
        String type = or(q.q("service_type"), "null").replaceAll("\\D", "");
        String js = "var order=null;function show(t){document.getElementById('msg').textContent=t;}"
                + "window.addEventListener('message',function(e){order=typeof e.data==='string'?JSON.parse(e.data):e.data;"
                + "document.getElementById('order').textContent=JSON.stringify(order);});"
                + "function pay(){if(!order){show('주문 정보가 없습니다.');return;}"
                + "var body=Object.assign({service_type:" + (type.isEmpty() ? "null" : type) + ",is_gift:" + q.qb("gift") + "},order);"
                + "fetch('/checkout/',{method:'POST',headers:{'Content-Type':'application/json','Authorization':'Token " + q.token + "'},body:JSON.stringify(body)})"
                + ".then(function(r){return r.json();}).then(function(j){var b=window.android;"
                + "if(j.paid){show('결제가 완료되었습니다.');if(b)b.paySuccess(JSON.stringify(j));}"
                + "else{show(j.message||'결제가 완료되지 않았습니다. (주문번호 '+j.payment_id+')');if(b)b.payFail();}});}"
                + "if(window.android)android.getData();";
        return page("결제", "<pre id=\"order\"></pre><button onclick=\"pay()\">결제하기</button><p id=\"msg\"></p>"
                + "<p><a href=\"evsano://link/order\">주문 내역</a></p><script>" + js + "</script>");
    }

    /** Phone certification: a number in, a certification key out, handed to the app by a link. */
    private static Object certification(Store s, Http.Req q) {
        String next = or(q.q("next"), q.path.startsWith("/find-account") ? "reset-password" : "login"), phone = or(q.q("phone"), "").replaceAll("\\D", "");
        if (!phone.matches("01\\d{8,9}"))
            return page("본인인증", (q.q("phone") == null ? "" : "<p>휴대폰 번호를 확인해주세요.</p>") + "<form method=\"get\"><input type=\"hidden\" name=\"next\" value=\""
                    + esc(next) + "\"><input name=\"phone\" placeholder=\"01012345678\"><button>인증</button></form>");
        String key = UUID.randomUUID().toString().replace("-", "");
        s.certifications.put(key, phone);
        return page("본인인증 완료", "<p><a href=\"evsano://link/" + esc(next) + "?certification_key=" + key + "\">계속하기</a></p>");
    }

    static Http.Raw page(String title, String body) {
        return Http.Raw.html("<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
