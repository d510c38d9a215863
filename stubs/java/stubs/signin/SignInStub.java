// Stand-in for the sign-in (OAuth accounts) server that the app's sign-in SDK talks to. A plain
// stand-in with no real security: it lets the project's code sign in, refresh, revoke and close
// an account against 127.0.0.1. Runs in the same process as the status-page replacement, which
// checks access tokens through zuidForAccessToken.
package stubs.signin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stubs.HttpCall;

/**
 * Endpoints (all on the accounts base URL):
 * GET  /oauth/v2/auth                    sign-in: 302 to redirect_uri?code=..&state=..&location=us&accounts-server=..
 * POST /oauth/v2/token                   grant_type=authorization_code (code) or refresh_token
 * POST /oauth/v2/token/revoke            token=<refresh or access token>
 * GET  /oauth/v2/userinfo                Authorization: Zoho-oauthtoken <access token>
 * POST /oauth/v2/introspect              token=<access token>
 * POST /oauth/v2/internal/inactive/token reactivates a refresh token reported inactive
 * POST /oauth/device/modify              device details, needs an access token
 * POST /api/v1/ssokit/token              {"token":{...}} with an access token: a temp token in "message"
 * GET  /ssokit/closeaccount              temp_token: closes the account, 302 to its redirect_uri
 * (The status-page stand-in issues demo tokens through issueDemoToken, for GET /api/demo/token.)
 * Settings (system properties, read on each request): stubs.signin.user (email or zuid signed in
 * by /oauth/v2/auth without login_hint), stubs.signin.tokenLifetimeSeconds (default 3600),
 * stubs.signin.inactiveAfterSeconds (0 = refresh tokens never go inactive).
 */
public final class SignInStub {

    /** One person known to the accounts server. */
    public static final class Identity {
        public final String zuid, email, name, location;
        boolean closed;

        Identity(String zuid, String email, String name, String location) {
            this.zuid = zuid;
            this.email = email;
            this.name = name;
            this.location = location;
        }
    }

    private static final class Grant {
        final String zuid, clientId, scope, redirectUri;
        long expiresAt, lastUsed;
        String refreshToken, incToken;

        Grant(String zuid, String clientId, String scope, String redirectUri, long expiresAt) {
            this.zuid = zuid;
            this.clientId = clientId;
            this.scope = scope;
            this.redirectUri = redirectUri;
            this.expiresAt = expiresAt;
            this.lastUsed = System.currentTimeMillis();
        }
    }

    private final Map<String, Identity> identities = new LinkedHashMap<>();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    private final Map<String, Grant> accessTokens = new HashMap<>();
    private final Map<String, Grant> tempTokens = new HashMap<>();

    public SignInStub() {
        add("60010001", "admin@acme.example", "Alex Admin");
        add("60010002", "viewer@acme.example", "Riley Reader");
        add("60010003", "msp@partners.example", "Morgan Provider");
        add("60010004", "bu@umbrella.example", "Blake Unit");
        add("60010005", "newcomer@example.org", "Nico Newcomer");
        add(DEMO_ZUID, "demo.user@mail.example", "Demo User");
    }

    /** The demo session's user, whose tokens the status-page stand-in hands out without a sign-in. */
    public static final String DEMO_ZUID = "60010009";

    /** A new access token for the demo user: {"access_token", "expires_in" (seconds)}. */
    public synchronized JsonObject issueDemoToken() {
        long lifetime = Long.getLong("stubs.signin.tokenLifetimeSeconds", 3600L);
        String access = "at." + random();
        accessTokens.put(access, new Grant(DEMO_ZUID, "demo", "", "", System.currentTimeMillis() + lifetime * 1000L));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("expires_in", lifetime);
        return o;
    }

    private void add(String zuid, String email, String name) {
        identities.put(zuid, new Identity(zuid, email, name, "us"));
    }

    public synchronized Identity identity(String zuid) {
        return identities.get(zuid);
    }

    /** The zuid owning a live access token in an Authorization header ("Zoho-oauthtoken <t>"), else null. */
    public synchronized String zuidForAccessToken(String authorization) {
        Grant g = accessGrant(authorization);
        return g == null ? null : g.zuid;
    }

    public boolean owns(String path) {
        return path.startsWith("/oauth/") || path.startsWith("/api/v1/ssokit/") || path.startsWith("/ssokit/");
    }

    public synchronized void handle(HttpCall c) throws IOException {
        String base = "http://" + c.header("Host");
        Map<String, String> p = c.params();
        switch (c.path) {
            case "/oauth/v2/auth": signIn(c, p, base); break;
            case "/oauth/v2/token": token(c, p, base); break;
            case "/oauth/v2/token/revoke": revoke(c, p); break;
            case "/oauth/v2/userinfo": userInfo(c); break;
            case "/oauth/v2/introspect": introspect(c, p); break;
            case "/oauth/v2/internal/inactive/token": reactivate(c, p, base); break;
            case "/oauth/device/modify": deviceModify(c); break;
            case "/api/v1/ssokit/token": tempToken(c); break;
            case "/ssokit/closeaccount": closeAccount(c, p); break;
            default: c.send(404, HttpCall.error(404, "No such accounts endpoint: " + c.path));
        }
    }

