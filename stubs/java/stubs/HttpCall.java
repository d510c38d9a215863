// Stand-in helper: one HTTP request/response for the replacement servers in stubs/ (the
// status-page REST server and the sign-in stand-in). Not part of the app.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads one request (method, decoded path, query, body, headers) and writes one answer. */
public final class HttpCall {
    private static final Gson GSON = new Gson();

    public final HttpExchange exchange;
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final String body;

    public HttpCall(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = exchange.getRequestURI().getPath();
        this.query = parseQuery(exchange.getRequestURI().getRawQuery());
        this.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The value of one cookie from the Cookie header ("a=b; c=d"), or null. */
    public String cookie(String name) {
        String raw = header("Cookie");
        if (raw == null) return null;
        for (String part : raw.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equals(name)) return part.substring(eq + 1).trim();
        }
        return null;
    }

    /** Query parameters merged with a form-encoded body (body wins). */
    public Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>(query);
        String trimmed = body.trim();
        if (!trimmed.isEmpty() && !trimmed.startsWith("{")) all.putAll(parseQuery(trimmed));
        return all;
    }

    /** The body as a JSON object; a form-encoded body becomes an object of strings; empty gives {}. */
    public JsonObject json() {
        String trimmed = body.trim();
        if (trimmed.isEmpty()) return new JsonObject();
        if (trimmed.startsWith("{")) {
            JsonElement parsed = JsonParser.parseString(trimmed);
            if (parsed.isJsonObject()) return parsed.getAsJsonObject();
        }
        JsonObject form = new JsonObject();
        parseQuery(trimmed).forEach(form::addProperty);
        return form;
    }

    public void send(int status, JsonElement answer) throws IOException {
        write(status, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    public void html(int status, String page) throws IOException {
        write(status, "text/html; charset=utf-8", page);
    }

    public void redirect(String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
    }

    private void write(int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** {"code": status, "message": text}, the error shape the app reads "message" from. */
    public static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return o;
    }
}
