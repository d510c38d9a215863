// Replacement server for the analytics SDK's backend (com.zoho.apptics), for local runs and tests:
// reading what the SDK sends. Not part of the app.
package stubs.apptics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/** Turns the SDK's request bodies, query strings and multipart uploads into JSON. */
final class Payloads {
    /** header.payload.signature, each part Base64 URL-safe without padding. */
    private static final Pattern JWT_SHAPE = Pattern.compile("[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]*");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(.+)$");

    private Payloads() {
    }

    /**
     * Decodes one payload as the SDK writes it: a signed token whose middle part is either gzip
     * bytes of JSON (exceptions, engagements, feedback, logs, push stats) or JWT claims whose
     * "sub" holds the JSON text (token, device, user and update requests); plain JSON; or a form.
     * Whatever does not decode is kept as text. Empty gives null.
     */
    static JsonElement decode(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        String trimmed = text.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                return JsonParser.parseString(trimmed);
            } catch (RuntimeException e) {
                return new JsonPrimitive(trimmed);
            }
        }
        if (JWT_SHAPE.matcher(trimmed).matches()) {
            try {
                byte[] middle = Base64.getUrlDecoder().decode(trimmed.split("\\.")[1]);
                if (middle.length > 1 && (middle[0] & 0xff) == 0x1f && (middle[1] & 0xff) == 0x8b) {
                    try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(middle))) {
                        return decode(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                }
                JsonElement claims = JsonParser.parseString(new String(middle, StandardCharsets.UTF_8));
                if (claims.isJsonObject() && claims.getAsJsonObject().has("sub")
                        && claims.getAsJsonObject().get("sub").isJsonPrimitive()) {
                    JsonElement subject = decode(claims.getAsJsonObject().get("sub").getAsString());
                    if (subject != null && !subject.isJsonPrimitive()) return subject;
                }
                return claims;
            } catch (IOException | RuntimeException e) {
                return new JsonPrimitive(trimmed);
            }
        }
        if (trimmed.contains("=")) {
            JsonObject form = new JsonObject();
            query(trimmed).forEach(form::addProperty);
            return form;
        }
        return new JsonPrimitive(trimmed);
    }

    /** A query string ("a=b&c=d") with its values URL-decoded; a value encoded twice is decoded twice. */
    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String value = eq < 0 ? "" : urlDecode(pair.substring(eq + 1));
            if (value.matches(".*%[0-9A-Fa-f]{2}.*")) value = urlDecode(value);
            map.put(urlDecode(eq < 0 ? pair : pair.substring(0, eq)), value);
        }
        return map;
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /**
     * The parts of a multipart/form-data body: for each, its field name, file name, content type
     * (when the part gives one) and size in bytes. The file bytes themselves are not kept.
     */
    static List<JsonObject> multipart(byte[] body, String contentType) {
        List<JsonObject> parts = new ArrayList<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = contentType.substring(b + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
            int end = next < 0 ? body.length : next;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            JsonObject part = new JsonObject();
            part.addProperty("name", group(NAME, headers));
            part.addProperty("filename", group(FILENAME, headers));
            String type = group(PART_TYPE, headers);
            if (type != null) part.addProperty("contenttype", type.trim());
            part.addProperty("size", end - (headersEnd + 4));
            parts.add(part);
            at = next < 0 ? -1 : next + 2;
        }
        return parts;
    }

    private static String group(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