    private void signIn(HttpCall c, Map<String, String> p, String base) throws IOException {
        String redirectUri = p.get("redirect_uri");
        if (redirectUri == null || redirectUri.isEmpty() || p.get("client_id") == null) {
            c.html(400, "<html><body><p>Sign-in needs client_id and redirect_uri.</p></body></html>");
            return;
        }
        // The user is taken from login_hint or the stubs.signin.user property, with no login page
        // or consent step, unlike an OAuth authorization server, which authenticates the person
        // before it issues a code.
        String wanted = p.getOrDefault("login_hint", System.getProperty("stubs.signin.user", ""));
        Identity who = find(wanted);
        Map<String, String> back = new LinkedHashMap<>();
        if (who == null || who.closed) {
            back.put("error", who == null ? "no_user" : "access_denied");
        } else {
            String code = "code." + random();
            codes.put(code, new Grant(who.zuid, p.get("client_id"), p.getOrDefault("scope", ""), redirectUri,
                    System.currentTimeMillis() + 300_000L));
            back.put("code", code);
        }
        if (p.containsKey("state")) back.put("state", p.get("state"));
        back.put("location", who == null ? "us" : who.location);
        back.put("accounts-server", base);
        StringBuilder url = new StringBuilder(redirectUri).append(redirectUri.contains("?") ? '&' : '?');
        back.forEach((k, v) -> url.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'));
        url.setLength(url.length() - 1);
        c.redirect(url.toString());
    }

    private Identity find(String emailOrZuid) {
        if (emailOrZuid == null || emailOrZuid.isEmpty()) return identities.values().iterator().next();
        for (Identity i : identities.values()) {
            if (i.zuid.equals(emailOrZuid) || i.email.equalsIgnoreCase(emailOrZuid)) return i;
        }
        return null;
    }

    // Token errors answer HTTP 200 with an "error" field: the SDK reads "error" only from a
    // successful response (FetchOauthAndLoginLambda, TokenManager).
    private void token(HttpCall c, Map<String, String> p, String base) throws IOException {
        String grantType = p.getOrDefault("grant_type", "");
        long now = System.currentTimeMillis();
        if (grantType.equals("authorization_code")) {
            Grant code = codes.remove(p.getOrDefault("code", ""));
            boolean ok = code != null && code.expiresAt > now
                    && (p.get("client_id") == null || p.get("client_id").equals(code.clientId))
                    && (p.get("redirect_uri") == null || p.get("redirect_uri").equals(code.redirectUri))
                    && !identities.get(code.zuid).closed;
            if (!ok) {
                c.send(200, err("invalid_code"));
                return;
            }
            String refresh = "rt." + random();
            Grant rt = new Grant(code.zuid, code.clientId, code.scope, code.redirectUri, Long.MAX_VALUE);
            refreshTokens.put(refresh, rt);
            JsonObject answer = issueAccess(refresh, rt, base);
            answer.addProperty("refresh_token", refresh);
            answer.addProperty("deviceId", "device." + code.zuid);
            c.send(200, answer);
        } else if (grantType.equals("refresh_token")) {
            String refresh = p.getOrDefault("refresh_token", "");
            Grant rt = refreshTokens.get(refresh);
            if (rt == null || identities.get(rt.zuid).closed) {
                // invalid_mobile_code is the refusal the SDK answers by removing the user's data.
                c.send(200, err("invalid_mobile_code"));
                return;
            }
            long inactiveAfter = Long.getLong("stubs.signin.inactiveAfterSeconds", 0L) * 1000L;
            if (rt.incToken != null || (inactiveAfter > 0 && now - rt.lastUsed > inactiveAfter)) {
                if (rt.incToken == null) rt.incToken = "inc." + random();
                JsonObject answer = err("inactive_refreshtoken");
                answer.addProperty("inc_token", rt.incToken);
                c.send(200, answer);
                return;
            }
            c.send(200, issueAccess(refresh, rt, base));
        } else {
            c.send(200, err("invalid_grant"));
        }
    }

    /** A new access token for a refresh grant; expires_in is in milliseconds, as the SDK adds it to currentTimeMillis. */
    private JsonObject issueAccess(String refresh, Grant rt, String base) {
        long lifetime = Long.getLong("stubs.signin.tokenLifetimeSeconds", 3600L) * 1000L;
        String access = "at." + random();
        Grant at = new Grant(rt.zuid, rt.clientId, rt.scope, rt.redirectUri, System.currentTimeMillis() + lifetime);
        at.refreshToken = refresh;
        accessTokens.put(access, at);
        rt.lastUsed = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", lifetime);
        o.addProperty("api_domain", base);
        JsonArray dcs = new JsonArray();
        JsonObject dc = new JsonObject();
        dc.addProperty("location", identities.get(rt.zuid).location);
        dc.addProperty("server_url", base);
        dcs.add(dc);
        o.add("dc_locations", dcs);
        return o;
    }

    private void revoke(HttpCall c, Map<String, String> p) throws IOException {
        String token = p.getOrDefault("token", "");
        boolean revoked = false;
        if (refreshTokens.remove(token) != null) {
            accessTokens.values().removeIf(g -> token.equals(g.refreshToken));
            revoked = true;
        } else if (accessTokens.remove(token) != null) {
            revoked = true;
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("revoked", revoked);
        c.send(200, o);
    }

    private void userInfo(HttpCall c) throws IOException {
        Grant g = accessGrant(c.header("Authorization"));
        if (g == null) {
            c.send(401, err("INVALID_OAUTHTOKEN"));
            return;
        }
        Identity who = identities.get(g.zuid);
        JsonObject o = new JsonObject();
        o.addProperty("zuid", who.zuid);
        o.addProperty("email", who.email);
        o.addProperty("display_name", who.name);
        String[] parts = who.name.split(" ", 2);
        o.addProperty("first_name", parts[0]);
        o.addProperty("last_name", parts.length > 1 ? parts[1] : "");
        o.addProperty("location", who.location);
        c.send(200, o);
    }

    private void introspect(HttpCall c, Map<String, String> p) throws IOException {
        // Any caller may introspect a token here: no client credentials are asked for, unlike
        // standard OAuth token introspection, which requires the caller to authenticate.
        Grant g = accessGrant(p.get("token"));
        JsonObject o = new JsonObject();
        o.addProperty("active", g != null);
        if (g != null) {
            o.addProperty("token_type", "access_token");
            o.addProperty("zuid", g.zuid);
            o.addProperty("client_id", g.clientId);
            o.addProperty("scope", g.scope);
            o.addProperty("exp", g.expiresAt / 1000L);
        }
        c.send(200, o);
    }

    /** The inactive token arrives as handshakeId, inc_token (parameter or header) or the Authorization header. */
    private void reactivate(HttpCall c, Map<String, String> p, String base) throws IOException {
        List<String> offered = new ArrayList<>();
        offered.add(p.get("handshakeId"));
        offered.add(p.get("inc_token"));
        offered.add(c.header("inc_token"));
        offered.add(lastWord(c.header("Authorization")));
        for (Map.Entry<String, Grant> e : refreshTokens.entrySet()) {
            Grant rt = e.getValue();
            if (rt.incToken != null && offered.contains(rt.incToken) && !identities.get(rt.zuid).closed) {
                rt.incToken = null;
                c.send(200, issueAccess(e.getKey(), rt, base));
                return;
            }
        }
        c.send(200, err("inactive_refreshtoken_failed"));
    }

    private void deviceModify(HttpCall c) throws IOException {
        if (accessGrant(c.header("Authorization")) == null) {
            c.send(401, err("INVALID_OAUTHTOKEN"));
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        c.send(200, o);
    }

    private void tempToken(HttpCall c) throws IOException {
        Grant g = accessGrant(c.header("Authorization"));
        if (g == null) {
            JsonObject o = new JsonObject();
            JsonArray errors = new JsonArray();
            errors.add(err("invalid_authtoken"));
            o.add("errors", errors);
            o.addProperty("message", "invalid_authtoken");
            o.addProperty("status_code", "401");
            c.send(401, o);
            return;
        }
        JsonObject token = c.json().has("token") && c.json().get("token").isJsonObject()
                ? c.json().getAsJsonObject("token") : new JsonObject();
        String redirect = token.has("redirect_uri") ? token.get("redirect_uri").getAsString() : null;
        String action = token.has("action") ? token.get("action").getAsString() : "";
        Grant temp = new Grant(g.zuid, action, g.scope, redirect, System.currentTimeMillis() + 240_000L);
        String value = "temp." + random();
        tempTokens.put(value, temp);
        JsonObject o = new JsonObject();
        o.addProperty("message", value);
        o.addProperty("status_code", "200");
        c.send(200, o);
    }

    private void closeAccount(HttpCall c, Map<String, String> p) throws IOException {
        Grant temp = tempTokens.remove(p.getOrDefault("temp_token", ""));
        if (temp == null || temp.expiresAt < System.currentTimeMillis() || !"close_account".equals(temp.clientId)) {
            c.html(400, "<html><body><p>This link is not valid any more.</p></body></html>");
            return;
        }
        identities.get(temp.zuid).closed = true;
        refreshTokens.values().removeIf(g -> g.zuid.equals(temp.zuid));
        accessTokens.values().removeIf(g -> g.zuid.equals(temp.zuid));
        if (temp.redirectUri == null) {
            c.html(200, "<html><body><p>The account is closed.</p></body></html>");
        } else {
            c.redirect(temp.redirectUri);
        }
    }

    private Grant accessGrant(String tokenOrHeader) {
        Grant g = accessTokens.get(lastWord(tokenOrHeader));
        if (g == null || g.expiresAt <= System.currentTimeMillis()) return null;
        return identities.get(g.zuid).closed ? null : g;
    }

    private static String lastWord(String s) {
        if (s == null) return null;
        String t = s.trim();
        return t.substring(t.lastIndexOf(' ') + 1);
    }

    private static JsonObject err(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        return o;
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
