// Replacement server for the analytics SDK's backend (com.zoho.apptics), for local runs and tests:
// it accepts and keeps what the SDK sends and answers its token and update checks. Not part of
// the app; the SDK's base URL setting points here (127.0.0.1).
package stubs.apptics;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Run: java -cp <classes>:gson-2.13.2.jar stubs.apptics.AppticsServer [port]
 * (or -Dapptics.port=..., default 8451).
 *
 * <p>Paths are those the SDK builds: /sdk/v1/{portal}/{project}/... and
 * /hsdk/v1/{portal}/{project}/[debug/]exception/{type}; engagements also come under /sdk/v1_1/.
 * Every call but the bearer-token request must carry a token this server issued. Answers are
 * {"result":"success","data":{...}} or {"result":"failure","error_code":"..."}.
 *
 * <p>What arrives is kept per kind (see {@link #received(String)}): token, device, anondevice,
 * user, consent, updates, engagements (and each item under sessions, events, screens, apis,
 * rateus, appupdates, crosspromo, remoteconfig), crashes, nonfatals, anrs, feedback, attachments,
 * logs, pushstats.
 *
 * <p>{@link #settings} drives the update check: "rateus", "appupdate", "remoteconfig" and
 * "crosspromo" (JSON objects, each answered when its module id is asked for) and the flags
 * "timezone", "versionarchivestatus", "errortracking", "customergrouptracking" and
 * "engagementtracking". Nothing set: no prompt, no update. The SDK reads "rateus" as
 * {"criteria":[{"criteriaid":1,"event":[{"group":"SETTINGS","event":"Selected_Light_Theme","hitcount":2}]}]}
 * (see AppticsInAppRatings) and "appupdate" as {"updateid","featuretitle","features","option":"1"|"2"|"3"(forced),...}
 * (see AppUpdateModuleImpl). GET/POST /admin/settings reads or
 * merges them (a JSON null removes a key), GET /admin/received?kind=... lists what was kept and
 * POST /admin/reset forgets everything.
 */
public final class AppticsServer {
    /** The update-check answers and flags; see the class comment. Kept across start/stop. */
    public static final Map<String, JsonElement> settings = new ConcurrentHashMap<>();

    private static final Gson GSON = new Gson();
    private static final String[][] SECTIONS = {{"rateus", "1"}, {"remoteconfig", "2"}, {"appupdate", "3"}, {"crosspromo", "7"}};
    private static final String[] FLAGS = {"timezone", "versionarchivestatus", "errortracking", "customergrouptracking", "engagementtracking"};

    private static final Map<String, List<JsonObject>> received = new ConcurrentHashMap<>();
    /** Issued token -> whom it was issued to ("app", "device:<id>", "anon:<id>", "user:<id>"). */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Device id -> the device as last registered, with the ids handed out. */
    private static final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** Lookup tables for model, OS version, time zone and device type ids, and user and org ids. */
    private static final Map<String, Long> lookups = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong(1000);

    private static HttpServer server;
    private static ExecutorService pool;

    private AppticsServer() {
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with nothing received; returns the bound port. */
    public static synchronized int start(int port) {
        stop();
        forgetReceived();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", AppticsServer::handle);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "apptics-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            pool = null;
        }
    }

    /** What the SDK sent of one kind, oldest first (a copy). */
    public static List<JsonObject> received(String kind) {
        return List.copyOf(received.getOrDefault(kind, List.of()));
    }

    /** Forgets what was received, the issued tokens and the registered devices; settings stay. */
    public static void forgetReceived() {
        received.clear();
        tokens.clear();
        devices.clear();
        lookups.clear();
    }

    /** Forgets everything, settings included. */
    public static void reset() {
        forgetReceived();
        settings.clear();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("apptics.port", "8451"));
        int bound = start(port);
        System.out.println("Analytics replacement server on http://127.0.0.1:" + bound);
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("/admin/")) {
                admin(exchange, path, new String(body, StandardCharsets.UTF_8));
            } else {
                sdk(exchange, path, body);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, failure("INTERNAL_ERROR"));
        } finally {
            exchange.close();
        }
    }

    private static void sdk(HttpExchange exchange, String path, byte[] rawBody) throws IOException {
        String[] seg = path.replaceAll("^/+", "").split("/");
        if (seg.length < 5 || !(seg[0].equals("sdk") || seg[0].equals("hsdk"))) {
            send(exchange, 404, failure("INVALID_URL"));
            return;
        }
        String rest = String.join("/", Arrays.copyOfRange(seg, 4, seg.length));
        boolean debug = rest.startsWith("debug/");
        if (debug) rest = rest.substring("debug/".length());
        Map<String, String> query = Payloads.query(exchange.getRequestURI().getRawQuery());

        JsonObject record = new JsonObject();
        record.addProperty("method", exchange.getRequestMethod());
        record.addProperty("path", path);
        record.addProperty("portal", seg[2]);
        record.addProperty("project", seg[3]);
        record.addProperty("debug", debug);
        record.addProperty("time", System.currentTimeMillis());
        JsonObject q = new JsonObject();
        query.forEach(q::addProperty);
        record.add("query", q);
        JsonObject headers = new JsonObject();
        for (String h : new String[]{"mapid", "apid", "uuid", "guestmam", "Content-Encoding"}) {
            String v = exchange.getRequestHeaders().getFirst(h);
            if (v != null) headers.addProperty(h.toLowerCase(), v);
        }
        record.add("headers", headers);

        if (rest.equals("app/bearertoken")) {
            record.add("body", Payloads.decode(new String(rawBody, StandardCharsets.UTF_8)));
            JsonObject data = new JsonObject();
            data.addProperty("token", issue("app"));
            answer(exchange, "token", record, data);
            return;
        }

        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token != null && token.startsWith("Bearer ")) token = token.substring("Bearer ".length()).trim();
        if (token == null || token.isEmpty()) {
            send(exchange, 401, failure("INVALID_TOKEN"));
            return;
        }
        if (!tokens.containsKey(token)) {
            // Unknown here (e.g. issued before a restart): the SDK refreshes its token and retries.
            send(exchange, 401, failure("SESSION_TOKEN_EXPIRED"));
            return;
        }
        record.addProperty("tokenFor", tokens.get(token));

        if (rest.equals("feedback/addattachment")) {
            JsonArray parts = new JsonArray();
            Payloads.multipart(rawBody, exchange.getRequestHeaders().getFirst("Content-Type")).forEach(parts::add);
            record.add("files", parts);
            answer(exchange, "attachments", record, new JsonObject());
            return;
        }
        JsonElement body = rest.equals("feedback/add")
                ? Payloads.decode(query.get("feedinfo"))
                : Payloads.decode(new String(rawBody, StandardCharsets.UTF_8));
        if (body != null) record.add("body", body);
        JsonObject content = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();

        if (rest.equals("device/add")) {
            answer(exchange, "device", record, registerDevice(query, content));
        } else if (rest.equals("device/updateconsent")) {
            JsonObject device = devices.get(String.valueOf(param(query, content, "deviceid")));
            if (device != null) device.addProperty("devicestatus", param(query, content, "devicestatus"));
            answer(exchange, "consent", record, new JsonObject());
        } else if (rest.equals("anondevice/update")) {
            answer(exchange, "anondevice", record, new JsonObject());
        } else if (rest.equals("user/register")) {
            answer(exchange, "user", record, registerUser(query, content));
        } else if (rest.equals("getupdates")) {
            answer(exchange, "updates", record, updates(content));
        } else if (rest.equals("engagement/add")) {
            splitEngagements(content);
            answer(exchange, "engagements", record, new JsonObject());
        } else if (rest.startsWith("exception/")) {
            String type = rest.substring("exception/".length()).toLowerCase();
            String kind = type.contains("anr") ? "anrs" : type.contains("nonfatal") ? "nonfatals" : "crashes";
            answer(exchange, kind, record, new JsonObject());
        } else if (rest.equals("feedback/add")) {
            JsonObject data = new JsonObject();
            data.addProperty("feedid", ids.incrementAndGet());
            answer(exchange, "feedback", record, data);
        } else if (rest.equals("log/add")) {
            answer(exchange, "logs", record, new JsonObject());
        } else if (rest.equals("channel/add")) {
            answer(exchange, "pushstats", record, new JsonObject());
        } else {
            send(exchange, 404, failure("INVALID_URL"));
        }
    }

    /**
     * Registers a new device, or updates the one named by the deviceid parameter, and hands out
     * its ids and tokens: deviceid, anonymousid, modelid, osversionid, timezoneid, devicetypeid,
     * token (device), anon_token and time (when the anonymous token was issued).
     */
    private static JsonObject registerDevice(Map<String, String> query, JsonObject body) {
        String deviceId = query.get("deviceid");
        JsonObject device = deviceId == null ? null : devices.get(deviceId);
        if (device == null) {
            deviceId = String.valueOf(ids.incrementAndGet());
            device = new JsonObject();
            device.addProperty("deviceid", deviceId);
            device.addProperty("anonymousid", String.valueOf(ids.incrementAndGet()));
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) device.add(e.getKey(), e.getValue());
        device.addProperty("devicestatus", query.get("devicestatus"));
        devices.put(deviceId, device);

        JsonObject data = new JsonObject();
        data.addProperty("deviceid", deviceId);
        data.addProperty("anonymousid", device.get("anonymousid").getAsString());
        data.addProperty("modelid", lookup("model", body));
        data.addProperty("osversionid", lookup("osversion", body));
        data.addProperty("timezoneid", lookup("timezone", body));
        data.addProperty("devicetypeid", lookup("devicetype", body));
        data.addProperty("token", issue("device:" + deviceId));
        data.addProperty("anon_token", issue("anon:" + device.get("anonymousid").getAsString()));
        data.addProperty("time", System.currentTimeMillis());
        return data;
    }

    /** The same user ("mam") on the same device keeps its user id; an org id gets a group id. */
    private static JsonObject registerUser(Map<String, String> query, JsonObject body) {
        String mam = body.has("mam") ? body.get("mam").getAsString() : "";
        String userId = String.valueOf(lookups.computeIfAbsent("user:" + query.get("deviceid") + ":" + mam, k -> ids.incrementAndGet()));
        JsonObject data = new JsonObject();
        data.addProperty("userid", userId);
        data.addProperty("token", issue("user:" + userId));
        if (body.has("customergroupid") && !body.get("customergroupid").getAsString().isBlank()) {
            String org = body.get("customergroupid").getAsString();
            data.addProperty("customergroupid", String.valueOf(lookups.computeIfAbsent("org:" + org, k -> ids.incrementAndGet())));
        }
        if (settings.containsKey("customergrouptracking")) {
            data.add("customergrouptracking", settings.get("customergrouptracking").deepCopy());
        }
        return data;
    }

    /** The update check: each module section from settings that the request asks for, and the flags. */
    private static JsonObject updates(JsonObject body) {
        JsonArray asked = body.has("moduleids") && body.get("moduleids").isJsonArray() ? body.getAsJsonArray("moduleids") : null;
        JsonObject data = new JsonObject();
        for (String[] section : SECTIONS) {
            JsonElement value = settings.get(section[0]);
            boolean wanted = asked == null;
            for (int i = 0; asked != null && i < asked.size(); i++) {
                if (asked.get(i).isJsonPrimitive() && asked.get(i).getAsString().equals(section[1])) wanted = true;
            }
            if (value != null && value.isJsonObject() && wanted) data.add(section[0], value.deepCopy());
        }
        for (String flag : FLAGS) {
            if (settings.containsKey(flag)) data.add(flag, settings.get(flag).deepCopy());
        }
        return data;
    }

    /** Keeps each item of an engagement batch under its section name as well. */
    private static void splitEngagements(JsonObject batch) {
        for (Map.Entry<String, JsonElement> e : batch.entrySet()) {
            if (e.getKey().equals("meta")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                for (Map.Entry<String, JsonElement> inner : v.getAsJsonObject().entrySet()) {
                    if (inner.getValue().isJsonArray()) keepItems(e.getKey(), inner.getValue().getAsJsonArray());
                }
            } else if (v.isJsonArray()) {
                keepItems(e.getKey(), v.getAsJsonArray());
            }
        }
    }

    private static void keepItems(String kind, JsonArray items) {
        for (JsonElement item : items) {
            if (item.isJsonObject()) keep(kind, item.getAsJsonObject());
        }
    }

    private static long lookup(String field, JsonObject body) {
        String value = body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : "";
        return lookups.computeIfAbsent(field + ":" + value, k -> ids.incrementAndGet());
    }

    private static String param(Map<String, String> query, JsonObject body, String name) {
        if (query.containsKey(name)) return query.get(name);
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static String issue(String holder) {
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, holder);
        return token;
    }

    private static void keep(String kind, JsonObject item) {
        received.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>()).add(item);
    }

    private static void answer(HttpExchange exchange, String kind, JsonObject record, JsonObject data) throws IOException {
        record.addProperty("kind", kind);
        record.add("answer", data.deepCopy());
        keep(kind, record);
        JsonObject out = new JsonObject();
        out.addProperty("result", "success");
        out.add("data", data);
        send(exchange, 200, out);
    }

    private static void admin(HttpExchange exchange, String path, String body) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        if (path.equals("/admin/settings") && method.equals("POST")) {
            JsonObject changes = JsonParser.parseString(body.isBlank() ? "{}" : body).getAsJsonObject();
            changes.entrySet().forEach(e -> {
                if (e.getValue().isJsonNull()) settings.remove(e.getKey());
                else settings.put(e.getKey(), e.getValue());
            });
        }
        if (path.equals("/admin/settings")) {
            JsonObject all = new JsonObject();
            settings.forEach(all::add);
            send(exchange, 200, all);
        } else if (path.equals("/admin/received")) {
            String kind = Payloads.query(exchange.getRequestURI().getRawQuery()).get("kind");
            JsonArray list = new JsonArray();
            if (kind != null) {
                received(kind).forEach(list::add);
            } else {
                received.keySet().forEach(list::add);
            }
            send(exchange, 200, list);
        } else if (path.equals("/admin/reset") && method.equals("POST")) {
            reset();
            send(exchange, 200, new JsonObject());
        } else {
            send(exchange, 404, failure("INVALID_URL"));
        }
    }

    private static JsonObject failure(String code) {
        JsonObject out = new JsonObject();
        out.addProperty("result", "failure");
        out.addProperty("error_code", code);
        return out;
    }

    private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
