// Replacement status-page server (stand-in for the app's REST back end): the data it keeps,
// its small built-in seed, maintenance windows, and the JSON shapes the app's Gson models read
// (data/Incidents.kt, IncidentStatusUpdates.kt, IncidentAffectedComponents.kt, Postmortem.kt).
package stubs.statuspage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Keeps members, accounts, pages with their component trees and events (incidents and
 * maintenances, numbered from one counter starting at 900001) in insertion-ordered maps, seeded at
 * construction relative to the current clock. roll turns a recurring maintenance whose window has
 * passed into a completed copy, then moves the original to its next window, which window computes
 * from freqId and freqInfo in the event's time zone. render builds an event's JSON, deriving its
 * state and status from now and naming update authors through the people function, or "System"
 * when there is none. Malformed times or frequency settings raise IllegalArgumentException.
 */
final class Store {
    static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    static final Map<Integer, String> STATUS = Map.of(10, "Acknowledged", 11, "Investigating", 12, "Identified",
            13, "Observing", 14, "Resolved", 21, "Scheduled", 22, "In Progress", 23, "Observing", 24, "Completed");
    static final Map<Integer, String> SEVERITY = Map.of(2, "Informational", 3, "Degraded performance",
            4, "Under maintenance", 5, "Partial outage", 6, "Major outage");
    static final Map<Integer, String> ROLES = Map.of(21, "Super Admin", 22, "Admin", 23, "Spokesperson",
            24, "Billing Contact", 25, "Read Only", 26, "MSP Admin", 29, "BU Admin", 30, "BU User");

    /** A user's place in an organisation: role and time zone. */
    static final class Member {
        String zuid, accountId, timezone;
        int roleId;
    }

    /** An organisation ("org"), an MSP customer ("msp") or a business unit ("bu"). */
    static final class Account {
        String id, name, kind, parentId, adminZuid;
    }

    static final class Page {
        String id, accountId, name, subdomain;
        int emailSubscribers, smsSubscribers;
        final List<Comp> items = new ArrayList<>();
    }

    /** A component, or a component group with its children. */
    static final class Comp {
        String id, name;
        boolean group;
        final List<Comp> children = new ArrayList<>();
    }

    /** An incident or a maintenance; both share one id space. */
    static final class Event {
        String id, pageId, title, desc, timezone;
        boolean maintenance;
        int severity, status, emailSent, smsSent, freqId = 3;
        long start, end;
        final List<Update> updates = new ArrayList<>();
        final List<Affected> affected = new ArrayList<>();
        Postmortem postmortem;
        JsonObject freqInfo = new JsonObject(), notifyPref = new JsonObject(), notifyCustom = new JsonObject();
    }

    static final class Update {
        String id, desc, byZuid;
        int statusId, emailSent, smsSent;
        long time;
        boolean isPrivate;
    }

    static final class Affected {
        String componentId;
        long start, end;
    }

    static final class Postmortem {
        String body, updatedBy, publishedBy;
        long updatedAt, publishedAt;
        int emailSent, smsSent;
    }

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Page> pages = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    /** zuid to {name, email}, answered by the sign-in stand-in. */
    private final Function<String, String[]> people;
    private long nextId = 900_001;

