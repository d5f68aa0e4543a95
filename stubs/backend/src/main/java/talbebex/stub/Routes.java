/*
 * STAND-IN for the Talbebex app's REST backend (see StubBackend): the endpoint table, one entry per
 * verb + path (+ Accept version where two flavours share a path) of the app's Retrofit interfaces.
 */
package talbebex.stub;

import static talbebex.stub.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

final class Routes {
    private Routes() {
    }

    static void register(Backend k) {
        auth(k);
        users(k);
        providers(k);
        events(k);
        courses(k);
        packages(k);
        onDemand(k);
        payments(k);
        social(k);
        info(k);
    }

    // ---------------------------------------------------------------- AuthApi (plain client, no headers)

    static void auth(Backend k) {
        k.add("POST", "v3/auth/token", null, true, r -> {
            JsonObject b = r.obj();
            String grant = s(b, "grant_type");
            if ("password".equals(grant)) {
                for (JsonObject u : k.users.values())
                    if (i(u, "gcStatus") == 0 && str(s(u, "emailAddress")).equals(str(s(b, "username"))) && s(u, "_password") != null
                            && s(u, "_password").equals(s(b, "password"))) return k.issueToken(l(u, "id"), false, null);
                throw new ApiError(401, 4015, "Sign in failed", "The email address or password is not right.");
            }
            if ("refresh_token".equals(grant)) {
                Long uid = k.refreshTokens.get(s(b, "refresh_token"));
                if (uid == null || i(k.users.get(uid), "gcStatus") != 0)
                    throw new ApiError(401, 4016, "Signed out", "Please sign in again.");
                return k.issueToken(uid, false, s(b, "refresh_token"));
            }
            throw new ApiError(400, 4002, "Sign in failed", "Unsupported grant type " + grant + ".");
        });
        k.add("POST", "v3/auth/register", null, true, r -> {
            JsonObject b = r.obj();
            String email = s(b, "username");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("Enter a valid email address.");
            if (s(b, "password") == null || s(b, "password").length() < 6) throw bad("The password needs at least 6 characters.");
            if (s(b, "firstName") == null || s(b, "firstName").isBlank() || s(b, "lastName") == null || s(b, "lastName").isBlank())
                throw bad("Enter your first and last name.");
            for (JsonObject u : k.users.values())
                if (str(s(u, "emailAddress")).equals(str(email)) && i(u, "gcStatus") == 0)
                    throw new ApiError(409, 4092, "Sign up failed", "There is an account for this email address already.");
            long id = k.id();
            k.users.put(id, obj("id", id, "firstName", s(b, "firstName"), "lastName", s(b, "lastName"), "emailAddress", email,
                    "_password", s(b, "password"), "gcStatus", 0, "created", now(), "updated", now(), "rewardPoints", 0, "isInstructor", false,
                    "parentStatus", "none"));
            return k.issueToken(id, true, null);
        });
        k.add("PUT", "v3/auth/logout", null, true, r -> null);
        k.add("PUT", "v3/auth/confirm/password-reset", null, true, r -> {
            String email = r.q("username");
            boolean known = k.users.values().stream().anyMatch(u -> i(u, "gcStatus") == 0 && str(s(u, "emailAddress")).equals(str(email)));
            if (!known) throw new ApiError(404, 4042, "Password reset", "There is no account for this email address.");
            k.passwordResets.add(str(email));
            return null;
        });
        k.on("POST", "v3/auth/password", null, r -> {
            JsonObject b = r.obj();
            JsonObject u = k.user(r.uid);
            String old = s(b, "oldPassword") != null ? s(b, "oldPassword") : s(b, "currentPassword");
            if (old == null || !old.equals(s(u, "_password"))) throw bad("The current password is not right.");
            String nw = s(b, "newPassword");
            if (nw == null || nw.length() < 6) throw bad("The new password needs at least 6 characters.");
            u.addProperty("_password", nw);
            return null;
        });
    }

    // ---------------------------------------------------------------- UserProfileApi

