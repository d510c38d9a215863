// Replacement for the app's status-page REST server: a small working server over Store that
// answers every call in the app's api notes with the bodies the app sends and the fields it
// reads. Requests need an access token issued by the sign-in stand-in (stubs.signin.SignInStub).
package stubs.statuspage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import stubs.HttpCall;
import stubs.signin.SignInStub;

/**
 * Paths (P = status page id; values of src/main/res/values/api_strings.xml):
 * GET /api/current_user, GET /api/statuspages, GET /api/msp/customers, GET /api/bu/customers,
 * GET /api/timezones, GET /api/chat/{portal}?q=..&chat_id=.., GET /api/demo/incidents/{id}/events,
 * GET /api/demo/events, GET /api/demo/token (no token needed: a token for the demo user),
 * GET /api/statuspages/P/components,
 * GET|POST /api/statuspages/P/incidents/{active|resolved},
 * GET|PUT|DELETE /api/statuspages/P/incidents/{type}/{id}[?began=..|?end_time=..],
 * PUT /api/statuspages/P/incidents/{type}/{id}/mark_maintenance,
 * PUT|DELETE /api/statuspages/P/incidents/{active|resolved}/{id}/updates/{updateId} ("active" for an active incident
 * or ongoing maintenance, else "resolved"),
 * POST /api/statuspages/P/incidents/{id}/updates, PUT|DELETE /api/statuspages/P/incidents/{id}/postmortem,
 * PUT|DELETE /api/statuspages/P/affected_components/{componentId},
 * GET /api/statuspages/P/maintenances/{ongoing|scheduled|completed}, POST /api/statuspages/P/maintenances,
 * GET|PUT|DELETE /api/statuspages/P/maintenances/{id}, PUT .../maintenances/{id}/extend, PUT .../maintenances/{id}/notify.
 * The cookie mc_zaaid (MSP customer) or zaaid (business unit) picks the account whose pages are served.
 */
public final class StatusPageServer {
    private static final Set<String> INCIDENT_STATES = Set.of("active", "resolved");
    private static final Set<String> MAINTENANCE_STATES = Set.of("ongoing", "scheduled", "completed");
    private static final Set<String> STOP_WORDS = Set.of("the", "and", "for", "any", "are", "is", "of", "on", "in",
            "to", "what", "which", "show", "me", "all", "with", "there", "about", "my", "how", "many", "list", "give",
            "tell", "do", "we", "have", "has", "was", "were", "now", "right", "currently", "status", "page", "pages");
    private static final String[] NOTIFY_KEYS = {"mnp_1", "mnp_11", "mnp_21", "mnp_31", "mnp_41", "mnp_2", "mnp_12", "mnp_22", "mnp_32", "mnp_42"};

    private final SignInStub signIn;
    private final Store store;

    public StatusPageServer(SignInStub signIn) {
        this.signIn = signIn;
        this.store = new Store(zuid -> {
            SignInStub.Identity who = signIn.identity(zuid);
            return who == null ? null : new String[] {who.name, who.email};
        });
    }

    /** Thrown to answer an error: {"code": status, "message": ...}. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request's caller: who, in which account, in which time zone, at what time. */
    private static final class Ctx {
        HttpCall call;
        String zuid;
        Store.Member member;
        Store.Account account;
        ZoneId zone;
        long now;
        JsonObject body;
    }

