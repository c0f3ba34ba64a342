// Stand-in for the app's backend, written from the app's callers: request parsing, routing, JSON helpers.
package stubs.backend;

import com.google.gson.*;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
    private Http() {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An answer in the error shape the app's ApiResponseCallDelegate reads (ErrorBodyRes: code, message, detail). */
    static final class ApiError extends RuntimeException {
        final int status, code;
        final String detail;

        ApiError(int status, int code, String message, String detail) {
            super(message);
            this.status = status;
            this.code = code;
            this.detail = detail;
        }
    }

    static ApiError notFound(String what) {
        char last = what.charAt(what.length() - 1);
        boolean batchim = last >= 0xAC00 && last <= 0xD7A3 && (last - 0xAC00) % 28 != 0;
        return new ApiError(404, 404, what + (batchim ? "을" : "를") + " 찾을 수 없습니다.", "Not found.");
    }

    static ApiError bad(String message) {
        return new ApiError(400, 400, message, message);
    }

    static <T> T or(T a, T b) {
        return a != null ? a : b;
    }

    /** A raw answer (HTML page, redirect, image) instead of JSON. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Raw redirect(String to) {
            Raw r = new Raw(302, "text/plain", new byte[0]);
            r.headers.put("Location", to);
            return r;
        }
    }

    static final class Req {
        final String method, path, token, udid, appVersion;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> params = new HashMap<>();
        final JsonObject body = new JsonObject();
        JsonArray bodyArray;
        Integer userId;

        Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] raw, String contentType) {
            this.method = method;
            this.path = path;
            parseForm(rawQuery, query);
            String auth = headers.getOrDefault("authorization", "");
            token = auth.startsWith("Token ") ? auth.substring(6).trim() : null;
            udid = headers.getOrDefault("udid", "");
            appVersion = headers.getOrDefault("android", "");
            String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            String text = new String(raw, StandardCharsets.UTF_8);
            if (ct.startsWith("multipart/")) {
                parseMultipart(raw, contentType, body);
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                Map<String, List<String>> m = new LinkedHashMap<>();
                parseForm(text, m);
                for (Map.Entry<String, List<String>> e : m.entrySet()) body.addProperty(e.getKey(), e.getValue().get(0));
            } else if (!text.isBlank()) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> body.add(x.getKey(), x.getValue()));
                    else if (e.isJsonArray()) bodyArray = e.getAsJsonArray();
                } catch (JsonParseException ex) {
                    throw bad("본문을 읽을 수 없습니다.");
                }
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.get(v.size() - 1).isEmpty() ? null : v.get(v.size() - 1);
        }

        Integer qi(String name) {
            return num(name, q(name));
        }

        int qi(String name, int def) {
            return or(qi(name), def);
        }

        Double qd(String name) {
            try {
                return q(name) == null ? null : Double.valueOf(q(name));
            } catch (NumberFormatException e) {
                throw bad(name + " 값이 올바르지 않습니다.");
            }
        }

        double qdr(String name) {
            Double v = qd(name);
            if (v == null) throw bad(name + " 값이 필요합니다.");
            return v;
        }

        boolean qb(String name) {
            return "1".equals(q(name)) || "true".equalsIgnoreCase(q(name));
        }

        int pi(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw notFound(name);
            }
        }

        String bs(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String bs(String name, String def) {
            return or(bs(name), def);
        }

        Integer bi(String name) {
            return num(name, bs(name));
        }

        int bi(String name, int def) {
            return or(bi(name), def);
        }

        Boolean bb(String name) {
            String s = bs(name);
            return s == null ? null : s.equals("1") || s.equalsIgnoreCase("true");
        }

        /** A list sent as a JSON array, a JSON text of one (multipart), or "1,2,3". */
        List<Integer> bInts(String name) {
            JsonElement e = bJson(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonArray() ? J.ints(e.getAsJsonArray()) : J.ints(e.getAsString());
        }

        /** A body field, read as JSON when it came as JSON text (multipart parts). */
        JsonElement bJson(String name) {
            JsonElement e = body.get(name);
            if (e != null && e.isJsonPrimitive() && e.getAsString().trim().matches("(?s)[\\[{].*")) {
                try {
                    return JsonParser.parseString(e.getAsString());
                } catch (JsonParseException ignored) {
                    // kept as text
                }
            }
            return e;
        }

        int user() {
            if (userId != null) return userId;
            if (token != null) throw new ApiError(401, 101, "로그인 정보가 만료되었습니다. 다시 로그인해주세요.", "Invalid token.");
            throw new ApiError(401, 100, "로그인이 필요합니다.", "Authentication credentials were not provided.");
        }

        /** Whose device-scoped data this is: the user when signed in, else the device. */
        String owner() {
            return userId != null ? "u" + userId : "d" + udid;
        }

        private static Integer num(String name, String v) {
            try {
                return v == null || v.isEmpty() ? null : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw bad(name + " 값이 올바르지 않습니다.");
            }
        }
    }

    static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            into.computeIfAbsent(dec(i < 0 ? pair : pair.substring(0, i)), x -> new ArrayList<>()).add(i < 0 ? "" : dec(pair.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Text parts become string fields; file parts are counted under "_files". */
    private static void parseMultipart(byte[] raw, String ct, JsonObject into) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!m.find()) return;
        int files = 0;
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + m.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!n.find()) continue;
            if (part.substring(0, h).contains("filename=")) {
                files++;
                continue;
            }
            String v = part.substring(h + 4).replaceFirst("\r\n$", "");
            into.addProperty(n.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        into.addProperty("_files", files);
    }

    interface Handler {
        Object handle(Req r);
    }

    /** Routes by method and path pattern; "{name}" matches one path segment. */
    static final class Router {
        private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

        private final List<Route> routes = new ArrayList<>();
        /** Answers paths no route names (the plain pages). */
        Handler fallback;

        void on(String method, String path, Handler h) {
            List<String> names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            while (m.find()) names.add(m.group(1));
            String re = Arrays.stream(path.split("\\{\\w+}", -1)).map(Pattern::quote).reduce((a, b) -> a + "([^/]+)" + b).orElse("");
            routes.add(new Route(method, Pattern.compile(re), names, h));
        }

        void get(String p, Handler h) { on("GET", p, h); }
        void post(String p, Handler h) { on("POST", p, h); }
        void patch(String p, Handler h) { on("PATCH", p, h); }
        void delete(String p, Handler h) { on("DELETE", p, h); }

        /** The handler for the request, with path params filled in. */
        Handler find(Req r) {
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(r.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(r.method)) continue;
                for (int i = 0; i < route.names.size(); i++) r.params.put(route.names.get(i), dec(m.group(i + 1)));
                return route.handler;
            }
            if (pathKnown) return x -> { throw new ApiError(405, 405, "허용되지 않은 요청입니다.", "Method not allowed."); };
            return fallback;
        }
    }

    /** Small JSON helpers. */
    static final class J {
        private J() {}

        static JsonObject o(Object... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
            return o;
        }

        static JsonElement el(Object v) {
            if (v == null) return JsonNull.INSTANCE;
            if (v instanceof JsonElement e) return e;
            if (v instanceof Collection<?> c) {
                JsonArray a = new JsonArray();
                for (Object x : c) a.add(el(x));
                return a;
            }
            return GSON.toJsonTree(v);
        }

        static JsonArray arr(Collection<?> c) {
            return el(c).getAsJsonArray();
        }

        static String s(JsonObject o, String k) {
            JsonElement e = o.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        static int i(JsonObject o, String k) {
            return i(o, k, 0);
        }

        static int i(JsonObject o, String k, int def) {
            return or(in(o, k), def);
        }

        static Integer in(JsonObject o, String k) {
            JsonElement e = o.get(k);
            return e == null || e.isJsonNull() ? null : e.getAsInt();
        }

        static double d(JsonObject o, String k) {
            JsonElement e = o.get(k);
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        }

        static boolean b(JsonObject o, String k) {
            JsonElement e = o.get(k);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }

        static JsonElement get(JsonObject o, String k) {
            return o.has(k) ? o.get(k) : JsonNull.INSTANCE;
        }

        static JsonObject obj(JsonObject o, String k) {
            JsonElement e = o.get(k);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The array under k, or an empty one (not attached) when there is none. */
        static JsonArray a(JsonObject o, String k) {
            JsonElement e = o.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /** The array under k, attached first when there is none, for adding to. */
        static JsonArray am(JsonObject o, String k) {
            if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
            return o.getAsJsonArray(k);
        }

        static List<JsonObject> list(JsonObject o, String k) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a(o, k)) out.add(e.getAsJsonObject());
            return out;
        }

        static List<JsonObject> where(Collection<JsonObject> from, Predicate<JsonObject> p) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : from) if (p.test(o)) out.add(o);
            return out;
        }

        static List<Integer> ints(JsonArray a) {
            List<Integer> out = new ArrayList<>();
            for (JsonElement e : a) out.add(e.getAsInt());
            return out;
        }

        static List<Integer> ints(String csv) {
            List<Integer> out = new ArrayList<>();
            for (String p : strs(csv)) out.add((int) Double.parseDouble(p));
            return out;
        }

        static List<String> strs(String csv) {
            List<String> out = new ArrayList<>();
            if (csv != null) for (String p : csv.split(",")) if (!p.isBlank()) out.add(p.trim());
            return out;
        }

        /** A copy sorted by one field ("-field" for descending); a field none of them has keeps the order. */
        static List<JsonObject> sort(List<JsonObject> in, String ordering) {
            List<JsonObject> list = new ArrayList<>(in);
            if (ordering == null || ordering.isEmpty()) return list;
            boolean desc = ordering.startsWith("-");
            String key = desc ? ordering.substring(1) : ordering;
            if (list.stream().noneMatch(o -> o.has(key))) return list;
            Comparator<JsonObject> c = (x, y) -> {
                JsonElement a = x.get(key), b = y.get(key);
                boolean an = a == null || a.isJsonNull(), bn = b == null || b.isJsonNull();
                if (an || bn) return an == bn ? 0 : an ? 1 : -1;
                int d = a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber() ? Double.compare(a.getAsDouble(), b.getAsDouble())
                        : a.getAsString().compareTo(b.getAsString());
                return desc ? -d : d;
            };
            list.sort(c);
            return list;
        }

        /** Sorts by a field of a nested object (e.g. the item of a wish). */
        static List<JsonObject> sortBy(List<JsonObject> list, String nested, String ordering) {
            if (ordering == null) return list;
            String key = ordering.replace("-", "");
            for (JsonObject x : list) x.add("_k", get(obj(x, nested), key));
            List<JsonObject> out = sort(list, (ordering.startsWith("-") ? "-" : "") + "_k");
            out.forEach(x -> x.remove("_k"));
            return out;
        }

        static JsonObject page(List<? extends JsonElement> all, Req q) {
            return page(all, q.qi("page", 1), q.qi("page_size", 20));
        }

        /** A BasePageRes: count, next and previous page numbers, and the page's results. */
        static JsonObject page(List<? extends JsonElement> all, int page, int size) {
            page = Math.max(1, page);
            size = size < 1 ? 20 : size;
            int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
            return o("count", all.size(), "next", to < all.size() ? page + 1 : null, "previous", page > 1 ? page - 1 : null,
                    "results", arr(all.subList(from, to)));
        }
    }
}