    static void users(Backend k) {
        k.on("GET", "v3/user/{userId}", null, r -> {
            long id = r.id("userId") == 0 ? r.uid : r.id("userId");
            return k.userDto(k.user(id));
        });
        k.on("POST", "v3/user/{userId}", null, r -> {
            JsonObject u = k.user(k.self(r, "userId"));
            JsonObject b = r.obj();
            for (String f : List.of("firstName", "lastName", "emailAddress", "bio", "defaultPicture", "countryCode", "locationHome", "locationWork", "excludeFromSearch"))
                if (has(b, f)) u.add(f, b.get(f));
            if (has(b, "myInterests")) u.add("_interests", b.get("myInterests"));
            u.addProperty("updated", now());
            return k.userDto(u);
        });
        k.on("DELETE", "v3/user/{userId}", null, r -> {
            JsonObject u = k.user(k.self(r, "userId"));
            if (!"true".equals(r.q("confirm"))) throw bad("Confirm that the account should be closed.");
            if (r.q("password") == null || !r.q("password").equals(s(u, "_password"))) throw bad("The password is not right.");
            u.addProperty("gcStatus", 2);
            k.tokens.values().removeIf(x -> x.uid == l(u, "id"));
            k.refreshTokens.values().removeIf(x -> x == l(u, "id"));
            return null;
        });
        k.on("GET", "v3/user/{userId}/friends", null, r -> arr(k.userList(set(k.friends, r.id("userId") == 0 ? r.uid : r.id("userId")))));
        k.on("GET", "v3/user/{userId}/friends/blocked", null, r -> arr(k.userList(set(k.blocked, k.self(r, "userId")))));
        k.on("GET", "v3/user/{userId}/friends/pending", null, r -> {
            long me = k.self(r, "userId");
            List<Long> received = k.requests.entrySet().stream().filter(e -> e.getValue().contains(me)).map(Map.Entry::getKey).collect(Collectors.toList());
            return obj("sent", arr(k.userList(set(k.requests, me))), "received", arr(k.userList(received)));
        });
        k.on("PUT", "v3/user/{id}/friends/{userId}", null, r -> {
            long me = k.self(r, "id"), other = l(k.userDto(k.user(r.id("userId"))), "id");
            if (other == me) throw bad("You can't add yourself.");
            if (set(k.blocked, other).contains(me) || set(k.blocked, me).contains(other)) throw forbidden();
            if (set(k.requests, other).remove(me)) {
                set(k.friends, me).add(other);
                set(k.friends, other).add(me);
                k.notify(other, 5, s(k.user(me), "firstName") + " accepted your friend request.", 0, 0, me);
            } else if (!set(k.friends, me).contains(other)) {
                set(k.requests, me).add(other);
                k.notify(other, 4, s(k.user(me), "firstName") + " wants to add you to their network.", 0, 0, me);
            }
            return null;
        });
        k.on("DELETE", "v3/user/{id}/friends/{userId}", null, r -> {
            long me = k.self(r, "id"), other = r.id("userId");
            set(k.friends, me).remove(other);
            set(k.friends, other).remove(me);
            set(k.requests, me).remove(other);
            set(k.requests, other).remove(me);
            return null;
        });
        k.on("PUT", "v3/user/{id}/friends/blocked/{userId}", null, r -> {
            long me = k.self(r, "id"), other = l(k.user(r.id("userId")), "id");
            set(k.blocked, me).add(other);
            set(k.friends, me).remove(other);
            set(k.friends, other).remove(me);
            set(k.requests, me).remove(other);
            set(k.requests, other).remove(me);
            return null;
        });
        k.on("DELETE", "v3/user/{id}/friends/blocked/{userId}", null, r -> {
            set(k.blocked, k.self(r, "id")).remove(r.id("userId"));
            return null;
        });
        k.on("POST", "v1/report/breach", null, r -> {
            JsonObject b = r.obj();
            if (!has(b, "reasons") || b.getAsJsonArray("reasons").isEmpty()) throw bad("Give a reason for the report.");
            b.addProperty("_by", r.uid);
            k.reports.add(b);
            return null;
        });
        k.on("POST", "v2/user/invite", null, r -> {
            JsonObject b = r.obj();
            b.addProperty("_by", r.uid);
            k.reports.add(b);
            return null;
        });
        k.on("GET", "v3/user/{userId}/permissions", null, r -> {
            long me = k.self(r, "userId");
            JsonArray out = new JsonArray();
            for (JsonObject p : k.providers.values()) {
                List<String> perms = k.admin(l(p, "id"), me) ? strs(k.data, "adminPermissions")
                        : k.staff(l(p, "id"), me) ? strs(k.data, "instructorPermissions") : null;
                if (perms != null) out.add(obj("providerId", l(p, "id"), "permissions", perms));
            }
            return obj("providerPermissions", out);
        });
        k.on("GET", "v3/user/{userId}/providers/admin", null, r -> {
            long me = k.self(r, "userId");
            return arr(k.providerList(p -> ids(p, "_admins").contains(me)));
        });
        k.on("GET", "v3/user/{userId}/providers/instructor", null, r -> {
            long me = k.self(r, "userId");
            return arr(k.providerList(p -> ids(p, "_instructors").contains(me)));
        });
        k.on("GET", "v3/user/{userId}/providers/following", null, r -> {
            long uid = r.id("userId") == 0 ? r.uid : r.id("userId");
            return arr(k.providerList(p -> set(k.following, uid).contains(l(p, "id"))));
        });
        k.on("GET", "v3/user/{userId}/privacy", null, r -> k.privacy.computeIfAbsent(k.self(r, "userId"), x -> k.data.getAsJsonArray("privacy").deepCopy()));
        k.on("POST", "v3/user/{userId}/privacy", null, r -> {
            JsonArray mine = k.privacy.computeIfAbsent(k.self(r, "userId"), x -> k.data.getAsJsonArray("privacy").deepCopy());
            for (JsonElement in : r.json().getAsJsonArray())
                for (JsonElement t : mine)
                    if (s(t.getAsJsonObject(), "privacyKey").equals(s(in.getAsJsonObject(), "privacyKey")))
                        t.getAsJsonObject().addProperty("visibility", i(in.getAsJsonObject(), "visibility"));
            return mine;
        });
        k.on("GET", "v3/user/{userId}/notifications/email", null, r -> k.settings(k.self(r, "userId"), null));
        k.on("POST", "v3/user/{id}/notifications/email", null, r -> {
            JsonObject t = k.settings(k.self(r, "id"), null);
            mergeSettings(t, r.obj());
            return t;
        });
        k.on("GET", "v3/user/{userId}/notifications/push/gcm/{token}", null, r -> k.settings(k.self(r, "userId"), r.p.get("token")));
        k.on("POST", "v3/user/{id}/notifications/push/gcm/{token}", null, r -> {
            JsonObject t = k.settings(k.self(r, "id"), r.p.get("token"));
            mergeSettings(t, r.obj());
            return t;
        });
        k.on("PUT", "v3/user/{userId}/picture", null, r -> {
            long owner = k.self(r, "userId");
            String pid = k.newPictureId(owner);
            return obj("pictureId", pid, "uploadUrl", k.baseUrl + "uploads/" + pid);
        });
        k.add("PUT", "uploads/{pictureId}", null, true, r -> {
            Long owner = k.uploads.remove(r.p.get("pictureId"));
            if (owner == null) throw notFound("The upload");
            if (r.body.length == 0) throw bad("The picture is empty.");
            k.pictures.put(r.p.get("pictureId"), r.body);
            return null;
        });
        k.add("GET", "uploads/{pictureId}", null, true, r -> k.picture(r.p.get("pictureId")));
        // the pictures the app's image loader asks for on its image base URL (no sign-in, as Glide sends none)
        for (String path : List.of("v3/info/image/{pictureId}", "v3/user/{userId}/picture/{pictureId}",
                "v2/user/rewards/partner/{rewardId}/image/{pictureId}", "v2/user/feed/{feedId}/picture/{pictureId}",
                "v3/provider/{providerId}/courses/{courseId}/picture/{pictureId}"))
            k.add("GET", path, null, true, r -> k.pictureRedirect(r.p.get("pictureId")));
        k.add("GET", "v3/info/category/{categoryId}/picture", null, true, r -> k.picture("category-" + r.p.get("categoryId")));
        k.on("DELETE", "v3/user/{userId}/picture/{pictureId}", null, r -> {
            JsonObject u = k.user(k.self(r, "userId"));
            String pid = r.p.get("pictureId");
            if (pid.equals(s(u, "defaultPicture"))) u.add("defaultPicture", null);
            if (pid.equals(s(u, "imageSlug"))) u.add("imageSlug", null);
            k.pictures.remove(pid);
            u.addProperty("updated", now());
            return k.userDto(u);
        });
        Handler subProfiles = r -> {
            long me = k.self(r, "userId");
            String status = r.q("parentStatus");
            return arr(k.users.values().stream().filter(u -> l(u, "_parentId") == me && i(u, "gcStatus") == 0
                    && (status == null || status.equals(s(u, "parentStatus")))).map(k::userDto).collect(Collectors.toList()));
        };
        k.on("GET", "v3/user/{userId}/sub-profiles", null, subProfiles);
        k.on("POST", "v3/user/{userId}/sub-profiles", null, r -> {
            if (r.id("userId") != 0 && r.id("userId") != r.uid) throw forbidden();
            JsonObject b = r.obj();
            if (s(b, "firstName") == null || s(b, "firstName").isBlank()) throw bad("Enter a first name.");
            JsonObject parent = k.user(r.uid);
            long id = k.id();
            JsonObject u = obj("id", id, "firstName", s(b, "firstName"), "lastName", s(b, "lastName"), "imageSlug", s(b, "imageSlug"),
                    "countryCode", s(parent, "countryCode"), "gcStatus", 0, "created", now(), "updated", now(), "parentStatus", "active", "_parentId", r.uid);
            k.users.put(id, u);
            return k.userDto(u);
        });
        k.on("POST", "v3/user/{userId}/sub-profiles/{subProfileId}", null, r -> {
            if (r.id("userId") != 0 && r.id("userId") != r.uid) throw forbidden();
            JsonObject u = k.users.get(r.id("subProfileId"));
            if (u == null || l(u, "_parentId") != r.uid) throw notFound("The sub-profile");
            JsonObject b = r.obj();
            for (String f : List.of("firstName", "lastName", "imageSlug", "parentStatus")) if (has(b, f)) u.add(f, b.get(f));
            u.addProperty("updated", now());
            return k.userDto(u);
        });
        k.on("GET", "v3/user/{userId}/providers/participation-consent/{providerId}", null,
                r -> { k.provider(r.id("providerId")); return k.consent(r.id("providerId"), k.self(r, "userId")); });
        k.on("GET", "v3/user/{id}/customer-records", null, r -> {
            long me = k.self(r, "id");
            for (long pid : set(k.following, me)) if (k.providers.get(pid).has("_consent")) k.record(me, pid, true);
            return arr(k.records.stream().filter(x -> l(x, "customerId") == me && i(x, "customerType") == 1).map(k::recordDto).collect(Collectors.toList()));
        });
        k.on("POST", "v3/user/{id}/customer-records/{providerId}", null, r -> {
            JsonObject rec = k.record(k.self(r, "id"), l(k.provider(r.id("providerId")), "id"), true);
            JsonObject b = r.obj();
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getKey().startsWith("_")) rec.add(e.getKey(), e.getValue());
            rec.addProperty("updated", now());
            return k.recordDto(rec);
        });
        k.on("PUT", "v3/user/{id}/customer-records/{providerId}/participation-waiver/{waiverId}", null, r -> {
            JsonObject c = k.provider(r.id("providerId")).getAsJsonObject("_consent");
            if (c == null || !has(c, "waiver") || l(c.getAsJsonObject("waiver"), "id") != r.id("waiverId")) throw notFound("The waiver");
            JsonObject rec = k.record(k.self(r, "id"), r.id("providerId"), true);
            if (!k.waiverAccepted(c, rec)) {
                JsonObject w = c.getAsJsonObject("waiver").deepCopy();
                w.addProperty("_acceptedAt", iso(now()));
                rec.getAsJsonArray("_waivers").add(w);
            }
            rec.addProperty("updated", now());
            return k.recordDto(rec);
        });
    }

    // ---------------------------------------------------------------- ProviderApi

    static void providers(Backend k) {
        k.on("GET", "v3/provider/{providerId}", null, r -> {
            JsonObject p = k.provider(r.id("providerId"));
            String since = r.headers.getFirst("If-Modified-Since");
            if (since != null && !since.isBlank()) {
                try {
                    long t = java.time.ZonedDateTime.parse(since, java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME).toEpochSecond();
                    if (l(p, "updated") <= t) return new Resp(304, null, "application/json");
                } catch (RuntimeException ignored) {
                    // an unreadable date asks for the provider unconditionally
                }
            }
            return k.providerDto(p);
        });
        k.on("PUT", "v3/provider/{providerId}/follow", null, r -> {
            long pid = l(k.provider(r.id("providerId")), "id");
            if (set(k.following, r.uid).add(pid) && k.provider(pid).has("_consent")) k.record(r.uid, pid, true);
            return null;
        });
        k.on("DELETE", "v3/provider/{providerId}/follow", null, r -> {
            set(k.following, r.uid).remove(l(k.provider(r.id("providerId")), "id"));
            return null;
        });
        k.on("GET", "v3/provider/{providerId}/followers", null, r -> {
            long pid = l(k.provider(r.id("providerId")), "id");
            return arr(k.userList(k.following.entrySet().stream().filter(e -> e.getValue().contains(pid)).map(Map.Entry::getKey).collect(Collectors.toList())));
        });
        k.on("GET", "v3/provider/{providerId}/instructors", null, r -> arr(k.userList(ids(k.provider(r.id("providerId")), "_instructors"))));
        k.on("GET", "v3/provider/{providerId}/customers", null, r -> {
            long pid = r.id("providerId");
            k.requireStaff(pid, r.uid);
            return arr(k.userList(k.records.stream().filter(x -> l(x, "providerId") == pid && i(x, "customerType") == 1)
                    .map(x -> l(x, "customerId")).collect(Collectors.toCollection(LinkedHashSet::new))));
        });
        k.on("POST", "v3/provider/{providerId}/customers", null, r -> {
            long pid = r.id("providerId");
            k.requireAdmin(pid, r.uid);
            JsonObject b = r.obj();
            if (s(b, "firstName") == null || s(b, "firstName").isBlank() || s(b, "lastName") == null || s(b, "lastName").isBlank())
                throw bad("Enter the customer's first and last name.");
            for (JsonObject u : k.users.values())
                if (!str(s(b, "emailAddress")).isBlank() && str(s(u, "emailAddress")).equals(str(s(b, "emailAddress"))) && i(u, "gcStatus") == 0)
                    return k.recordDto(k.record(l(u, "id"), pid, true));
            // a new customer gets a profile of their own (with no password, so it can't sign in), as the gym's customer (type 1)
            long id = k.id();
            k.users.put(id, obj("id", id, "firstName", s(b, "firstName"), "lastName", s(b, "lastName"), "emailAddress", s(b, "emailAddress"),
                    "gcStatus", 0, "created", now(), "updated", now(), "rewardPoints", 0, "isInstructor", false, "parentStatus", "none"));
            return k.recordDto(k.record(id, pid, true));
        });
        k.on("PUT", "v3/provider/{providerId}/customers/{customerId}/invite", null, r -> {
            long pid = r.id("providerId");
            k.requireAdmin(pid, r.uid);
            JsonObject rec = k.records.stream().filter(x -> l(x, "providerId") == pid && (l(x, "customerId") == r.id("customerId") || l(x, "id") == r.id("customerId")))
                    .findFirst().orElseThrow(() -> notFound("The customer"));
            if (s(rec, "emailAddress") == null) throw bad("The customer has no email address.");
            if (has(rec, "_invited") && !"true".equals(r.q("resend"))) throw new ApiError(409, 4093, "Invite", "The customer was invited already.");
            rec.addProperty("_invited", now());
            return k.recordDto(rec);
        });
        k.on("GET", "v3/provider/{id}/external", null, r -> {
            long pid = r.id("id");
            k.requireStaff(pid, r.uid);
            return arr(k.externalUsers.stream().filter(x -> l(x, "providerId") == pid).collect(Collectors.toList()));
        });
        k.on("POST", "v3/provider/{id}/external", null, r -> {
            long pid = r.id("id");
            k.requireStaff(pid, r.uid);
            JsonObject b = r.obj();
            if (s(b, "firstName") == null || s(b, "firstName").isBlank()) throw bad("Enter a first name.");
            JsonObject ext = obj("created", now(), "gcStatus", 0, "id", k.id(), "objectScope", 1, "updated", now(), "visibility", 1,
                    "emailAddress", s(b, "emailAddress"), "firstName", s(b, "firstName"), "lastName", s(b, "lastName"), "providerId", pid,
                    "objectState", "active", "telephone", s(b, "telephone"));
            k.externalUsers.add(ext);
            return ext;
        });
        k.on("POST", "v1/gyms/gymrequest", null, r -> {
            JsonObject b = r.obj();
            if (s(b, "name") == null || s(b, "name").isBlank()) throw bad("Enter the provider's name.");
            b.addProperty("_by", r.uid);
            k.reports.add(b);
            return null;
        });
        k.on("GET", "v2/talbebex/cancellation_policy", null, r -> obj("cancellationPolicies", k.data.get("cancellationPolicies")));
        k.add("GET", "v3/provider/{providerId}/picture/{pictureId}", null, true, r -> k.pictureRedirect(r.p.get("pictureId")));
        k.on("GET", "v3/provider/{providerId}/packages/bands", null, r -> k.provider(r.id("providerId")).get("_packageBands"));
        k.on("PUT", "v3/provider/{providerId}/participation-consent/questionnaire/email", null, r -> {
            JsonObject c = k.provider(r.id("providerId")).getAsJsonObject("_consent");
            if (c == null || !b(c, "participationQuestionnaireRequired")) throw bad("This provider has no questionnaire.");
            if (r.q("emailAddress") == null || !r.q("emailAddress").contains("@")) throw bad("Enter a valid email address.");
            k.reports.add(obj("questionnaireTo", r.q("emailAddress"), "providerId", r.id("providerId")));
            return null;
        });
        k.on("GET", "v3/provider/{providerId}/participation-consent/requirements", null,
                r -> k.consent(l(k.provider(r.id("providerId")), "id"), r.uid));
        k.on("GET", "v3/provider/{providerId}/discount-codes/validate/{discountCode}", null, r -> {
            long pid = l(k.provider(r.id("providerId")), "id");
            long objectId = r.q("objectId") == null ? 0 : Long.parseLong(r.q("objectId"));
            JsonObject d = k.discount(pid, r.p.get("discountCode"), r.q("validFor"), objectId);
            JsonObject o = pub(d);
            o.addProperty("providerId", pid);
            return o;
        });
        k.on("GET", "v3/provider/{providerId}/external-links", null, r -> k.provider(r.id("providerId")).get("_externalLinks"));
    }

    // ---------------------------------------------------------------- EventsApi

    static JsonObject successBooking(Backend k, Req r, JsonObject e, Long bookedId) {
        String paid = r.p.get("_paid");
        JsonObject pu = paid == null || paid.isEmpty() ? null
                : k.purchases.stream().filter(x -> String.valueOf(l(x, "id")).equals(paid)).findFirst().orElse(null);
        return obj("bookedEventId", bookedId, "eventItems", List.of(k.eventDto(e, r.uid)), "packagePurchase", pu == null ? null : k.purchaseDto(pu),
                "sponsoredPromotion", null);
    }

    static void events(Backend k) {
        Handler create = r -> {
            long pid = r.id("providerId");
            k.requireStaff(pid, r.uid);
            return arr(createEvents(k, r, pid, r.obj()));
        };
        k.on("POST", "v3/provider/{providerId}/events", null, create);
        k.on("POST", "v3/event/{eventId}", null, r -> {
            JsonObject e = k.event(r.id("eventId"));
            k.requireStaff(l(e, "providerId"), r.uid);
            JsonObject b = r.obj();
            long start = has(b, "startTimestamp") ? l(b, "startTimestamp") : l(e, "startTimestamp");
            long end = i(b, "eventDuration") > 0 ? start + i(b, "eventDuration") * 60L : has(b, "endTimestamp") ? l(b, "endTimestamp") : l(e, "endTimestamp");
            if (end <= start) throw bad("The event must end after it starts.");
            if (s(b, "title") != null && s(b, "title").isBlank()) throw bad("Give the event a title.");
            for (String f : List.of("about", "allowPayOnDoor", "bookingCap", "cancellationPolicy", "capacity", "categoryId", "defaultPicture",
                    "endTimestamp", "eventType", "gender", "hostId", "joiningInstructions", "location", "startTimestamp", "ticketPrice", "title",
                    "visibility", "windowSessionGap", "windowSessionLength", "windowTravelTime"))
                if (has(b, f)) e.add(f, b.get(f));
            if (has(b, "difficulty")) e.add("dificulty", b.get("difficulty"));
            e.addProperty("endTimestamp", end);
            e.add("paymentOptions", paymentOptions(b));
            e.addProperty("updated", now());
            return arr(List.of(k.eventDto(e, r.uid)));
        });
        k.on("PUT", "v3/event/{eventId}/cancel", null, r -> {
            JsonObject e = k.event(r.id("eventId"));
            k.requireStaff(l(e, "providerId"), r.uid);
            List<JsonObject> hit = new ArrayList<>(List.of(e));
            if ("true".equals(r.q("cancelFutureOccurrences")))
                k.events.values().stream().filter(x -> x != e && l(x, "recurringSeriesId") == l(e, "recurringSeriesId")
                        && l(x, "startTimestamp") > l(e, "startTimestamp")).forEach(hit::add);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : hit) {
                x.addProperty("eventStatus", 1);
                x.addProperty("updated", now());
                for (JsonObject bk : k.eventBookings(l(x, "id"))) {
                    if ("true".equals(r.q("processAutoRefund")) && i(bk, "bookingStatus") == 1) k.refund(bk);
                    if (i(bk, "customerType") == 1) k.notify(l(bk, "customerId"), 6, s(x, "title") + " is cancelled.", l(x, "providerId"), l(x, "id"), 0);
                }
                out.add(k.eventDto(x, r.uid));
            }
            return arr(out);
        });
        k.add("GET", "v3/event/{eventId}/picture/{pictureId}", null, true, r -> k.pictureRedirect(r.p.get("pictureId")));
        Handler details = r -> k.eventDto(k.event(r.id("id")), r.uid);
        k.on("GET", "v3/event/{id}", "1", details);
        k.on("GET", "v3/event/{id}", "2", details);
        k.on("GET", "v3/event/{id}/alternates", null, r -> {
            JsonObject e = k.event(r.id("id"));
            long from = "false".equals(r.q("includeToday")) ? java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1)
                    .atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond() : now();
            return arr(k.events.values().stream().filter(x -> x != e && l(x, "providerId") == l(e, "providerId") && i(x, "eventStatus") == 0
                    && l(x, "startTimestamp") > from && !x.has("_courseId")
                    && (str(s(x, "title")).equals(str(s(e, "title"))) || l(x, "categoryId") == l(e, "categoryId")))
                    .sorted(Comparator.comparingLong(x -> l(x, "startTimestamp"))).limit(10)
                    .map(x -> k.eventDto(x, r.uid)).collect(Collectors.toList()));
        });
        k.on("POST", "v3/event/{id}/book", "1", r -> {
            JsonObject b = r.obj();
            k.bookEvent(r, b, false);
            return successBooking(k, r, k.event(r.id("id")), r.id("id"));
        });
        k.on("POST", "v3/event/{id}/book", "2", r -> {
            List<JsonObject> made = k.bookEvent(r, r.obj(), true);
            String paid = r.p.get("_paid");
            JsonObject pu = paid.isEmpty() ? null : k.purchases.stream().filter(x -> String.valueOf(l(x, "id")).equals(paid)).findFirst().orElse(null);
            return obj("bookingRecords", made.stream().map(x -> k.bookingDto(x, true, r.uid)).collect(Collectors.toList()),
                    "packagePurchase", pu == null ? null : k.purchaseDto(pu), "sponsoredPromotion", null);
        });
        k.on("DELETE", "v3/event/{id}/book", "1", r -> {
            JsonObject bk = k.cancelBooking(r.id("id"), r.uid);
            JsonObject out = successBooking(k, r, k.event(r.id("id")), null);
            if (has(bk, "_purchaseId"))
                k.purchases.stream().filter(x -> l(x, "id") == l(bk, "_purchaseId")).findFirst().ifPresent(pu -> out.add("packagePurchase", k.purchaseDto(pu)));
            return out;
        });
        k.on("DELETE", "v3/event/{id}/book", "2", r -> {
            long person = r.q("forUserId") == null ? r.uid : k.family(r, Long.parseLong(r.q("forUserId")));
            return k.bookingDto(k.cancelBooking(r.id("id"), person), true, r.uid);
        });
        k.on("POST", "v3/event/{id}/book/waitlist", "1", r -> {
            k.waitList(r.id("id"), r.uid);
            return null;
        });
        k.on("POST", "v3/event/{id}/book/waitlist", "2", r -> k.bookingDto(k.waitList(r.id("id"), r.uid), true, r.uid));
        k.on("GET", "v3/event/{id}/bookings", null, r -> {
            JsonObject e = k.event(r.id("id"));
            k.requireStaff(l(e, "providerId"), r.uid);
            return arr(k.eventBookings(l(e, "id")).stream().map(x -> k.bookingDto(x, false, r.uid)).collect(Collectors.toList()));
        });
        k.on("POST", "v3/event/{id}/bookings/{customerType}/{customerId}", null, r -> {
            JsonObject e = k.event(r.id("id"));
            k.requireStaff(l(e, "providerId"), r.uid);
            int type = (int) r.id("customerType");
            long cid = r.id("customerId");
            JsonObject b = r.obj();
            JsonObject bk = k.bookings.stream().filter(x -> l(x, "eventId") == l(e, "id") && i(x, "customerType") == type && l(x, "customerId") == cid)
                    .findFirst().orElse(null);
            if (bk == null) {
                if (type == 2 ? k.externalUsers.stream().noneMatch(x -> l(x, "id") == cid) : !k.users.containsKey(cid)) throw notFound("The customer");
                if (k.placesAvailable(e, -1) < 1) throw new ApiError(409, 4091, "Fully booked", "There are no places left.");
                bk = obj("bookingStatus", 1, "bookingStatusTimestamp", now(), "customerAttended", false, "customerCheckedIn", false,
                        "customerPaid", false, "customerId", cid, "customerType", type, "eventId", l(e, "id"), "paymentMethod", "onDoor",
                        "placesBooked", 1, "refunded", false);
                k.bookings.add(bk);
            }
            for (String f : List.of("customerPaid", "customerAttended", "bookingStatus")) if (has(b, f)) bk.add(f, b.get(f));
            bk.addProperty("bookingStatusTimestamp", now());
            e.addProperty("updated", now());
            return k.bookingDto(bk, false, r.uid);
        });
        Handler checkIn = r -> {
            JsonObject e = k.event(r.id("id"));
            JsonObject bk = k.myBooking(l(e, "id"), r.uid);
            if (bk == null || i(bk, "bookingStatus") != 1) throw bad("You are not booked into this event.");
            if (now() < l(e, "startTimestamp") - 3600 || now() > l(e, "endTimestamp")) throw bad("Check-in opens an hour before the start.");
            if (!b(bk, "customerCheckedIn")) {
                bk.addProperty("customerCheckedIn", true);
                bk.addProperty("customerAttended", true);
                JsonObject u = k.user(r.uid);
                int earned = i(k.data, "checkInPoints");
                u.addProperty("rewardPoints", i(u, "rewardPoints") + earned);
                k.points.add(obj("id", k.id(), "_userId", r.uid, "rewardPoints", earned, "description", "Checked in to " + s(e, "title"),
                        "date", dateTime(now()), "_eventId", l(e, "id")));
            }
            return k.eventStatus(e, r.uid);
        };
        k.on("PUT", "v3/event/{id}/check-in", null, checkIn);
        k.on("GET", "v3/event/{id}/status", "1", r -> k.eventStatus(k.event(r.id("id")), r.uid));
        k.on("GET", "v3/event/{id}/status", "2",
                r -> k.eventStatus(k.event(r.id("id")), r.q("forUserId") == null ? r.uid : k.family(r, Long.parseLong(r.q("forUserId")))));
        k.on("GET", "v3/event/{id}/status/payment-methods", "1", r -> {
            JsonObject e = k.event(r.id("id"));
            return k.paymentMethods(r.uid, l(e, "providerId"), k.eventKind(e), places(r), false, false);
        });
        k.on("GET", "v3/event/{id}/status/payment-methods", "2", r -> {
            JsonObject e = k.event(r.id("id"));
            if (r.q("includesSubProfiles") == null) throw bad("includesSubProfiles is required.");
            return k.paymentMethods(r.uid, l(e, "providerId"), k.eventKind(e), places(r), true, "true".equals(r.q("includesSubProfiles")));
        });
        Handler reserve = r -> {
            JsonObject e = k.event(r.id("id"));
            if (i(e, "eventStatus") == 1 || l(e, "startTimestamp") <= now()) throw bad("This event can't be booked.");
            int n = r.q("placesToReserve") == null ? 1 : Integer.parseInt(r.q("placesToReserve"));
            k.reserve(k.eventReservations, l(e, "id"), r.uid, n, k.placesAvailable(e, r.uid));
            return null;
        };
        k.on("PUT", "v3/event/{id}/reservation", "1", reserve);
        k.on("PUT", "v3/event/{id}/reservation", "2", reserve);
        Handler unreserve = r -> {
            k.event(r.id("id"));
            k.eventReservations.getOrDefault(r.id("id"), new HashMap<>()).remove(r.uid);
            return null;
        };
        k.on("DELETE", "v3/event/{id}/reservation", "1", unreserve);
        k.on("DELETE", "v3/event/{id}/reservation", "2", unreserve);
        k.on("GET", "v3/user/{userId}/events/bookings", "2", r -> {
            long me = k.self(r, "userId");
            long from = r.q("fromDate") == null ? Long.MIN_VALUE : parseTime(r.q("fromDate"));
            long to = r.q("toDate") == null ? Long.MAX_VALUE : parseTime(r.q("toDate"));
            Set<Long> family = k.users.values().stream().filter(u -> l(u, "_parentId") == me).map(u -> l(u, "id")).collect(Collectors.toSet());
            family.add(me);
            return arr(k.bookings.stream().filter(x -> i(x, "customerType") == 1 && family.contains(l(x, "customerId")) && i(x, "bookingStatus") != 0)
                    .filter(x -> {
                        long t = l(k.events.get(l(x, "eventId")), "startTimestamp");
                        return t >= from && t <= to;
                    }).map(x -> k.bookingDto(x, true, l(x, "customerId"))).collect(Collectors.toList()));
        });
        k.on("GET", "v3/provider/{providerId}/events", null, r -> {
            long pid = l(k.provider(r.id("providerId")), "id");
            boolean staff = k.staff(pid, r.uid);
            boolean follows = set(k.following, r.uid).contains(pid);
            return arr(k.eventList(e -> l(e, "providerId") == pid && (staff || i(e, "visibility") <= (follows ? 2 : 1)), r));
        });
        k.on("GET", "v3/user/{userId}/events/hosting", null, r -> {
            long uid = r.id("userId") == 0 ? r.uid : r.id("userId");
            return arr(k.eventList(e -> l(e, "hostId") == uid, r));
        });
        k.on("GET", "v3/user/{userId}/events/attending", null, r -> {
            long uid = r.id("userId") == 0 ? r.uid : r.id("userId");
            return arr(k.eventList(e -> {
                JsonObject bk = k.myBooking(l(e, "id"), uid);
                return bk != null && i(bk, "bookingStatus") == 1;
            }, r));
        });
        k.on("GET", "v3/provider/{providerId}/packages/memberships/{membershipId}/events", null, r -> packageEvents(k, r, "membership", "membershipId"));
        k.on("GET", "v3/provider/{providerId}/packages/passes/{passId}/events", null, r -> packageEvents(k, r, "pass", "passId"));
        k.on("GET", "v3/provider/{providerId}/packages/bundles/{bundleId}/events", null, r -> packageEvents(k, r, "bundle", "bundleId"));
    }

    /** A since-style query value (the app sends seconds) in milliseconds; 0 when absent. */
    static long sinceMillis(Req r, String name) {
        if (r.q(name) == null) return 0;
        long v = Long.parseLong(r.q(name));
        return v < 100_000_000_000L ? v * 1000 : v;
    }

    static int places(Req r) {
        return r.q("placesToBook") == null ? 1 : Math.max(1, Integer.parseInt(r.q("placesToBook")));
    }

    static JsonElement packageEvents(Backend k, Req r, String type, String idName) {
        JsonObject pkg = k.pkg(r.id("providerId"), r.id(idName), type);
        return arr(k.eventList(e -> l(e, "providerId") == l(pkg, "providerId") && !e.has("_courseId") && k.validFor(pkg, k.eventKind(e)), r));
    }

    static JsonArray paymentOptions(JsonObject b) {
        JsonArray o = new JsonArray();
        if (l(b, "ticketPrice") > 0) o.add("stripe");
        if (b(b, "allowPayOnDoor")) o.add("onDoor");
        if (l(b, "ticketPrice") > 0) {
            o.add("packagePass");
            o.add("packageBundle");
            o.add("packageMembership");
        }
        return o;
    }

    /**
     * CreateEventRequest: one event of eventDuration minutes from startTimestamp, or, when recurring,
     * one on each of recurringDays (0 = Sunday .. 6 = Saturday) up to endTimestamp, the end of the last one.
     */
    static List<JsonElement> createEvents(Backend k, Req r, long pid, JsonObject b) {
        if (s(b, "title") == null || s(b, "title").isBlank()) throw bad("Give the event a title.");
        long start = l(b, "startTimestamp"), last = l(b, "endTimestamp");
        long length = i(b, "eventDuration") > 0 ? i(b, "eventDuration") * 60L : last - start;
        if (length <= 0) throw bad("The event must end after it starts.");
        long end = start + length;
        if (start <= now()) throw bad("The event must start in the future.");
        if (has(b, "hostId") && !k.staff(pid, l(b, "hostId"))) throw bad("The host is not an instructor here.");
        List<Long> starts = new ArrayList<>();
        List<Long> days = b(b, "recurring") ? ids(b, "recurringDays") : List.of();
        if (days.isEmpty()) starts.add(start);
        else
            for (long t = start; t + length <= Math.max(last, end) && starts.size() < 200; t += DAY)
                if (days.contains((long) (java.time.Instant.ofEpochSecond(t).atZone(java.time.ZoneOffset.UTC).getDayOfWeek().getValue() % 7))) starts.add(t);
        if (starts.isEmpty()) throw bad("None of the chosen days falls in the dates given.");
        JsonObject prov = k.provider(pid);
        long series = k.id();
        List<JsonElement> out = new ArrayList<>();
        for (long t : starts) {
            JsonObject e = obj("id", k.id(), "created", now(), "updated", now(), "gcStatus", 0, "objectScope", 1, "visibility", i(b, "visibility"),
                    "about", s(b, "about"), "allowPayOnDoor", b(b, "allowPayOnDoor"), "billingCurrency", s(prov, "billingCurrency"),
                    "billingCurrencySymbol", s(prov, "billingCurrencySymbol"), "bookingCap", has(b, "bookingCap") ? i(b, "bookingCap") : null,
                    "cancellationPolicy", s(b, "cancellationPolicy"), "capacity", has(b, "capacity") ? i(b, "capacity") : null,
                    "categoryId", l(b, "categoryId"), "defaultPicture", s(b, "defaultPicture"), "dificulty", i(b, "difficulty"),
                    "displayEndTime", true, "startTimestamp", t, "endTimestamp", t + (end - start), "eventStatus", 0, "eventSubType", 0,
                    "recurringSeries", starts.size() > 1, "recurringSeriesId", series, "eventType", i(b, "eventType"), "gender", i(b, "gender"),
                    "hostId", has(b, "hostId") ? l(b, "hostId") : r.uid, "joiningInstructions", s(b, "joiningInstructions"), "locale", s(prov, "locale"),
                    "location", has(b, "location") ? b.get("location") : prov.get("location"), "paymentOptions", paymentOptions(b),
                    "providerId", pid, "ticketPrice", l(b, "ticketPrice"), "ticketPriceType", "fixed", "timezone", s(prov, "timezone"),
                    "title", s(b, "title"), "windowSessionGap", b.get("windowSessionGap"), "windowSessionLength", b.get("windowSessionLength"),
                    "windowTravelTime", b.get("windowTravelTime"), "availableOnline", false, "hasPhysicalLocation", true, "allowLegacyMultiBook", true);
            k.events.put(l(e, "id"), e);
            out.add(k.eventDto(e, r.uid));
        }
        return out;
    }

    // ---------------------------------------------------------------- CoursesApi

    static void courses(Backend k) {
        // version 1 sends the courses alone, version 2 adds each one's status for the member
        for (String v : List.of("1", "2"))
            k.on("GET", "v3/provider/{id}/courses", v, r -> {
                long pid = l(k.provider(r.id("id")), "id");
                return arr(k.courses.values().stream().filter(c -> l(c, "providerId") == pid && !"draft".equals(s(c, "status")))
                        .map(c -> k.courseDto(c, "2".equals(v) ? r.uid : 0)).collect(Collectors.toList()));
            });
        k.on("GET", "v3/provider/{providerId}/packages/memberships/{packageId}/courses", null, r -> {
            JsonObject pkg = k.pkg(r.id("providerId"), r.id("packageId"), "membership");
            if (!k.validFor(pkg, "courses")) return new JsonArray();
            return arr(k.courses.values().stream().filter(c -> l(c, "providerId") == l(pkg, "providerId") && "active".equals(s(c, "status")))
                    .map(c -> k.courseDto(c, r.uid)).collect(Collectors.toList()));
        });
        k.on("GET", "v3/provider/{providerId}/courses/{courseId}/status/payment-methods", "1",
                r -> k.paymentMethods(r.uid, l(k.course(r.id("providerId"), r.id("courseId")), "providerId"), "courses", 1, false, false));
        k.on("GET", "v3/provider/{providerId}/courses/{courseId}/status/payment-methods", "2", r -> {
            JsonObject c = k.course(r.id("providerId"), r.id("courseId"));
            if (r.q("includesSubProfiles") == null) throw bad("includesSubProfiles is required.");
            return k.paymentMethods(r.uid, l(c, "providerId"), "courses", places(r), true, "true".equals(r.q("includesSubProfiles")));
        });
        k.on("POST", "v3/provider/{providerId}/courses/{courseId}/book", "2", r -> {
            JsonObject c = k.course(r.id("providerId"), r.id("courseId"));
            checkCourse(k, c, r.uid, r.uid, 1);
            Paid paid = k.charge(r.obj(), r.uid, l(c, "providerId"), "course", l(c, "id"), "courses", l(c, "price"), 1, strs(c, "paymentOptions"));
            return obj("courseBooking", k.courseBookingDto(k.bookCourse(r, c, r.uid, paid)), "sponsoredPromotion", null);
        });
        k.on("POST", "v3/provider/{providerId}/courses/{courseId}/book", "3", r -> {
            JsonObject c = k.course(r.id("providerId"), r.id("courseId"));
            JsonObject b = r.obj();
            List<Long> who = new ArrayList<>();
            for (JsonObject f : objs(b, "bookFor")) who.add("subProfile".equals(s(f, "who")) ? k.family(r, l(f, "userId")) : r.uid);
            if (who.isEmpty()) throw bad("Say who the booking is for.");
            for (long person : who) checkCourse(k, c, person, r.uid, who.size());
            Paid paid = k.charge(b, r.uid, l(c, "providerId"), "course", l(c, "id"), "courses", l(c, "price"), who.size(), strs(c, "paymentOptions"));
            List<JsonElement> made = new ArrayList<>();
            for (long person : who) made.add(k.courseBookingDto(k.bookCourse(r, c, person, paid)));
            return obj("bookingRecords", arr(made), "packagePurchase", paid.purchase() == null ? null : k.purchaseDto(paid.purchase()), "sponsoredPromotion", null);
        });
        k.on("GET", "v3/user/{id}/courses", "1", r -> userCourses(k, r, false));
        k.on("GET", "v3/user/{id}/courses", "2", r -> userCourses(k, r, true));
        Handler bookingDetails = r -> {
            long me = k.self(r, "id");
            return k.courseBookingDto(k.courseBookings.stream().filter(x -> l(x, "id") == r.id("bookingId")
                    && (l(x, "userId") == me || l(k.users.get(l(x, "userId")), "_parentId") == me)).findFirst().orElseThrow(() -> notFound("The course booking")));
        };
        k.on("GET", "v3/user/{id}/courses/{bookingId}", "1", bookingDetails);
        k.on("GET", "v3/user/{id}/courses/{bookingId}", "2", bookingDetails);
        k.on("GET", "v3/provider/{providerId}/courses/{courseId}", "1", r -> k.courseDto(k.course(r.id("providerId"), r.id("courseId")), r.uid));
        k.on("GET", "v3/provider/{providerId}/courses/{courseId}", "2", r -> k.courseDto(k.course(r.id("providerId"), r.id("courseId")), r.uid));
        k.on("PUT", "v3/provider/{providerId}/courses/{courseId}/reservation", "1", r -> reserveCourse(k, r, 1));
        k.on("PUT", "v3/provider/{providerId}/courses/{courseId}/reservation", "2",
                r -> reserveCourse(k, r, r.q("placesToReserve") == null ? 1 : Integer.parseInt(r.q("placesToReserve"))));
        Handler unreserve = r -> {
            k.course(r.id("providerId"), r.id("courseId"));
            k.courseReservations.getOrDefault(r.id("courseId"), new HashMap<>()).remove(r.uid);
            return null;
        };
        k.on("DELETE", "v3/provider/{providerId}/courses/{courseId}/reservation", "1", unreserve);
        k.on("DELETE", "v3/provider/{providerId}/courses/{courseId}/reservation", "2", unreserve);
        k.on("GET", "v3/provider/{providerId}/courses/{courseId}/events", null, r -> {
            long cid = l(k.course(r.id("providerId"), r.id("courseId")), "id");
            return arr(k.courseEvents(cid).stream().sorted(Comparator.comparingLong(e -> l(e, "startTimestamp")))
                    .map(e -> k.eventDto(e, r.uid)).collect(Collectors.toList()));
        });
        k.on("GET", "v3/provider/{providerId}/courses/{courseId}/on-demand", null, r -> {
            long cid = l(k.course(r.id("providerId"), r.id("courseId")), "id");
            return arr(k.onDemand.values().stream().filter(o -> l(o, "_courseId") == cid).map(k::odDto).collect(Collectors.toList()));
        });
        k.on("GET", "v3/provider/{providerId}/courses/{courseId}/status", "2",
                r -> k.courseStatus(k.course(r.id("providerId"), r.id("courseId")), r.uid));
    }

    static void checkCourse(Backend k, JsonObject c, long person, long booker, int places) {
        if (!"active".equals(s(c, "status")) || l(c, "_first") <= now()) throw bad("This course can't be booked any more.");
        if (k.myCourseBooking(l(c, "id"), person) != null) throw new ApiError(409, 4090, "Already booked", "This course is booked already.");
        if (k.coursePlaces(c, booker) < places) throw new ApiError(409, 4091, "Fully booked", "There are not enough places left.");
        k.requireConsent(l(c, "providerId"), person);
    }

    static Object reserveCourse(Backend k, Req r, int n) {
        JsonObject c = k.course(r.id("providerId"), r.id("courseId"));
        if (!"active".equals(s(c, "status")) || l(c, "_first") <= now()) throw bad("This course can't be booked any more.");
        k.reserve(k.courseReservations, l(c, "id"), r.uid, n, k.coursePlaces(c, r.uid));
        return null;
    }

    static JsonElement userCourses(Backend k, Req r, boolean family) {
        long me = k.self(r, "id");
        return arr(k.courseBookings.stream().filter(x -> l(x, "userId") == me || (family && l(k.users.get(l(x, "userId")), "_parentId") == me))
                .map(k::courseBookingDto).collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- PackagesApi

    static void packages(Backend k) {
        for (String[] t : new String[][]{{"bundles", "bundle", "bundleId"}, {"memberships", "membership", "membershipId"}, {"passes", "pass", "passId"}}) {
            String type = t[1];
            Handler list = r -> {
                long pid = l(k.provider(r.id("id")), "id");
                return arr(k.packages.values().stream().filter(p -> l(p, "providerId") == pid && type.equals(s(p, "type")) && i(p, "status") == 1)
                        .map(k::packageDto).collect(Collectors.toList()));
            };
            k.on("GET", "v3/provider/{id}/packages/" + t[0], null, list);
            k.on("GET", "v3/provider/{id}/packages/" + t[0] + "/{" + t[2] + "}", null, r -> k.packageDto(k.pkg(r.id("id"), r.id(t[2]), type)));
            k.on("GET", "v3/event/{id}/package/" + t[0], null, r -> {
                JsonObject e = k.event(r.id("id"));
                return arr(k.packages.values().stream().filter(p -> l(p, "providerId") == l(e, "providerId") && type.equals(s(p, "type"))
                        && i(p, "status") == 1 && k.validFor(p, k.eventKind(e))).map(k::packageDto).collect(Collectors.toList()));
            });
        }
        k.on("GET", "v3/provider/{id}/packages/memberships/{membershipId}/purchase", null, r -> {
            JsonObject pkg = k.pkg(r.id("id"), r.id("membershipId"), "membership");
            // a member who hasn't bought it is answered a purchase with id 0, which the app takes as none bought; it carries
            // every field the app requires, with a status that isn't the active one (1)
            return k.memberPurchases.stream().filter(x -> l(x, "userId") == r.uid && l(x, "membershipId") == l(pkg, "id") && i(x, "status") == 1)
                    .findFirst().map(k::memberPurchaseDto)
                    .orElse(obj("id", 0, "billingStatus", "cancelled", "membershipId", l(pkg, "id"), "providerId", l(pkg, "providerId"),
                            "status", 0, "userId", r.uid));
        });
        k.on("GET", "v3/provider/{id}/packages/memberships/{membershipId}/purchase/status", null, r -> {
            JsonObject pkg = k.pkg(r.id("id"), r.id("membershipId"), "membership");
            boolean has = k.memberPurchases.stream().anyMatch(x -> l(x, "userId") == r.uid && l(x, "membershipId") == l(pkg, "id") && i(x, "status") == 1);
            int n = has(pkg, "numberOfInstallments") ? i(pkg, "numberOfInstallments") : 1;
            return obj("canPurchase", !has && i(pkg, "status") == 1, "purchaseTermsText", s(pkg, "termsText"), "firstPaymentDate", iso(now()),
                    "finalPaymentDate", iso(plusDuration(now(), "P" + (n - 1) + "M")), "expiryDate", iso(plusDuration(now(), "P" + n + "M")),
                    "paymentOptions", pkg.get("paymentOptions"));
        });
        k.on("POST", "v3/provider/{providerId}/packages/memberships/{packageId}/purchase", null, r -> {
            JsonObject pkg = k.pkg(r.id("providerId"), r.id("packageId"), "membership");
            JsonObject b = r.obj();
            if (i(pkg, "status") != 1) throw bad("This membership is not on sale.");
            if (k.memberPurchases.stream().anyMatch(x -> l(x, "userId") == r.uid && l(x, "membershipId") == l(pkg, "id") && i(x, "status") == 1))
                throw new ApiError(409, 4094, "Already a member", "You hold this membership already.");
            if (s(pkg, "termsText") != null && !b(b, "acceptedTerms")) throw bad("Accept the membership terms first.");
            Paid paid = k.charge(b, r.uid, l(pkg, "providerId"), "packageMembership", l(pkg, "id"), null, l(pkg, "cost"), 1, strs(pkg, "paymentOptions"));
            JsonObject mp = k.newMembershipPurchase(r.uid, pkg, paid.method(), now());
            if (paid.discount() != null) {
                mp.addProperty("discountCode", s(paid.discount(), "code"));
                mp.addProperty("discountCodeId", l(paid.discount(), "id"));
            }
            return k.memberPurchaseDto(mp);
        });
        for (String[] t : new String[][]{{"passes", "pass", "packagePass"}, {"bundles", "bundle", "packageBundle"}})
            k.on("POST", "v3/provider/{providerId}/packages/" + t[0] + "/{packageId}/purchase", null, r -> {
                JsonObject pkg = k.pkg(r.id("providerId"), r.id("packageId"), t[1]);
                if (i(pkg, "status") != 1) throw bad("This package is not on sale.");
                JsonObject b = r.obj();
                Paid paid = k.charge(b, r.uid, l(pkg, "providerId"), t[2], l(pkg, "id"), null, l(pkg, "cost"), 1, strs(pkg, "paymentOptions"));
                JsonObject pu = k.newPurchase(r.uid, pkg, paid.method(), now());
                k.notify(r.uid, 7, "You bought " + s(pkg, "name") + ".", l(pkg, "providerId"), 0, 0);
                return k.purchaseDto(pu);
            });
        k.on("GET", "v3/user/{id}/packages/memberships", null, r -> {
            long me = k.self(r, "id");
            return arr(k.memberPurchases.stream().filter(x -> l(x, "userId") == me).map(k::memberPurchaseDto).collect(Collectors.toList()));
        });
        k.on("GET", "v3/user/{id}/packages", null, r -> {
            long me = k.self(r, "id");
            return arr(k.purchases.stream().filter(x -> l(x, "userId") == me).map(k::purchaseDto).collect(Collectors.toList()));
        });
        k.on("POST", "v3/user/{id}/packages/memberships/{purchaseId}/arrears", null, r -> {
            long me = k.self(r, "id");
            JsonObject mp = k.memberPurchases.stream().filter(x -> l(x, "id") == r.id("purchaseId") && l(x, "userId") == me).findFirst()
                    .orElseThrow(() -> notFound("The membership purchase"));
            if (!"inArrears".equals(s(mp, "billingStatus"))) throw bad("Nothing is owed on this membership.");
            JsonObject b = r.obj();
            if (!"stripe".equals(s(b, "paymentProvider"))) throw bad("Pay arrears by card.");
            JsonObject in = k.intents.get(s(b, "paymentIntentId"));
            if (in == null || l(in, "_userId") != me || b(in, "_used") || l(in, "_amount") < l(mp, "arrearsAmount"))
                throw new ApiError(402, 4024, "Payment failed", "The card payment does not cover the arrears.");
            k.cardPayment(in);
            in.addProperty("_used", true);
            mp.getAsJsonArray("paymentRecords").add(obj("id", k.id(), "createdAt", iso(now()), "updatedAt", iso(now()), "gcStatus", 0, "objectScope", 1,
                    "cost", l(mp, "arrearsAmount"), "date", iso(now()), "paymentMethod", "stripe"));
            mp.addProperty("arrearsAmount", 0);
            mp.addProperty("installmentsPaid", i(mp, "installmentsPaid") + i(mp, "installmentsInArrears"));
            mp.addProperty("installmentsInArrears", 0);
            mp.addProperty("billingStatus", "ok");
            mp.addProperty("updated", now());
            return k.memberPurchaseDto(mp);
        });
        k.on("POST", "v3/user/{userId}/packages/{purchaseId}", null, r -> {
            long me = k.self(r, "userId");
            JsonObject pu = k.purchases.stream().filter(x -> l(x, "id") == r.id("purchaseId") && l(x, "userId") == me).findFirst()
                    .orElseThrow(() -> notFound("The package purchase"));
            JsonObject b = r.obj();
            if (b(b, "autoRenew") && !b(k.packages.get(l(pu, "packageId")), "allowAutoRenew")) throw bad("This package does not renew.");
            pu.addProperty("autoRenew", b(b, "autoRenew"));
            pu.addProperty("updated", now());
            return k.purchaseDto(pu);
        });
    }

    // ---------------------------------------------------------------- OnDemandObjectsApi

    static JsonObject activeOd(Backend k, long uid, long objectId) {
        return k.odPurchases.stream().filter(x -> l(x, "_userId") == uid && l(x, "onDemandId") == objectId
                && java.time.Instant.parse(s(x, "expiresAt")).getEpochSecond() > now()).findFirst().orElse(null);
    }

    static void onDemand(Backend k) {
        k.on("GET", "v3/provider/{providerId}/packages/memberships/{packageId}/on-demand", null, r -> {
            JsonObject pkg = k.pkg(r.id("providerId"), r.id("packageId"), "membership");
            return odFor(k, pkg);
        });
        k.on("GET", "v3/provider/{providerId}/packages/type/{packageType}/{packageId}/on-demand", null,
                r -> odFor(k, k.pkg(r.id("providerId"), r.id("packageId"), r.p.get("packageType"))));
        k.on("GET", "v3/provider/{providerId}/on-demand-objects", null, r -> {
            long pid = l(k.provider(r.id("providerId")), "id");
            return arr(k.onDemand.values().stream().filter(o -> l(o, "_providerId") == pid).map(k::odDto).collect(Collectors.toList()));
        });
        k.on("GET", "v3/provider/{providerId}/on-demand-objects/{objectId}", null, r -> k.odDto(k.od(r.id("providerId"), r.id("objectId"))));
        k.on("GET", "v3/provider/{providerId}/on-demand-objects/{objectId}/status", null, r -> {
            JsonObject o = k.od(r.id("providerId"), r.id("objectId"));
            boolean owned = activeOd(k, r.uid, l(o, "id")) != null;
            return obj("onDemandObjectId", l(o, "id"), "availableActions", owned ? List.of("view") : List.of("purchase"),
                    "paymentOptions", o.get("_paymentOptions"), "purchaseWouldExpireAt", iso(now() + l(o, "_accessDays") * DAY));
        });
        k.on("GET", "v3/provider/{providerId}/on-demand-objects/{objectId}/status/payment-methods", null,
                r -> k.paymentMethods(r.uid, r.id("providerId"), "onDemandObjects", 1, false, false));
        k.on("POST", "v3/provider/{providerId}/on-demand-objects/{objectId}/purchase", null, r -> {
            JsonObject o = k.od(r.id("providerId"), r.id("objectId"));
            if (activeOd(k, r.uid, l(o, "id")) != null) throw new ApiError(409, 4095, "Already bought", "You have this already.");
            Paid paid = k.charge(r.obj(), r.uid, l(o, "_providerId"), "onDemand", l(o, "id"), "onDemandObjects", l(o, "purchasePrice"), 1, strs(o, "_paymentOptions"));
            JsonObject pu = obj("id", k.id(), "createdAt", iso(now()), "updatedAt", iso(now()), "gcStatus", 0, "objectScope", 1, "onDemandId", l(o, "id"),
                    "status", "active", "firstPurchasedAt", iso(now()), "expiresAt", iso(now() + l(o, "_accessDays") * DAY), "_userId", r.uid,
                    "_method", paid.method());
            k.odPurchases.add(pu);
            return obj("onDemandPurchase", k.odPurchaseDto(pu), "onDemandPurchaseStatus", odStatus(k, pu), "sponsoredPromotion", null);
        });
        k.on("GET", "v3/provider/{providerId}/on-demand-objects/{objectId}/purchase/status", null, r -> {
            JsonObject o = k.od(r.id("providerId"), r.id("objectId"));
            JsonObject pu = activeOd(k, r.uid, l(o, "id"));
            if (pu == null) throw notFound("The purchase");
            return odStatus(k, pu);
        });
        k.on("GET", "v3/user/{userId}/on-demand-objects", null, r -> {
            long me = k.self(r, "userId");
            return arr(k.odPurchases.stream().filter(x -> l(x, "_userId") == me).map(k::odPurchaseDto).collect(Collectors.toList()));
        });
    }

    static JsonElement odFor(Backend k, JsonObject pkg) {
        if (!k.validFor(pkg, "onDemandObjects")) return new JsonArray();
        return arr(k.onDemand.values().stream().filter(o -> l(o, "_providerId") == l(pkg, "providerId")).map(k::odDto).collect(Collectors.toList()));
    }

    static JsonObject odStatus(Backend k, JsonObject pu) {
        JsonObject o = k.onDemand.get(l(pu, "onDemandId"));
        boolean active = java.time.Instant.parse(s(pu, "expiresAt")).getEpochSecond() > now();
        return obj("onDemandPurchaseId", l(pu, "id"), "active", active, "objectUrl", active ? s(o, "_objectUrl") : null,
                "objectText", active ? s(o, "_objectText") : null);
    }

    // ---------------------------------------------------------------- PaymentApi

    static JsonObject newCard(Backend k, long uid, String id) {
        String last4 = String.valueOf(1000 + Math.abs(id.hashCode()) % 9000);
        // a card set up through the Stripe stand-in keeps the details the member typed
        JsonObject pm = k.stripe.methods.get(id), card = pm == null ? null : pm.getAsJsonObject("card");
        String brand = card == null ? "visa" : s(card, "brand");
        if (card != null) last4 = s(card, "last4");
        JsonObject c = obj("brand", brand, "description", brand.substring(0, 1).toUpperCase() + brand.substring(1) + " ending " + last4,
                "expireYear", card == null ? java.time.Year.now().getValue() + 3 : l(card, "exp_year"),
                "expireMonth", card == null ? 12 : l(card, "exp_month"), "id", id, "paymentProvider", "stripe", "_userId", uid);
        k.cards.add(c);
        return c;
    }

    static void payments(Backend k) {
        Handler listCards = r -> {
            long me = k.self(r, "userId");
            return arr(k.cards.stream().filter(c -> l(c, "_userId") == me).map(Backend::pub).collect(Collectors.toList()));
        };
        k.on("GET", "v3/user/{userId}/payments/cards", null, listCards);
        k.on("GET", "v3/user/{userId}/payments/payment-methods/cards", null, listCards);
        k.on("POST", "v3/user/{userId}/payments/cards", null, r -> {
            String token = s(r.obj(), "cardToken");
            if (token == null || token.isBlank()) throw bad("The card details are missing.");
            return pub(newCard(k, k.self(r, "userId"), "card_" + token.replaceAll("\\W", "")));
        });
        k.on("POST", "v3/user/{userId}/payments/payment-methods/cards", null, r -> {
            long me = k.self(r, "userId");
            String pm = s(r.obj(), "paymentMethod");
            if (pm == null || pm.isBlank()) throw bad("The card details are missing.");
            if (k.cards.stream().anyMatch(c -> l(c, "_userId") == me && pm.equals(s(c, "id")))) throw new ApiError(409, 4096, "Card", "This card is saved already.");
            return pub(newCard(k, me, pm));
        });
        Handler delete = r -> {
            long me = k.self(r, "userId");
            if (!k.cards.removeIf(c -> l(c, "_userId") == me && r.p.get("cardId").equals(s(c, "id")))) throw notFound("The card");
            return null;
        };
        k.on("DELETE", "v3/user/{userId}/payments/cards/{provider}/{cardId}", null, delete);
        k.on("DELETE", "v3/user/{userId}/payments/payment-methods/{provider}/card/{cardId}", null, delete);
        k.on("POST", "v3/user/{userId}/payments/payment-methods/stripe/intent/setup", null, r -> {
            k.self(r, "userId");
            String id = "seti_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            JsonObject in = obj("clientSecret", id + "_secret_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16), "setupIntentId", id,
                    "_userId", k.self(r, "userId"));
            k.setupIntents.put(id, in);
            return pub(in);
        });
        k.on("POST", "v3/user/{userId}/payments/payment-methods/stripe/intent/payment", null, r -> {
            long me = k.self(r, "userId");
            JsonObject b = r.obj();
            if (l(b, "amount") <= 0) throw bad("Nothing to pay.");
            if (s(b, "paymentMethodId") == null || s(b, "paymentMethodId").isBlank()) throw bad("Choose a card.");
            JsonObject prov = k.provider(l(b, "providerId"));
            if (!str(s(prov, "billingCurrency")).equals(str(s(b, "currencyCode")))) throw bad("The currency does not match the provider's.");
            if (s(b, "discountCode") != null) k.discount(l(prov, "id"), s(b, "discountCode"), s(b, "objectType"), l(b, "objectId"));
            String id = "pi_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            JsonObject in = obj("clientSecret", id + "_secret_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16), "paymentIntentId", id,
                    "stripeAccount", s(prov, "_stripeAccount"), "_userId", me, "_amount", l(b, "amount"), "_objectId", l(b, "objectId"),
                    "_objectType", s(b, "objectType"), "_paymentMethod", s(b, "paymentMethodId"));
            k.intents.put(id, in);
            return pub(in);
        });
    }

    // ---------------------------------------------------------------- messages, notifications, feed, rewards, search, share

    static void social(Backend k) {
        k.on("GET", "v2/user/messages", null, r -> {
            long since = sinceMillis(r, "since");
            Set<Long> admin = k.providers.values().stream().filter(p -> k.staff(l(p, "id"), r.uid)).map(p -> l(p, "id")).collect(Collectors.toSet());
            return obj("messages", arr(k.messages.stream().filter(m -> Math.max(l(m, "posted"), l(m, "_updated")) > since)
                    .filter(m -> l(m, "authorId") == r.uid || ("user".equals(s(m, "_to")) && l(m, "recipientId") == r.uid)
                            || ("gym".equals(s(m, "_to")) && admin.contains(l(m, "gymId"))))
                    .map(k::messageDto).collect(Collectors.toList())));
        });
        k.on("POST", "v2/user/messages/event/{eventId}", null, r -> {
            JsonObject e = k.event(r.id("eventId"));
            k.requireStaff(l(e, "providerId"), r.uid);
            String text = s(r.obj(), "messageText");
            if (text == null || text.isBlank()) throw bad("Write a message first.");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject bk : k.eventBookings(l(e, "id")))
                if (i(bk, "customerType") == 1 && i(bk, "bookingStatus") == 1) {
                    JsonObject m = obj("id", k.id(), "authorId", r.uid, "recipientId", l(bk, "customerId"), "gymId", l(e, "providerId"),
                            "posted", System.currentTimeMillis(), "status", 0, "text", text, "_to", "user");
                    k.messages.add(m);
                    out.add(k.messageDto(m));
                }
            return obj("messages", arr(out));
        });
        k.on("POST", "v2/user/messages/{recipientType}/{recipientId}", null, r -> {
            JsonObject b = r.obj();
            String type = r.p.get("recipientType");
            long to = r.id("recipientId");
            if (s(b, "messageText") == null || s(b, "messageText").isBlank()) throw bad("Write a message first.");
            if ("gym".equals(type)) k.provider(to);
            else if ("user".equals(type)) {
                k.user(to);
                if (set(k.blocked, to).contains(r.uid)) throw forbidden();
            } else throw notFound("The recipient");
            long gym = "gym".equals(type) ? to : l(b, "gymId");
            JsonObject m = obj("id", k.id(), "authorId", r.uid, "recipientId", to, "gymId", gym, "posted", System.currentTimeMillis(),
                    "status", 0, "text", s(b, "messageText"), "_to", type);
            k.messages.add(m);
            return obj("message", k.messageDto(m));
        });
        Handler read = r -> {
            String type = r.p.get("recipientType");
            long other = r.id("recipientId");
            Long user = r.p.containsKey("userId") ? r.id("userId") : null;
            for (JsonObject m : k.messages) {
                boolean hit = "gym".equals(type)
                        ? l(m, "gymId") == other && (user == null ? l(m, "recipientId") == r.uid : l(m, "authorId") == user)
                        : l(m, "authorId") == other && l(m, "recipientId") == r.uid;
                if (hit && i(m, "status") == 0) {
                    m.addProperty("status", 1);
                    m.addProperty("_updated", System.currentTimeMillis());
                }
            }
            return null;
        };
        k.on("PUT", "v2/user/messages/{recipientType}/{recipientId}", null, read);
        k.on("PUT", "v2/user/messages/{recipientType}/{recipientId}/{userId}", null, read);
        k.on("GET", "v2/user/notifications", null, r -> {
            long after = sinceMillis(r, "after");
            return obj("notifications", arr(k.notifications.stream().filter(n -> l(n, "userId") == r.uid && l(n, "updated") > after)
                    .sorted(Comparator.comparingLong(n -> -l(n, "date"))).map(k::notificationDto).collect(Collectors.toList())));
        });
        k.on("PUT", "v2/user/notifications/{notificationId}", null, r -> {
            if (r.id("notificationId") == 0) { // 0: all of mine
                for (JsonObject n : k.notifications)
                    if (l(n, "userId") == r.uid && i(n, "status") == 0) {
                        n.addProperty("status", 1);
                        n.addProperty("updated", System.currentTimeMillis());
                    }
                return obj("notification", null);
            }
            JsonObject n = k.notifications.stream().filter(x -> l(x, "id") == r.id("notificationId") && l(x, "userId") == r.uid).findFirst()
                    .orElseThrow(() -> notFound("The notification"));
            n.addProperty("status", 1);
            n.addProperty("updated", System.currentTimeMillis());
            return obj("notification", k.notificationDto(n));
        });
        k.on("GET", "v2/user/feed", null, r -> {
            long startId = r.q("startId") == null ? Long.MAX_VALUE : Long.parseLong(r.q("startId"));
            long since = sinceMillis(r, "lastUpdated");
            List<JsonObject> all = k.feed.stream().filter(f -> i(f, "gcStatus") == 0 && k.sees(r.uid, f) && l(f, "id") <= startId && l(f, "updated") > since)
                    .sorted(Comparator.comparingLong(f -> -l(f, "id"))).collect(Collectors.toList());
            List<JsonObject> page = all.subList(0, Math.min(20, all.size()));
            // previousId: the newest entry not sent, which the next page (startId) starts with
            JsonObject last = all.size() > page.size() ? all.get(page.size()) : null;
            return obj("feedEntry", null, "feed", page.stream().map(k::feedDto).collect(Collectors.toList()),
                    "previousId", last == null ? null : l(last, "id"), "previousPosted", last == null ? null : l(last, "posted") / 1000);
        });
        k.on("POST", "v2/user/feed/{feedId}/comment", null, r -> {
            JsonObject f = k.feedEntry(r.id("feedId"));
            String text = r.form.get("text");
            if (text == null || text.isBlank()) throw bad("Write a comment first.");
            f.getAsJsonArray("_comments").add(obj("id", k.id(), "gcStatus", 0, "authorId", r.uid, "posted", String.valueOf(System.currentTimeMillis()),
                    "text", text, "visibility", 1, "updated", System.currentTimeMillis()));
            f.addProperty("updated", System.currentTimeMillis());
            return obj("feedEntry", k.feedDto(f));
        });
        Handler editComment = r -> {
            JsonObject f = k.feedEntry(r.id("feedId"));
            JsonArray cs = f.getAsJsonArray("_comments");
            for (int n = 0; n < cs.size(); n++) {
                JsonObject c = cs.get(n).getAsJsonObject();
                if (l(c, "id") != r.id("commentId")) continue;
                if (l(c, "authorId") != r.uid) throw forbidden();
                if ("DELETE".equals(r.method)) c.addProperty("gcStatus", 100);
                else {
                    String text = r.form.get("text");
                    if (text == null || text.isBlank()) throw bad("Write a comment first.");
                    c.addProperty("text", text);
                    c.addProperty("updated", System.currentTimeMillis());
                }
                f.addProperty("updated", System.currentTimeMillis());
                // a deleted comment is answered once, marked deleted (gcStatus 100) for the app to remove, then dropped
                JsonObject answer = obj("feedEntry", k.feedDto(f));
                if ("DELETE".equals(r.method)) cs.remove(n);
                return answer;
            }
            throw notFound("The comment");
        };
        k.on("DELETE", "v2/user/feed/{feedId}/comment/{commentId}", null, editComment);
        k.on("POST", "v2/user/feed/{feedId}/comment/{commentId}", null, editComment);
        k.on("POST", "v2/user/gym/{providerId}/feed", null, r -> {
            long pid = l(k.provider(r.id("providerId")), "id");
            JsonObject b = r.obj();
            JsonObject e = l(b, "eventId") == 0 ? null : k.event(l(b, "eventId"));
            JsonObject f = obj("id", k.id(), "gcStatus", 0, "feedType", 2, "postType", 3, "posted", System.currentTimeMillis(), "scope", 1,
                    "userText", s(b, "userText"), "postText", s(b, "userText"), "objectType", 2, "_authorId", r.uid, "_providerId", pid,
                    "_eventId", e == null ? 0 : l(e, "id"), "_comments", new JsonArray(), "updated", System.currentTimeMillis());
            k.feed.add(f);
            return null;
        });
        Handler share = r -> {
            JsonObject b = r.obj();
            List<Long> to = ids(b, "shareWith");
            if (to.isEmpty()) throw bad("Choose who to share with.");
            boolean event = r.path.contains("/event/");
            JsonObject e = event ? k.event(r.id("eventId")) : null;
            JsonObject p = event ? k.provider(l(e, "providerId")) : k.provider(r.id("providerId"));
            String who = s(k.user(r.uid), "firstName");
            for (long uid : to)
                if (k.users.containsKey(uid))
                    k.notify(uid, 8, who + " shared " + (event ? s(e, "title") : s(p, "name")) + " with you.", l(p, "id"), event ? l(e, "id") : 0, r.uid);
            return null;
        };
        k.on("POST", "v2/user/event/{eventId}/share", null, share);
        k.on("POST", "v2/user/gym/{providerId}/share", null, share);
        k.on("GET", "v2/user/rewards/points", null, r -> {
            long since = sinceMillis(r, "since");
            return obj("rewardPoints", arr(k.points.stream().filter(p -> l(p, "_userId") == r.uid && parseTime(s(p, "date")) * 1000 > since)
                    .map(p -> {
                        JsonObject o = pub(p);
                        o.add("userProfile", k.userV2(r.uid));
                        o.add("eventItem", l(p, "_eventId") != 0 ? k.eventV2(k.events.get(l(p, "_eventId"))) : null);
                        o.add("partnerReward", l(p, "_rewardId") != 0 ? pub(k.partnerRewards.get(l(p, "_rewardId"))) : null);
                        return o;
                    }).collect(Collectors.toList())));
        });
        k.on("GET", "v2/user/rewards/partner", null, r -> obj("partnerRewards", arr(k.partnerRewards.values().stream()
                .filter(p -> i(p, "status") == 0 && k.claims.stream().noneMatch(c -> l(c, "_userId") == r.uid && l(c, "id") == l(p, "id")))
                .map(Backend::pub).collect(Collectors.toList()))));
        k.on("GET", "v2/user/rewards/partner/claimed", null, r -> obj("claimedRewards",
                arr(k.claims.stream().filter(c -> l(c, "_userId") == r.uid).map(Backend::pub).collect(Collectors.toList()))));
        k.on("POST", "v2/user/rewards/partner/{rewardId}/claim", null, r -> {
            JsonObject p = k.partnerRewards.get(r.id("rewardId"));
            if (p == null || i(p, "status") != 0) throw notFound("The reward");
            if (k.claims.stream().anyMatch(c -> l(c, "_userId") == r.uid && l(c, "id") == l(p, "id")))
                throw new ApiError(409, 4097, "Rewards", "You have claimed this reward already.");
            JsonObject u = k.user(r.uid);
            if (i(u, "rewardPoints") < i(p, "rewardPoints")) throw bad("You don't have enough points for this reward.");
            u.addProperty("rewardPoints", i(u, "rewardPoints") - i(p, "rewardPoints"));
            k.points.add(obj("id", k.id(), "_userId", r.uid, "rewardPoints", -i(p, "rewardPoints"), "description", "Claimed " + s(p, "title"),
                    "date", dateTime(now()), "_rewardId", l(p, "id")));
            JsonObject c = p.deepCopy();
            c.addProperty("redemptionCode", "TB-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase());
            c.addProperty("dateClaimed", now());
            c.addProperty("_userId", r.uid);
            k.claims.add(c);
            return obj("partnerReward", pub(c));
        });
        k.on("POST", "v1/search/findcontact", null, r -> {
            List<String> emails = strs(r.obj(), "emailAddresses").stream().map(Backend::str).collect(Collectors.toList());
            JsonObject u = k.users.values().stream().filter(x -> i(x, "gcStatus") == 0 && emails.contains(str(s(x, "emailAddress")))).findFirst()
                    .orElseThrow(() -> notFound("The contact"));
            return obj("userProfile", k.userV2(u));
        });
        k.on("POST", "v3/search/events", null, r -> {
            JsonObject b = r.obj();
            String title = str(s(b, "title"));
            long from = s(b, "startDate") == null ? now() : Math.max(now(), parseTime(s(b, "startDate")));
            long to = has(b, "searchDays") ? from + l(b, "searchDays") * DAY : Long.MAX_VALUE;
            List<Long> cats = ids(b, "categoryIds");
            String cc = s(b, "countryCode");
            Map<Long, String> catNames = new HashMap<>();
            for (JsonObject cat : objs(k.data, "categories")) {
                catNames.put(l(cat, "id"), s(cat, "title"));
                for (JsonObject sub : objs(cat, "children")) catNames.put(l(sub, "id"), s(sub, "title"));
            }
            return arr(k.events.values().stream().filter(e -> i(e, "eventStatus") == 0 && i(e, "visibility") <= 1 && l(e, "startTimestamp") >= from
                    && l(e, "startTimestamp") <= to && (str(s(e, "title")).contains(title) || str(catNames.get(l(e, "categoryId"))).contains(title))
                    && (cats.isEmpty() || cats.contains(l(e, "categoryId")))
                    && (cc == null || cc.equalsIgnoreCase(s(k.providers.get(l(e, "providerId")).getAsJsonObject("location"), "countryCode"))))
                    .sorted(Comparator.comparingLong(e -> l(e, "startTimestamp"))).limit(50).map(e -> k.eventDto(e, r.uid)).collect(Collectors.toList()));
        });
        k.on("POST", "v3/search/providers", null, r -> {
            JsonObject b = r.obj();
            String name = str(s(b, "name"));
            String cc = s(b, "countryCode");
            return arr(k.providerList(p -> (str(s(p, "name")).contains(name) || str(s(p, "branch")).contains(name))
                    && (cc == null || cc.equalsIgnoreCase(s(p.getAsJsonObject("location"), "countryCode")))));
        });
        k.on("POST", "v3/search/users", null, r -> {
            JsonObject b = r.obj();
            String name = str(s(b, "name"));
            String cc = s(b, "countryCode");
            return arr(k.users.values().stream().filter(u -> i(u, "gcStatus") == 0 && l(u, "id") != r.uid && !b(u, "excludeFromSearch")
                    && !u.has("_parentId") && !set(k.blocked, l(u, "id")).contains(r.uid) && !set(k.blocked, r.uid).contains(l(u, "id"))
                    && (str(s(u, "firstName")) + " " + str(s(u, "lastName"))).contains(name)
                    && (cc == null || cc.equalsIgnoreCase(s(u, "countryCode")))).map(k::userDto).collect(Collectors.toList()));
        });
    }

    // ---------------------------------------------------------------- info

    static void info(Backend k) {
        k.on("GET", "v3/info/account/available-countries", null, r -> k.data.get("countries"));
        k.on("GET", "v3/info/categories", null, r -> k.data.get("categories"));
        k.on("GET", "v3/info/feature-flags", null, r -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : k.data.getAsJsonObject("featureFlags").entrySet())
                out.add(obj("enabled", e.getValue().getAsBoolean(), "featureFlag", e.getKey()));
            return out;
        });
        Handler promo = r -> {
            set(k.sponsoredViews, r.uid).add(r.id("viewId"));
            return null;
        };
        k.on("PUT", "v3/info/sponsored-promotion/views/{viewId}/viewed", null, promo);
        k.on("PUT", "v3/info/sponsored-promotion/views/{viewId}/clicked", null, promo);
    }
}
