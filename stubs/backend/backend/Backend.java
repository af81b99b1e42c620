/*
 * Stand-in for the app's backend and for the Google Places web API, which cannot be had here.
 * A small HTTP server on 127.0.0.1 (a free port) in the JVM of the Robolectric run. It does the
 * work from its input and its state (users, OTPs, cart, orders, subscriptions, wallet, ...),
 * seeded from the plain data files in stubs/backend/data/, and answers in the shapes the app's models
 * read; it serves the pictures in stubs/backend/data/images/ under /images/.
 * start() points ApiClient's base-URL settings (system properties) at it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** One request: the path below the base URL, the form fields and query parameters. */
    public static class Request {
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The uploaded files' bytes by the file names the app sent. */
        public final Map<String, byte[]> files = new HashMap<>();

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    public interface Route {
        Object handle(Request request, Backend backend);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The state: seeded from the data files, changed by the requests. */
    public final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    /** The files it serves (the data's images, uploaded files) by their path below its address. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer server;
    private int nextId = 1000;
    /** When a request last came in or was answered: runs wait for the stand-in to go quiet. */
    public volatile long lastActivity = System.currentTimeMillis();

    public Backend() throws IOException {
        data = new JsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        Users.register(this);
        Products.register(this);
        Home.register(this);
        Shop.register(this);
        Subscriptions.register(this);
        Wallet.register(this);
        Places.register(this);
        Content.register(this);
    }

    /**
     * Starts a stand-in seeded from the files in stubs/backend/data/ ("{stand-in}/" in them names
     * its own address) and points the app's settings at it.
     */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs", "backend", "data"), "*.json")) {
            for (Path file : files) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{stand-in}/", backend.url());
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> backend.data.add(e.getKey(), e.getValue()));
            }
        }
        try (DirectoryStream<Path> images = Files.newDirectoryStream(Paths.get("stubs", "backend", "data", "images"))) {
            for (Path image : images) {
                backend.files.put("images/" + image.getFileName(), Files.readAllBytes(image));
            }
        }
        backend.server.start();
        String base = backend.url();
        System.setProperty("doodhvale.api.url", base + "api/");
        System.setProperty("doodhvale.places.url", base + "maps/");
        System.setProperty("doodhvale.hdfc.url", base + "hdfc/");
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A route for a path; invoke-* paths also take the "action_name" field: "carts/invoke-cart-action#update_cart". */
    public void route(String key, Route route) {
        routes.put(key, route);
    }

    /** The route registered for a key, or null: an area may wrap another's route to answer its own fields. */
    public Route routeOf(String key) {
        return routes.get(key);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    private void serve(HttpExchange exchange) throws IOException {
        lastActivity = Long.MAX_VALUE;
        Request request = new Request();
        String path = exchange.getRequestURI().getPath();
        request.path = path.replaceFirst("^/(api|maps|hdfc)/", "");
        parseInto(request.params, exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseInto(request.params, body);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parseInto(request, new String(raw, StandardCharsets.ISO_8859_1), type);
        }
        Route route = routes.get(request.path + "#" + request.get("action_name"));
        if (route == null) route = routes.get(request.path);
        int code = 200;
        Object answer;
        if (files.containsKey(path.substring(1))) {
            answer = files.get(path.substring(1));
        } else if (route == null) {
            code = 404;
            answer = status("000404", "No such path: " + request.path);
        } else {
            synchronized (this) {
                answer = route.handle(request, this);
            }
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream"
                : answer instanceof String ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        lastActivity = System.currentTimeMillis();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseInto(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
    }

    // ---- helpers for the routes ----

    public static JsonObject status(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public JsonObject map(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    /** The element of the named list whose field equals value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The user a request names by user_id, or null. */
    public JsonObject user(Request request) {
        return find("users", "user_id", request.get("user_id"));
    }
}