    public void handle(HttpCall c) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            synchronized (store) {
                if (c.method.equals("GET") && c.path.equals("/api/demo/token")) {
                    c.send(200, signIn.issueDemoToken());
                    return;
                }
                Ctx ctx = context(c);
                answer = route(ctx, Arrays.stream(c.path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new));
                if (c.method.equals("POST")) status = 201;
            }
        } catch (Fail f) {
            c.send(f.status, HttpCall.error(f.status, f.getMessage()));
            return;
        } catch (IllegalArgumentException | IllegalStateException | UnsupportedOperationException | JsonParseException e) {
            c.send(400, HttpCall.error(400, e.getMessage() == null ? "Invalid request" : e.getMessage()));
            return;
        }
        c.send(status, answer);
    }

    private Ctx context(HttpCall c) {
        Ctx ctx = new Ctx();
        ctx.call = c;
        ctx.now = System.currentTimeMillis();
        ctx.zuid = signIn.zuidForAccessToken(c.header("Authorization"));
        if (ctx.zuid == null) throw new Fail(401, "Your session has expired. Please sign in again.");
        ctx.member = store.members.get(ctx.zuid);
        if (ctx.member == null) throw new Fail(403, "This user has no status page account.");
        ctx.zone = Store.zone(ctx.member.timezone, ZoneId.of("UTC"));
        String customer = c.cookie("mc_zaaid") != null ? c.cookie("mc_zaaid") : c.cookie("zaaid");
        if (customer == null || customer.isEmpty()) {
            ctx.account = store.accounts.get(ctx.member.accountId);
        } else {
            ctx.account = store.accounts.get(customer);
            if (ctx.account == null || !ctx.member.accountId.equals(ctx.account.parentId)) {
                throw new Fail(403, "This customer is not available to this user.");
            }
        }
        ctx.body = c.method.equals("GET") || c.method.equals("DELETE") ? new JsonObject() : c.json();
        store.roll(ctx.now);
        return ctx;
    }

    private JsonElement route(Ctx ctx, String[] s) {
        if (s.length < 2 || !s[0].equals("api")) throw new Fail(404, "Not found");
        switch (s[1]) {
            case "current_user":
                only(ctx, "GET", s.length == 2);
                return currentUser(ctx);
            case "timezones":
                only(ctx, "GET", s.length == 2);
                return timezones();
            case "msp": case "bu":
                only(ctx, "GET", s.length == 3 && s[2].equals("customers"));
                return customers(ctx, s[1]);
            case "chat":
                only(ctx, "GET", s.length == 3);
                return chat(ctx);
            case "demo":
                if (s.length == 3 && s[2].equals("events")) {
                    only(ctx, "GET", true);
                    return demoEventList(ctx);
                }
                only(ctx, "GET", s.length == 5 && s[2].equals("incidents") && s[4].equals("events"));
                return demoEvents(ctx, s[3]);
            case "statuspages":
                if (s.length > 2) return pageRoute(ctx, page(ctx, s[2]), s);
                only(ctx, "GET", true);
                return licences(ctx);
            default:
                throw new Fail(404, "Not found");
        }
    }

    private JsonElement pageRoute(Ctx ctx, Store.Page page, String[] s) {
        String m = ctx.call.method;
        int n = s.length;
        String what = n > 3 ? s[3] : "";
        if (what.equals("components") && n == 4 && m.equals("GET")) return components(page);
        if (what.equals("affected_components") && n == 5) {
            if (m.equals("PUT")) return editAffected(ctx, page, s[4]);
            if (m.equals("DELETE")) return deleteAffected(ctx, page, s[4]);
        }
        if (what.equals("incidents") && n >= 5) {
            if (INCIDENT_STATES.contains(s[4]) && n == 5) {
                if (m.equals("GET")) return list(ctx, page, false, s[4]);
                if (m.equals("POST")) return createIncident(ctx, page, s[4].equals("resolved"));
            } else if (INCIDENT_STATES.contains(s[4]) || MAINTENANCE_STATES.contains(s[4])) {
                Store.Event e = n > 5 ? event(page, s[5]) : null;
                if (n == 6 && m.equals("GET")) return ok(null, ctx, e);
                if (n == 6 && m.equals("PUT")) return editIncident(ctx, page, e);
                if (n == 6 && m.equals("DELETE")) return deleteEvent(ctx, e);
                if (n == 7 && s[6].equals("mark_maintenance") && m.equals("PUT")) return markMaintenance(ctx, e);
                // A live (active or ongoing) event's updates are reached under "active", any other's under "resolved".
                if (n == 8 && s[6].equals("updates") && e != null && INCIDENT_STATES.contains(s[4])
                        && s[4].equals("active") != Set.of("active", "ongoing").contains(store.state(e, ctx.now))) throw new Fail(404, "Update not found.");
                if (n == 8 && s[6].equals("updates") && m.equals("PUT")) return editUpdate(ctx, e, s[7]);
                if (n == 8 && s[6].equals("updates") && m.equals("DELETE")) return deleteUpdate(ctx, e, s[7]);
            } else if (n == 6) {
                Store.Event e = event(page, s[4]);
                if (s[5].equals("updates") && m.equals("POST")) return newUpdate(ctx, page, e);
                if (s[5].equals("postmortem") && m.equals("PUT")) return postmortem(ctx, page, e);
                if (s[5].equals("postmortem") && m.equals("DELETE")) return deletePostmortem(ctx, e);
            }
        }
        if (what.equals("maintenances")) {
            if (n == 4 && m.equals("POST")) return createMaintenance(ctx, page);
            if (n == 5 && MAINTENANCE_STATES.contains(s[4]) && m.equals("GET")) return list(ctx, page, true, s[4]);
            Store.Event e = n > 4 && !MAINTENANCE_STATES.contains(s[4]) ? event(page, s[4]) : null;
            if (e != null && n == 5 && m.equals("GET")) return ok(null, ctx, e);
            if (e != null && n == 5 && m.equals("PUT")) return editMaintenance(ctx, page, maintenance(e));
            if (e != null && n == 5 && m.equals("DELETE")) return deleteMaintenance(ctx, page, maintenance(e));
            if (e != null && n == 6 && s[5].equals("extend") && m.equals("PUT")) return extend(ctx, page, maintenance(e));
            if (e != null && n == 6 && s[5].equals("notify") && m.equals("PUT")) return notifyNow(ctx, page, maintenance(e));
        }
        throw new Fail(n > 3 ? 405 : 404, "No such call: " + m + " " + ctx.call.path);
    }

    private static void only(Ctx ctx, String method, boolean known) {
        if (!known) throw new Fail(404, "Not found");
        if (!ctx.call.method.equals(method)) throw new Fail(405, "Use " + method + " for this call");
    }

    private Store.Page page(Ctx ctx, String id) {
        Store.Page p = store.pages.get(id);
        if (p == null || !p.accountId.equals(ctx.account.id)) throw new Fail(404, "Status page not found.");
        return p;
    }

    private Store.Event event(Store.Page page, String id) {
        Store.Event e = store.events.get(id);
        if (e == null || !e.pageId.equals(page.id)) throw new Fail(404, "Incident or maintenance not found.");
        return e;
    }

    private static Store.Event maintenance(Store.Event e) {
        if (!e.maintenance) throw new Fail(400, "This is an incident, not a maintenance.");
        return e;
    }

    private static void writer(Ctx ctx) {
        if (ctx.member.roleId == 24 || ctx.member.roleId == 25) throw new Fail(403, "This user has read-only access.");
    }

    private JsonObject ok(String message, Ctx ctx, Store.Event e) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        if (message != null) o.addProperty("message", message);
        if (e != null) o.add("data", store.render(e, ctx.zone, ctx.now));
        return o;
    }

    // ---- user, licences, customers ----

    private JsonObject currentUser(Ctx ctx) {
        SignInStub.Identity who = signIn.identity(ctx.zuid);
        Store.Account org = store.accounts.get(ctx.member.accountId);
        int role = ctx.member.roleId;
        JsonObject personal = new JsonObject();
        personal.addProperty("zuid", ctx.zuid);
        personal.addProperty("email_id", who.email);
        personal.addProperty("display_name", who.name);
        personal.addProperty("statusiq_role_id", role);
        personal.addProperty("statusiq_role", Store.ROLES.getOrDefault(role, "NA"));
        personal.addProperty("timezone", ctx.member.timezone);
        personal.addProperty("org_id", org.id);
        personal.addProperty("org_name", org.name);
        JsonObject orgJson = new JsonObject();
        orgJson.addProperty("org_id", org.id);
        orgJson.addProperty("org_name", org.name);
        JsonObject roleJson = new JsonObject();
        roleJson.addProperty("id", role);
        roleJson.addProperty("name", Store.ROLES.getOrDefault(role, "NA"));
        JsonObject tz = new JsonObject();
        tz.addProperty("name", ctx.member.timezone);
        tz.addProperty("label", label(ctx.zone));
        JsonObject data = new JsonObject();
        data.add("personal_info", personal);
        data.add("org", orgJson);
        data.add("role", roleJson);
        data.add("timezone", tz);
        data.addProperty("is_msp", role == 26 || role == 27);
        data.addProperty("is_bu", role == 29 || role == 30);
        data.addProperty("is_read_only", role == 24 || role == 25);
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", data);
        return o;
    }

    /** A bare array, as MSPDashboardViewModel parses it. */
    private JsonArray licences(Ctx ctx) {
        JsonArray list = new JsonArray();
        for (Store.Page p : store.pages.values()) {
            if (!p.accountId.equals(ctx.account.id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("statuspage_id", p.id);
            o.addProperty("statuspage_display_name", p.name);
            o.addProperty("subdomain_url", p.subdomain);
            list.add(o);
        }
        return list;
    }

    /** A bare array of {zaaid, user_id, name}, as MSPDashboardViewModel parses it. */
    private JsonArray customers(Ctx ctx, String kind) {
        int role = ctx.member.roleId;
        boolean allowed = kind.equals("msp") ? role == 26 || role == 27 : role == 29 || role == 30;
        if (!allowed) throw new Fail(403, kind.equals("msp") ? "This user is not an MSP admin." : "This user has no business units.");
        JsonArray list = new JsonArray();
        for (Store.Account a : store.accounts.values()) {
            if (!kind.equals(a.kind) || !ctx.member.accountId.equals(a.parentId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("zaaid", a.id);
            o.addProperty("user_id", a.adminZuid);
            o.addProperty("name", a.name);
            list.add(o);
        }
        return list;
    }

    private JsonObject components(Store.Page page) {
        JsonArray list = new JsonArray();
        for (Store.Comp c : page.items) {
            JsonObject o = new JsonObject();
            o.addProperty("is_group", c.group);
            if (c.group) {
                o.addProperty("componentgroup_id", c.id);
                o.addProperty("componentgroup_display_name", c.name);
                JsonArray children = new JsonArray();
                for (Store.Comp child : c.children) {
                    JsonObject co = new JsonObject();
                    co.addProperty("component_id", child.id);
                    co.addProperty("display_name", child.name);
                    children.add(co);
                }
                o.add("componentgroup_components", children);
            } else {
                o.addProperty("component_id", c.id);
                o.addProperty("display_name", c.name);
            }
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("resource_list", list);
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", data);
        return o;
    }

    // ---- lists ----

    private JsonObject list(Ctx ctx, Store.Page page, boolean maintenance, String state) {
        List<Store.Event> found = new ArrayList<>();
        for (Store.Event e : store.events.values()) {
            if (e.pageId.equals(page.id) && e.maintenance == maintenance && store.state(e, ctx.now).equals(state)) found.add(e);
        }
        Comparator<Store.Event> order = state.equals("scheduled") ? Comparator.comparingLong(e -> e.start)
                : state.equals("active") || state.equals("ongoing") ? Comparator.comparingLong((Store.Event e) -> -e.start)
                : Comparator.comparingLong((Store.Event e) -> -e.end);
        found.sort(order);
        JsonArray data = new JsonArray();
        for (Store.Event e : found) data.add(store.render(e, ctx.zone, ctx.now));
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", data);
        return o;
    }

    // ---- incidents ----

    private JsonObject createIncident(Ctx ctx, Store.Page page, boolean resolved) {
        writer(ctx);
        JsonObject b = ctx.body;
        ZoneId zone = Store.zone(str(b, "timezone"), ctx.zone);
        Store.Event e = new Store.Event();
        e.id = store.newId();
        e.pageId = page.id;
        e.title = required(b, "incident_title", "The incident title is required.");
        e.desc = str(b, "incident_desc") == null ? "" : str(b, "incident_desc");
        e.severity = severity(b, false);
        e.timezone = zone.getId();
        int statusId = num(b, "incident_status_id", resolved ? 14 : 10);
        if (statusId < 10 || statusId > 14) throw new Fail(400, "Choose a valid incident status.");
        Long start = Store.parseTime(str(b, "incident_start_time"), zone);
        e.start = start == null ? ctx.now : start;
        if (e.start > ctx.now + 60_000L) throw new Fail(400, "An incident cannot start in the future.");
        if (resolved) {
            Long end = Store.parseTime(str(b, "incident_end_time"), zone);
            if (end == null) throw new Fail(400, "The end time is required for a resolved incident.");
            if (end <= e.start) throw new Fail(400, "The end time must be after the start time.");
            e.end = end;
        } else if (statusId == 14) {
            throw new Fail(400, "An active incident cannot start as resolved.");
        }
        Store.Update first = store.addUpdate(e, statusId, e.desc, resolved && statusId == 14 ? e.end : e.start, ctx.zuid);
        if (resolved && statusId != 14) store.addUpdate(e, 14, "This incident has been resolved.", e.end, ctx.zuid);
        e.status = latestStatus(e);
        syncComponents(e, page, ids(b, "incident_affected_components"));
        notifySubscribers(e, page, first, bool(b, "notify_email_subscribers"), bool(b, "notify_sms_subscribers"));
        store.events.put(e.id, e);
        return ok("Incident created successfully.", ctx, e);
    }

    private JsonObject editIncident(Ctx ctx, Store.Page page, Store.Event e) {
        writer(ctx);
        JsonObject b = ctx.body;
        ZoneId zone = Store.zone(str(b, "timezone"), ctx.zone);
        if (b.has("incident_title")) e.title = required(b, "incident_title", "The incident title is required.");
        if (b.has("incident_severity_id")) e.severity = severity(b, e.maintenance);
        Long start = Store.parseTime(str(b, "incident_start_time"), zone);
        Long end = Store.parseTime(ctx.call.query.get("end_time"), zone);
        long newStart = start == null ? e.start : start, newEnd = end == null ? e.end : end;
        if (newEnd != 0 && newEnd <= newStart) throw new Fail(400, "The end time must be after the start time.");
        for (Store.Affected a : e.affected) {
            if (a.start == e.start) a.start = newStart;
            if (a.end == e.end && e.end != 0) a.end = newEnd;
        }
        e.start = newStart;
        e.end = newEnd;
        if (b.has("incident_affected_components")) syncComponents(e, page, ids(b, "incident_affected_components"));
        if (b.has("timezone")) e.timezone = zone.getId();
        return ok(e.maintenance ? "Maintenance updated successfully." : "Incident updated successfully.", ctx, e);
    }

    private JsonObject deleteEvent(Ctx ctx, Store.Event e) {
        writer(ctx);
        store.events.remove(e.id);
        return ok(e.maintenance ? "Maintenance deleted successfully." : "Incident deleted successfully.", ctx, null);
    }

    /** Deletes a maintenance; notify_email / notify_sms say whether subscribers hear of the cancellation. */
    private JsonObject deleteMaintenance(Ctx ctx, Store.Page page, Store.Event e) {
        writer(ctx);
        store.events.remove(e.id);
        boolean ongoingOrScheduled = !store.state(e, ctx.now).equals("completed");
        int emails = ongoingOrScheduled && bool(ctx.call.query, "notify_email") ? page.emailSubscribers + custom(e, "mncp_1000") : 0;
        int texts = ongoingOrScheduled && bool(ctx.call.query, "notify_sms") ? page.smsSubscribers + custom(e, "mncp_1001") : 0;
        JsonObject o = ok("Maintenance deleted successfully.", ctx, null);
        o.addProperty("email_sent_count", emails);
        o.addProperty("sms_sent_count", texts);
        return o;
    }

    private JsonObject markMaintenance(Ctx ctx, Store.Event e) {
        writer(ctx);
        if (e.maintenance) throw new Fail(400, "This is already a maintenance.");
        Long start = Store.parseTime(str(ctx.body, "start_date"), ctx.zone);
        Long end = Store.parseTime(str(ctx.body, "end_date"), ctx.zone);
        long newStart = start == null ? e.start : start;
        long newEnd = end != null ? end : e.end != 0 ? e.end : ctx.now;
        if (newEnd <= newStart) throw new Fail(400, "The end time must be after the start time.");
        e.maintenance = true;
        e.severity = 4;
        e.freqId = 3;
        e.start = newStart;
        e.end = newEnd;
        for (Store.Affected a : e.affected) {
            a.start = Math.max(a.start, newStart);
            a.end = a.end == 0 || a.end > newEnd ? newEnd : a.end;
        }
        store.addUpdate(e, 24, "This incident was marked as maintenance.", newEnd, ctx.zuid);
        e.status = 24;
        e.freqInfo = new JsonObject();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        DateTimeFormatter time = DateTimeFormatter.ofPattern("HH:mm:ss");
        e.freqInfo.addProperty("start_date", day.format(Instant.ofEpochMilli(newStart).atZone(ctx.zone)));
        e.freqInfo.addProperty("end_date", day.format(Instant.ofEpochMilli(newEnd).atZone(ctx.zone)));
        e.freqInfo.addProperty("start_time", time.format(Instant.ofEpochMilli(newStart).atZone(ctx.zone)));
        e.freqInfo.addProperty("end_time", time.format(Instant.ofEpochMilli(newEnd).atZone(ctx.zone)));
        e.timezone = ctx.zone.getId();
        return ok("Marked as maintenance.", ctx, e);
    }

    // ---- status updates ----

    private JsonObject newUpdate(Ctx ctx, Store.Page page, Store.Event e) {
        writer(ctx);
        JsonObject b = ctx.body;
        int statusId = num(b, "incident_status_id", -1);
        checkStatus(e, statusId);
        String desc = required(b, "incident_status_desc", "The status update text is required.");
        Long time = Store.parseTime(str(b, "update_time"), Store.zone(str(b, "timezone"), ctx.zone));
        long at = time == null ? ctx.now : time;
        Store.Update u = store.addUpdate(e, statusId, desc, at, ctx.zuid);
        u.isPrivate = bool(b, "is_private");
        if (!u.isPrivate) notifySubscribers(e, page, u, bool(b, "notify_email_subscribers"), bool(b, "notify_sms_subscribers"));
        if (!e.maintenance) {
            if (statusId == 14 && e.end == 0) end(e, at);
            else if (statusId != 14 && e.end != 0 && latestUpdate(e) == u) reopen(e);
            e.status = latestStatus(e);
        } else if (statusId == 24) {
            e.status = 24;
            if (e.end == 0 || e.end > at) end(e, Math.max(at, e.start + 1));
        } else {
            e.status = statusId;
            if (statusId >= 22 && e.start > at) e.start = at;
        }
        return ok("Update posted successfully.", ctx, e);
    }

    private JsonObject editUpdate(Ctx ctx, Store.Event e, String updateId) {
        writer(ctx);
        Store.Update u = store.update(e, updateId);
        if (u == null) throw new Fail(404, "Update not found.");
        if (ctx.body.has("incident_status_id")) {
            int statusId = num(ctx.body, "incident_status_id", -1);
            checkStatus(e, statusId);
            u.statusId = statusId;
        }
        if (ctx.body.has("incident_status_desc")) u.desc = required(ctx.body, "incident_status_desc", "The status update text is required.");
        Long time = Store.parseTime(str(ctx.body, "update_time"), Store.zone(str(ctx.body, "timezone"), ctx.zone));
        if (time != null) u.time = time;
        if (!e.maintenance) e.status = latestStatus(e);
        return ok("Update edited successfully.", ctx, e);
    }

    private JsonObject deleteUpdate(Ctx ctx, Store.Event e, String updateId) {
        writer(ctx);
        Store.Update u = store.update(e, updateId);
        if (u == null) throw new Fail(404, "Update not found.");
        if (e.updates.size() == 1) throw new Fail(400, "The only update of an incident cannot be deleted.");
        e.updates.remove(u);
        if (!e.maintenance) e.status = latestStatus(e);
        return ok("Update deleted successfully.", ctx, e);
    }

    private static void checkStatus(Store.Event e, int statusId) {
        boolean valid = e.maintenance ? statusId >= 21 && statusId <= 24 : statusId >= 10 && statusId <= 14;
        if (!valid) throw new Fail(400, "Choose a valid status.");
    }

    private static Store.Update latestUpdate(Store.Event e) {
        return e.updates.stream().max(Comparator.comparingLong(u -> u.time)).orElse(null);
    }

    private static int latestStatus(Store.Event e) {
        Store.Update u = latestUpdate(e);
        return u == null ? e.status : u.statusId;
    }

    private static void end(Store.Event e, long at) {
        for (Store.Affected a : e.affected) if (a.end == 0 || a.end > at) a.end = at;
        e.end = at;
    }

    private static void reopen(Store.Event e) {
        for (Store.Affected a : e.affected) if (a.end == e.end) a.end = 0;
        e.end = 0;
    }

    // ---- affected components ----

    private Store.Affected affected(Store.Page page, String componentId, Long startMillis, Store.Event[] owner) {
        Store.Affected best = null;
        for (Store.Event e : store.events.values()) {
            if (!e.pageId.equals(page.id)) continue;
            for (Store.Affected a : e.affected) {
                boolean match = a.componentId.equals(componentId) && (startMillis == null || a.start == startMillis);
                if (match && (best == null || a.start > best.start)) {
                    best = a;
                    owner[0] = e;
                }
            }
        }
        if (best == null) throw new Fail(404, "Affected component not found.");
        return best;
    }

    private JsonObject editAffected(Ctx ctx, Store.Page page, String componentId) {
        writer(ctx);
        Store.Event[] owner = new Store.Event[1];
        Long startMillis = ctx.body.has("start_time") && !ctx.body.get("start_time").isJsonNull() ? ctx.body.get("start_time").getAsLong() : null;
        Store.Affected a = affected(page, componentId, startMillis, owner);
        Long start = Store.parseTime(str(ctx.body, "new_start_time"), ctx.zone);
        Long end = Store.parseTime(str(ctx.body, "new_end_time"), ctx.zone);
        long newStart = start == null ? a.start : start;
        long newEnd = end != null ? end : owner[0].end;
        if (newEnd != 0 && newEnd <= newStart) throw new Fail(400, "The end time must be after the start time.");
        a.start = newStart;
        a.end = newEnd;
        return ok("Affected component updated successfully.", ctx, owner[0]);
    }

    private JsonObject deleteAffected(Ctx ctx, Store.Page page, String componentId) {
        writer(ctx);
        Store.Event[] owner = new Store.Event[1];
        String raw = ctx.call.query.get("start_time");
        Store.Affected a = affected(page, componentId, raw == null || raw.isEmpty() ? null : Long.parseLong(raw), owner);
        owner[0].affected.remove(a);
        return ok("Affected component deleted successfully.", ctx, owner[0]);
    }

    /** Keeps entries for ids still listed, adds new ones over the event's span, drops the rest. */
    private void syncComponents(Store.Event e, Store.Page page, List<String> ids) {
        for (String id : ids) if (store.component(page, id) == null) throw new Fail(400, "Unknown component: " + id);
        e.affected.removeIf(a -> !ids.contains(a.componentId));
        Set<String> present = e.affected.stream().map(a -> a.componentId).collect(Collectors.toSet());
        for (String id : new HashSet<>(ids)) if (!present.contains(id)) store.addAffected(e, id, e.start, e.end);
    }

    // ---- postmortem ----

    private JsonObject postmortem(Ctx ctx, Store.Page page, Store.Event e) {
        writer(ctx);
        String body = required(ctx.body, "body", "The postmortem text is required.");
        Store.Postmortem p = e.postmortem == null ? new Store.Postmortem() : e.postmortem;
        p.body = body;
        p.updatedBy = ctx.zuid;
        p.updatedAt = ctx.now;
        boolean publish = bool(ctx.body, "publish");
        if (publish) {
            p.publishedBy = ctx.zuid;
            p.publishedAt = ctx.now;
            if (bool(ctx.body, "notify_email_subscribers")) p.emailSent += page.emailSubscribers;
            if (bool(ctx.body, "notify_sms_subscribers")) p.smsSent += page.smsSubscribers;
        }
        e.postmortem = p;
        return ok(publish ? "Postmortem published." : "Postmortem saved as draft.", ctx, e);
    }

    private JsonObject deletePostmortem(Ctx ctx, Store.Event e) {
        writer(ctx);
        if (e.postmortem == null) throw new Fail(404, "There is no postmortem to delete.");
        e.postmortem = null;
        return ok("Postmortem deleted successfully.", ctx, e);
    }

    // ---- maintenances ----

    private JsonObject createMaintenance(Ctx ctx, Store.Page page) {
        writer(ctx);
        Store.Event e = new Store.Event();
        e.id = store.newId();
        e.pageId = page.id;
        e.maintenance = true;
        e.severity = 4;
        e.status = 21;
        applyMaintenance(ctx, page, e, ctx.body, true);
        Store.Update u = store.addUpdate(e, 21, e.desc.isEmpty() ? "Maintenance scheduled." : e.desc, ctx.now, ctx.zuid);
        notifySubscribers(e, page, u, bool(e.notifyPref, "mnp_1"), bool(e.notifyPref, "mnp_2"));
        store.events.put(e.id, e);
        return ok("Maintenance scheduled successfully.", ctx, e);
    }

    private JsonObject editMaintenance(Ctx ctx, Store.Page page, Store.Event e) {
        writer(ctx);
        applyMaintenance(ctx, page, e, ctx.body, false);
        return ok("Maintenance updated successfully.", ctx, e);
    }

    private void applyMaintenance(Ctx ctx, Store.Page page, Store.Event e, JsonObject b, boolean creating) {
        if (creating || b.has("maintenance_title")) e.title = required(b, "maintenance_title", "The maintenance name is required.");
        if (creating || b.has("maintenance_desc")) e.desc = str(b, "maintenance_desc") == null ? "" : str(b, "maintenance_desc");
        ZoneId zone = Store.zone(str(b, "timezone"), e.timezone == null ? ctx.zone : Store.zone(e.timezone, ctx.zone));
        e.timezone = zone.getId();
        if (creating || b.has("maintenance_freq_id") || b.has("maintenance_freq_info")) {
            int freqId = num(b, "maintenance_freq_id", e.freqId);
            JsonObject info = b.has("maintenance_freq_info") && b.get("maintenance_freq_info").isJsonObject()
                    ? b.getAsJsonObject("maintenance_freq_info").deepCopy() : e.freqInfo;
            long[] window = Store.window(freqId, info, zone, ctx.now);
            if (freqId == 3 && window[1] <= ctx.now) throw new Fail(400, "The maintenance window is already over.");
            for (Store.Affected a : e.affected) {
                a.start = window[0];
                a.end = window[1];
            }
            e.freqId = freqId;
            e.freqInfo = info;
            e.start = window[0];
            e.end = window[1];
        }
        if (creating || b.has("maintenance_notify_pref")) {
            JsonObject given = b.has("maintenance_notify_pref") && b.get("maintenance_notify_pref").isJsonObject()
                    ? b.getAsJsonObject("maintenance_notify_pref") : new JsonObject();
            for (String key : NOTIFY_KEYS) e.notifyPref.addProperty(key, bool(given, key));
        }
        if (b.has("maintenance_notify_custom_pref") && b.get("maintenance_notify_custom_pref").isJsonObject()) {
            e.notifyCustom = b.getAsJsonObject("maintenance_notify_custom_pref").deepCopy();
        }
        if (creating || b.has("maintenance_affected_components")) syncComponents(e, page, ids(b, "maintenance_affected_components"));
    }

    private JsonObject extend(Ctx ctx, Store.Page page, Store.Event e) {
        writer(ctx);
        if (store.state(e, ctx.now).equals("completed")) throw new Fail(400, "A completed maintenance cannot be extended.");
        Long end = Store.parseTime(str(ctx.body, "end_time"), Store.zone(str(ctx.body, "timezone"), ctx.zone));
        if (end == null) throw new Fail(400, "The new end time is required.");
        if (end <= ctx.now || end <= e.start) throw new Fail(400, "The new end time must be in the future and after the start.");
        for (Store.Affected a : e.affected) if (a.end == e.end) a.end = end;
        e.end = end;
        Store.Update u = store.addUpdate(e, store.currentStatus(e, ctx.now), "The maintenance has been extended.", ctx.now, ctx.zuid);
        notifySubscribers(e, page, u, bool(ctx.body, "mnp_1"), bool(ctx.body, "mnp_2"));
        return ok("Maintenance extended successfully.", ctx, e);
    }

    private JsonObject notifyNow(Ctx ctx, Store.Page page, Store.Event e) {
        writer(ctx);
        JsonObject given = ctx.body.has("maintenance_notify_pref") && ctx.body.get("maintenance_notify_pref").isJsonObject()
                ? ctx.body.getAsJsonObject("maintenance_notify_pref") : new JsonObject();
        for (String key : NOTIFY_KEYS) e.notifyPref.addProperty(key, bool(given, key));
        // This only raises the event's sent counters for the chosen channels. No subscriber is
        // actually contacted in this stub, although the reply says they will be notified.
        if (bool(given, "mnp_1")) e.emailSent += page.emailSubscribers + custom(e, "mncp_1000");
        if (bool(given, "mnp_2")) e.smsSent += page.smsSubscribers + custom(e, "mncp_1001");
        return ok("Subscribers will be notified.", ctx, e);
    }

    /** Counts notifications on the event and the update: page subscribers plus a maintenance's custom recipients. */
    private static void notifySubscribers(Store.Event e, Store.Page page, Store.Update u, boolean email, boolean sms) {
        // No email or SMS goes out in this stub. Unlike a real status-page server, which notifies
        // the subscribers, it only adds the would-be recipient counts to the event's and the
        // update's sent totals.
        int emails = email ? page.emailSubscribers + (e.maintenance ? custom(e, "mncp_1000") : 0) : 0;
        int texts = sms ? page.smsSubscribers + (e.maintenance ? custom(e, "mncp_1001") : 0) : 0;
        e.emailSent += emails;
        e.smsSent += texts;
        u.emailSent += emails;
        u.smsSent += texts;
    }

    private static int custom(Store.Event e, String prefix) {
        return (int) e.notifyCustom.keySet().stream()
                .filter(k -> k.startsWith(prefix) && k.length() > prefix.length()).count();
    }

    // ---- time zones, chat, demo ----

    private static String label(ZoneId zone) {
        String offset = zone.getRules().getOffset(Instant.now()).getId();
        return "(GMT" + (offset.equals("Z") ? "+00:00" : offset) + ") " + zone.getId();
    }

    private static JsonObject timezones() {
        List<ZoneId> zones = new ArrayList<>();
        zones.add(ZoneId.of("UTC"));
        for (String id : ZoneId.getAvailableZoneIds()) {
            if (id.matches("(Africa|America|Antarctica|Asia|Atlantic|Australia|Europe|Indian|Pacific)/[A-Za-z_/-]+")) zones.add(ZoneId.of(id));
        }
        Instant now = Instant.now();
        zones.sort(Comparator.comparingInt((ZoneId z) -> z.getRules().getOffset(now).getTotalSeconds()).thenComparing(ZoneId::getId));
        JsonArray list = new JsonArray();
        for (ZoneId z : zones) {
            JsonObject o = new JsonObject();
            o.addProperty("label", label(z));
            o.addProperty("value", z.getId());
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("timezones", list);
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", data);
        return o;
    }

    /** Searches the incidents and maintenances of the caller's status pages; answers {"response": {chat_id, summary|message, results}}. */
    private JsonObject chat(Ctx ctx) {
        String q = ctx.call.query.getOrDefault("q", "").trim();
        String chatId = ctx.call.query.getOrDefault("chat_id", "");
        JsonObject response = new JsonObject();
        response.addProperty("chat_id", chatId.isEmpty() ? UUID.randomUUID().toString() : chatId);
        JsonObject o = new JsonObject();
        o.add("response", response);
        if (q.isEmpty()) {
            response.addProperty("message", "Ask about an incident or a maintenance, for example \"active incidents\".");
            return o;
        }
        Set<String> states = new HashSet<>();
        Boolean wantMaintenance = null;
        List<String> terms = new ArrayList<>();
        for (String word : q.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.length() < 2 || STOP_WORDS.contains(word)) continue;
            switch (word) {
                case "active": case "open": case "ongoing": case "current": states.addAll(List.of("active", "ongoing")); break;
                case "resolved": case "closed": case "past": states.addAll(List.of("resolved", "completed")); break;
                case "scheduled": case "upcoming": case "planned": states.add("scheduled"); break;
                case "completed": case "finished": states.add("completed"); break;
                case "incident": case "incidents": case "outage": case "outages": wantMaintenance = Boolean.FALSE; break;
                case "maintenance": case "maintenances": wantMaintenance = Boolean.TRUE; break;
                default: terms.add(word.length() > 3 && word.endsWith("s") ? word.substring(0, word.length() - 1) : word);
            }
        }
        int limit = Math.max(1, intParam(ctx, "no_of_results", 10));
        List<Object[]> hits = new ArrayList<>();
        for (Store.Event e : store.events.values()) {
            Store.Page page = store.pages.get(e.pageId);
            String state = store.state(e, ctx.now);
            if (!page.accountId.equals(ctx.account.id) || (!states.isEmpty() && !states.contains(state))) continue;
            if (wantMaintenance != null && wantMaintenance != e.maintenance) continue;
            StringBuilder text = new StringBuilder(e.desc).append(' ').append(page.name).append(' ').append(Store.SEVERITY.get(e.severity));
            for (Store.Update u : e.updates) if (!u.isPrivate) text.append(' ').append(u.desc);
            for (Store.Affected a : e.affected) {
                Store.Comp c = store.component(page, a.componentId);
                if (c != null) text.append(' ').append(c.name);
            }
            String title = e.title.toLowerCase(Locale.ROOT), rest = text.toString().toLowerCase(Locale.ROOT);
            int score = terms.isEmpty() ? 1 : 0;
            for (String t : terms) score += (title.contains(t) ? 3 : 0) + (rest.contains(t) ? 1 : 0);
            if (score > 0) hits.add(new Object[] {score, e, state});
        }
        hits.sort(Comparator.comparingInt((Object[] h) -> -(Integer) h[0]).thenComparingLong(h -> -((Store.Event) h[1]).start));
        if (hits.size() > limit) hits = hits.subList(0, limit);
        JsonArray results = new JsonArray();
        StringBuilder summary = new StringBuilder();
        int shown = Math.max(1, intParam(ctx, "summarize_count", 5));
        for (int i = 0; i < hits.size(); i++) {
            Store.Event e = (Store.Event) hits.get(i)[1];
            String state = (String) hits.get(i)[2];
            Store.Page page = store.pages.get(e.pageId);
            JsonObject r = new JsonObject();
            r.addProperty("incident_id", e.id);
            r.addProperty("title", e.title);
            r.addProperty("type", e.maintenance ? "maintenance" : "incident");
            r.addProperty("state", state);
            r.addProperty("statuspage_id", page.id);
            r.addProperty("statuspage_display_name", page.name);
            results.add(r);
            if (i < shown) {
                summary.append(i == 0 ? "" : "; ").append(i + 1).append(". ").append(e.title).append(" (")
                        .append(state).append(' ').append(e.maintenance ? "maintenance" : "incident").append(" on ")
                        .append(page.name).append(", ").append(state.equals("scheduled") ? "starts " : "started ")
                        .append(Store.format(e.start, ctx.zone)).append(')');
            }
        }
        if (hits.isEmpty()) {
            response.addProperty("summary", "No incidents or maintenances match \"" + q + "\".");
        } else {
            response.addProperty("summary", "Found " + hits.size() + (hits.size() == 1 ? " match" : " matches")
                    + " for \"" + q + "\": " + summary + (hits.size() > shown ? "; and " + (hits.size() - shown) + " more." : "."));
        }
        response.add("results", results);
        return o;
    }

    private static int intParam(Ctx ctx, String name, int fallback) {
        try {
            return Integer.parseInt(ctx.call.query.getOrDefault(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The incidents and maintenances of the caller's pages as demo events {"data": [...]}. */
    private JsonObject demoEventList(Ctx ctx) {
        JsonArray data = new JsonArray();
        for (Store.Event e : store.events.values()) {
            Store.Page page = store.pages.get(e.pageId);
            if (!page.accountId.equals(ctx.account.id)) continue;
            String state = store.state(e, ctx.now);
            JsonObject o = new JsonObject();
            o.addProperty("event_id", e.id);
            o.addProperty("event_type", e.maintenance ? "maintenance" : "incident");
            o.addProperty("subject", e.title);
            o.addProperty("severity", Store.SEVERITY.get(e.severity));
            o.addProperty("entity", page.name);
            o.addProperty("created_time", e.start);
            o.addProperty("is_live", state.equals("active") || state.equals("ongoing"));
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", data);
        return o;
    }

    /** The status updates of one incident as demo events {"data": [...]}. */
    private JsonObject demoEvents(Ctx ctx, String id) {
        Store.Event e = store.events.get(id);
        if (e == null || !store.pages.get(e.pageId).accountId.equals(ctx.account.id)) throw new Fail(404, "Incident or maintenance not found.");
        JsonArray data = new JsonArray();
        for (Store.Update u : e.updates) {
            JsonObject o = new JsonObject();
            o.addProperty("event_id", u.id);
            o.addProperty("event_type", "status_update");
            o.addProperty("subject", u.desc);
            o.addProperty("incident_status", Store.STATUS.get(u.statusId));
            o.addProperty("time", Store.format(u.time, ctx.zone));
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", data);
        return o;
    }

    // ---- body fields ----

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static String required(JsonObject o, String key, String message) {
        String v = str(o, key);
        if (v == null || v.isBlank()) throw new Fail(400, message);
        return v.trim();
    }

    private static int num(JsonObject o, String key, int fallback) {
        String v = str(o, key);
        if (v == null || v.isBlank() || v.equals("null")) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "Invalid " + key + ": " + v);
        }
    }

    private static boolean bool(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key));
    }

    private static boolean bool(Map<String, String> query, String key) {
        return "true".equalsIgnoreCase(query.get(key));
    }

    private static int severity(JsonObject o, boolean maintenance) {
        int id = num(o, "incident_severity_id", -1);
        if (!Store.SEVERITY.containsKey(id) || (id == 4 && !maintenance)) throw new Fail(400, "Choose a valid severity.");
        return id;
    }

    private static List<String> ids(JsonObject o, String key) {
        List<String> ids = new ArrayList<>();
        JsonElement v = o.get(key);
        if (v != null && v.isJsonArray()) for (JsonElement id : v.getAsJsonArray()) ids.add(id.getAsString());
        return ids;
    }
}
