// Stand-in for the app's backend, written from the app's callers (the Retrofit interfaces in app/api and
// their models). Serves them on loopback from an in-memory store seeded from seed.json.
package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Http.Router router = new Http.Router();
    private volatile String downBody;

    private BackendServer(HttpServer server, String seed) {
        this.server = server;
        this.store = new Store(baseUrlOf(server.getAddress().getPort()), seed);
        HomeApi.register(router, store);
        AccountApi.register(router, store);
        ShopApi.register(router, store);
        OrderApi.register(router, store);
        AdsApi.register(router, store);
        LegacyApi.register(router, store);
        Pages.register(router, store);
        this.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer b = new BackendServer(s, Store.readSeed());
            s.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrlOf(port());
    }

    private static String baseUrlOf(int port) {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The in-memory store, for tests to read what the app wrote. */
    public Store store() {
        return store;
    }

    /** Outage stand-in: while set, every call answers 503 with this JSON body; null brings the server back. */
    public void setDown(String body) {
        downBody = body;
    }

    /** App-version stand-in: older apps are asked to update (the seed's app.min_version). Returns the previous value. */
    public String setMinVersion(String version) {
        JsonObject app = store.seed.getAsJsonObject("app");
        String before = app.get("min_version").getAsString();
        app.addProperty("min_version", version);
        return before;
    }

    /** Billing stand-in: orders placed from now on are recorded paid (true) or unpaid (false, the default). */
    public void setBillingPaid(boolean paid) {
        store.billingPaid = paid;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.endsWith("/") && !path.contains(".")) path += "/";
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            Http.Req r = new Http.Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), headers,
                    ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type"));
            if (r.token != null) r.userId = store.sessions.get(r.token);
            String down = downBody;
            Http.Handler h = down != null ? q -> new Http.Raw(503, "application/json; charset=utf-8", down.getBytes(StandardCharsets.UTF_8)) : router.find(r);
            if (h == null) throw new Http.ApiError(404, 404, "요청한 주소를 찾을 수 없습니다.", "Not found.");
            Object res = h.handle(r);
            if (res instanceof Http.Raw raw) {
                raw.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
                status = raw.status;
                type = raw.type;
                out = raw.body;
            } else {
                status = 200;
                out = (res == null ? "{}" : Http.GSON.toJson(Http.J.el(res))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Http.ApiError e) {
            status = e.status;
            out = Http.GSON.toJson(Http.J.o("code", e.code, "message", e.getMessage(), "detail", e.detail)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = Http.GSON.toJson(Http.J.o("code", 500, "message", "서버 오류가 발생했습니다.", "detail", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        BackendServer b = start(port);
        System.out.println(b.baseUrl());
    }
}