    Store(Function<String, String[]> people) {
        this.people = people;
        seed(System.currentTimeMillis());
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    // ---- lookups ----

    Comp component(Page page, String id) {
        for (Comp c : page.items) {
            if (c.id.equals(id)) return c;
            for (Comp child : c.children) if (child.id.equals(id)) return child;
        }
        return null;
    }

    Update update(Event e, String id) {
        for (Update u : e.updates) if (u.id.equals(id)) return u;
        return null;
    }

    /** "active"/"resolved" for incidents, "ongoing"/"scheduled"/"completed" for maintenances. */
    String state(Event e, long now) {
        if (!e.maintenance) return e.end == 0 ? "active" : "resolved";
        if (e.status == 24 || (e.end > 0 && e.end <= now)) return "completed";
        return e.start <= now ? "ongoing" : "scheduled";
    }

    /** A recurring maintenance whose window has passed leaves a completed copy and moves to its next window. */
    void roll(long now) {
        for (Event e : new ArrayList<>(events.values())) {
            if (!e.maintenance || e.freqId == 3 || e.status == 24 || e.end == 0 || e.end > now) continue;
            Event done = copy(e);
            done.status = 24;
            addUpdate(done, 24, "Maintenance completed.", done.end, null);
            events.put(done.id, done);
            long[] next = window(e.freqId, e.freqInfo, zone(e.timezone, ZoneId.of("UTC")), now);
            e.start = next[0];
            e.end = next[1];
            e.status = 21;
            e.updates.clear();
            addUpdate(e, 21, e.desc, now, null);
        }
    }

    private Event copy(Event e) {
        Event c = new Event();
        c.id = newId();
        c.pageId = e.pageId;
        c.title = e.title;
        c.desc = e.desc;
        c.timezone = e.timezone;
        c.maintenance = true;
        c.severity = 4;
        c.freqId = e.freqId;
        c.start = e.start;
        c.end = e.end;
        c.freqInfo = e.freqInfo.deepCopy();
        c.notifyPref = e.notifyPref.deepCopy();
        c.notifyCustom = e.notifyCustom.deepCopy();
        for (Affected a : e.affected) addAffected(c, a.componentId, e.start, e.end);
        c.updates.addAll(e.updates);
        return c;
    }

    Update addUpdate(Event e, int statusId, String desc, long time, String byZuid) {
        Update u = new Update();
        u.id = newId();
        u.statusId = statusId;
        u.desc = desc == null ? "" : desc;
        u.time = time;
        u.byZuid = byZuid;
        e.updates.add(u);
        return u;
    }

    void addAffected(Event e, String componentId, long start, long end) {
        Affected a = new Affected();
        a.componentId = componentId;
        a.start = start;
        a.end = end;
        e.affected.add(a);
    }

    // ---- time ----

    static ZoneId zone(String id, ZoneId fallback) {
        try {
            return id == null || id.isBlank() ? fallback : ZoneId.of(id.trim(), ZoneId.SHORT_IDS);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Epoch ms from "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd'T'HH:mm:ssZ"; null for "null" or blank. */
    static Long parseTime(String text, ZoneId zone) {
        if (text == null || text.isBlank() || text.equals("null")) return null;
        String t = text.trim();
        try {
            if (t.contains("T")) return ZonedDateTime.parse(t, OUT).toInstant().toEpochMilli();
            String pattern = t.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
            return LocalDateTime.parse(t, DateTimeFormatter.ofPattern(pattern)).atZone(zone).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid date and time: " + text);
        }
    }

    static String format(long millis, ZoneId zone) {
        return millis == 0 ? null : OUT.format(Instant.ofEpochMilli(millis).atZone(zone));
    }

    /**
     * The next maintenance window ending after now, from maintenance_freq_id and
     * maintenance_freq_info as the app sends them: 3 once (start/end date and time), 1 daily,
     * 2 weekly (day of week 0 = Sunday), 5 monthly by date, 6 monthly by nth weekday; 5 and 6
     * last maintenance_duration minutes.
     */
    static long[] window(int freqId, JsonObject info, ZoneId zone, long now) {
        LocalTime startTime = time(info, "start_time");
        LocalDate today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
        switch (freqId) {
            case 3: {
                long s = at(date(info, "start_date"), startTime, zone);
                long e = at(date(info, "end_date"), time(info, "end_time"), zone);
                if (e <= s) throw new IllegalArgumentException("The maintenance must end after it starts.");
                return new long[] {s, e};
            }
            case 1: case 2: {
                LocalTime endTime = time(info, "end_time");
                int startDay = freqId == 1 ? -1 : integer(info, "start_day_of_week");
                int endDay = freqId == 1 ? -1 : integer(info, "end_day_of_week");
                for (LocalDate d = today.minusDays(7); ; d = d.plusDays(1)) {
                    if (freqId == 2 && d.getDayOfWeek() != weekday(startDay)) continue;
                    int span = freqId == 1 ? 0 : (endDay - startDay + 7) % 7;
                    if (!endTime.isAfter(startTime) && span == 0) span = freqId == 1 ? 1 : 7;
                    long s = at(d, startTime, zone), e = at(d.plusDays(span), endTime, zone);
                    if (e > now) return new long[] {s, e};
                }
            }
            case 5: case 6: {
                long minutes = integer(info, "maintenance_duration");
                if (minutes < 1) throw new IllegalArgumentException("Enter a valid maintenance duration.");
                for (LocalDate month = today.withDayOfMonth(1).minusMonths(1); ; month = month.plusMonths(1)) {
                    LocalDate d = freqId == 5
                            ? month.withDayOfMonth(Math.min(integer(info, "start_date_of_month"), month.lengthOfMonth()))
                            : month.with(TemporalAdjusters.dayOfWeekInMonth(integer(info, "start_week_of_month"),
                                    weekday(integer(info, "start_day_of_week"))));
                    long s = at(d, startTime, zone), e = s + minutes * 60_000L;
                    if (e > now) return new long[] {s, e};
                }
            }
            default:
                throw new IllegalArgumentException("Unknown maintenance frequency: " + freqId);
        }
    }

    private static DayOfWeek weekday(int appDay) {
        if (appDay < 0 || appDay > 6) throw new IllegalArgumentException("Invalid day of week: " + appDay);
        return appDay == 0 ? DayOfWeek.SUNDAY : DayOfWeek.of(appDay);
    }

    private static long at(LocalDate d, LocalTime t, ZoneId zone) {
        return d.atTime(t).atZone(zone).toInstant().toEpochMilli();
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        if (v == null || v.isJsonNull()) throw new IllegalArgumentException("maintenance_freq_info needs " + key);
        return v.getAsString().trim();
    }

    private static LocalTime time(JsonObject o, String key) {
        String t = text(o, key);
        try {
            return LocalTime.parse(t.length() == 5 ? t + ":00" : t);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid " + key + ": " + t);
        }
    }

    private static LocalDate date(JsonObject o, String key) {
        try {
            return LocalDate.parse(text(o, key));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid " + key + ": " + text(o, key));
        }
    }

    private static int integer(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid " + key + ": " + text(o, key));
        }
    }

    // ---- JSON the app reads ----

    JsonObject render(Event e, ZoneId zone, long now) {
        Page page = pages.get(e.pageId);
        String state = state(e, now);
        JsonObject o = new JsonObject();
        o.addProperty("isActive", state.equals("active") || state.equals("ongoing"));
        o.addProperty("statuspage_id", e.pageId);
        o.addProperty("incident_id", e.id);
        o.addProperty("enc_inc_id", Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("event-" + e.id).getBytes(StandardCharsets.UTF_8)));
        o.addProperty("incident_type", e.maintenance ? 2 : 1);
        o.addProperty("incident_title", e.title);
        o.addProperty("incident_desc", e.desc);
        o.addProperty("incident_began_at", format(e.start, zone));
        o.addProperty("incident_ended_at", e.maintenance && !state.equals("completed") ? null : format(e.end, zone));
        o.addProperty("incident_severity_id", e.severity);
        o.addProperty("incident_severity", SEVERITY.get(e.severity));
        o.addProperty("incident_status", currentStatus(e, now));
        o.addProperty("email_sent_count", e.emailSent);
        o.addProperty("sms_sent_count", e.smsSent);
        o.addProperty("timezone", e.timezone);
        JsonArray affected = new JsonArray();
        for (Affected a : e.affected) {
            Comp c = component(page, a.componentId);
            JsonObject ac = new JsonObject();
            ac.addProperty("statuspage_id", e.pageId);
            ac.addProperty("component_id", a.componentId);
            ac.addProperty("display_name", c == null ? a.componentId : c.name);
            ac.addProperty("is_group", c != null && c.group);
            ac.addProperty("component_status", e.severity);
            ac.addProperty("start_time_millis", a.start);
            ac.addProperty("start_time", format(a.start, zone));
            ac.addProperty("end_time", format(a.end, zone));
            ac.addProperty("ongoing", a.end == 0 || a.end > now);
            affected.add(ac);
        }
        // The app reads a scheduled maintenance's components under maintenance_affected_components and
        // those of an ongoing or completed one (shown like an incident) under incident_affected_components.
        o.add("incident_affected_components", affected);
        if (e.maintenance) o.add("maintenance_affected_components", affected);
        JsonArray updates = new JsonArray();
        List<Update> newestFirst = new ArrayList<>(e.updates);
        newestFirst.sort((a, b) -> Long.compare(b.time, a.time));
        for (Update u : newestFirst) {
            JsonObject uo = new JsonObject();
            uo.addProperty("incident_status_id", u.statusId);
            uo.addProperty("incident_status", STATUS.get(u.statusId));
            uo.addProperty("incident_status_desc", u.desc);
            uo.addProperty("status_updated_at", format(u.time, zone));
            uo.addProperty("enc_inc_state_progress_id", u.id);
            uo.add("updated_by", person(u.byZuid));
            uo.addProperty("email_sent_count", u.emailSent);
            uo.addProperty("sms_sent_count", u.smsSent);
            // The app reads a missing key as a public update and the key (true) as a private note.
            if (u.isPrivate) uo.addProperty("is_private", true);
            updates.add(uo);
        }
        o.add("incident_status_updates", updates);
        o.addProperty("is_postmortem_present", e.postmortem != null);
        if (e.postmortem != null) {
            Postmortem p = e.postmortem;
            JsonObject po = new JsonObject();
            po.addProperty("body", p.body);
            po.add("updated_by", person(p.updatedBy));
            po.addProperty("updated_at", format(p.updatedAt, zone));
            if (p.publishedAt != 0) {
                po.add("published_by", person(p.publishedBy));
                po.addProperty("published_at", format(p.publishedAt, zone));
            }
            po.addProperty("email_sent_count", p.emailSent);
            po.addProperty("sms_sent_count", p.smsSent);
            o.add("postmortem", po);
        }
        if (e.maintenance) {
            o.addProperty("maintenance_id", e.id);
            o.addProperty("maintenance_title", e.title);
            o.addProperty("maintenance_desc", e.desc);
            o.addProperty("maintenance_freq_id", e.freqId);
            o.addProperty("maintenance_status", currentStatus(e, now));
            o.addProperty("scheduled_end_time", format(e.end, zone));
            o.addProperty("maintenance_will_begin_at", format(e.start, zone));
            o.addProperty("maintenance_will_end_at", format(e.end, zone));
            o.add("maintenance_freq_info", e.freqInfo);
            o.add("maintenance_notify_pref", e.notifyPref);
            o.add("maintenance_notify_custom_pref", e.notifyCustom);
        }
        return o;
    }

    /** Incidents: the latest update's status; maintenances: 21 scheduled, 22/23 ongoing, 24 completed. */
    int currentStatus(Event e, long now) {
        if (!e.maintenance) return e.status;
        switch (state(e, now)) {
            case "completed": return 24;
            case "ongoing": return e.status >= 22 ? e.status : 22;
            default: return 21;
        }
    }

    private JsonObject person(String zuid) {
        JsonObject o = new JsonObject();
        String[] who = zuid == null ? null : people.apply(zuid);
        o.addProperty("name", who == null ? "System" : who[0]);
        o.addProperty("email_id", who == null ? "" : who[1]);
        return o;
    }

    // ---- seed ----

    private void seed(long now) {
        long min = 60_000L, hour = 60 * min, day = 24 * hour;
        account("10001", "Acme Corp", "org", null, "60010001");
        account("10002", "Cloud Partners", "org", null, "60010003");
        account("20001", "Globex", "msp", "10002", "60010003");
        account("20002", "Initech", "msp", "10002", "60010003");
        account("10003", "Umbrella Group", "org", null, "60010004");
        account("30001", "Umbrella Retail", "bu", "10003", "60010004");
        account("30002", "Umbrella Labs", "bu", "10003", "60010004");
        account("10009", "Demo Org", "org", null, "60010009");
        member("60010001", "10001", 21, "Asia/Kolkata");
        member("60010002", "10001", 25, "Europe/London");
        member("60010003", "10002", 26, "America/New_York");
        member("60010004", "10003", 29, "UTC");
        member("60010009", "10009", 21, "UTC");

        Page acme = page("50001", "10001", "Acme Status", "acme", 120, 40);
        Comp web = comp(acme, "70001", "Website", null);
        web.group = true;
        comp(acme, "70002", "Web App", web);
        comp(acme, "70003", "CDN", web);
        comp(acme, "70004", "API", null);
        comp(acme, "70005", "Database", null);
        Page internal = page("50002", "10001", "Acme Internal", "acme-internal", 15, 0);
        comp(internal, "70011", "VPN", null);
        comp(internal, "70012", "Email", null);
        comp(page("50003", "20001", "Globex Status", "globex", 30, 5), "70021", "Portal", null);
        comp(page("50004", "20002", "Initech Status", "initech", 8, 2), "70031", "Payroll", null);
        comp(page("50005", "30001", "Umbrella Retail Status", "umbrella-retail", 50, 10), "70041", "Stores API", null);

        incident(acme, "Elevated API error rates", 5, now - 90 * min, 0, "70004", 10, 11);
        Event db = incident(acme, "Database failover", 6, now - 3 * day, now - 3 * day + 45 * min, "70005", 10, 12, 14);
        db.postmortem = new Postmortem();
        db.postmortem.body = "A disk fault on the primary triggered a failover; replicas are now monitored.";
        db.postmortem.updatedBy = db.postmortem.publishedBy = "60010001";
        db.postmortem.updatedAt = db.postmortem.publishedAt = now - 2 * day;
        incident(internal, "VPN connection drops", 3, now - 20 * min, 0, "70011", 10);
        incident(pages.get("50003"), "Portal login failures", 6, now - 30 * min, 0, "70021", 11);
        maintenance(acme, "Web app upgrade", now - 30 * min, now + 90 * min, "70002", 22);
        maintenance(acme, "CDN certificate rotation", now + 2 * day, now + 2 * day + hour, "70003", 21);
        maintenance(acme, "Database patching", now - 7 * day, now - 7 * day + 2 * hour, "70005", 24);
        // The demo account's page, served to the demo user's token.
        Page demo = page("50009", "10009", "Demo Status", "demo", 0, 0);
        comp(demo, "70091", "Checkout", null);
        comp(demo, "70092", "Search", null);
        incident(demo, "Checkout latency", 5, now - 40 * min, 0, "70091", 10, 11);
        incident(demo, "Search outage", 6, now - 2 * day, now - 2 * day + 30 * min, "70092", 10, 12, 14);
    }

    private void account(String id, String name, String kind, String parentId, String adminZuid) {
        Account a = new Account();
        a.id = id;
        a.name = name;
        a.kind = kind;
        a.parentId = parentId;
        a.adminZuid = adminZuid;
        accounts.put(id, a);
    }

    private void member(String zuid, String accountId, int roleId, String timezone) {
        Member m = new Member();
        m.zuid = zuid;
        m.accountId = accountId;
        m.roleId = roleId;
        m.timezone = timezone;
        members.put(zuid, m);
    }

    private Page page(String id, String accountId, String name, String slug, int email, int sms) {
        Page p = new Page();
        p.id = id;
        p.accountId = accountId;
        p.name = name;
        p.subdomain = slug + ".status.example";
        p.emailSubscribers = email;
        p.smsSubscribers = sms;
        pages.put(id, p);
        return p;
    }

    private Comp comp(Page page, String id, String name, Comp group) {
        Comp c = new Comp();
        c.id = id;
        c.name = name;
        (group == null ? page.items : group.children).add(c);
        return c;
    }

    private Event incident(Page page, String title, int severity, long start, long end, String comp, int... statuses) {
        Event e = new Event();
        e.id = newId();
        e.pageId = page.id;
        e.title = title;
        e.desc = title + ": we are looking into it.";
        e.timezone = "UTC";
        e.severity = severity;
        e.start = start;
        e.end = end;
        long step = ((end == 0 ? System.currentTimeMillis() : end) - start) / statuses.length;
        for (int i = 0; i < statuses.length; i++) {
            long time = end != 0 && i == statuses.length - 1 ? end : start + i * step;
            addUpdate(e, statuses[i], STATUS.get(statuses[i]) + ": " + title + ".", time, "60010001");
            e.status = statuses[i];
        }
        addAffected(e, comp, start, end);
        events.put(e.id, e);
        return e;
    }

    private void maintenance(Page page, String title, long start, long end, String comp, int status) {
        Event e = new Event();
        e.id = newId();
        e.pageId = page.id;
        e.maintenance = true;
        e.title = title;
        e.desc = title + " as announced.";
        e.timezone = "UTC";
        e.severity = 4;
        e.start = start;
        e.end = end;
        e.status = status;
        DateTimeFormatter d = DateTimeFormatter.ofPattern("yyyy-MM-dd"), t = DateTimeFormatter.ofPattern("HH:mm:ss");
        ZonedDateTime s = Instant.ofEpochMilli(start).atZone(ZoneId.of("UTC")), f = Instant.ofEpochMilli(end).atZone(ZoneId.of("UTC"));
        e.freqInfo.addProperty("start_date", d.format(s));
        e.freqInfo.addProperty("end_date", d.format(f));
        e.freqInfo.addProperty("start_time", t.format(s));
        e.freqInfo.addProperty("end_time", t.format(f));
        for (String key : new String[] {"mnp_1", "mnp_11", "mnp_21", "mnp_31", "mnp_41", "mnp_2", "mnp_12", "mnp_22", "mnp_32", "mnp_42"}) {
            e.notifyPref.addProperty(key, key.equals("mnp_1") || key.equals("mnp_11"));
        }
        addUpdate(e, 21, e.desc, start - 86_400_000L, "60010001");
        if (status >= 22) addUpdate(e, 22, "Work has started.", start, "60010001");
        if (status == 24) addUpdate(e, 24, "Work is complete.", end, "60010001");
        addAffected(e, comp, start, end);
        events.put(e.id, e);
    }
}
