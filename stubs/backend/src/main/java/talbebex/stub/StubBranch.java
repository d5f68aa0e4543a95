/*
 * STAND-IN for Branch's link service (api2.branch.io), for runs and tests on this machine only; it is
 * not Branch and no part of the app. Served by StubBackend under /branch/ in the shape of Branch's
 * v1 API: POST v1/url makes a short link from a link's data ({"data": {...}, "channel", "feature",
 * "tags", "campaign", "stage"} -> {"url"}); POST v1/open and v1/install resolve the link an app was
 * opened with ("link_identifier", "link_click_id" or "external_intent_uri") back to its data, with
 * "+clicked_branch_link" true, as Branch's session answer does ({"data": "<json>", "session_id", ...});
 * GET l/{code} is the link itself and sends the browser on to talbebex://open?link_click_id=<code>.
 * Short links look like http://127.0.0.1:<port>/branch/l/<code>. The app's Branch calls reach it
 * through stubs/hosts' ShadowBranch and ShadowBranchUniversalObject.
 */
package talbebex.stub;

import static talbebex.stub.Backend.GSON;
import static talbebex.stub.Backend.obj;
import static talbebex.stub.Backend.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class StubBranch {
    private final Backend k;
    /** Link data by short code. */
    final Map<String, JsonObject> links = new HashMap<>();

    StubBranch(Backend k) {
        this.k = k;
    }

    /** path: below /branch/, e.g. "v1/url". */
    Backend.Resp dispatch(Backend.Req r) {
        synchronized (k) {
            if (r.method.equals("GET") && r.path.startsWith("l/")) {
                String code = r.path.substring(2);
                if (!links.containsKey(code)) return error(404, "That link does not exist.");
                Backend.Resp resp = new Backend.Resp(302, null, "text/plain");
                resp.location = "talbebex://open?link_click_id=" + code;
                return resp;
            }
            if (!r.method.equals("POST")) return error(404, "No such endpoint.");
            JsonObject b;
            try {
                b = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                return error(400, "The request body is not JSON.");
            }
            if (s(b, "branch_key") == null) return error(400, "Invalid or missing branch_key.");
            switch (r.path) {
                case "v1/url" -> {
                    JsonObject data = new JsonObject();
                    JsonElement d = b.get("data");
                    if (d != null && d.isJsonPrimitive()) d = JsonParser.parseString(d.getAsString());
                    if (d != null && d.isJsonObject()) data = d.getAsJsonObject().deepCopy();
                    for (String f : new String[] {"channel", "feature", "campaign", "stage"})
                        if (b.has(f) && !b.get(f).isJsonNull()) data.add("~" + f, b.get(f));
                    if (b.has("tags")) data.add("~tags", b.get("tags"));
                    String code = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
                    String url = k.baseUrl.replaceFirst("/api/$", "/branch/l/") + code;
                    data.addProperty("~referring_link", url);
                    links.put(code, data);
                    return json(obj("url", url));
                }
                case "v1/open", "v1/install" -> {
                    String code = code(s(b, "link_click_id"));
                    if (code == null) code = code(s(b, "link_identifier"));
                    if (code == null) code = code(s(b, "external_intent_uri"));
                    JsonObject data = code == null ? null : links.get(code);
                    JsonObject out = data == null ? obj("+clicked_branch_link", false) : data.deepCopy();
                    if (data != null) {
                        out.addProperty("+clicked_branch_link", true);
                        out.addProperty("+match_guaranteed", true);
                    }
                    out.addProperty("+is_first_session", r.path.equals("v1/install"));
                    return json(obj("session_id", UUID.randomUUID().toString(), "identity_id", "stub-identity",
                            "device_fingerprint_id", "stub-device", "link", data == null ? null : s(data, "~referring_link"),
                            "data", GSON.toJson(out)));
                }
                default -> {
                    return error(404, "No such endpoint: " + r.path);
                }
            }
        }
    }

    /** The short code of a link: a bare code, a short link's last segment or its link_click_id. */
    private String code(String v) {
        if (v == null || v.isEmpty()) return null;
        int q = v.indexOf("link_click_id=");
        if (q >= 0) v = v.substring(q + "link_click_id=".length()).replaceFirst("&.*", "");
        else if (v.contains("/")) v = v.replaceFirst("[?#].*", "").replaceFirst(".*/", "");
        return links.containsKey(v) ? v : null;
    }

    private static Backend.Resp error(int status, String message) {
        return new Backend.Resp(status, GSON.toJson(obj("error", obj("code", status, "message", message)))
                .getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static Backend.Resp json(JsonObject o) {
        return new Backend.Resp(200, GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json");
    }
}
