/*
 * STAND-IN for Stripe's servers (api.stripe.com, q.stripe.com, m.stripe.com), for runs and tests on
 * this machine only; it is not Stripe and no part of the app. Served by StubBackend under /stripe/
 * (http://127.0.0.1:<port>/stripe/api/v1/..., .../stripe/q, .../stripe/m/6) on the intents the
 * stand-in backend creates (POST .../stripe/intent/setup and .../stripe/intent/payment). The
 * Stripe SDK reaches it through stubs/hosts' ShadowStripeConnectionFactory.
 *
 * As a billing stand-in it answers unpaid: every card setup and every payment is declined
 * ("Your card was declined."), unless a test's own call sets another outcome:
 *   StubBackend.cardOutcome("PAY")           cards are accepted
 *   StubBackend.cardOutcome("AUTHENTICATE")  payments first ask for 3-D Secure
 *     (the backend answers error 3261); the authentication passes without a challenge once the
 *     app's Stripe SDK fetches the intent, and the payment then succeeds.
 * A fresh StubBackend.start(..) begins declined again.
 */
package talbebex.stub;

import static talbebex.stub.Backend.GSON;
import static talbebex.stub.Backend.has;
import static talbebex.stub.Backend.l;
import static talbebex.stub.Backend.now;
import static talbebex.stub.Backend.obj;
import static talbebex.stub.Backend.s;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers Stripe's v1 API paths under one lock on the shared backend, keeping payment methods here
 * and reading intents from the backend's maps; unlike Stripe's test mode, which picks each outcome
 * from the test card number, every card gets the one shared outcome field.
 */
final class StubStripe {
    enum Outcome { DECLINE, PAY, AUTHENTICATE }

    static final String DECLINED = "Your card was declined.";

    private final Backend k;
    Outcome outcome = Outcome.DECLINE;
    /** Payment methods made by POST v1/payment_methods, by id. */
    final Map<String, JsonObject> methods = new HashMap<>();

    StubStripe(Backend k) {
        this.k = k;
    }

    /** path: below /stripe/, e.g. "api/v1/payment_methods" or "q". */
    Backend.Resp dispatch(Backend.Req r) {
        synchronized (k) {
            String p = r.path;
            if (p.equals("q") || p.startsWith("q/") || p.startsWith("m/")) {
                // analytics and fraud-detection pings
                return json(200, obj("guid", "stub-guid", "muid", "stub-muid", "sid", "stub-sid"));
            }
            if (!p.startsWith("api/v1/")) return error(404, "invalid_request_error", "resource_missing", "No such endpoint: " + p, null);
            String auth = r.headers.getFirst("Authorization");
            // Any key after "Bearer " is accepted, whereas Stripe rejects an unknown API key with
            // 401.
            if (auth == null || !auth.startsWith("Bearer ")) return error(401, "invalid_request_error", null, "You did not provide an API key.", null);
            String[] seg = p.substring("api/v1/".length()).split("/");
            String m = r.method;
            if (m.equals("POST") && seg.length == 1 && seg[0].equals("payment_methods")) {
                try {
                    return json(200, newMethod(r.form));
                } catch (IllegalArgumentException e) {
                    return error(400, "card_error", "incorrect_number", "Your card number is incorrect.", null);
                }
            }
            if (m.equals("GET") && seg.length == 2 && seg[0].equals("payment_methods")) {
                JsonObject pm = methods.get(seg[1]);
                return pm == null ? missing("payment_method", seg[1]) : json(200, pm);
            }
            if (seg.length >= 2 && seg[0].equals("setup_intents")) {
                JsonObject in = k.setupIntents.get(seg[1]);
                if (in == null || !secretOk(in, r)) return missing("setup_intent", seg[1]);
                if (m.equals("GET") && seg.length == 2) return json(200, setupIntent(in));
                if (m.equals("POST") && seg.length == 3 && seg[2].equals("confirm")) return confirmSetup(in, r.form.get("payment_method"));
            }
            if (seg.length >= 2 && seg[0].equals("payment_intents")) {
                JsonObject in = k.intents.get(seg[1]);
                if (in == null || !secretOk(in, r)) return missing("payment_intent", seg[1]);
                if (m.equals("GET") && seg.length == 2) {
                    // the 3-D Secure check passes when the app's SDK comes to authenticate
                    if ("requires_action".equals(s(in, "_status"))) in.addProperty("_status", "succeeded");
                    return json(200, paymentIntent(in));
                }
                if (m.equals("POST") && seg.length == 3 && seg[2].equals("confirm")) {
                    if (r.form.containsKey("payment_method")) in.addProperty("_paymentMethod", r.form.get("payment_method"));
                    String st = confirmPayment(in);
                    if (st.equals("requires_action")) in.addProperty("_status", "succeeded"); // no challenge
                    if (st.equals("declined")) return error(402, "card_error", "card_declined", DECLINED, obj("payment_intent", paymentIntent(in)));
                    return json(200, paymentIntent(in));
                }
            }
            return error(404, "invalid_request_error", "resource_missing", "Unrecognized request URL (" + m + ": /v1/" + String.join("/", seg) + ").", null);
        }
    }

