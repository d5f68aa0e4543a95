/*
 * STAND-IN for the Talbebex app's REST backend (see StubBackend): routing, the header checks and the
 * in-memory state with the work behind each endpoint. JSON follows the app's DTOs (data/api/dto,
 * data/api/request). Timestamps are in seconds (v2 ones, of messages, feed and notifications, are
 * kept here in milliseconds and sent in seconds), Date fields are RFC 3339 strings in UTC ("2026-12-15T10:00:00Z").
 * Keys starting with "_" in the data file are the stand-in's own and never sent.
 */
package talbebex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Backend {
    static final Gson GSON = new Gson();
    static final long DAY = 86400;

    // ---------------------------------------------------------------- request / response / routing

    static final class Req {
        String method, path, rawQuery;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>(), p = new HashMap<>();
        com.sun.net.httpserver.Headers headers;
        byte[] body;
        long uid;
        String token;

        JsonElement json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) throw new ApiError(400, 4000, "Bad request", "The request has no body.");
            try {
                return JsonParser.parseString(s);
            } catch (RuntimeException e) {
                throw new ApiError(400, 4000, "Bad request", "The request body is not JSON.");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new ApiError(400, 4000, "Bad request", "A JSON object was expected.");
            return e.getAsJsonObject();
        }

        long id(String name) {
            try {
                return Long.parseLong(p.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, 4040, "Not found", "No such item.");
            }
        }

        String q(String name) {
            return query.get(name);
        }
    }

    static final class Resp {
        final int status;
        final byte[] body;
        final String type;
        String location;

        Resp(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    /** An error answered in the form the app's ErrorMapperImpl reads (ApiExceptionDto). */
    static final class ApiError extends RuntimeException {
        final int status, code;
        final String title;

        ApiError(int status, int code, String title, String message) {
            super(message);
            this.status = status;
            this.code = code;
            this.title = title;
        }
    }

    static Resp error(int status, int code, String title, String message) {
        JsonObject detail = obj("extendedCode", "E" + code, "userText", message);
        JsonObject body = obj("errorCode", code, "errorTitle", title, "errorMessage", message, "errorSubText", null,
                "apiError", obj("errorCode", code, "errorDetail", detail));
        return new Resp(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    interface Handler {
        Object handle(Req r);
    }

    record Route(String method, Pattern pattern, List<String> names, String version, boolean open, Handler h) {
    }

    final List<Route> routes = new ArrayList<>();

    /** version: the Accept version this flavour answers ("1" = no version header), null = any. */
    void on(String method, String path, String version, Handler h) {
        add(method, path, version, false, h);
    }

    void add(String method, String path, String version, boolean open, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), names, version, open, h));
    }

    static final Pattern VERSION = Pattern.compile("application/vnd\\.talbebex\\.api\\+json;\\s*version=(\\d+)");

    synchronized Resp dispatch(Req r) {
        try {
            String accept = r.headers.getFirst("Accept");
            Matcher vm = VERSION.matcher(accept == null ? "" : accept);
            String version = vm.find() ? vm.group(1) : "1";
            boolean pathKnown = false;
            Route found = null;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(r.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(r.method)) continue;
                if (route.version != null && !route.version.equals(version)) {
                    if (found == null) found = new Route(null, null, null, null, false, null);
                    continue;
                }
                r.p.clear();
                for (int i = 0; i < route.names.size(); i++) r.p.put(route.names.get(i), urlDecode(m.group(i + 1)));
                found = route;
                break;
            }
            if (found == null) return error(pathKnown ? 405 : 404, 4040, "Not found", "No such endpoint: " + r.method + " " + r.path);
            if (found.h == null) return error(406, 4060, "Not acceptable", "This endpoint has no version " + version + ".");
            if (!found.open) authenticate(r);
            else if (r.path.startsWith("v3/auth/logout")) optionalAuth(r);
            Object out = found.h.handle(r);
            if (out instanceof Resp resp) return resp;
            if (out == null) return new Resp(204, null, "application/json");
            return new Resp(200, GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (ApiError e) {
            return error(e.status, e.code, e.title, e.getMessage());
        } catch (NumberFormatException | IllegalStateException | ClassCastException | UnsupportedOperationException e) {
            return error(400, 4003, "Bad request", "A value in the request has the wrong form: " + e.getMessage());
        }
    }

    static String urlDecode(String s) {
        return java.net.URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- auth

    final class Session {
        final long uid;
        long expires;

        Session(long uid) {
            this.uid = uid;
            this.expires = now() + tokenLifetime;
        }
    }

    final Map<String, Session> tokens = new HashMap<>();
    final Map<String, Long> refreshTokens = new HashMap<>();
    String apiKey;
    long tokenLifetime;
    String baseUrl = "http://127.0.0.1/api/";

    void authenticate(Req r) {
        if (!apiKey.equals(r.headers.getFirst("X-Talbebex-Token")))
            throw new ApiError(401, 4010, "Not authorised", "The API key is missing or wrong.");
        String auth = r.headers.getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer "))
            throw new ApiError(401, 4011, "Not signed in", "The access token is missing.");
        Session s = tokens.get(auth.substring(7).trim());
        if (s == null) throw new ApiError(401, 4012, "Not signed in", "The access token is not valid.");
        if (s.expires <= now()) throw new ApiError(401, 4013, "Not signed in", "The access token has expired.");
        JsonObject u = users.get(s.uid);
        if (u == null || i(u, "gcStatus") != 0) throw new ApiError(401, 4014, "Not signed in", "The account is closed.");
        r.uid = s.uid;
        r.token = auth.substring(7).trim();
    }

    void optionalAuth(Req r) {
        String auth = r.headers.getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            Session s = tokens.remove(auth.substring(7).trim());
            if (s != null) refreshTokens.values().removeIf(v -> v == s.uid);
        }
    }

    synchronized void expireAccessTokens() {
        for (Session s : tokens.values()) s.expires = 0;
    }

    /** A new access token; the refresh token stays the same for its session (null = a new one). */
    JsonObject issueToken(long uid, boolean registration, String refresh) {
        String access = "at_" + UUID.randomUUID().toString().replace("-", "");
        if (refresh == null) refresh = "rt_" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, new Session(uid));
        refreshTokens.put(refresh, uid);
        return obj("token_type", "bearer", "access_token", access, "refresh_token", refresh, "registration_required", registration);
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], js(kv[i + 1]));
        return o;
    }

    static JsonElement js(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Iterable<?> it) {
            JsonArray a = new JsonArray();
            for (Object x : it) a.add(js(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static long l(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsLong() : 0;
    }

    static int i(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsInt() : 0;
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static List<Long> ids(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        if (has(o, k)) o.getAsJsonArray(k).forEach(e -> out.add(e.getAsLong()));
        return out;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (has(o, k)) o.getAsJsonArray(k).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (has(o, k)) o.getAsJsonArray(k).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** A copy without the stand-in's own "_" keys. */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String iso(long seconds) {
        return Instant.ofEpochSecond(seconds).toString();
    }

    static long parseTime(String s) {
        if (s == null || s.isEmpty()) return 0;
        if (s.matches("-?\\d+")) {
            long v = Long.parseLong(s);
            return v > 100_000_000_000L ? v / 1000 : v;
        }
        try {
            return Instant.parse(s).getEpochSecond();
        } catch (RuntimeException e) {
            try {
                return java.time.OffsetDateTime.parse(s, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")).toEpochSecond();
            } catch (RuntimeException e2) {
                try {
                    return LocalDate.parse(s.substring(0, 10)).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
                } catch (RuntimeException e3) {
                    throw new ApiError(400, 4001, "Bad request", "Unreadable date: " + s);
                }
            }
        }
    }

    static long plusDuration(long from, String duration) {
        if (duration == null) return 0;
        try {
            // a package's expiryDuration is a count and a unit letter (3M), as the package details read it
            Period p = Period.parse(duration.startsWith("P") ? duration : "P" + duration);
            return Instant.ofEpochSecond(from).atZone(ZoneOffset.UTC).plus(p).toEpochSecond();
        } catch (RuntimeException e) {
            return from + 30 * DAY;
        }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 4040, "Not found", what + " was not found.");
    }

    static ApiError bad(String message) {
        return new ApiError(400, 4000, "Not possible", message);
    }

    static ApiError forbidden() {
        return new ApiError(403, 4030, "Not allowed", "You are not allowed to do this.");
    }

    static String str(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- state

    final JsonObject data;
    long nextId = 1_000_000;
    final Map<Long, JsonObject> users = new LinkedHashMap<>(), providers = new LinkedHashMap<>(), events = new LinkedHashMap<>(),
            courses = new LinkedHashMap<>(), packages = new LinkedHashMap<>(), onDemand = new LinkedHashMap<>(),
            partnerRewards = new LinkedHashMap<>();
    final List<JsonObject> bookings = new ArrayList<>(), courseBookings = new ArrayList<>(), purchases = new ArrayList<>(),
            memberPurchases = new ArrayList<>(), odPurchases = new ArrayList<>(), messages = new ArrayList<>(),
            notifications = new ArrayList<>(), feed = new ArrayList<>(), points = new ArrayList<>(), claims = new ArrayList<>(),
            records = new ArrayList<>(), externalUsers = new ArrayList<>(), cards = new ArrayList<>(), reports = new ArrayList<>();
    final Map<String, JsonObject> intents = new HashMap<>(), notificationSettings = new HashMap<>(), setupIntents = new HashMap<>();
    /** The stand-ins for Stripe's servers and Branch's link service, served beside the API. */
    final StubStripe stripe = new StubStripe(this);
    final StubBranch branch = new StubBranch(this);
    final Map<Long, JsonArray> privacy = new HashMap<>();
    final Map<Long, Set<Long>> friends = new HashMap<>(), blocked = new HashMap<>(), following = new HashMap<>(), requests = new HashMap<>();
    final Map<Long, Map<Long, Integer>> eventReservations = new HashMap<>(), courseReservations = new HashMap<>();
    final Map<String, Long> reservedUntil = new HashMap<>();
    static final long RESERVATION_SECONDS = 600;
    final Map<String, byte[]> pictures = new HashMap<>();
    final Map<String, Long> uploads = new HashMap<>();
    final Set<String> passwordResets = new HashSet<>();
    final Map<Long, Set<Long>> sponsoredViews = new HashMap<>();

    long id() {
        return nextId++;
    }

    static Set<Long> set(Map<Long, Set<Long>> m, long k) {
        return m.computeIfAbsent(k, x -> new HashSet<>());
    }

    Backend() {
        data = load();
        apiKey = System.getProperty("talbebex.api.key", s(data, "apiKey"));
        tokenLifetime = l(data, "tokenLifetimeSeconds");
        long today = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        for (JsonObject u : objs(data, "users")) {
            JsonObject c = u.deepCopy();
            if (!has(c, "gcStatus")) c.addProperty("gcStatus", 0);
            if (!has(c, "created")) c.addProperty("created", today - 200 * DAY);
            c.addProperty("updated", now());
            users.put(l(c, "id"), c);
            set(friends, l(c, "id")).addAll(ids(c, "_friends"));
            ids(c, "_friends").forEach(f -> set(friends, f).add(l(c, "id")));
            set(following, l(c, "id")).addAll(ids(c, "_following"));
            ids(c, "_requests").forEach(t -> set(requests, l(c, "id")).add(t));
        }
        for (JsonObject p : objs(data, "providers")) providers.put(l(p, "id"), p.deepCopy());
        for (String kind : List.of("passes", "bundles", "memberships"))
            for (JsonObject p : objs(data, kind)) packages.put(l(p, "id"), p.deepCopy());
        for (JsonObject o : objs(data, "onDemand")) onDemand.put(l(o, "id"), o.deepCopy());
        for (JsonObject o : objs(data, "partnerRewards")) {
            JsonObject c = o.deepCopy();
            c.addProperty("dateStart", today - 30 * DAY);
            c.addProperty("dateEnd", today + 90 * DAY);
            partnerRewards.put(l(c, "id"), c);
        }
        for (JsonObject c : objs(data, "courses")) {
            JsonObject course = c.deepCopy();
            JsonObject t = course.getAsJsonObject("_sessions");
            long first = today + l(t, "startDay") * DAY + l(t, "hour") * 3600 + l(t, "minute") * 60;
            course.addProperty("_first", first);
            course.addProperty("_last", first + (l(t, "count") - 1) * l(t, "everyDays") * DAY);
            courses.put(l(course, "id"), course);
            generate(t, l(course, "providerId"), l(course, "id"), today);
        }
        for (JsonObject t : objs(data, "eventTemplates")) generate(t, l(t, "providerId"), 0, today);
        for (JsonObject c : objs(data, "cards")) cards.add(c.deepCopy());
        // booked places: the event with that title starting on that day (from today), paid on the door
        for (JsonObject b : objs(data, "bookings"))
            events.values().stream().filter(e -> s(e, "title").equals(s(b, "eventTitle"))
                            && (l(e, "startTimestamp") - today) / DAY == l(b, "day"))
                    .findFirst().ifPresent(e -> book(l(e, "id"), l(b, "userId"), 1, new Paid("onDoor", null, null, null), l(b, "userId"), false));
        for (JsonObject p : objs(data, "purchases")) {
            JsonObject pkg = packages.get(l(p, "packageId"));
            JsonObject made = "membership".equals(s(pkg, "type"))
                    ? newMembershipPurchase(l(p, "userId"), pkg, "stripe", now() - l(p, "daysAgo") * DAY)
                    : newPurchase(l(p, "userId"), pkg, "stripe", now() - l(p, "daysAgo") * DAY);
            if (has(p, "arrearsAmount")) {
                made.addProperty("arrearsAmount", l(p, "arrearsAmount"));
                made.addProperty("billingStatus", "inArrears");
                made.addProperty("installmentsInArrears", 1);
            }
        }
        for (JsonObject m : objs(data, "messages"))
            messages.add(obj("id", id(), "authorId", l(m, "authorId"), "recipientId", l(m, "recipientId"), "gymId", l(m, "gymId"),
                    "posted", (now() - l(m, "minutesAgo") * 60) * 1000, "status", 0, "text", s(m, "text"),
                    "_to", has(m, "gymId") && l(m, "recipientId") == l(m, "gymId") ? "gym" : "user"));
        List<JsonObject> seedFeed = objs(data, "feed");
        seedFeed.sort((x, y) -> Long.compare(l(y, "hoursAgo"), l(x, "hoursAgo")));
        for (JsonObject f : seedFeed) {
            JsonObject e = obj("id", id(), "gcStatus", 0, "feedType", i(f, "feedType"), "postType", i(f, "postType"),
                    "posted", (now() - l(f, "hoursAgo") * 3600) * 1000, "postText", s(f, "postText"), "scope", 1,
                    "_authorId", l(f, "authorId"), "_providerId", l(f, "providerId"), "_objectProviderId", l(f, "objectProviderId"),
                    "_comments", new JsonArray());
            for (JsonObject c : objs(f, "comments"))
                e.getAsJsonArray("_comments").add(obj("id", id(), "gcStatus", 0, "authorId", l(c, "authorId"),
                        "posted", String.valueOf((now() - l(f, "hoursAgo") * 3600 + 600) * 1000), "text", s(c, "text"), "visibility", 1));
            e.addProperty("updated", l(e, "posted"));
            feed.add(e);
        }
        for (JsonObject n : objs(data, "notifications"))
            notify(l(n, "userId"), i(n, "type"), s(n, "text"), l(n, "providerId"), l(n, "eventId"), l(n, "fromUserId"));
        for (JsonObject pt : objs(data, "rewardPoints"))
            points.add(obj("id", id(), "_userId", l(pt, "userId"), "rewardPoints", i(pt, "rewardPoints"), "description", s(pt, "description"),
                    "date", dateTime(now() - l(pt, "daysAgo") * DAY)));
        routes();
    }

    static JsonObject load() {
        try {
            String file = System.getProperty("talbebex.stub.data");
            if (file != null) return JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
            try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in data file unreadable", e);
        }
    }

    static String dateTime(long seconds) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").format(Instant.ofEpochSecond(seconds).atOffset(ZoneOffset.UTC));
    }

    /**
     * Events of a template: count occurrences every everyDays days from today + startDay, each day perDay of them
     * (default 1) everyHours apart. A series with consolidateRecurringSeries shares one consolidationHash.
     */
    void generate(JsonObject t, long providerId, long courseId, long today) {
        long series = id();
        for (int n = 0; n < Math.max(1, i(t, "count")) * Math.max(1, i(t, "perDay")); n++) {
            int day = n / Math.max(1, i(t, "perDay")), slot = n % Math.max(1, i(t, "perDay"));
            long start = today + (l(t, "startDay") + (long) day * l(t, "everyDays")) * DAY + (l(t, "hour") + slot * l(t, "everyHours")) * 3600 + l(t, "minute") * 60;
            JsonObject e = obj("id", id(), "created", start - 40 * DAY, "updated", now(), "gcStatus", 0, "objectScope", 1, "visibility", 1);
            JsonObject src = courseId != 0 ? courses.get(courseId) : t;
            for (String k : List.of("title", "about", "categoryId", "capacity", "ticketPrice", "hostId", "allowPayOnDoor", "eventType",
                    "dificulty", "gender", "joiningInstructions", "cancellationPolicy", "availableOnline", "_onlineUrl", "suitabilityText"))
                if (has(t, k)) e.add(k, t.get(k).deepCopy());
            if (courseId != 0) {
                e.addProperty("title", s(src, "name"));
                e.addProperty("about", s(src, "description"));
                e.addProperty("_courseId", courseId);
                e.add("paymentOptions", new JsonArray());
            } else e.add("paymentOptions", has(t, "paymentOptions") ? t.get("paymentOptions").deepCopy() : new JsonArray());
            JsonObject prov = providers.get(providerId);
            e.addProperty("providerId", providerId);
            e.addProperty("startTimestamp", start);
            e.addProperty("endTimestamp", start + l(t, "durationMinutes") * 60);
            e.addProperty("eventStatus", 0);
            e.addProperty("eventSubType", 0);
            e.addProperty("recurringSeries", i(t, "count") > 1);
            e.addProperty("recurringSeriesId", series);
            e.addProperty("consolidateRecurringSeries", b(t, "consolidateRecurringSeries"));
            if (b(t, "consolidateRecurringSeries")) e.addProperty("consolidationHash", Long.toHexString(series * 31 + providerId));
            e.addProperty("ticketPriceType", "fixed");
            e.addProperty("billingCurrency", s(prov, "billingCurrency"));
            e.addProperty("billingCurrencySymbol", s(prov, "billingCurrencySymbol"));
            e.addProperty("timezone", s(prov, "timezone"));
            e.addProperty("locale", s(prov, "locale"));
            e.add("location", prov.get("location").deepCopy());
            e.addProperty("displayEndTime", true);
            e.addProperty("hasPhysicalLocation", !b(t, "availableOnline"));
            e.addProperty("bookingCap", has(t, "bookingCap") ? i(t, "bookingCap") : 4);
            e.addProperty("allowLegacyMultiBook", true);
            if (has(t, "defaultPicture")) e.addProperty("defaultPicture", s(t, "defaultPicture"));
            events.put(l(e, "id"), e);
        }
    }

    // ---------------------------------------------------------------- lookups and rules

    JsonObject user(long id) {
        JsonObject u = users.get(id);
        if (u == null || i(u, "gcStatus") != 0) throw notFound("The member");
        return u;
    }

    JsonObject provider(long id) {
        JsonObject p = providers.get(id);
        if (p == null) throw notFound("The provider");
        return p;
    }

    JsonObject event(long id) {
        JsonObject e = events.get(id);
        if (e == null) throw new ApiError(404, 2007, "Not found", "The event was not found.");
        return e;
    }

    JsonObject course(long pid, long id) {
        JsonObject c = courses.get(id);
        if (c == null || l(c, "providerId") != pid) throw notFound("The course");
        return c;
    }

    JsonObject pkg(long pid, long id, String type) {
        JsonObject p = packages.get(id);
        if (p == null || l(p, "providerId") != pid || (type != null && !type.equals(s(p, "type")))) throw notFound("The package");
        return p;
    }

    JsonObject od(long pid, long id) {
        JsonObject o = onDemand.get(id);
        if (o == null || l(o, "_providerId") != pid) throw notFound("The on-demand item");
        return o;
    }

    /** The user a path names: 0 = the signed-in one; else the signed-in one or one of their sub-profiles. */
    long self(Req r, String name) {
        long id = r.id(name);
        if (id == 0 || id == r.uid) return r.uid;
        JsonObject u = users.get(id);
        if (u == null || l(u, "_parentId") != r.uid) throw forbidden();
        return id;
    }

    /** The signed-in member or one of their sub-profiles. */
    long family(Req r, long id) {
        if (id == 0 || id == r.uid) return r.uid;
        JsonObject u = users.get(id);
        if (u == null || l(u, "_parentId") != r.uid || !"active".equals(s(u, "parentStatus"))) throw forbidden();
        return id;
    }

    boolean admin(long pid, long uid) {
        return ids(provider(pid), "_admins").contains(uid);
    }

    boolean staff(long pid, long uid) {
        return admin(pid, uid) || ids(provider(pid), "_instructors").contains(uid);
    }

    void requireStaff(long pid, long uid) {
        if (!staff(pid, uid)) throw forbidden();
    }

    void requireAdmin(long pid, long uid) {
        if (!admin(pid, uid)) throw forbidden();
    }

    boolean validFor(JsonObject pkg, String what) {
        return strs(pkg, "validForObjects").contains(what);
    }

    String eventKind(JsonObject e) {
        return i(e, "eventType") == 1 ? "appointments" : "classes";
    }

    // ---------------------------------------------------------------- DTO builders

    JsonObject userDto(JsonObject u) {
        if (u == null) return null;
        return obj("created", l(u, "created"), "gcStatus", i(u, "gcStatus"), "id", l(u, "id"), "objectScope", 1, "updated", l(u, "updated"),
                "visibility", 1, "firstName", s(u, "firstName"), "lastName", s(u, "lastName"), "defaultPicture", s(u, "defaultPicture"),
                "bio", s(u, "bio"), "emailAddress", s(u, "emailAddress"), "countryCode", s(u, "countryCode"),
                "rewardPoints", i(u, "rewardPoints"), "isInstructor", b(u, "isInstructor"), "locationHome", u.get("locationHome"),
                "locationWork", u.get("locationWork"), "excludeFromSearch", b(u, "excludeFromSearch"), "imageSlug", s(u, "imageSlug"),
                "parentStatus", has(u, "parentStatus") ? s(u, "parentStatus") : "none");
    }

    JsonObject userV2(JsonObject u) {
        if (u == null) return null;
        return obj("id", l(u, "id"), "updated", l(u, "updated") * 1000, "scope", 1, "allowedScope", 1, "visibility", 1,
                "firstname", s(u, "firstName"), "lastname", s(u, "lastName"), "defaultPicture", s(u, "defaultPicture"),
                "disabled", "false", "username", s(u, "emailAddress"), "emailAddress", s(u, "emailAddress"), "bio", s(u, "bio"),
                "userType", b(u, "isInstructor") ? "pro" : "consumer", "rewardPoints", String.valueOf(i(u, "rewardPoints")),
                "countryCode", s(u, "countryCode"), "gcStatus", i(u, "gcStatus"));
    }

    JsonObject userV2(long id) {
        return id == 0 ? null : userV2(users.get(id));
    }

    JsonObject providerDto(JsonObject p) {
        return p == null ? null : pub(p);
    }

    JsonObject providerV2(JsonObject p) {
        if (p == null) return null;
        JsonObject geo = p.getAsJsonObject("location").getAsJsonObject("geo");
        return obj("id", l(p, "id"), "updated", l(p, "updated") * 1000, "scope", 1, "allowedScope", 1, "gcStatus", 0, "visibility", 1,
                "name", s(p, "name"), "branch", s(p, "branch"), "picture", s(p, "defaultPicture"), "logo", s(p, "logo"),
                "countryCode", s(p.getAsJsonObject("location"), "countryCode"),
                "location", geo == null ? null : obj("latitude", s(geo, "latitude"), "longitude", s(geo, "longitude")),
                "billingCurrency", s(p, "billingCurrency"), "billingCurrencySymbol", s(p, "billingCurrencySymbol"),
                "timezone", s(p, "timezone"), "showCancelledEvents", "false");
    }

    JsonObject eventDto(JsonObject e, long viewer) {
        JsonObject o = pub(e);
        o.add("provider", providerDto(providers.get(l(e, "providerId"))));
        o.add("hostProfile", has(e, "hostId") ? userDto(users.get(l(e, "hostId"))) : null);
        o.add("course", has(e, "_courseId") ? courseDto(courses.get(l(e, "_courseId")), 0) : null);
        o.addProperty("cacpacityText", capacityText(e));
        o.add("eventItemStatus", eventStatus(e, viewer));
        return o;
    }

    JsonObject eventV2(JsonObject e) {
        if (e == null) return null;
        List<JsonElement> att = new ArrayList<>(), wait = new ArrayList<>();
        for (JsonObject bk : eventBookings(l(e, "id")))
            if (i(bk, "customerType") == 1) (i(bk, "bookingStatus") == 1 ? att : wait).add(userV2(l(bk, "customerId")));
        return obj("id", l(e, "id"), "updated", l(e, "updated") * 1000, "scope", 1, "allowedScope", 1, "gcStatus", 0, "visibility", 1,
                "type", i(e, "eventType"), "subType", 0, "title", s(e, "title"), "dateStart", dateTime(l(e, "startTimestamp")),
                "dateEnd", dateTime(l(e, "endTimestamp")), "defaultPicture", s(e, "defaultPicture"), "cancellation", s(e, "cancellationPolicy"),
                "capacity", i(e, "capacity"), "cost", l(e, "ticketPrice"), "payOnDoor", String.valueOf(b(e, "allowPayOnDoor")),
                "parentGymProfile", providerV2(providers.get(l(e, "providerId"))), "hostProfile", userV2(l(e, "hostId")),
                "categoryid", l(e, "categoryId"), "status", i(e, "eventStatus"),
                "attendance", obj("usersAttendingCount", String.valueOf(bookedPlaces(l(e, "id"))), "usersAttending", arr(att),
                        "usersAttended", new JsonArray(), "usersWaitList", arr(wait)));
    }

    List<JsonObject> eventBookings(long eventId) {
        return bookings.stream().filter(x -> l(x, "eventId") == eventId && i(x, "bookingStatus") != 0).collect(Collectors.toList());
    }

    int bookedPlaces(long eventId) {
        return eventBookings(eventId).stream().filter(x -> i(x, "bookingStatus") == 1).mapToInt(x -> i(x, "placesBooked")).sum();
    }

    /** Places others hold while they pay; a hold lapses after RESERVATION_SECONDS. */
    int reservedByOthers(Map<Long, Map<Long, Integer>> res, long objectId, long uid) {
        Map<Long, Integer> held = res.getOrDefault(objectId, new HashMap<>());
        held.keySet().removeIf(u -> reservedUntil.getOrDefault((res == eventReservations ? "e/" : "c/") + objectId + "/" + u, 0L) <= now());
        return held.entrySet().stream().filter(x -> x.getKey() != uid).mapToInt(Map.Entry::getValue).sum();
    }

    int placesAvailable(JsonObject e, long uid) {
        if (!has(e, "capacity")) return 999;
        return Math.max(0, i(e, "capacity") - bookedPlaces(l(e, "id")) - reservedByOthers(eventReservations, l(e, "id"), uid));
    }

    String capacityText(JsonObject e) {
        return has(e, "capacity") ? placesAvailable(e, -1) + " of " + i(e, "capacity") + " places left" : "Unlimited places";
    }

    JsonObject myBooking(long eventId, long uid) {
        for (JsonObject x : bookings)
            if (l(x, "eventId") == eventId && l(x, "customerId") == uid && i(x, "customerType") == 1 && i(x, "bookingStatus") != 0) return x;
        return null;
    }

    JsonObject eventStatus(JsonObject e, long uid) {
        long id = l(e, "id");
        JsonObject mine = myBooking(id, uid);
        String att = mine == null ? "notAttending" : i(mine, "bookingStatus") == 1 ? "attending" : "waitListed";
        boolean over = i(e, "eventStatus") == 1 || l(e, "startTimestamp") <= now();
        int avail = placesAvailable(e, uid);
        boolean attending = "attending".equals(att);
        return obj("canBook", !over && avail > 0 && !attending && !has(e, "_courseId"), "canShare", true,
                "canCancel", mine != null && !over, "userCheckedIn", mine != null && b(mine, "customerCheckedIn"),
                "capacityText", capacityText(e), "eventId", id, "eventUpdated", l(e, "updated"), "placesAvailable", avail,
                "statusText", i(e, "eventStatus") == 1 ? "Cancelled" : over ? "Finished" : attending ? "You're booked" : avail > 0 ? "Places available" : "Full",
                "totalPlacesBooked", bookedPlaces(id), "userAttendanceStatus", att, "paymentOptions", e.get("paymentOptions"),
                "userPlacesBooked", attending ? i(mine, "placesBooked") : 0, "waitListAvailable", !over && avail <= 0 && mine == null,
                "externalBookingAvailable", false, "participationConsent", consent(l(e, "providerId"), uid),
                "onlineUrl", attending && b(e, "availableOnline") ? s(e, "_onlineUrl") : null,
                "onlineUrlLoginText", attending && b(e, "availableOnline") ? "Join online" : null);
    }

    JsonObject bookingDto(JsonObject bk, boolean withEvent, long viewer) {
        JsonObject o = pub(bk);
        o.add("eventItem", withEvent ? eventDto(event(l(bk, "eventId")), viewer) : null);
        return o;
    }

    JsonObject courseDto(JsonObject c, long viewer) {
        if (c == null) return null;
        JsonObject o = pub(c);
        JsonObject p = providers.get(l(c, "providerId"));
        o.add("providerProfile", providerDto(p));
        o.addProperty("billingCurrency", s(p, "billingCurrency"));
        o.addProperty("billingCurrencySymbol", s(p, "billingCurrencySymbol"));
        o.addProperty("startsAt", iso(l(c, "_first")));
        o.addProperty("endsAt", iso(l(c, "_last")));
        o.addProperty("firstOnSaleAt", iso(l(c, "_first") - 60 * DAY));
        o.addProperty("eventCount", courseEvents(l(c, "id")).size());
        o.add("courseStatus", viewer == 0 ? null : courseStatus(c, viewer));
        return o;
    }

    List<JsonObject> courseEvents(long courseId) {
        return events.values().stream().filter(e -> l(e, "_courseId") == courseId).collect(Collectors.toList());
    }

    int coursePlaces(JsonObject c, long uid) {
        int cap = i(c.getAsJsonObject("eventDetails"), "capacity");
        long taken = courseBookings.stream().filter(x -> l(x, "_courseId") == l(c, "id") && "attending".equals(s(x, "attendanceStatus"))).count();
        return (int) Math.max(0, cap - taken - reservedByOthers(courseReservations, l(c, "id"), uid));
    }

    JsonObject myCourseBooking(long courseId, long uid) {
        for (JsonObject x : courseBookings)
            if (l(x, "_courseId") == courseId && l(x, "userId") == uid && "attending".equals(s(x, "attendanceStatus"))) return x;
        return null;
    }

    JsonObject courseStatus(JsonObject c, long uid) {
        List<JsonObject> evs = courseEvents(l(c, "id"));
        long remaining = evs.stream().filter(e -> l(e, "startTimestamp") > now()).count();
        boolean expired = l(c, "_last") <= now();
        boolean mine = myCourseBooking(l(c, "id"), uid) != null;
        int avail = coursePlaces(c, uid);
        boolean started = l(c, "_first") <= now();
        return obj("canBook", !expired && !started && avail > 0 && !mine && "active".equals(s(c, "status")),
                "courseStatusText", expired ? "Finished" : mine ? "You're booked" : started ? "Started" : avail > 0 ? avail + " places left" : "Full",
                "eventsRemainingCount", remaining, "expired", expired, "lastEventAt", iso(l(c, "_last")),
                "nextEventAt", evs.stream().mapToLong(e -> l(e, "startTimestamp")).filter(t -> t > now()).min().stream().mapToObj(Backend::iso).findFirst().orElse(null),
                "placesAvailable", avail, "participationConsent", consent(l(c, "providerId"), uid),
                "userAttendanceStatus", mine ? "attending" : "notAttending");
    }

    JsonObject courseBookingDto(JsonObject cb) {
        JsonObject o = pub(cb);
        o.add("course", courseDto(courses.get(l(cb, "_courseId")), 0));
        List<JsonElement> evb = new ArrayList<>();
        for (JsonObject bk : bookings)
            if (l(bk, "_courseBookingId") == l(cb, "id")) evb.add(bookingDto(bk, false, 0));
        o.add("eventItemBookings", arr(evb));
        return o;
    }

    JsonObject packageDto(JsonObject p) {
        JsonObject o = pub(p);
        o.add("providerProfile", providerDto(providers.get(l(p, "providerId"))));
        return o;
    }

    JsonObject purchaseDto(JsonObject pu) {
        JsonObject o = pub(pu);
        JsonObject p = packages.get(l(pu, "packageId"));
        o.add("packagePass", "pass".equals(s(p, "type")) ? packageDto(p) : null);
        o.add("packageBundle", "bundle".equals(s(p, "type")) ? packageDto(p) : null);
        o.addProperty("isLive", live(pu));
        return o;
    }

    boolean live(JsonObject pu) {
        return (l(pu, "expiresTimestamp") == 0 || l(pu, "expiresTimestamp") > now()) && !has(pu, "expiredTimestamp");
    }

    JsonObject memberPurchaseDto(JsonObject mp) {
        JsonObject o = pub(mp);
        o.add("membership", packageDto(packages.get(l(mp, "membershipId"))));
        return o;
    }

    JsonObject odDto(JsonObject o) {
        JsonObject c = pub(o);
        c.add("providerProfile", providerDto(providers.get(l(o, "_providerId"))));
        c.add("hostProfile", has(o, "_hostId") ? userDto(users.get(l(o, "_hostId"))) : null);
        return c;
    }

    JsonObject odPurchaseDto(JsonObject pu) {
        JsonObject c = pub(pu);
        c.add("onDemandObject", odDto(onDemand.get(l(pu, "onDemandId"))));
        return c;
    }

    // ---------------------------------------------------------------- participation consent, customer records

    JsonObject record(long uid, long pid, boolean create) {
        for (JsonObject r : records)
            if (l(r, "customerId") == uid && i(r, "customerType") == 1 && l(r, "providerId") == pid) return r;
        if (!create) return null;
        JsonObject u = users.get(uid);
        JsonObject r = obj("id", id(), "created", now(), "updated", now(), "gcStatus", 0, "objectScope", 1, "visibility", 1,
                "customerId", uid, "customerType", 1, "providerId", pid, "emailAddress", s(u, "emailAddress"), "_waivers", new JsonArray());
        records.add(r);
        return r;
    }

    List<String> missingFields(JsonObject c, JsonObject rec) {
        List<String> missing = new ArrayList<>();
        if (c != null && b(c, "personalInformationRequired"))
            for (String f : strs(c, "personalInformationRequiredFields")) if (rec == null || s(rec, f) == null || s(rec, f).isEmpty()) missing.add(f);
        return missing;
    }

    boolean waiverAccepted(JsonObject c, JsonObject rec) {
        if (c == null || !b(c, "participationWaiverRequired")) return true;
        long wid = l(c.getAsJsonObject("waiver"), "id");
        if (rec == null) return false;
        for (JsonObject w : objs(rec, "_waivers")) if (l(w, "id") == wid) return true;
        return false;
    }

    /** ParticipationConsentDto for a member at a provider: what is still asked of them. */
    JsonObject consent(long pid, long uid) {
        JsonObject c = providers.get(pid) == null ? null : providers.get(pid).getAsJsonObject("_consent");
        if (c == null) return obj("participationConsentRequired", false);
        JsonObject rec = record(uid, pid, false);
        boolean waiverOk = waiverAccepted(c, rec);
        List<String> missing = missingFields(c, rec);
        return obj("participationConsentRequired", !waiverOk || !missing.isEmpty(),
                "participationQuestionnaireRequired", b(c, "participationQuestionnaireRequired"),
                "participationQuestionnaireExternalFormUrl", s(c, "participationQuestionnaireExternalFormUrl"),
                "participationQuestionnaireDownloadURI", s(c, "participationQuestionnaireDownloadURI"),
                "participationWaiverAdditionalInformation", has(c, "participationWaiverAdditionalInformationTitle"),
                "participationWaiverAdditionalInformationTitle", s(c, "participationWaiverAdditionalInformationTitle"),
                "participationWaiverRequired", b(c, "participationWaiverRequired") && !waiverOk,
                "participationWaiverConsentRequired", waiverOk ? null : c.get("waiver"),
                "personalInformationRequired", !missing.isEmpty(), "personalInformationRequiredFields", missing);
    }

    void requireConsent(long pid, long uid) {
        if (b(consent(pid, uid), "participationConsentRequired"))
            throw new ApiError(400, 4220, "Participation information needed", "The provider needs your participation information first.");
    }

    JsonObject recordDto(JsonObject rec) {
        JsonObject o = pub(rec);
        long pid = l(rec, "providerId");
        JsonObject prov = providers.get(pid);
        JsonObject c = prov.getAsJsonObject("_consent");
        o.add("providerProfile", providerDto(prov));
        o.add("customerUserProfile", i(rec, "customerType") == 1 ? userDto(users.get(l(rec, "customerId"))) : null);
        o.add("customerExternalUser", i(rec, "customerType") == 2
                ? externalUsers.stream().filter(x -> l(x, "id") == l(rec, "customerId")).findFirst().orElse(null) : null);
        List<JsonElement> consents = new ArrayList<>();
        for (JsonObject w : objs(rec, "_waivers")) consents.add(obj("acceptedAt", s(w, "_acceptedAt"), "participationWaiver", pub(w)));
        o.add("participationConsent", c == null ? null : obj("participationQuestionnaireDownloadURI", s(c, "participationQuestionnaireDownloadURI"),
                "participationQuestionnaireExternalFormUrl", s(c, "participationQuestionnaireExternalFormUrl"),
                "participationWaiverConsent", arr(consents), "participationWaiverConsentRequired", waiverAccepted(c, rec) ? null : c.get("waiver"),
                "personalInformationRequired", !missingFields(c, rec).isEmpty(),
                "participationWaiverAdditionalInformation", s(rec, "participationWaiverAdditionalInformation"),
                "participationWaiverAdditionalInformationTitle", s(c, "participationWaiverAdditionalInformationTitle")));
        o.addProperty("participationExternalForm", c != null && has(c, "participationQuestionnaireExternalFormUrl"));
        o.addProperty("participationQuestionnaire", c != null && b(c, "participationQuestionnaireRequired"));
        return o;
    }

    // ---------------------------------------------------------------- payments

    record Paid(String method, JsonObject purchase, JsonObject membership, JsonObject discount) {
    }

    JsonObject discount(long pid, String code, String validFor, long objectId) {
        if (code == null || code.isEmpty()) return null;
        for (JsonObject d : objs(provider(pid), "_discountCodes"))
            if (s(d, "code").equalsIgnoreCase(code) && (strs(d, "_validFor").isEmpty() || strs(d, "_validFor").contains(validFor))
                    && (!has(d, "_objectId") || l(d, "_objectId") == objectId)) return d;
        throw new ApiError(404, 4041, "Discount code", "This discount code is not valid here.");
    }

    static long discounted(long price, JsonObject d) {
        if (d == null) return price;
        long v = l(d, "actionValue");
        return Math.max(0, "percentage".equals(s(d, "actionUnit")) ? price - price * v / 100 : price - v);
    }

    /**
     * Takes payment for an object: objectType as StripePaymentIntentObjectType names it, kind as
     * package validForObjects names it (null = no package may pay), price per place in minor units.
     */
    Paid charge(JsonObject b, long uid, long pid, String objectType, long objectId, String kind, long price, int places, List<String> options) {
        JsonObject d = discount(pid, s(b, "discountCode"), objectType, objectId);
        long total = discounted(price * places, d);
        String pp = s(b, "paymentProvider");
        if (pp == null) pp = has(b, "packagePurchaseId") ? "packagePass" : has(b, "membershipPurchaseId") ? "packageMembership"
                : has(b, "paymentIntentId") ? "stripe" : total == 0 ? "free" : null;
        if (pp == null) throw new ApiError(402, 4020, "Payment needed", "Choose how to pay.");
        switch (pp) {
            case "free" -> {
                if (total > 0) throw new ApiError(402, 4021, "Payment needed", "This is not free.");
                return new Paid("free", null, null, d);
            }
            case "onDoor" -> {
                if (!options.contains("onDoor")) throw bad("Paying on the door is not offered here.");
                return new Paid("onDoor", null, null, d);
            }
            case "stripe" -> {
                JsonObject in = intents.get(s(b, "paymentIntentId"));
                if (in == null || (l(in, "_userId") != uid && l(users.get(uid), "_parentId") != l(in, "_userId")))
                    throw new ApiError(402, 4022, "Payment failed", "The card payment was not found.");
                if (b(in, "_used")) throw new ApiError(402, 4023, "Payment failed", "The card payment was used already.");
                if (l(in, "_objectId") != objectId || l(in, "_amount") < total)
                    throw new ApiError(402, 4024, "Payment failed", "The card payment does not cover this.");
                cardPayment(in);
                in.addProperty("_used", true);
                return new Paid("stripe", null, null, d);
            }
            case "packagePass", "packageBundle" -> {
                long id = l(b, "packagePurchaseId");
                JsonObject pu = purchases.stream().filter(x -> l(x, "id") == id).findFirst().orElseThrow(() -> notFound("The package"));
                JsonObject pkg = packages.get(l(pu, "packageId"));
                long owner = l(pu, "userId");
                if (owner != uid && l(users.get(uid), "_parentId") != owner) throw forbidden();
                if (kind == null || !validFor(pkg, kind) || l(pu, "providerId") != pid || !live(pu))
                    throw bad("This package can't pay for this.");
                if (has(pu, "availableEvents") && i(pu, "availableEvents") < places) throw bad("The package has no credits left.");
                if (has(pu, "availableEvents")) pu.addProperty("availableEvents", i(pu, "availableEvents") - places);
                pu.addProperty("updated", now());
                return new Paid(pp, pu, null, null);
            }
            case "packageMembership" -> {
                long id = l(b, "membershipPurchaseId");
                JsonObject mp = memberPurchases.stream().filter(x -> l(x, "id") == id).findFirst().orElseThrow(() -> notFound("The membership"));
                long owner = l(mp, "userId");
                if (owner != uid && l(users.get(uid), "_parentId") != owner) throw forbidden();
                JsonObject pkg = packages.get(l(mp, "membershipId"));
                if (kind == null || !validFor(pkg, kind) || l(mp, "providerId") != pid) throw bad("This membership can't pay for this.");
                if (!"ok".equals(s(mp, "billingStatus"))) throw bad("The membership has payments outstanding.");
                JsonObject usage = mp.getAsJsonArray("billingPeriods").get(0).getAsJsonObject().getAsJsonObject("usage");
                String k = "courses".equals(kind) ? "courses" : "onDemandObjects".equals(kind) ? "onDemand" : "events";
                JsonObject caps = pkg.getAsJsonObject("creditCaps");
                String cap = "courses".equals(k) ? "periodCourses" : "onDemand".equals(k) ? "periodOnDemand" : "periodEvents";
                if (caps != null && i(caps, cap) > 0 && i(usage, k) + places > i(caps, cap)) throw bad("The membership has no credits left.");
                usage.addProperty(k, i(usage, k) + places);
                return new Paid(pp, null, mp, null);
            }
            default -> throw bad("Unknown payment method " + pp + ".");
        }
    }

    void refund(JsonObject bk) {
        if (has(bk, "_purchaseId"))
            purchases.stream().filter(x -> l(x, "id") == l(bk, "_purchaseId") && has(x, "availableEvents")).findFirst()
                    .ifPresent(pu -> pu.addProperty("availableEvents", i(pu, "availableEvents") + i(bk, "placesBooked")));
        if (has(bk, "_membershipPurchaseId"))
            memberPurchases.stream().filter(x -> l(x, "id") == l(bk, "_membershipPurchaseId")).findFirst().ifPresent(mp -> {
                JsonObject usage = mp.getAsJsonArray("billingPeriods").get(0).getAsJsonObject().getAsJsonObject("usage");
                usage.addProperty("events", Math.max(0, i(usage, "events") - i(bk, "placesBooked")));
            });
        bk.addProperty("refunded", !"onDoor".equals(s(bk, "paymentMethod")) && !"free".equals(s(bk, "paymentMethod")));
    }

    /** Payment methods the member holds for an object (v1 lists, or v2 credit groups). */
    JsonObject paymentMethods(long uid, long pid, String kind, int places, boolean v2, boolean withSubProfiles) {
        List<JsonElement> passes = new ArrayList<>(), bundles = new ArrayList<>();
        JsonArray passOk = new JsonArray(), passNo = new JsonArray(), bundleOk = new JsonArray(), bundleNo = new JsonArray();
        JsonArray memOk = new JsonArray(), memNo = new JsonArray();
        for (JsonObject pu : purchases) {
            JsonObject pkg = packages.get(l(pu, "packageId"));
            if (l(pu, "userId") != uid || l(pu, "providerId") != pid || !live(pu) || !validFor(pkg, kind)) continue;
            boolean ok = !has(pu, "availableEvents") || i(pu, "availableEvents") >= places;
            boolean pass = "pass".equals(s(pkg, "type"));
            if (ok) (pass ? passes : bundles).add(purchaseDto(pu));
            JsonObject credit = obj("availableCredits", has(pu, "availableEvents") ? i(pu, "availableEvents") : null,
                    "packagePurchase", purchaseDto(pu), "statusText", ok ? "Credits available" : "No credits left", "membershipPurchase", null);
            (pass ? (ok ? passOk : passNo) : (ok ? bundleOk : bundleNo)).add(credit);
        }
        for (JsonObject mp : memberPurchases) {
            if (l(mp, "userId") != uid || l(mp, "providerId") != pid || !validFor(packages.get(l(mp, "membershipId")), kind)) continue;
            boolean ok = "ok".equals(s(mp, "billingStatus"));
            (ok ? memOk : memNo).add(obj("membershipPurchase", memberPurchaseDto(mp), "availableCredits", ok ? 99 : 0,
                    "statusText", ok ? "Included in your membership" : "Payments outstanding"));
        }
        JsonArray cardList = new JsonArray();
        cards.stream().filter(c -> l(c, "_userId") == uid).forEach(c -> cardList.add(pub(c)));
        JsonObject mem = obj("creditAvailable", memOk, "noCreditAvailable", memNo);
        if (!v2) return obj("stripeMethods", cardList, "packagePassMethods", arr(passes), "packageBundleMethods", arr(bundles), "membershipMethods", mem);
        return obj("stripeMethods", cardList, "packagePassMethods", obj("creditAvailable", passOk, "noCreditAvailable", passNo),
                "packageBundleMethods", obj("creditAvailable", bundleOk, "noCreditAvailable", bundleNo), "membershipMethods", mem);
    }

    JsonObject newPurchase(long uid, JsonObject pkg, String method, long at) {
        JsonObject pu = obj("id", id(), "created", at, "updated", at, "gcStatus", 0, "objectScope", 1, "visibility", 1,
                "availableEvents", has(pkg, "eventCount") ? i(pkg, "eventCount") : null, "autoRenew", false,
                "displayPurchaseMethod", "stripe".equals(method) ? "Card" : "Free", "expiresTimestamp", plusDuration(at, s(pkg, "expiryDuration")),
                "packageId", l(pkg, "id"), "packageType", s(pkg, "type"), "providerId", l(pkg, "providerId"),
                "purchasedTimestamp", at, "purchaseMethod", method, "userId", uid);
        purchases.add(pu);
        return pu;
    }

    JsonObject newMembershipPurchase(long uid, JsonObject pkg, String method, long at) {
        long ends = plusDuration(at, "P1M");
        int n = has(pkg, "numberOfInstallments") ? i(pkg, "numberOfInstallments") : 1;
        long finalAt = plusDuration(at, "P" + n + "M");
        JsonObject mp = obj("id", id(), "created", at, "updated", at, "gcStatus", 0, "objectScope", 1, "arrearsAmount", 0, "billingStatus", "ok",
                "displayPurchaseMethod", "Card", "expiresAt", iso(finalAt), "expiryDuration", s(pkg, "membershipTerm"),
                "numberOfInstallments", n, "installmentsPaid", 1, "installmentsInArrears", 0, "membershipId", l(pkg, "id"),
                "providerId", l(pkg, "providerId"), "purchaseMethod", method, "purchasedOn", iso(at), "initialBillingAt", iso(at),
                "nextBillingAt", n > 1 ? iso(ends) : null, "finalBillingAt", iso(plusDuration(at, "P" + (n - 1) + "M")), "status", 1, "userId", uid,
                "paymentRecords", List.of(obj("id", id(), "createdAt", iso(at), "updatedAt", iso(at), "gcStatus", 0, "objectScope", 1,
                        "cost", l(pkg, "cost"), "date", iso(at), "paymentMethod", method)),
                "billingPeriods", List.of(obj("id", id(), "period", 1, "startsAt", iso(at), "endsAt", iso(ends),
                        "usage", obj("courses", 0, "events", 0, "onDemand", 0))));
        memberPurchases.add(mp);
        return mp;
    }

    // ---------------------------------------------------------------- bookings

    JsonObject book(long eventId, long person, int places, Paid paid, long bookedBy, boolean tell) {
        JsonObject bk = obj("bookingStatus", 1, "bookingStatusTimestamp", now(), "customerAttended", false, "customerCheckedIn", false,
                "customerPaid", !"onDoor".equals(paid.method), "customerId", person, "customerType", 1, "eventId", eventId,
                "paymentMethod", paid.method, "placesBooked", places, "refunded", false, "_bookedBy", bookedBy);
        if (paid.purchase != null) bk.addProperty("_purchaseId", l(paid.purchase, "id"));
        if (paid.membership != null) bk.addProperty("_membershipPurchaseId", l(paid.membership, "id"));
        bookings.removeIf(x -> l(x, "eventId") == eventId && l(x, "customerId") == person && i(x, "customerType") == 1 && i(x, "bookingStatus") == 0);
        bookings.add(bk);
        JsonObject e = events.get(eventId);
        record(person, l(e, "providerId"), true);
        if (tell) notify(person, 3, "You're booked into " + s(e, "title") + ".", l(e, "providerId"), eventId, 0);
        return bk;
    }

    /** Books an event for the people a v2 request names ("me" / "subProfile"), or the member alone (v1). */
    List<JsonObject> bookEvent(Req r, JsonObject b, boolean v2) {
        JsonObject e = event(r.id("id"));
        long eid = l(e, "id");
        if (i(e, "eventStatus") == 1) throw bad("This event is cancelled.");
        if (l(e, "startTimestamp") <= now()) throw bad("This event has started.");
        if (has(e, "_courseId")) throw bad("Book the course to attend this session.");
        Map<Long, Integer> who = new LinkedHashMap<>();
        if (v2) {
            for (JsonObject f : objs(b, "bookFor")) {
                long person = "subProfile".equals(s(f, "who")) ? family(r, l(f, "userId")) : r.uid;
                who.merge(person, has(f, "placesToBook") ? i(f, "placesToBook") : 1, Integer::sum);
            }
            if (who.isEmpty()) throw bad("Say who the booking is for.");
        } else who.put(r.uid, has(b, "placesToBook") ? Math.max(1, i(b, "placesToBook")) : 1);
        int places = who.values().stream().mapToInt(Integer::intValue).sum();
        if (has(e, "bookingCap") && places > i(e, "bookingCap")) throw bad("At most " + i(e, "bookingCap") + " places per booking.");
        for (long person : who.keySet()) {
            JsonObject mine = myBooking(eid, person);
            if (mine != null && i(mine, "bookingStatus") == 1) throw new ApiError(409, 4090, "Already booked", "This event is booked already.");
            requireConsent(l(e, "providerId"), person);
        }
        if (placesAvailable(e, r.uid) < places) throw new ApiError(409, 4091, "Fully booked", "There are not enough places left.");
        long price = "payWhatYouWant".equals(s(e, "ticketPriceType")) && has(b, "payWhatYouWant") ? l(b, "payWhatYouWant") : l(e, "ticketPrice");
        Paid paid = charge(b, r.uid, l(e, "providerId"), "event", eid, eventKind(e), price, places, strs(e, "paymentOptions"));
        eventReservations.getOrDefault(eid, new HashMap<>()).remove(r.uid);
        List<JsonObject> made = new ArrayList<>();
        for (Map.Entry<Long, Integer> w : who.entrySet()) made.add(book(eid, w.getKey(), w.getValue(), paid, r.uid, true));
        e.addProperty("updated", now());
        r.p.put("_paid", paid.purchase == null ? "" : String.valueOf(l(paid.purchase, "id")));
        return made;
    }

    JsonObject cancelBooking(long eventId, long person) {
        JsonObject e = event(eventId);
        JsonObject bk = myBooking(eventId, person);
        if (bk == null) throw notFound("The booking");
        if (l(e, "startTimestamp") <= now()) throw bad("This event has started.");
        if (i(bk, "bookingStatus") == 1) refund(bk);
        bk.addProperty("bookingStatus", 0);
        bk.addProperty("bookingStatusTimestamp", now());
        e.addProperty("updated", now());
        return bk;
    }

    JsonObject waitList(long eventId, long person) {
        JsonObject e = event(eventId);
        if (myBooking(eventId, person) != null) throw new ApiError(409, 4090, "Already booked", "You are booked or on the wait list already.");
        if (placesAvailable(e, person) > 0) throw bad("There are places left: book instead.");
        JsonObject bk = obj("bookingStatus", 3, "bookingStatusTimestamp", now(), "customerAttended", false, "customerCheckedIn", false,
                "customerPaid", false, "customerId", person, "customerType", 1, "eventId", eventId, "paymentMethod", null,
                "placesBooked", 1, "refunded", false);
        bookings.add(bk);
        return bk;
    }

    void reserve(Map<Long, Map<Long, Integer>> res, long objectId, long uid, int places, int available) {
        if (places < 1) throw bad("Reserve at least one place.");
        if (available < places) throw new ApiError(409, 4091, "Fully booked", "There are not enough places left.");
        res.computeIfAbsent(objectId, x -> new HashMap<>()).put(uid, places);
        reservedUntil.put((res == eventReservations ? "e/" : "c/") + objectId + "/" + uid, now() + RESERVATION_SECONDS);
    }

    JsonObject bookCourse(Req r, JsonObject c, long person, Paid paid) {
        if (myCourseBooking(l(c, "id"), person) != null) throw new ApiError(409, 4090, "Already booked", "This course is booked already.");
        JsonObject cb = obj("id", id(), "createdAt", iso(now()), "updatedAt", iso(now()), "gcStatus", 0, "objectScope", 1, "visibility", 1,
                "attendanceStatus", "attending", "userId", person, "userType", 1, "_courseId", l(c, "id"),
                "currentBookingRecord", obj("id", id(), "createdAt", iso(now()), "updatedAt", iso(now()), "gcStatus", 0, "objectScope", 1,
                        "actualCharge", "stripe".equals(paid.method) ? discounted(l(c, "price"), paid.discount) : 0, "bookedAt", iso(now()),
                        "paymentMethod", paid.method));
        courseBookings.add(cb);
        for (JsonObject e : courseEvents(l(c, "id")))
            if (l(e, "startTimestamp") > now()) {
                JsonObject bk = book(l(e, "id"), person, 1, new Paid(paid.method, null, null, null), r.uid, false);
                bk.addProperty("_courseBookingId", l(cb, "id"));
            }
        courseReservations.getOrDefault(l(c, "id"), new HashMap<>()).remove(r.uid);
        return cb;
    }

    void notify(long uid, int type, String text, long providerId, long eventId, long fromUser) {
        notifications.add(obj("id", id(), "userId", uid, "objectType", eventId != 0 ? 2 : providerId != 0 ? 1 : 0,
                "objectId", eventId != 0 ? eventId : providerId != 0 ? providerId : fromUser, "type", type, "date", System.currentTimeMillis(),
                "status", 0, "text", text, "updated", System.currentTimeMillis(), "userText", text,
                "_from", fromUser, "_providerId", providerId, "_eventId", eventId));
    }

    JsonObject notificationDto(JsonObject n) {
        JsonObject o = pub(n);
        o.addProperty("date", l(n, "date") / 1000);
        o.add("userProfile", userV2(l(n, "_from")));
        o.add("gymProfile", has(n, "_providerId") && l(n, "_providerId") != 0 ? providerV2(providers.get(l(n, "_providerId"))) : null);
        o.add("eventItem", l(n, "_eventId") != 0 ? eventV2(events.get(l(n, "_eventId"))) : null);
        return o;
    }

    JsonObject messageDto(JsonObject m) {
        JsonObject o = pub(m);
        o.addProperty("posted", l(m, "posted") / 1000);
        if ("gym".equals(s(m, "_to"))) o.addProperty("recipientId", 0); // to the gym itself, not one of its people
        o.addProperty("userProfileId", l(m, "authorId"));
        o.addProperty("updated", Math.max(l(m, "posted"), l(m, "_updated")));
        o.add("gymProfile", l(m, "gymId") != 0 ? providerDto(providers.get(l(m, "gymId"))) : null);
        o.add("authorProfile", userV2(l(m, "authorId")));
        o.add("recipientProfile", "gym".equals(s(m, "_to")) ? null : userV2(l(m, "recipientId")));
        return o;
    }

    JsonObject feedDto(JsonObject f) {
        JsonObject o = pub(f);
        o.addProperty("posted", l(f, "posted") / 1000);
        o.add("authorProfile", userV2(l(f, "_authorId")));
        o.add("feedUserProfile", userV2(l(f, "_authorId")));
        o.add("feedGymProfile", l(f, "_providerId") != 0 ? providerV2(providers.get(l(f, "_providerId"))) : null);
        o.add("objectEventItem", l(f, "_eventId") != 0 ? eventV2(events.get(l(f, "_eventId"))) : null);
        o.add("objectGymProfile", l(f, "_objectProviderId") != 0 ? providerV2(providers.get(l(f, "_objectProviderId"))) : null);
        JsonArray cs = new JsonArray();
        for (JsonObject c : objs(f, "_comments")) {
            JsonObject x = c.deepCopy();
            x.addProperty("posted", String.valueOf(Long.parseLong(s(c, "posted")) / 1000));
            x.add("authorProfile", userV2(l(c, "authorId")));
            cs.add(x);
        }
        o.add("comments", cs);
        return o;
    }

    JsonObject feedEntry(long id) {
        return feed.stream().filter(f -> l(f, "id") == id && i(f, "gcStatus") == 0).findFirst().orElseThrow(() -> notFound("The post"));
    }

    boolean sees(long uid, JsonObject f) {
        long a = l(f, "_authorId");
        return a == 0 /* the service's own cards, for everyone */ || a == uid || set(friends, uid).contains(a) || set(following, uid).contains(l(f, "_providerId"));
    }

    List<JsonElement> userList(java.util.Collection<Long> idList) {
        List<JsonElement> out = new ArrayList<>();
        for (long id : idList) {
            JsonObject u = users.get(id);
            if (u != null && i(u, "gcStatus") == 0) out.add(userDto(u));
        }
        return out;
    }

    List<JsonElement> providerList(Predicate<JsonObject> p) {
        return providers.values().stream().filter(p).map(this::providerDto).collect(Collectors.toList());
    }

    List<JsonElement> eventList(Predicate<JsonObject> p, Req r) {
        long from = r.q("fromTimestamp") != null ? parseTime(r.q("fromTimestamp")) : r.q("from") != null ? parseTime(r.q("from")) : Long.MIN_VALUE;
        long to = r.q("toTimestamp") != null ? parseTime(r.q("toTimestamp")) : r.q("to") != null ? parseTime(r.q("to")) : Long.MAX_VALUE;
        return events.values().stream().filter(e -> l(e, "startTimestamp") >= from && l(e, "startTimestamp") <= to).filter(p)
                .sorted((x, y) -> Long.compare(l(x, "startTimestamp"), l(y, "startTimestamp")))
                .map(e -> eventDto(e, r.uid)).collect(Collectors.toList());
    }

    JsonObject settings(long uid, String token) {
        return notificationSettings.computeIfAbsent(uid + "/" + token, k -> data.getAsJsonObject(token == null ? "emailNotifications" : "pushNotifications").deepCopy());
    }

    static void mergeSettings(JsonObject target, JsonObject in) {
        for (String group : List.of("consumerNotifications", "proNotifications"))
            for (JsonObject item : objs(in, group))
                for (JsonObject t : objs(target, group))
                    if (s(t, "notificationKey").equals(s(item, "notificationKey")) && has(item, "enabled")) t.addProperty("enabled", b(item, "enabled"));
    }

    /** Confirms a card payment with the Stripe stand-in, as the backend confirms an intent with Stripe. */
    void cardPayment(JsonObject intent) {
        switch (stripe.confirmPayment(intent)) {
            case "succeeded" -> {
            }
            case "requires_action" -> throw new ApiError(402, 3261, "Confirm your payment",
                    "Your bank asks you to confirm this payment.");
            default -> throw new ApiError(402, 4025, "Payment declined", StubStripe.DECLINED);
        }
    }

    String newPictureId(long ownerId) {
        String pid = UUID.randomUUID() + ".png";
        uploads.put(pid, ownerId);
        return pid;
    }

    static final byte[] PIXEL = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    Resp picture(String id) {
        return new Resp(200, pictures.getOrDefault(id, PIXEL), "image/png");
    }

    /** An event's or provider's picture: a redirect to where the file is served. */
    Resp pictureRedirect(String id) {
        Resp r = new Resp(302, null, "text/plain");
        r.location = baseUrl + "uploads/" + id;
        return r;
    }

    // ---------------------------------------------------------------- endpoints

    void routes() {
        Routes.register(this);
    }
}
