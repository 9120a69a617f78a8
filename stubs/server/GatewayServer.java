package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shop's HTTP gateway, which can't be had: a plain JDK HTTP server on loopback
 * answering the endpoint paths of {@code UrlContent} in the JSON shapes the app's beans read. Its
 * store is in memory, seeded from {@code seed.json} beside this file, and changes with each request.
 * Start: {@code java server.GatewayServer [port]}; the app finds it through the system property
 * {@code shop.gateway} (read by {@code UrlContent.BASE_URL}).
 */
public class GatewayServer {

    /** One endpoint: reads the call, changes the store, returns the JSON answer. */
    public interface Route {
        JsonObject handle(Call call) throws Exception;
    }

    /** One request as the routes see it. */
    public static class Call {
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        public final JsonObject body;
        public final Store.User user;

        Call(String method, Map<String, String> params, JsonObject body, Store.User user) {
            this.method = method;
            this.params.putAll(params);
            this.body = body;
            this.user = user;
        }

        /** A value sent either as a query/form parameter or in the JSON body, else {@code def}. */
        public String param(String name, String def) {
            if (params.containsKey(name)) return params.get(name);
            if (body != null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return def;
        }

        public int intParam(String name, int def) {
            String v = param(name, null);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public GatewayServer(Store store) {
        this.store = store;
        new ShellRoutes(this);
        new CartRoutes(this);
        new HomeRoutes(this);
        new OrderRoutes(this);
        new MineRoutes(this);
    }

    /** Registers {@code route} for a path of {@code UrlContent}, given without the gateway root. */
    public void route(String path, Route route) {
        routes.put("/" + path, route);
    }

    public GatewayServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        Route route = routes.get(uri.getPath());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = form(uri.getRawQuery());
        if (route == null && uri.getPath().lastIndexOf('/') > 0) {
            // <endpoint>/{id}: the last segment of the path is the parameter pathId
            route = routes.get(uri.getPath().substring(0, uri.getPath().lastIndexOf('/')));
            params.put("pathId", uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1));
        }
        JsonObject json = null;
        if (body.trim().startsWith("{")) {
            json = JsonParser.parseString(body).getAsJsonObject();
        } else {
            params.putAll(form(body));
        }
        JsonObject answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = Store.answer(404, "no such endpoint: " + uri.getPath());
        } else {
            try {
                synchronized (store) {
                    answer = route.handle(new Call(ex.getRequestMethod(), params, json,
                            store.userByToken(ex.getRequestHeaders().getFirst("token"))));
                }
            } catch (Exception e) {
                status = 500;
                answer = Store.answer(500, String.valueOf(e));
            }
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The seed data beside this class. */
    public static JsonObject seed() throws IOException {
        try (InputStream in = GatewayServer.class.getResourceAsStream("/server/seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The port of the {@code shop.gateway} setting, e.g. http://127.0.0.1:18765/. */
    public static int configuredPort() {
        return URI.create(System.getProperty("shop.gateway", "http://127.0.0.1:18765/")).getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        new GatewayServer(new Store(seed())).start(port);
        System.out.println("stand-in gateway on http://127.0.0.1:" + port + "/");
    }
}