    /**
     * Confirms a payment intent as Stripe would when the backend confirms it: returns "succeeded",
     * "requires_action" (3-D Secure asked for) or "declined". Leaves an intent that succeeded as it is.
     */
    String confirmPayment(JsonObject in) {
        String st = s(in, "_status");
        if ("succeeded".equals(st) || "requires_action".equals(st)) return st;
        switch (outcome) {
            case PAY -> st = "succeeded";
            case AUTHENTICATE -> st = "requires_action";
            default -> st = "declined";
        }
        in.addProperty("_status", st.equals("declined") ? "requires_payment_method" : st);
        return st;
    }

    private Backend.Resp confirmSetup(JsonObject in, String pmId) {
        if (pmId != null) in.addProperty("_paymentMethod", pmId);
        if (s(in, "_paymentMethod") == null || !methods.containsKey(s(in, "_paymentMethod")))
            return error(400, "invalid_request_error", "resource_missing", "No such PaymentMethod: '" + pmId + "'", null);
        if (outcome == Outcome.DECLINE) {
            in.addProperty("_status", "requires_payment_method");
            return error(402, "card_error", "card_declined", DECLINED, obj("setup_intent", setupIntent(in)));
        }
        in.addProperty("_status", "succeeded");
        return json(200, setupIntent(in));
    }

    private JsonObject newMethod(Map<String, String> f) {
        String number = f.getOrDefault("card[number]", "");
        // Only the type and a length of at least 12 are checked, whereas Stripe also rejects a
        // number that fails the Luhn check; the brand comes from the first digit alone, so any
        // number starting with 3 is amex.
        if (!"card".equals(f.get("type")) || number.length() < 12)
            throw new IllegalArgumentException("card details missing");
        String id = "pm_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        String brand = number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : number.startsWith("3") ? "amex" : "unknown";
        // Country, funding and the CVC check are fixed values, not taken from the card as Stripe
        // does.
        JsonObject card = obj("brand", brand, "last4", number.substring(number.length() - 4),
                "exp_month", Integer.parseInt(f.getOrDefault("card[exp_month]", "12")),
                "exp_year", Integer.parseInt(f.getOrDefault("card[exp_year]", "2030")), "country", "GB", "funding", "credit",
                "checks", obj("address_line1_check", null, "address_postal_code_check", null, "cvc_check", "unchecked"),
                "three_d_secure_usage", obj("supported", true));
        JsonObject billing = obj("address", obj("city", f.get("billing_details[address][city]"), "country", f.get("billing_details[address][country]"),
                        "line1", f.get("billing_details[address][line1]"), "line2", null,
                        "postal_code", f.get("billing_details[address][postal_code]"), "state", null),
                "email", f.get("billing_details[email]"), "name", f.get("billing_details[name]"), "phone", null);
        JsonObject pm = obj("id", id, "object", "payment_method", "created", now(), "customer", null, "livemode", false,
                "type", "card", "card", card, "billing_details", billing);
        methods.put(id, pm);
        return pm;
    }

    private static boolean secretOk(JsonObject in, Backend.Req r) {
        String secret = r.method.equals("GET") ? r.query.get("client_secret") : r.form.get("client_secret");
        return secret == null || secret.equals(s(in, "clientSecret"));
    }

    private JsonObject setupIntent(JsonObject in) {
        String st = has(in, "_status") ? s(in, "_status") : "requires_payment_method";
        String pm = s(in, "_paymentMethod");
        // The created time is the moment of each read, whereas Stripe gives the time the intent
        // was made.
        return obj("id", s(in, "setupIntentId"), "object", "setup_intent", "client_secret", s(in, "clientSecret"),
                "created", now(), "livemode", false, "payment_method", st.equals("succeeded") ? pm : null,
                "payment_method_types", java.util.List.of("card"),
                "status", st, "usage", "off_session", "next_action", null, "cancellation_reason", null, "description", null,
                "last_setup_error", st.equals("requires_payment_method") && pm != null ? lastError() : null);
    }

    private JsonObject paymentIntent(JsonObject in) {
        String st = has(in, "_status") ? s(in, "_status") : "requires_confirmation";
        return obj("id", s(in, "paymentIntentId"), "object", "payment_intent", "client_secret", s(in, "clientSecret"),
                "amount", l(in, "_amount"), "currency", "gbp", "created", now(), "livemode", false,
                "capture_method", "automatic", "confirmation_method", "automatic",
                "payment_method", s(in, "_paymentMethod"), "payment_method_types",
                java.util.List.of("card"), "status", st,
                "next_action", null,
                "last_payment_error", st.equals("requires_payment_method") ? lastError() : null, "description", null,
                "receipt_email", null, "canceled_at", null, "cancellation_reason", null);
    }

    private static JsonObject lastError() {
        return obj("type", "card_error", "code", "card_declined", "decline_code", "generic_decline", "message", DECLINED);
    }

    private static Backend.Resp missing(String what, String id) {
        return error(404, "invalid_request_error", "resource_missing", "No such " + what + ": '" + id + "'", null);
    }

    static Backend.Resp error(int status, String type, String code, String message, JsonObject extra) {
        JsonObject e = obj("type", type, "code", code, "message", message);
        if (code != null && code.equals("card_declined")) e.addProperty("decline_code", "generic_decline");
        if (extra != null) extra.entrySet().forEach(x -> e.add(x.getKey(), x.getValue()));
        return json(status, obj("error", e));
    }

    static Backend.Resp json(int status, JsonObject o) {
        return new Backend.Resp(status, GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json");
    }
}
